/*
 * Tests the gifts window on the shared hub game. Each test puts a gift where the window reads it,
 * opens the window with its chest button, taps the cell's claim button and checks where the reward
 * lands. A chest gift goes straight into the profile's gift queue. A backend gift is handed to the
 * listener that the window registered with the platform bridge, and its claim waits for the
 * bridge's deleteGift answer, which the bridge gives by posting the claim task.
 */
package com.bradario.dungeon.hub;

import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.gifts.ClaimableGiftCell;
import com.bradario.dungeon.gifts.FirestoreGift;
import com.bradario.dungeon.gifts.GiftLoadCallback;
import com.bradario.dungeon.gifts.GiftManager;
import com.bradario.dungeon.gifts.ItemGiftCell;
import com.bradario.dungeon.gifts.NewGift;
import com.bradario.dungeon.hud.GameHud;
import com.bradario.dungeon.misc.GameProfile;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The gifts window: a gift from a chest is claimed into the inventory; a gift from the backend is
 * claimed as coins once the server confirms it.
 */
public class GiftsTest extends HubGame {

    @Test
    public void aChestGiftIsClaimedIntoTheInventory() {
        NewGift gift = new NewGift("pistol", "A");
        // The gift queue is changed on the game's thread, because the window reads it there.
        onGl(() -> GameProfile.getInstance().gifts.addOrUpdate(gift));
        GiftManager gifts = hub().giftManager;
        click(gifts.chestButton);
        // Two frames let the click's work run, so the window is open and its cells are built.
        frames(2);
        assertTrue(gifts.window.isVisible());
        ItemGiftCell cell = find(gifts.window, ItemGiftCell.class).get(0);
        // The count is read just before the claim, so the check below holds whatever earlier tests
        // left in the inventory.
        int items = GameHud.getCallback().getItems().size;
        click(cell.getButton);
        assertEquals(items + 1, GameHud.getCallback().getItems().size);
        // With identity comparison, -1 means this very gift object has left the queue.
        assertEquals(-1, GameProfile.getInstance().gifts.toQueue().indexOf(gift, true));
    }

    @Test
    public void aBackendCoinGiftIsClaimedAsCoins() {
        HubGame.Bridge bridge = new HubGame.Bridge();
        // The bridge is signed in before it is installed, so the window can ask for the backend's
        // gifts when it opens.
        bridge.signedIn = true;
        bridge.install();
        GiftManager gifts = hub().giftManager;
        click(gifts.chestButton);
        frames(3);
        // The backend answers the request for gifts with one coin gift.
        Map<String, Object> data = new HashMap<>();
        data.put("UID", "player");
        data.put("thingId", "coin");
        data.put("count", 500L);
        data.put("grade", "");
        FirestoreGift gift = new FirestoreGift("gift1", data);
        assertTrue(gift.isValidGift());
        // The bridge stores each call's arguments under the method's name, so this is the listener
        // from the last setGiftListener call.
        GiftLoadCallback callback = (GiftLoadCallback) bridge.args.get("setGiftListener")[0];
        onGl(() -> callback.onLoaded(new Array<>(new FirestoreGift[]{gift})));
        frames(2);
        ClaimableGiftCell cell = find(gifts.window, ClaimableGiftCell.class).get(0);
        long coins = GameProfile.getInstance().getEnergy();
        click(cell.getButton);
        frames(3);
        // The bridge records deleteGift with its first string argument, so this checks that the
        // server was asked to delete exactly this gift.
        assertTrue(bridge.calls.contains("deleteGift gift1"));
        assertEquals(coins + 500, GameProfile.getInstance().getEnergy());
        // Once claimed, the cell leaves the window.
        assertEquals(0, find(gifts.window, ClaimableGiftCell.class).size());
    }
}
