/*
 * Drives the gifts feature: a chest button that pulses while gifts are stored, a GiftsWindow and a
 * GiftLoader. refresh clears the window, turns the overlay on, asks the loader for backend gifts
 * and lists the stored gifts at once. When the fetch lands, the loader calls populateWindow(true)
 * again with the merged list. The static instance lets refreshInstance reach the latest manager.
 */
package com.bradario.dungeon.gifts;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Queue;
import com.bradario.dungeon.localization2.Translator;
import com.bradario.dungeon.mission.AlarmButton;
import com.bradario.dungeon.misc.GameProfile;

import services.time.NetworkTime;

/**
 * Class manages gift menu and player gifts
 */
public class GiftManager {
    public AlarmButton chestButton = new AlarmButton("elite_chest", Translator.translate("gifts"));
    public GiftsWindow window = new GiftsWindow();
    public GiftLoader giftLoader;
    private GameProfile game = GameProfile.getInstance();

    private static GiftManager instance = null;

    public GiftManager() {
        // Each new manager replaces the previous one as the instance used by refreshInstance.
        instance = this;

        setupChest();

        // The loader must exist before refresh, which calls giftLoader.requestGifts.
        giftLoader = new GiftLoader(this);

        refresh(false);
    }

    public static void refreshInstance() {
        // This does nothing until a manager has been constructed.
        if (null != instance) {
            instance.refresh(true);
            instance.window.show();
        }
    }

    private void setupChest() {
        this.chestButton.findActor("icon").setScale(0.75f);
        chestButton.layoutDot();

        chestButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                refresh(true);
                window.show();
            }
        });

        // A scene2d Group only renders its scale when transform is on. The top-left origin makes
        // the pulse grow away from that corner.
        chestButton.setOrigin(Align.topLeft);
        chestButton.setTransform(true);
        chestButton.setScale(1);

        window.updateButton.addListener(createClickListener());
    }

    private ClickListener createClickListener() {
        return new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                refresh(true);
            }
        };
    }

    /**
     * Fills the window with the stored gifts.
     *
     * @param showItems whether gift cells are added to the window
     */
    void populateWindow(boolean showItems) {
        boolean backendRequestFinished = giftLoader.isLoaded();

        // Turning the overlay off also clears the cells, so each call starts from an empty table.
        setOverlay(false);

        Queue<Gift> queue = game.gifts.toQueue();
        updateChestAnimation();

        // hasGifts counts every stored gift, including backend gifts skipped below, so the "empty"
        // message shows only when storage is empty.
        if (!hasGifts()) {
            window.showMessage(Translator.translate("empty"));
        }

        if (showItems) {

            for (Gift gift : queue) {
                // Backend gifts are left out while the player isn't signed in; other gifts are
                // always listed.
                if (gift instanceof FirestoreGift && !backendRequestFinished) continue;

                addGiftItem(gift);
            }

        }
    }

    private boolean hasGifts() {
        return game.gifts.toQueue().size > 0;
    }

    public void refresh(boolean showItems) {
        window.clearCells();
        window.hideMessage();
        setOverlay(true);

        // requestGifts only waits for network time before fetching, so the stored gifts are listed
        // right away by the next line.
        giftLoader.requestGifts();
        populateWindow(showItems);
    }

    public void runWithNetworkTime(Runnable action) {
        // The action runs only when the network time arrives; a failure does nothing.
        NetworkTime.request(createTimer(action));
    }

    private NetworkTime.TimerListener createTimer(Runnable action) {
        return new NetworkTime.TimerListener() {
            @Override
            public void onFailure() {

            }

            @Override
            public void onTime(long l) {
                // The time value passed in is ignored; only its arrival matters.
                action.run();
            }
        };
    }

    public void setOverlay(boolean bool) {
        window.setOverlayVisible(bool);
    }

    private void updateChestAnimation() {
        Queue<Gift> queue = game.gifts.toQueue();
        chestButton.setCount(queue.size);

        // Clearing actions and resetting the scale first keeps repeated calls from stacking
        // pulses. Each cycle grows to 1.2 in 0.5 s, shrinks back in 0.5 s and waits 10 s, so a
        // full cycle lasts 11 s.
        chestButton.clearActions();
        chestButton.setScale(1);
        if (queue.size > 0) {
            chestButton.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(1.2f, 1.2f, 0.5f, Interpolation.elastic),
                    Actions.scaleTo(1, 1, 0.5f, Interpolation.elastic),
                    Actions.delay(10))));
        }
    }

    private void addGiftItem(Gift gift) {
        // Backend gifts get a ClaimableGiftCell, and anything else, such as a NewGift, gets an
        // ItemGiftCell. Cells are 75 px narrower than the window, which gives 675 px for the 750
        // px window.
        if (gift instanceof FirestoreGift) {
            window.addCell(new ClaimableGiftCell(window.getWidth() - 75, gift, this));
        } else {
            window.addCell(new ItemGiftCell(window.getWidth() - 75, gift, this));
        }
    }
}
