/*
 * Stores pending gifts keyed by giftId in an OrderedMap and persists them through libGDX JSON. put
 * merges a repeated id into the existing object via Gift.update rather than replacing it, so the
 * stored instance and its isNew flag survive a refresh.
 */
package com.bradario.dungeon.test.gifts;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.OrderedMap;
import com.badlogic.gdx.utils.Queue;
import com.bradario.dungeon.common.DarkUtils;

public class GiftsQueue implements Json.Serializable {
    private static final String giftOrderedMapTag = "giftOrderedMap";

    private OrderedMap<String, Gift> giftOrderedMap = new OrderedMap<>();

    public void clear() {
        giftOrderedMap.clear();
    }

    public Queue<Gift> getGiftQueue() {
        Queue<Gift> giftQueue = new Queue<>();
        for (Gift gift : giftOrderedMap.values()) {
            // addFirst reverses insertion order: gifts put as A, B, C come back as C, B, A, newest
            // first.
            giftQueue.addFirst(gift);
        }
        return giftQueue;
    }

    public boolean isEmpty() {
        return giftOrderedMap.size == 0;
    }

    public void put(Gift gift) {
        if (giftOrderedMap.containsKey(gift.giftId)) {
            giftOrderedMap.get(gift.giftId).update(gift);
        } else {
            giftOrderedMap.put(gift.giftId, gift);
        }
    }

    @Override
    public void read(Json json, JsonValue jsonValue) {
        // A missing tag leaves the current map untouched; otherwise the map is rebuilt from
        // scratch.
        if (jsonValue.has(giftOrderedMapTag)) {
            JsonValue giftMap = jsonValue.get(giftOrderedMapTag);
            giftOrderedMap = new OrderedMap<>();
            for (JsonValue value : giftMap) {
                DarkUtils.log("Thing: " + value.name);
                // Every stored entry is read back as a LootBoxGift, whatever subclass wrote it,
                // and is keyed by the giftId it contains.
                LootBoxGift gift = new LootBoxGift();
                gift.read(json, value);
                giftOrderedMap.put(gift.giftId, gift);
            }
        }
    }

    public void remove(Gift gift) {
        // Removal is by id, so a different object with the same giftId removes the stored one.
        giftOrderedMap.remove(gift.giftId);
    }

    @Override
    public void write(Json json) {
        json.writeValue(giftOrderedMapTag, giftOrderedMap);
    }
}
