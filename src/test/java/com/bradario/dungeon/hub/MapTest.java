/*
 * Tests the world map's zone screen through taps on its point buttons. A locked point only
 * explains itself in the HUD message window. An open mine point opens a window whose battle button
 * loads that point's dungeon and whose upgrade button charges coins. A point won in a fight is
 * marked captured, and the map opens congratulating the player the first time the hub is shown
 * again.
 */
package com.bradario.dungeon.hub;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bradario.dungeon.hud.GameHud;
import com.bradario.dungeon.localization2.Translator;
import com.bradario.dungeon.map.MapTypes;
import com.bradario.dungeon.map.MinePoint;
import com.bradario.dungeon.map.MineWindow;
import com.bradario.dungeon.map.PointButton;
import com.bradario.dungeon.map.ZoneScreen;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.spawn2.DungeonData;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The world map: points by zone, locked ones saying why, the point window with its battle button,
 * mine points upgraded for coins, and a captured point congratulated once.
 */
public class MapTest extends HubGame {

    private static ZoneScreen openMap() {
        ZoneScreen map = hub().mapView;
        // The zone screen is shown on the game's thread, so its point buttons exist before the
        // tests look for them.
        onGl(map::show);
        return map;
    }

    /**
     * Returns the first open mine point, in drawing order, whose captured state matches the flag,
     * and fails if there is none.
     */
    private static PointButton firstMine(List<PointButton> buttons, boolean captured) {
        for (PointButton b : buttons) {
            if (unlocked(b) && b.getPoint().getKind().equals(MapTypes.mineKey) && b.getPoint().isCaptured() == captured) return b;
        }
        throw new AssertionError("no open mine point");
    }

    private static String message() {
        // The message is the first label of the HUD's message window.
        return text(find(GameHud.getInstance().getMessageWindow(), Label.class).get(0));
    }

    @Test
    public void lockedPointsSayWhyAndAnOpenPointsWindowLeadsToItsBattle() {
        ZoneScreen map = openMap();
        List<PointButton> buttons = find(map, PointButton.class);
        PointButton locked = null;
        // Keeps the last locked point, so it comes from a later zone.
        for (PointButton b : buttons) if (!unlocked(b)) locked = b;
        assertTrue("the later zones start locked", locked != null);
        click(locked);
        assertEquals(Translator.translate("finished_previous_zone"), message());

        PointButton mine = firstMine(buttons, false);
        click(mine);
        MineWindow window = find(map, MineWindow.class).get(0);
        assertTrue(window.isVisible());
        click(window.battleButton);
        // The battle button loads the dungeon of the chosen point, recorded by its id.
        assertTrue(DungeonData.INS.isLoaded());
        assertEquals(mine.getPoint().getId(), DungeonData.INS.pointId);
    }

    @Test
    public void aCapturedMineIsUpgradedForCoins() {
        onGl(() -> {
            // A million coins is enough that the upgrade cost can never block the tap.
            GameProfile.getInstance().addEnergy(1000000);
        });
        ZoneScreen map = openMap();
        MinePoint mine = (MinePoint) firstMine(find(map, PointButton.class), false).getPoint();
        onGl(() -> GameProfile.getInstance().getMap().setPointState(mine.getId(), true));
        // The map is shown again so the buttons reflect the captured state, and the button is then
        // found by identity with the point.
        onGl(map::show);
        PointButton button = null;
        for (PointButton b : find(map, PointButton.class)) if (b.getPoint() == mine) button = b;
        click(button);
        MineWindow window = find(map, MineWindow.class).get(0);
        long coins = GameProfile.getInstance().getEnergy();
        // Cost and level are read before the tap, because the upgrade changes both.
        int cost = mine.getCost();
        int level = mine.getUpgradeLevel();
        click(window.upgradeButton);
        assertEquals(coins - cost, GameProfile.getInstance().getEnergy());
        assertEquals(level + 1, mine.getUpgradeLevel());
    }

    @Test
    public void aPointWonInAFightIsMarkedAndCongratulatedOnce() {
        ZoneScreen map = openMap();
        PointButton button = firstMine(find(map, PointButton.class), false);
        click(button);
        String id = button.getPoint().getId();
        // The fight on the point is won.
        onGl(() -> {
            // Applies and saves the point's progress as the end of a won fight does.
            DungeonData.INS.applyLevelFresh(button.getPoint());
            DungeonData.INS.saveProgress();
        });
        // Coming back to the hub shows the map with the congratulation and the point's window
        // open.
        HubGame.openHub();
        ZoneScreen after = hub().mapView;
        assertTrue(after.isVisible());
        assertEquals(Translator.translate("point_captured"), message());
        assertTrue(GameProfile.getInstance().getMap().getPoint(id).isCaptured());
        assertTrue(find(after, MineWindow.class).get(0).isVisible());

        // A second return leaves the map closed, so the congratulation is shown only once.
        HubGame.openHub();
        assertFalse(hub().mapView.isVisible());
    }
}
