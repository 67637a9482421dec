/*
 * Tests the boss point's chests through the map's boss window. Each test opens the first boss
 * point the player can reach, then drives the common and elite chest dialogs with video or buy
 * taps. It counts the profile's gift queue before and after, because every chest roll adds gifts
 * there. Purchases go through the recording bridge, which answers as paid or cancelled on the next
 * frame. The last test calls the roller directly on an empty gift inventory and checks the thing
 * ids and grades against the weight tables.
 */
package com.bradario.dungeon.hub;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.gifts.Gift;
import com.bradario.dungeon.lootbox.ChestCard;
import com.bradario.dungeon.lootbox.LootRoller;
import com.bradario.dungeon.lootbox.LootboxDialog;
import com.bradario.dungeon.lootbox.VideoChestDialog;
import com.bradario.dungeon.map.BossPoint;
import com.bradario.dungeon.map.BossWindow;
import com.bradario.dungeon.map.MapTypes;
import com.bradario.dungeon.map.PointButton;
import com.bradario.dungeon.map.ZoneScreen;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.misc.purchase.PurchaseHandler;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A boss point's chests: the common one after rewarded videos, the elite one after more videos
 * or a purchase; each roll puts an item of the boss's drop list into the gift queue.
 */
public class LootboxTest extends HubGame {

    /**
     * Shows the map, walks its point buttons in drawing order and clicks the first boss point that
     * is open. The window that opens is the first of its type under the map. Fails if no boss
     * point is open.
     */
    private static BossWindow openBoss() {
        ZoneScreen map = hub().mapView;
        onGl(map::show);
        for (PointButton b : find(map, PointButton.class)) {
            if (b.getPoint().getKind().equals(MapTypes.bossKey) && unlocked(b)) {
                click(b);
                return find(map, BossWindow.class).get(0);
            }
        }
        throw new AssertionError("no open boss point");
    }

    private static int gifts() {
        return GameProfile.getInstance().gifts.toQueue().size;
    }

    private static Gift newest() {
        // The queue's first gift is taken as the newest, and the checks after each roll rely on
        // that.
        return GameProfile.getInstance().gifts.toQueue().first();
    }

    @Test
    public void videosOpenTheCommonChestAndTheEliteOneAfterTenOfThem() {
        // The elite chest's video counter starts at zero, so earlier tests cannot change how many
        // videos this one needs.
        onGl(() -> GameProfile.getInstance().eliteChestVideoCount = 0);
        BossWindow window = openBoss();
        // Clicking the boss point made it the selected point, so this is the boss whose drop list
        // the roll must use.
        BossPoint boss = (BossPoint) GameProfile.getInstance().getMap().getPoint(GameProfile.getInstance().getSelectedPoint());
        List<ChestCard> chests = find(window, ChestCard.class);
        VideoChestDialog common = find(window, VideoChestDialog.class).get(0);
        LootboxDialog elite = find(window, LootboxDialog.class).get(0);

        // The first chest card opens the common dialog and the second opens the elite one.
        click(chests.get(0));
        assertTrue(common.isVisible());
        int before = gifts();
        // On the desktop a rewarded video is granted at once; one video opens the common chest.
        click(common.watchButton);
        frames(2);
        assertEquals(before + 1, gifts());
        // The rolled thing comes from this boss's drop list, and its grade from the normal table.
        assertTrue(boss.getDropChances().containsKey(newest().thingId));
        assertTrue(LootRoller.normalWeights.containsKey(newest().grade));

        click(chests.get(1));
        assertTrue(elite.isVisible());
        // Nine videos are not enough: the count stays at before + 1 (the common chest's gift), and
        // the tenth video brings it to before + 2.
        for (int i = 0; i < 9; i++) click(elite.watchButton);
        frames(2);
        assertEquals(before + 1, gifts());
        click(elite.watchButton);
        frames(2);
        assertEquals(before + 2, gifts());
        assertTrue(LootRoller.rareWeights.containsKey(newest().grade));
    }

    @Test
    public void theEliteChestIsBoughtOnlyWhenPaid() {
        BossWindow window = openBoss();
        LootboxDialog elite = find(window, LootboxDialog.class).get(0);
        int before = gifts();
        // Desktop: no billing, nothing happens.
        click(elite.buy10Button);
        frames(2);
        assertEquals(before, gifts());
        // The desktop's purchase is given up, as a billing service answers an unpaid one.
        onGl(PurchaseHandler::onPurchaseCanceled);

        // The bridge is not paid yet, so it posts a cancellation, and the gift count stays the
        // same while the call is recorded.
        HubGame.Bridge bridge = new HubGame.Bridge().install();
        click(elite.buy1Button);
        frames(2);
        assertEquals(before, gifts());
        assertTrue(bridge.calls.contains("purchase lootbox"));

        bridge.paid = true;
        // Once paid, the ten-pack adds ten gifts in one go.
        click(elite.buy10Button);
        frames(2);
        assertEquals(before + 10, gifts());
    }

    @Test
    public void rollsFollowTheirQualityTables() {
        Array<String> pool = new Array<>(new String[]{"pistol", "leather_boots"});
        // A fresh gift inventory makes the queue hold only these 300 rolls.
        onGl(() -> {
            GameProfile.getInstance().gifts = new com.bradario.dungeon.gifts.GiftInventory();
            LootRoller.rollNormal(300, pool);
        });
        ObjectMap<String, Integer> seen = new ObjectMap<>();
        // The queue is read off the game's thread here, after the roll has finished.
        for (Gift g : GameProfile.getInstance().gifts.toQueue()) {
            assertTrue(Arrays.asList("pistol", "leather_boots").contains(g.thingId));
            seen.put(g.grade, seen.get(g.grade, 0) + 1);
        }
        assertEquals(300, GameProfile.getInstance().gifts.toQueue().size);
        assertTrue(seen.toString(), LootRoller.normalWeights.keys().toArray().containsAll(seen.keys().toArray(), false));
        // 80% of the normal rolls are B.
        assertTrue(seen.toString(), seen.get("B", 0) > 200 && seen.get("B", 0) < 280);

        onGl(() -> {
            GameProfile.getInstance().gifts = new com.bradario.dungeon.gifts.GiftInventory();
            LootRoller.rollRare(100, pool);
        });
        for (Gift g : GameProfile.getInstance().gifts.toQueue()) {
            // Rare rolls give only S or R.
            assertTrue(g.grade, g.grade.equals("S") || g.grade.equals("R"));
        }
    }
}
