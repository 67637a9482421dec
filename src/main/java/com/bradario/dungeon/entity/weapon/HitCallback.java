/*
 * Hook that CallbackBeamBehavior calls with the monster a beam hit and the damage reported for it.
 */
package com.bradario.dungeon.entity.weapon;

import com.bradario.dungeon.entity.Monster;

public class HitCallback {
    public void onHit(Monster target, float hitDamage) {
        throw null;
    }
}
