/*
 * Grants queued gifts straight into the inventory or coin balance without going through the gift
 * widgets. addGiftsToInventory takes a snapshot of GameManager's gifts queue, applies each gift
 * with getGift, then clears the queue. getGift branches on type to generate a thing, add a
 * material count or add coins, and shows a translated message.
 */
package com.bradario.dungeon.test.gifts;

import com.badlogic.gdx.utils.Queue;
import com.bradario.dungeon.test.GameManager;
import com.bradario.dungeon.test.commoui.CommonUI;
import com.bradario.dungeon.test.model.ThingModel;
import com.bradario.dungeon.test.thinggenerator.ThingGenerator;
import com.bradario.dungeon.test.translation.Tr;

public class GiftsController {
    private GameManager gameManager = GameManager.getInstance();

    public void addGiftsToInventory() {
        if (gameManager.giftsQueue.isEmpty()) {
            return;
        }
        // getGiftQueue returns a new Queue, so removals that getGift makes in the underlying map
        // do not disturb this loop.
        Queue<Gift> gifts = gameManager.giftsQueue.getGiftQueue();
        for (int i = 0; i < gifts.size; i++) {
            getGift(gifts.get(i));
        }
        // Clearing after the loop drops every gift, including any whose type getGift did not
        // handle.
        gameManager.giftsQueue.clear();
    }

    public void getGift(Gift gift) {
        if (gift.type.contains(Gift.TYPE_THING)) {
            ThingModel thingModel = ThingGenerator.generateStatic(gift.thingId, gift.grade);
            CommonUI.getInventoryController().addThing(thingModel);
            CommonUI.getInstance().getMessage().show(Tr.get("inv_sent"));
        } else {
            if (gift.type.contains(Gift.TYPE_MATERIAL)) {
                ThingModel thingModel = ThingModel.create(gift.thingId, "");
                thingModel.setCount((int) gift.count);
                CommonUI.getInventoryController().addMaterial(thingModel.getId(), thingModel.getCount());
                GameManager.getInstance().giftsQueue.remove(gift);
                CommonUI.getInstance().getMessage().show(Tr.get("inv_sent"));
            } else {
                // A type matching none of the three constants grants nothing.
                if (gift.type.contains(Gift.TYPE_COIN)) {
                    GameManager.getInstance().addCoinsWithLimit(gift.count);
                    CommonUI.getInstance().getMessage().show(Tr.get("coins_added"));
                }
            }
        }
    }
}
