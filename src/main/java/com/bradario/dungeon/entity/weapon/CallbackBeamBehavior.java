/*
 * Beam that passes each hit's monster and reported damage to a settable HitCallback. onBeamHit
 * runs before stop, so the callback sees the hit, and then stop clears the callback, so a new one
 * must be set for every beam.
 */
package com.bradario.dungeon.entity.weapon;

import com.bradario.dungeon.entity.Monster;

public class CallbackBeamBehavior extends BeamBehavior {

    private HitCallback hitCallback;

    @Override
    protected void stop() {
        super.stop();
        hitCallback = null;
    }

    public void setHitCallback(HitCallback hitCallback) {
        this.hitCallback = hitCallback;
    }

    @Override
    protected void onBeamHit(Monster target, float hitDamage) {
        if (hitCallback != null)
            hitCallback.onHit(target, hitDamage);
    }
}
