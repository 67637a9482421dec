/*
 * Bullet that forwards each damage report, carrying the push power computed in BulletBehaviour, to
 * a BulletHitListener. The listener is cleared when the bullet stops, so it must be set again for
 * every shot.
 */
package com.bradario.dungeon.dungeon.behaviors.weapon;

import com.bradario.dungeon.dungeon.behaviors.SimpleMonsterLogic;

/**
 * Поведение пули, которая информирует слушателя о нанесении урона.
 */

public class FeedbackBulletBehavior extends BulletBehaviour {
    private BulletHitListener listener;

    @Override
    protected void OnMonsterDamaged(SimpleMonsterLogic monster, float damage) {
        // With no listener set, damage reports are dropped.
        if (listener != null) {
            listener.OnMonsterDamaged(monster, damage);
        }
    }

    public void setListener(BulletHitListener listener) {
        this.listener = listener;
    }

    @Override
    protected void stopBullet() {
        super.stopBullet();
        listener = null;
    }
}
