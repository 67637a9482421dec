package com.bradario.dungeon.gifts;

import com.badlogic.gdx.utils.Array;

/**
 * Base callback whose onLoaded does nothing; callers override it to receive the loaded gifts.
 */
public class GiftLoadCallback {
    public void onLoaded(Array<FirestoreGift> gifts) {
        //called with the newly loaded gifts
    }
}
