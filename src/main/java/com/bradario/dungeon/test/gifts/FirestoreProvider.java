/*
 * Connects the Firestore gift fetch to the game's shared gifts queue. getGiftsRunnable registers a
 * listener with ActionResolver and then requests gifts. The listener moves each received batch
 * onto the libGDX render thread with postRunnable and puts every gift into GameManager's
 * giftsQueue, where gifts sharing a giftId merge.
 */
package com.bradario.dungeon.test.gifts;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.common.ActionResolver;
import com.bradario.dungeon.test.GameManager;

public class FirestoreProvider {
    private GiftsController giftsController;

    private Runnable getGiftsRunnable = () -> {
        // The listener is registered before the request so a reply has somewhere to go.
        ActionResolver.setDatabaseListener(createFirestoreListener());
        ActionResolver.getGifts();
    };

    private FirestoreListener createFirestoreListener() {
        return new FirestoreListener() {
            @Override
            public void onGiftsReceived(final Array<FirestoreGift> gifts) {
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        for (Gift gift : gifts) {
                            GameManager.getInstance().giftsQueue.put(gift);
                        }
                    }
                });
            }
        };
    }

    public FirestoreProvider(GiftsController giftsController) {
        this.giftsController = giftsController;
    }

    public void requestGifts() {
    }

    /**
     * Reports ActionResolver's sign-in state.
     */
    public boolean connected() {
        return ActionResolver.isSignIn();
    }
}
