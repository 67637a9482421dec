/*
 * Fetches backend gifts once network time is available, merges them into the profile's
 * GiftInventory and then has the manager rebuild the window. The listener is registered before
 * fetchGifts is called. Its callback uses postRunnable, so the merge and the window rebuild run on
 * the libGDX render thread.
 */
package com.bradario.dungeon.gifts;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.util.PlatformServices;

/**
 * Loads gifts for the GiftManager.
 */
public class GiftLoader {

    private GiftManager manager;

    /**
     * Reports signed-in state, not whether a fetch finished; GiftManager uses it to decide whether
     * backend gifts are listed.
     */
    public boolean isLoaded() {
        return PlatformServices.isSignedIn();
    }

    public void requestGifts() {
        manager.runWithNetworkTime(fetchAction);
    }

    public GiftLoader(GiftManager manager) {
        this.manager = manager;
    }

    private Runnable fetchAction = () -> {
        loadGifts();
    };

    private void loadGifts() {
        // The load callback goes to setGiftListener; fetchGifts is then called with no
        // callback.
        PlatformServices.setGiftListener(createCallback());
        PlatformServices.fetchGifts();
    }

    private GiftLoadCallback createCallback() {
        return new GiftLoadCallback() {
            @Override
            public void onLoaded(Array<FirestoreGift> gifts) {
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        for (FirestoreGift gift : gifts) {
                            // addOrUpdate keys by giftId, so a gift fetched again updates the
                            // stored entry instead of duplicating it.
                            GameProfile.getInstance().gifts
                                    .addOrUpdate(gift);
                        }

                        manager.populateWindow(true);
                    }
                });
            }
        };
    }
}
