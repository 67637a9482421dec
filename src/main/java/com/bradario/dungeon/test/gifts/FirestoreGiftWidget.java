/*
 * Firestore-backed row in the gifts list that supplies the reward actions the base widget picks in
 * its constructor for coin, material and thing gifts. Each action grants the reward, drops the
 * gift from the shared gifts queue by id and shows a translated message.
 */
package com.bradario.dungeon.test.gifts;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.bradario.dungeon.common.ActionResolver;
import com.bradario.dungeon.test.GameManager;
import com.bradario.dungeon.test.commoui.CommonUI;
import com.bradario.dungeon.test.translation.Tr;

public class FirestoreGiftWidget extends GiftWidget {

    /**
     * Asks ActionResolver to remove the gift document by id and passes the selected reward
     * runnable along; thing gifts also hide this row.
     */
    private Runnable clickRunnable = () -> {
        if (gift.type.contains(Gift.TYPE_THING)) {
            ActionResolver.removeGift(gift.giftId, runnable);
            this.setVisible(false);
        } else {
            ActionResolver.removeGift(gift.giftId, runnable);
        }
    };

    public FirestoreGiftWidget(float width, Gift gift, GiftsController giftsController) {
        super(width, gift, giftsController);
    }

    @Override
    protected Runnable coinRunnable(GiftWidget giftWidget) {
        // Called from the base constructor; the lambda reads gift when it runs, not when it is
        // built.
        return () -> {
            GameManager.getInstance().addCoinsWithLimit(gift.count);
            GameManager.getInstance().giftsQueue.remove(gift);
            CommonUI.getInstance().getMessage().show(Tr.get("coins_added"));
        };
    }

    @Override
    protected ClickListener getBtnCLickListener() {
        return new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
            }
        };
    }

    @Override
    protected Runnable materialRunnable(GiftWidget giftWidget) {
        return () -> {
            // The material's amount comes from the gift's count before it is handed to the
            // inventory by id.
            thingModel.setCount((int) gift.count);
            inventoryBasicActor.addMaterial(thingModel.getId(), thingModel.getCount());
            GameManager.getInstance().giftsQueue.remove(gift);
            CommonUI.getInstance().getMessage().show(Tr.get("inv_sent"));
        };
    }

    @Override
    protected Runnable thingRunnable(GiftWidget giftWidget) {
        return () -> {
            inventoryBasicActor.addThing(thingModel);
            // Removal from the queue is by giftId, so the persisted copy goes too.
            GameManager.getInstance().giftsQueue.remove(gift);
            CommonUI.getInstance().getMessage().show(Tr.get("inv_sent"));
        };
    }
}
