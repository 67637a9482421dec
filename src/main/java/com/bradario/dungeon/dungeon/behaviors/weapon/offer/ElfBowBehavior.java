/*
 * A bow that checks the hero on every update and switches on god mode once a living hero's HP is
 * at or below HP_LIMIT of maximum. A DarkTimer of IMMORTAL_TIME only advances while the hero is in
 * god mode, and its finish ends god mode.
 */
package com.bradario.dungeon.dungeon.behaviors.weapon.offer;

import com.bradario.dungeon.dungeon.behaviors.SimpleHeroBehavior;
import com.bradario.dungeon.dungeon.behaviors.weapon.BowBehavior;
import com.bradario.dungeon.ext.DarkTimer;
import com.bradario.dungeon.test.model.ThingModel;

public class ElfBowBehavior extends BowBehavior {
    public static final String TAG = ElfBowBehavior.class.getSimpleName();

    public static final float HP_LIMIT = 0.10f;
    public static final float IMMORTAL_TIME = 5f;

    /**
     * Set when god mode starts and never reset in this class, so the protection fires at most once
     * per weapon instance.
     */
    private boolean isImmortal = false;

    private final DarkTimer immortalTimer = new DarkTimer(IMMORTAL_TIME, new DarkTimer.TimerListener() {
        @Override
        public void onFinish() {
            heroBeh.endGod();
        }
    });

    /**
     * Assigned in onAttach; onUpdate relies on it being set first.
     */
    private SimpleHeroBehavior heroBeh;

    public ElfBowBehavior(ThingModel thingModel) {
        super(thingModel);
    }

    private void TryAddImmortality() {
        float currenHp = hero.getCurrentHp();
        float maxHp = hero.getMaxHp();
        // Example: a max HP of 200 gives a threshold of 20, so 20 HP triggers and 21 does not.
        if (!hero.isDie() && (currenHp <= maxHp * HP_LIMIT) && !isImmortal) {
            heroBeh.startGod();
            isImmortal = true;
        }
    }

    private void TryUpdateImmortalTimer(float delta) {
        // The countdown pauses whenever the hero is out of god mode, so only time spent in god
        // mode counts toward ending it.
        if (heroBeh.isGod()) {
            immortalTimer.update(delta);
        }
    }

    @Override
    public void onAttach() {
        super.onAttach();
        heroBeh = ragdoll.go.getBehavior(SimpleHeroBehavior.class);
    }

    @Override
    public void onUpdate(float delta) {
        super.onUpdate(delta);
        TryAddImmortality();
        TryUpdateImmortalTimer(delta);
    }
}
