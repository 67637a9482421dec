package com.bradario.dungeon.entity.weapon.ranged;

/** This class represents a callback that can be used to perform custom behavior
 */
public class UpdateCallback {
    /**
     * throw null raises a NullPointerException, so subclasses must override update().
     */
    public void update(float delta) {
        throw null;
    }
}
