/*
 * Tests the missions through the profile's MissionManager and the hub's missions window. Progress
 * is fed with the same record calls the fight makes, one call per unit. Resets are driven by
 * writing the last reset time into the prefs, restoring the manager from the profile and reading
 * the time again. The network clock is set by these tests and put back to now after each one. Work
 * that changes missions runs on the game's thread, and frames are let pass so that posted updates
 * land.
 */
package com.bradario.dungeon.hub;

import com.bradario.dungeon.GameRun;
import com.bradario.dungeon.localization2.Translator;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.mission.Mission;
import com.bradario.dungeon.mission.MissionManager;
import com.bradario.dungeon.mission.MissionState;
import com.bradario.dungeon.mission.MissionStats;
import com.bradario.dungeon.mission.MissionsController;
import com.bradario.dungeon.mission.MissionsWindow;

import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Up to six missions: progress comes from the fight, a ready one is claimed for its reward, and
 * all start over when the reset timer runs out.
 */
public class MissionsTest extends HubGame {

    @After
    public void clockBackToNow() {
        // Tests below move the network time, so it is put back to now for the next test.
        HubGame.networkTime(System.currentTimeMillis());
    }

    private static MissionManager missions() {
        return GameProfile.getInstance().getMissions();
    }

    /**
     * What the fight reports for the given mission, amount times.
     */
    private static void play(String id, long amount) {
        // Maps a mission id to the call the fight makes for it, once per unit. For example,
        // ("game_time", 3) makes three recordGameTime(1) calls. An unknown id falls to recordSell.
        MissionManager m = missions();
        for (long i = 0; i < amount; i++) {
            switch (id) {
                case "game_time": m.recordGameTime(1); break;
                case "monster_kill": m.recordKill(false, false); break;
                case "run_distance": m.recordRunDistance(1); break;
                case "fly_time": m.recordFlyTime(1); break;
                case "headshot": m.recordKill(false, true); break;
                case "hero_die": m.recordHeroDeath(); break;
                case "boss_kill": m.recordKill(true, false); break;
                case "upgrade_thing": m.recordUpgrade(); break;
                default: m.recordSell(); break;
            }
        }
    }

    @Test
    public void aMissionPlayedToItsTargetIsClaimedForItsReward() {
        MissionManager m = missions();
        assertEquals(MissionManager.missionCount, m.activeMissions().size);
        Mission mission = m.activeMissions().first();
        onGl(() -> {
            // The state and reward type are forced, so the mission starts unclaimed and its reward
            // is paid in coins, whatever the save held.
            mission.setState(MissionState.IN_PROGRESS);
            mission.setRewardType(0);
            // target - 1 units stop one short of the target, and the single unit below makes it
            // ready.
            play(mission.getId(), mission.getTarget() - 1);
        });
        assertEquals(MissionState.IN_PROGRESS, mission.getState());
        onGl(() -> play(mission.getId(), 1));
        assertEquals(MissionState.READY, mission.getState());

        MissionsController window = hub().missionsController;
        click(window.missionButton);
        assertTrue(window.window.isVisible());
        MissionsWindow.MissionRow ready = null;
        for (MissionsWindow.MissionRow row : find(window.window, MissionsWindow.MissionRow.class)) {
            // The row is matched by its description text, since rows and missions are not linked
            // otherwise.
            if (text(row.descriptionLabel).equals(mission.getDescription())) ready = row;
        }
        long coins = GameProfile.getInstance().getEnergy();
        long reward = m.rewardFor(mission);
        click(ready.actionButton);
        assertEquals(MissionState.CLAIMED, mission.getState());
        // The check asks for at least the reward, so extra coins from the claim do not fail it.
        assertTrue(GameProfile.getInstance().getEnergy() >= coins + reward);
    }

    @Test
    public void progressOfAMissionThatIsNotActiveIsDropped() {
        MissionManager m = missions();
        String idle = null;
        // Keeps the last stat key that no active mission uses.
        for (String id : MissionStats.statKeys) {
            boolean active = false;
            for (Mission a : m.activeMissions()) active |= a.getId().equals(id);
            if (!active) idle = id;
        }
        String id = idle;
        onGl(() -> {
            m.save();
            // Progress is saved in the prefs under the mission id followed by "value"; 100 reports
            // must leave that value unchanged.
            float before = GameProfile.getInstance().getPrefs().getFloat(id + "value", 0);
            play(id, 100);
            m.save();
            assertEquals(before, GameProfile.getInstance().getPrefs().getFloat(id + "value", 0), 0);
        });
    }

    @Test
    public void twelveHoursAfterTheLastResetAllMissionsStartOver() {
        MissionManager m = missions();
        long now = System.currentTimeMillis();
        HubGame.networkTime(now);
        onGl(() -> {
            for (Mission mission : m.activeMissions()) mission.setState(MissionState.CLAIMED);
            m.save();
            // 13 hours back is past the 12-hour period, and restore reads it from the prefs before
            // the time is updated.
            GameProfile.getInstance().getPrefs().putLong(MissionManager.lastResetTimeKey, now - 13 * 3600 * 1000L);
            m.restore(GameProfile.getInstance());
            m.updateCurrentTime();
        });
        frames(2);
        // The first check starts the missions over, and the one after it finds nothing to reset.
        onGl(() -> assertTrue(m.resetIfExpired()));
        frames(2);
        for (Mission mission : m.activeMissions()) assertEquals(MissionState.IN_PROGRESS, mission.getState());
        onGl(() -> assertFalse(m.resetIfExpired()));
        frames(2);
        // The window's timer label now counts toward the next reset.
        assertTrue(text(hub().missionsController.window.resetTimerLabel).startsWith(Translator.translate("reset_timer")));
    }

    @Test
    public void withoutTheNetworkAnEndedPeriodStartsOverOnceNotAtEveryCheck() {
        MissionManager m = missions();
        long now = System.currentTimeMillis();
        HubGame.networkTime(now);
        onGl(() -> {
            GameProfile.getInstance().getPrefs().putLong(MissionManager.lastResetTimeKey, now - 13 * 3600 * 1000L);
            m.restore(GameProfile.getInstance());
            m.updateCurrentTime();
        });
        frames(2);
        // With the clock cleared after the first reading, the checks below run on the time already
        // taken.
        GameRun.clock = null;
        onGl(() -> assertTrue(m.resetIfExpired()));
        frames(2);
        Mission mission = m.activeMissions().first();
        onGl(() -> play(mission.getId(), 1));
        onGl(() -> assertFalse("the missions start over again", m.resetIfExpired()));
        // The one unit of progress survived the second check, so the period was not started over
        // again.
        assertEquals(1, mission.getValue(), 0);
    }
}
