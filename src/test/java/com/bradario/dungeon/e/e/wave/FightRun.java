/*
 * Gives each test a fresh game run that has passed the main menu to GameplayScreen, and ends it
 * with saves wiped. All game state is touched inside game(), which runs a task through
 * run.onGameThread and returns its result. A test calls startFight to get the fight's
 * WaveController and then drives the fight with hit, killHero and killUntilEnd.
 */
package com.bradario.dungeon.e.e.wave;

import com.bradario.dungeon.GameRun;
import com.bradario.dungeon.audio.GameObject;
import com.bradario.dungeon.audio.GameRenderer;
import com.bradario.dungeon.entity.Monster;
import com.bradario.dungeon.map.PointModel;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.misc.HitType;
import com.bradario.dungeon.screens.GameplayScreen;
import com.bradario.dungeon.screens.LobbyScreen;
import com.bradario.dungeon.screens.MainMenuScreen;
import com.bradario.dungeon.spawn.GameIds;
import com.bradario.dungeon.ui.DarkButton;
import com.bradario.dungeon.util.ScreenRouter;

import org.junit.After;
import org.junit.Before;

import java.util.concurrent.Callable;

/**
 * A run of the game from its start to the hub, and from there into a fight chosen the way the
 * world map or the battle menu chooses it.
 */
public abstract class FightRun {
    protected GameRun run;

    @Before
    public void toTheHub() throws Exception {
        // Saves are wiped before and after, so each test starts from a new profile.
        GameRun.wipeSaves();
        run = new GameRun("normal");
        run.waitForScreen(MainMenuScreen.class);
        run.onGameThread(() -> {
            // Every DarkButton under the HUD root labelled English is clicked; setup then waits
            // for GameplayScreen.
            for (DarkButton b : GameRun.find(GameRenderer.instance.hudStage.getRoot(), DarkButton.class)) {
                if (b.label.getText().toString().equals("English")) b.click();
            }
            return null;
        });
        run.waitForScreen(GameplayScreen.class);
    }

    @After
    public void stop() throws Exception {
        if (run != null) run.exit();
        GameRun.wipeSaves();
    }

    protected <T> T game(Callable<T> task) throws Exception {
        return run.onGameThread(task);
    }

    /**
     * Sets the captured flag and puts the point in the profile's map under its own id; the same
     * point comes back so it can go straight into a level call.
     */
    protected static <P extends PointModel> P point(P p, boolean captured) {
        p.setCaptured(captured);
        GameProfile.getInstance().getMap().getPoints().put(p.getId(), p);
        return p;
    }

    protected WaveController startFight(Runnable choose) throws Exception {
        game(() -> {
            // choose runs in the same game-thread task just before showDungeon, so the fight is
            // set before the dungeon is routed to.
            choose.run();
            ScreenRouter.showDungeon();
            return null;
        });
        run.waitForScreen(LobbyScreen.class);
        return game(() -> GameObject.find(GameIds.mainName).getBehavior(WaveController.class));
    }

    protected static void hit(Monster m) {
        HitType h = HitType.COMMON;
        // 1e9 is written into HitType.COMMON before every hit, so each hit from these tests
        // carries that value.
        h.setValue(1e9f);
        m.takeHit(h, null, 0, HitType.typeOne);
    }

    protected void killHero(WaveController wc) throws Exception {
        game(() -> {
            for (int i = 0; i < 100 && !wc.hero.isDead(); i++) {
                HitType h = HitType.COMMON;
                h.setValue(1e9f);
                wc.hero.takeDamage(h);
            }
            return null;
        });
    }

    /**
     * Kills every monster that comes until the run ends or the wave number reaches stopAtWave;
     * answers the state the controller ended in.
     */
    protected int killUntilEnd(WaveController wc, int stopAtWave) throws Exception {
        // Gives up after 150 seconds. In the tests a win ends at state 4 and a defeat at 5; the
        // loop stops before hitting again once the state is 4 or more or stopAtWave is reached.
        long end = System.currentTimeMillis() + 150_000;
        while (System.currentTimeMillis() < end) {
            run.checkNoFailure();
            Integer state = game(() -> {
                if (wc.waveState >= 4 || wc.level.waveNumber >= stopAtWave) return wc.waveState;
                for (GameObject go : GameObject.allObjects) {
                    Monster m = go.getBehavior(Monster.class);
                    if (m != null && !m.needStart && !m.isDead()) hit(m);
                }
                return null;
            });
            if (state != null) return state;
            Thread.sleep(50);
        }
        throw new AssertionError("the fight did not end");
    }

}
