/*
 * Keeps the player's gifts in an OrderedMap keyed by giftId. A second gift with the same id
 * updates the stored one in place instead of adding an entry. toQueue hands the gifts out newest
 * first, and read rebuilds each saved entry as a NewGift.
 */
package com.bradario.dungeon.gifts;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.OrderedMap;
import com.badlogic.gdx.utils.Queue;
import com.bradario.dungeon.util.GameUtils;

import java.util.Iterator;

/**
 * Holds the player's gifts by id and serializes them.
 */
public class GiftInventory implements Json.Serializable {
    private OrderedMap<String, Gift> gifts = new OrderedMap<>();

    public Queue<Gift> toQueue() {
        Queue<Gift> result = new Queue<>();

        Iterator<Gift> iterator = gifts.values().iterator();
        while (iterator.hasNext()) {
            // addFirst reverses insertion order, so entries added as A, B, C come out as C, B, A.
            // An updated entry keeps its original position.
            result.addFirst(iterator.next());
        }

        return result;
    }

    public void addOrUpdate(Gift gift) {
        if (gifts.containsKey(gift.giftId)) {
            gifts.get(gift.giftId).update(gift);
        } else {
            gifts.put(gift.giftId, gift);
        }
    }

    public void remove(Gift gift) {
        gifts.remove(gift.giftId);
    }

    @Override
    public void read(Json json, JsonValue jsonData) {
        if (jsonData.has("giftOrderedMap")) {
            JsonValue serialized = jsonData.get("giftOrderedMap");
            // The map is replaced only when the key is present; otherwise the current gifts stay.
            gifts = new OrderedMap<>();
            for (JsonValue thingsValues : serialized) {
                GameUtils.log("Thing: " + thingsValues.name);
                // Every entry is rebuilt as a NewGift whatever class was written. After a reload,
                // instanceof FirestoreGift checks elsewhere therefore see a NewGift.
                Gift thing = new NewGift();
                thing.read(json, thingsValues);
                gifts.put(thing.giftId, thing);
            }
        }
    }

    @Override
    public void write(Json json) {
        json.writeValue("giftOrderedMap", gifts);
    }

}
