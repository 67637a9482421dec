/*
 * Drives the hub's dungeon menu: the wave shown as the portal level, the Map button showing the
 * map view, and Hell and Battle preparing a boss or new-monster dungeon before switching to the
 * splash screen. It also checks the leaderboard window, which offers sign-in when not signed in.
 * When signed in, it requests the score, shows the change from the kept rank and score, stores the
 * new values for the next window, and opens the board through the bridge.
 */
package com.bradario.dungeon.hub;

import com.bradario.dungeon.leaderboard.LeaderboardController;
import com.bradario.dungeon.leaderboard.LeaderboardWindow;
import com.bradario.dungeon.leaderboard.ScoreListener;
import com.bradario.dungeon.localization2.Translator;
import com.bradario.dungeon.mine.BattleMenu;
import com.bradario.dungeon.mine.MineScreen;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.screens.SplashScreen;
import com.bradario.dungeon.spawn2.DungeonData;
import com.bradario.dungeon.DungeonGame;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The dungeon building opens the dungeon menu: portal power, Battle, Map and Hell, and the
 * leaderboard with its sign-in and leaders button.
 */
public class DungeonMenuTest extends HubGame {

    @Test
    public void theDungeonBuildingOpensTheMenuWhoseButtonsLeadToMapBattleAndHell() {
        // The profile's wave of 7 must show as the level label "7".
        onGl(() -> GameProfile.getInstance().setWave(7));
        MineScreen hub = hub();
        click(hub.getDungeonButton());
        assertTrue(hub.leaderboardPanel.getPanel().isVisible());
        BattleMenu menu = hub.menuPresenter.getMenu();
        assertEquals("7", text(menu.levelLabel));
        // No platform sign-in on the desktop: the button offers it.
        LeaderboardWindow board = find(hub.leaderboardPanel.getPanel(), LeaderboardWindow.class).get(0);
        assertEquals(Translator.translate("sign_in"), text(board.leadersButton.label));

        click(menu.mapButton);
        // Map hides the leaderboard panel and shows the map view.
        assertFalse(hub.leaderboardPanel.getPanel().isVisible());
        assertTrue(hub.mapView.isVisible());

        click(menu.hellButton);
        assertTrue(DungeonData.INS.isBossType());
        assertTrue(DungeonGame.instance.getScreen() instanceof SplashScreen);
        // Hell leaves the hub for the splash screen, so the hub is reopened before the Battle
        // check.
        HubGame.openHub();

        click(hub().getDungeonButton());
        click(hub().menuPresenter.getMenu().battleButton);
        assertTrue(DungeonData.INS.isNewMonsterWave());
        assertTrue(DungeonGame.instance.getScreen() instanceof SplashScreen);
    }

    @Test
    public void signedInTheLeaderboardShowsTheChangeAndKeepsRankAndScoreForNextTime() {
        // signedIn is set before install, so the bridge answers as signed in from the first call.
        HubGame.Bridge bridge = new HubGame.Bridge();
        bridge.signedIn = true;
        bridge.install();
        onGl(() -> {
            // The kept values sit under "leaderOldRank" or "leaderOldScore" followed by the
            // leaderboard id: rank 12 and score 300.
            GameProfile.getInstance().getPrefs().putLong("leaderOldRankBATTLE_LEADERBOARD_ID", 12);
            GameProfile.getInstance().getPrefs().putLong("leaderOldScoreBATTLE_LEADERBOARD_ID", 300);
        });
        click(hub().getDungeonButton());
        LeaderboardWindow board = find(hub().leaderboardPanel.getPanel(), LeaderboardWindow.class).get(0);
        assertEquals(Translator.translate("leaders"), text(board.leadersButton.label));
        // The bridge keeps the arguments of each call by name: the leaderboard id, then the
        // ScoreListener that receives the answer.
        Object[] request = bridge.args.get("loadLeaderboardScore");
        assertEquals("BATTLE_LEADERBOARD_ID", request[0]);

        // An answer of rank 9 and score 450 is shown against the kept values as "12 -> 9" and "300
        // -> 450".
        onGl(() -> ((ScoreListener) request[1]).onScoresReceived(9, 450));
        assertEquals(Translator.translate("rank") + ": 12 -> 9", text(board.rankLabel));
        assertEquals(Translator.translate("score") + ": 300 -> 450", text(board.scoreLabel));

        // The next menu shows the kept values before any answer comes.
        onGl(() -> {
            // A controller built with true reads the values stored by the answer, so it shows 9
            // and 450 before any request returns.
            LeaderboardWindow next = new LeaderboardController(true).getWindow();
            assertEquals(Translator.translate("rank") + ": 9", text(next.rankLabel));
            assertEquals(Translator.translate("score") + ": 450", text(next.scoreLabel));
        });
        click(board.leadersButton);
        // Signed in, the leaders button asks the bridge to show the board for the same leaderboard
        // id.
        assertTrue(bridge.calls.contains("showLeaderboard BATTLE_LEADERBOARD_ID"));
    }
}
