/*
 * A locally created thing gift with count 1; the no-arg form is the one GiftInventory.read fills
 * from saved data.
 */
package com.bradario.dungeon.gifts;

import com.badlogic.gdx.utils.TimeUtils;

public class NewGift extends Gift{
    public NewGift(){

    }

    public NewGift(String thingId, String grade) {
        // The nanoTime suffix gives each gift its own id, so two gifts of the same thing don't
        // replace each other in GiftInventory.
        this.giftId = thingId+"_"+ TimeUtils.nanoTime();
        this.thingId = thingId;
        this.count=1;
        this.type="thing";
        this.grade=grade;
    }
}
