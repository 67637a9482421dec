/*
 * Drives a boss with two named "ha" parts that cannot be damaged and act as weapons during a
 * special attack. Outside that attack the common attack runs and a five-second timer counts; when
 * it fires, the boss enters the special state, plays its attack animation and a sound. In that
 * state, each frame moves the ha part bodies onto their animated slots and damages the hero once
 * per part when their bounds overlap, and named animation events re-arm a part for another hit.
 * When the attack animation completes, the boss goes back to moving.
 */
package com.bradario.dungeon.dungeon.behaviors.bosses;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectIntMap;
import com.bradario.dungeon.dungeon.behaviors.SimpleBossBehavior;
import com.bradario.dungeon.engine.SoundManager;
import com.bradario.dungeon.ext.DarkTimer;
import com.bradario.dungeon.physics.SpineRagdoll;
import com.bradario.dungeon.physics.SpineRagdollPart;
import com.bradario.dungeon.test.AssetPath;
import com.bradario.dungeon.test.Damage;
import com.bradario.dungeon.test.model.MonsterModel;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.Event;

public class LolheadBehavior extends SimpleBossBehavior {
    public static String TAG = LolheadBehavior.class.getSimpleName();
    /**
     * Slot names of the weapon parts; matched by equality, not by substring.
     */
    private static Array<String> HA_PARTS_NAMES = new Array<>(new String[]{"ha", "ha1"});
    /**
     * Maps an animation event name to an index in haParts, which follows the order the parts were
     * found in, not their names.
     */
    private static ObjectIntMap<String> haEventToIndex = new ObjectIntMap<>();

    static {
        haEventToIndex.put("haEvent", 0);
        haEventToIndex.put("ha1Event", 1);
    }

    protected static final int IN_SUPER_ATTACK_STATE = 10;
    /**
     * Scale factor given to the model's damage for each ha part hit.
     */
    protected static float SUPER_ATTACK_DAMAGE_PERCENT_IN_HUNDREDS = 3f;
    private Array<HaPart> haParts = new Array<>();
    private DarkTimer.TimerListener superAttackFunc = new DarkTimer.TimerListener() {
        @Override
        public void onFinish() {
            startSuperAttack();
        }
    };
    private DarkTimer superAttackTimer = new DarkTimer(5, superAttackFunc);

    public LolheadBehavior(MonsterModel model) {
        super(model);
    }

    private void checkSuperAttack() {
        for (int i = 0; i < haParts.size; i++) {
            HaPart ha = haParts.get(i);
            Rectangle haHaHaAttackRectangle = ha.getPart().polygon.getBoundingRectangle();
            // Each part hits at most once until an animation event re-arms it, so both parts
            // together can deal up to two hits per re-arm.
            if (hero.overlaps(haHaHaAttackRectangle) && !ha.isHit()) {
                heroBehavior.damage(monsterModel.calcDamage().scale(SUPER_ATTACK_DAMAGE_PERCENT_IN_HUNDREDS));
                ha.setHit(true);
            }
        }
    }

    @Override
    public void damage(Damage damage, SpineRagdollPart part, float impulseLen, byte flag) {
        // Damage without a part goes to the base class; hits on a ha slot are dropped, so those
        // parts take no damage.
        if (part == null) {
            super.damage(damage, part, impulseLen, flag);
        } else {
            //берем имя слота части спайна(не айди)
            String partName = part.slotName;
            if (!HA_PARTS_NAMES.contains(partName, false)) {
                super.damage(damage, part, impulseLen, flag);
            }
        }
    }

    /**
     * Collects every ragdoll part whose slot name exactly matches a ha name, with hit cleared; it
     * appends, so each call adds more entries.
     */
    private void getHaHaPath() {
        for (SpineRagdollPart part : ragdoll.getParts()) {
            String partName = part.slotName;
            if (HA_PARTS_NAMES.contains(partName, false)) {
                haParts.add(new HaPart(part, false));
            }
        }
    }

    private void startSuperAttack() {
        state = IN_SUPER_ATTACK_STATE;
        ragdoll.playAnimation(ATTACK_ANIM, false);
        SoundManager.ins().playSound(AssetPath.LOLHEAD);
    }

    private void updateHahaParts() {
        boolean flip = ragdoll.getFlipX();
        for (HaPart haHaHa : haParts) {
            SpineRagdoll.updateBodyFollowSlot(haHaHa.getPart(), false, flip);
        }
    }

    @Override
    protected void onAnimationComplete(AnimationState.TrackEntry entry) {
        String completedAnimationName = entry.getAnimation().getName();
        if (completedAnimationName.equals(ATTACK_ANIM)) {
            startMove();
        }
    }

    @Override
    protected void onAnimationEvent(Event event) {
        String eventName = event.getData().getName();
        // Unknown events map to -1 and are ignored.
        int haIndex = haEventToIndex.get(eventName, -1);
        if (haIndex != -1) {
            haParts.get(haIndex).setHit(false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        getHaHaPath();
    }

    @Override
    public void onUpdate(float delta) {
        updateHealthBarPosition();
        updateHeroTarget(delta);
        // The special state stops common attacks and the timer, so a new special attack cannot
        // start until this one ends.
        if (!heroBehavior.isDie() && !isDie() && state != IN_SUPER_ATTACK_STATE) {
            checkCommonAttack(delta);
            superAttackTimer.update(delta);
        }
        if (state == IN_SUPER_ATTACK_STATE) {
            updateHahaParts();
            checkSuperAttack();
            // updateHeroPositionTimer is reset every frame of the special attack.
            updateHeroPositionTimer.reset();
        }
        updateStates(delta);
    }

    @Override
    protected void startAttack() {
        state = 0;
        heroBehavior.damage(monsterModel.calcDamage());
    }


    /**
     * Pairs a ha ragdoll part with a flag that limits it to one hit until re-armed.
     */
    private class HaPart {
        /**
         * хит (удар по врагу), нужен для проверки. Чтобы каждый полигон мог нанести урон только один раз за атаку.
         */
        private boolean hit;
        /**
         * слот для полигона, когда идет анимация атаки
         */
        private SpineRagdollPart part;

        public HaPart(SpineRagdollPart part, boolean hit) {
            this.part = part;
            this.hit = hit;
        }

        private boolean isHit() {
            return hit;
        }

        private void setHit(boolean hit) {
            this.hit = hit;
        }

        public SpineRagdollPart getPart() {
            return part;
        }
    }
}
