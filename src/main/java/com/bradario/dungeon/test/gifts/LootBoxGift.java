/*
 * Single-item thing gift from a loot box: the no-argument constructor serves JSON reading, and the
 * other sets count to 1 and builds the id from thingId, an underscore and TimeUtils.nanoTime(), so
 * repeated boxes of the same item get separate queue keys.
 */
package com.bradario.dungeon.test.gifts;

import com.badlogic.gdx.utils.TimeUtils;

public class LootBoxGift extends Gift {

    public LootBoxGift() {
    }

    public LootBoxGift(String thingId, String grade) {
        this.giftId = thingId + "_" + TimeUtils.nanoTime();
        this.thingId = thingId;
        this.count = 1;
        this.type = TYPE_THING;
        this.grade = grade;
    }
}
