/*
 * Callback base with an empty hook; FirestoreProvider overrides onGiftsReceived to receive fetched
 * gift batches.
 */
package com.bradario.dungeon.test.gifts;

import com.badlogic.gdx.utils.Array;

public class FirestoreListener {
    public void onGiftsReceived(Array<FirestoreGift> gifts) {
    }
}
