/*
 * Arrow weapon that checks the hero's health on every update. The first time the hero is alive and
 * at or below 10 percent of max HP, it starts invulnerability on the player. While the player
 * reports being invulnerable, a 5-second timer ticks, and its callback ends the invulnerability.
 * Nothing here sets shielded back to false, so each instance triggers the shield at most once.
 * onAttach must run before the first update because it sets the player reference.
 */
package com.bradario.dungeon.entity.weapon.ranged;

import com.bradario.dungeon.hero.ThingModel;
import com.bradario.dungeon.entity.PlayerBehavior;
import com.bradario.dungeon.entity.weapon.ArrowWeapon;
import com.bradario.dungeon.ui.CooldownTimer;

/** Weapon that makes the player invulnerable for a while once health drops low.  */
public class LowHealthWeapon extends ArrowWeapon {
    private PlayerBehavior player;
    private boolean shielded = false;
    /**
     * The callback uses the player field, so it depends on onAttach having run.
     */
    private final CooldownTimer invulnerabilityTimer = new CooldownTimer(5, new CooldownTimer.Callback() {
        @Override
        public void onFinished() {
            player.endInvulnerability();
        }
    });

    public LowHealthWeapon(ThingModel thingModel) {
        super(thingModel);
    }

    private void checkLowHealth() {
        // With a max of 200 HP the limit is 20: an HP of 20 triggers the shield and 21 does not.
        if (hero.isDead() || hero.getCurrentHp()
                > hero.getMaxHp() * 0.1f) {
            return;
        }
        if (!shielded) {
            player.startInvulnerability();
            shielded = true;
        }
    }

    private void tickInvulnerability(float delta) {
        // The timer advances only while the player is invulnerable, so it measures time spent
        // shielded.
        if (player.isInvulnerable()) {
            invulnerabilityTimer.tick(delta);
        }
    }

    @Override
    public void onAttach() {
        super.onAttach();
        // checkLowHealth() and tickInvulnerability() depend on this player reference set in onAttach.
        player = skeleton.owner.getBehavior(PlayerBehavior.class);
    }

    @Override
    public void onUpdate(float delta) {
        super.onUpdate(delta);
        checkLowHealth();
        tickInvulnerability(delta);
    }
}
