/*
 * Drives whole fights through FightRun and checks what they leave in the profile and the HUD: a
 * won map point, a battle wave and its fifth-wave boss, the endless hell wave, a defeat with
 * resurrection, pickups, HUD buttons and a rebuilt hero. Tests read and change game state only
 * inside game() and wait in real time for the game to move on. The result window is checked after
 * 5.5 seconds. clickFirst fires ClickListener.clicked directly instead of going through touch
 * input.
 */
package com.bradario.dungeon.e.e.wave;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bradario.dungeon.GameRun;
import com.bradario.dungeon.audio.GameObject;
import com.bradario.dungeon.entity.Monster;
import com.bradario.dungeon.audio.GameRenderer;
import com.bradario.dungeon.controls.GamepadView;
import com.bradario.dungeon.entity.weapon.WeaponBehavior;
import com.bradario.dungeon.hero.Equipment;
import com.bradario.dungeon.hero.Hero;
import com.bradario.dungeon.hero.ThingModel;
import com.bradario.dungeon.misc.ResourceKeys;
import com.bradario.dungeon.spawn.EntityFactory;
import com.bradario.dungeon.map.BossPoint;
import com.bradario.dungeon.map.MinePoint;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.spawn.GameIds;
import com.bradario.dungeon.spawn2.DungeonData;
import com.bradario.dungeon.ui.DarkButton;
import com.bradario.dungeon.ui.hud.GameHud;

import org.junit.Test;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Runs from the start as a player does: hub, a fight chosen the way the world map or the battle
 * menu chooses it, the loading screen and the fight screen, with the monsters killed by hits.
 */
public class FightTest extends FightRun {
    @Test
    public void mapPointVictoryCapturesThePointAndPaysXpAndCoins() throws Exception {
        // Read before the fight; the check after victory compares against it.
        long xpBefore = game(() -> GameProfile.getInstance().getHero().getHeroLevel().getXp());
        WaveController wc = startFight(() -> DungeonData.INS.applyLevelFresh(point(new MinePoint("green_mine0"), false)));

        // Integer.MAX_VALUE as stopAtWave means only the fight's end stops the killing, and 4 is
        // the win state.
        assertEquals(4, killUntilEnd(wc, Integer.MAX_VALUE));
        game(() -> {
            GameProfile profile = GameProfile.getInstance();
            assertTrue("victory captures the point", profile.getMap().getPoint("green_mine0").isCaptured());
            assertTrue("kills pay xp", profile.getHero().getHeroLevel().getXp() > xpBefore
                    || profile.getHero().getHeroLevel().getLevel() > 1);
            int coins = 0;
            for (GameObject go : GameObject.allObjects) if (go.name.equals(GameIds.coinName)) coins++;
            assertTrue("kills leave coins", coins > 0);
            // The profile's battle wave must still be 1 after a map-point win.
            assertFalse("a point run leaves the battle wave alone", profile.getWave() != 1);
            return null;
        });
        Thread.sleep(5500);
        assertTrue("the result window opens", game(() -> GameHud.instance.resultDialog.isVisible()));
        // double coins by video: the coins picked up in the run are paid once more
        long coins = game(() -> {
            // With stage set to 40, energy must grow by exactly 40 within 300 ms, counting from
            // the value read just after the click, and the button must then be hidden.
            GameProfile.getInstance().stage = 40;
            assertTrue(GameHud.instance.resultDialog.x2Button.isVisible());
            clickFirst(GameHud.instance.resultDialog.x2Button);
            return GameProfile.getInstance().getEnergy();
        });
        Thread.sleep(300);
        game(() -> {
            assertEquals(coins + 40, GameProfile.getInstance().getEnergy());
            assertFalse(GameHud.instance.resultDialog.x2Button.isVisible());

            // the item carrier comes after every 75 kills
            int carriers = 0;
            // 150 kills over a 75-kill period must make the carrier ready exactly twice.
            for (int kill = 0; kill < 150; kill++) {
                wc.spawner.incrementKillCounter();
                if (wc.spawner.isDropMonsterReady()) carriers++;
            }
            assertEquals(2, carriers);
            return null;
        });

        // wave sizes: one more batch every 100 waves up to 16, one more monster a batch every 150
        // waves up to 6
        game(() -> {
            // Wave 250 checks the growth and wave 5000 the caps: at 5000 both values sit at their
            // limits of 16 and 6.
            wc.level.waveNumber = 250;
            wc.computeWaveParams();
            assertEquals(11, wc.waveSize);
            assertEquals(4, wc.spawnCountMax);
            wc.level.waveNumber = 5000;
            wc.computeWaveParams();
            assertEquals(16, wc.waveSize);
            assertEquals(6, wc.spawnCountMax);
            return null;
        });
    }

    @Test
    public void battleVictoryAddsAWaveAndEveryFifthWaveEndsWithTheBoss() throws Exception {
        game(() -> {
            // Both points are captured and the battle wave is 4, so this win must make it 5 and
            // the next fight the fifth wave.
            point(new MinePoint("green_mine0"), true);
            point(new BossPoint("green_boss0"), true);
            GameProfile.getInstance().setWave(4);
            return null;
        });
        WaveController wc = startFight(DungeonData.INS::loadMonsterWave);
        assertEquals(4, killUntilEnd(wc, Integer.MAX_VALUE));
        assertEquals(5L, (long) game(() -> GameProfile.getInstance().getWave()));
        Thread.sleep(5500);
        assertTrue(game(() -> GameHud.instance.resultDialog.isVisible()));
        assertFalse("a battle win offers selling, not a restart",
                game(() -> GameHud.instance.resultDialog.restartGroup.isVisible()));

        WaveController boss = startFight(DungeonData.INS::loadMonsterWave);
        assertTrue(game(() -> DungeonData.INS.isFifthWave()));
        long end = System.currentTimeMillis() + 150_000;
        // Every monster but the boss is hit until the boss shows up or the fight ends; 150 seconds
        // is the limit.
        while (game(() -> boss.bossEnemy == null && boss.waveState < 4)) {
            game(() -> {
                for (GameObject go : GameObject.allObjects) {
                    Monster m = go.getBehavior(Monster.class);
                    if (m != null && m != boss.bossEnemy && !m.needStart && !m.isDead()) hit(m);
                }
                return null;
            });
            assertTrue(System.currentTimeMillis() < end);
            Thread.sleep(50);
        }
        assertNotNull("the fifth wave brings its boss", game(() -> boss.bossEnemy));
        // State 2 is the state the controller must be in while its boss is out.
        assertEquals(2, (int) game(() -> boss.waveState));
        game(() -> {
            hit(boss.bossEnemy);
            return null;
        });
        // After the boss is hit the rest are killed; the win must raise the battle wave from 5 to
        // 6.
        assertEquals(4, killUntilEnd(boss, Integer.MAX_VALUE));
        assertEquals(6L, (long) game(() -> GameProfile.getInstance().getWave()));
    }

    @Test
    public void hellDoublesTheWaveAndOnlyDeathEndsIt() throws Exception {
        game(() -> {
            point(new MinePoint("green_mine0"), true);
            return null;
        });
        WaveController wc = startFight(DungeonData.INS::loadBoss);
        // loadBoss must give a BossWave controller.
        assertTrue(wc instanceof BossWave);
        int first = game(() -> wc.level.waveNumber);
        // The time label is found by the Time prefix of its text; one must exist, as next() on an
        // empty selection throws.
        Label time = game(() -> GameRun.find(GameHud.instance, Label.class).select(l -> l.getText().toString().startsWith("Time")).iterator().next());
        // Killing stops once the wave number doubles; a state below 4 shows the fight had not
        // ended by then.
        assertTrue(killUntilEnd(wc, first * 2) < 4);
        assertEquals("an empty queue doubles the wave", first * 2, (int) game(() -> wc.level.waveNumber));
        game(() -> {
            // The time label's local origin, its bottom-left, must lie on screen and below the
            // wave label's origin in stage coordinates.
            float waveBottom = GameHud.instance.statusBars.waveLabel.localToStageCoordinates(new Vector2()).y;
            Vector2 at = time.localToStageCoordinates(new Vector2());
            assertTrue("the time label shows under the wave bar", at.x >= 0 && at.y >= 0 && at.y < waveBottom);
            assertFalse("the time counts", time.getText().toString().equals("Time: 00:00"));
            return null;
        });

        long waveBefore = game(() -> GameProfile.getInstance().getWave());
        // Only the hero's death ends hell: the state must then be 5, and the battle wave read just
        // before must not change.
        killHero(wc);
        assertEquals(5, killUntilEnd(wc, Integer.MAX_VALUE));
        assertEquals("hell leaves the battle wave alone", waveBefore, (long) game(() -> GameProfile.getInstance().getWave()));
    }

    @Test
    public void defeatOffersResurrectionByVideoOnce() throws Exception {
        WaveController wc = startFight(() -> DungeonData.INS.applyLevelFresh(point(new MinePoint("green_mine0"), false)));
        long end = System.currentTimeMillis() + 60_000;
        // Waits up to 60 seconds for the first monsters, so the defeat happens with enemies on the
        // field.
        while (game(() -> wc.activeEnemies.size == 0)) {
            assertTrue("monsters come", System.currentTimeMillis() < end);
            Thread.sleep(50);
        }
        killHero(wc);
        assertEquals(5, killUntilEnd(wc, Integer.MAX_VALUE));
        assertFalse("defeat does not capture", game(() -> GameProfile.getInstance().getMap().getPoint("green_mine0").isCaptured()));
        Thread.sleep(5500);
        game(() -> {
            assertTrue(GameHud.instance.resultDialog.resurrectButton.isVisible());
            // The button is clicked directly, not through clickFirst; 300 ms later the hero must
            // be alive and the same controller still on its owner.
            GameHud.instance.resultDialog.resurrectButton.click();
            return null;
        });
        Thread.sleep(300);
        game(() -> {
            assertFalse("the video brings the hero back", wc.hero.isDead());
            assertTrue(wc.owner.getBehavior(WaveController.class) == wc);
            return null;
        });
    }


    @Test
    public void theHeroPicksUpCoinsCrystalsItemsAndPotionsAndLevelsUp() throws Exception {
        WaveController wc = startFight(() -> DungeonData.INS.applyLevelFresh(point(new MinePoint("green_mine0"), false)));
        long[] before = game(() -> {
            // Waves stop and the hero is invulnerable, so only the pickups change the counts read
            // here: energy, crystals, pistols and hero level.
            wc.owner.removeBehavior(wc);
            wc.hero.startInvulnerability();
            GameProfile p = GameProfile.getInstance();
            return new long[]{p.getEnergy(), com.bradario.dungeon.hud.GameHud.getCallback().getCount(ResourceKeys.hashKey),
                    com.bradario.dungeon.hud.GameHud.getCallback().getCount("pistol"), p.getHero().getLevel()};
        });
        game(() -> {
            // All pickups start 40 units above the hero, and his hp is halved first so the potion
            // has something to heal.
            Vector2 at = new Vector2(wc.hero.owner.position).add(0, 40);
            EntityFactory.createCoin(at, 7);
            EntityFactory.createHash(at, 3);
            EntityFactory.createDrop(at, ThingModel.create("pistol", ""), "");
            GameProfile.getInstance().getHero().setHpRatio(0.5f);
            EntityFactory.createHpPotion(at);
            return null;
        });
        // The pickups land where their random launch takes them; the player walks the hero to each by
        // the keys, and jumps where one lies above him.
        int[] key = {-1};
        // Gdx.input is replaced by a MockInput that answers true only for key[0].
        Gdx.input = new MockInput() {
            @Override
            public boolean isKeyPressed(int k) {
                return k == key[0];
            }
        };
        long end = System.currentTimeMillis() + 30_000;
        while (game(() -> {
            for (String name : new String[]{GameIds.coinName, GameIds.hashName, GameIds.dropName, GameIds.hpPotionName}) {
                GameObject pickup = GameObject.find(name);
                if (pickup == null) continue;
                float dx = pickup.position.x - wc.hero.owner.position.x;
                // The first pickup still present, in the order of the names, sets the key: within
                // 10 units sideways it is W, else A if the pickup lies left and D if right; a coin
                // at x 100 with the hero at 130 gives dx -30 and so A.
                key[0] = Math.abs(dx) < 10 ? Input.Keys.W : dx < 0 ? Input.Keys.A : Input.Keys.D;
                return true;
            }
            // False once all four pickups are gone, which ends the walk.
            return false;
        })) {
            assertTrue("the hero reaches the pickups", System.currentTimeMillis() < end);
            Thread.sleep(50);
        }
        game(() -> {
            GameProfile p = GameProfile.getInstance();
            // Coins are checked as at least 7 more; the other counts must match exactly.
            assertTrue("coins", p.getEnergy() >= before[0] + 7);
            assertEquals("crystals", before[1] + 3, com.bradario.dungeon.hud.GameHud.getCallback().getCount(ResourceKeys.hashKey));
            assertEquals("the item goes to the bag", before[2] + 1, com.bradario.dungeon.hud.GameHud.getCallback().getCount("pistol"));
            assertEquals("the potion heals fully", p.getHero().getMaxHp(), p.getHero().getCurrentHp(), 0.01f);

            // Three times the xp to the next level must raise the level above the one read before
            // the pickups.
            p.getHero().addXp(p.getHero().getHeroLevel().getNextLevelXp() * 3);
            assertTrue("xp raises the level", p.getHero().getLevel() > before[3]);
            return null;
        });
        run.checkNoFailure();
    }

    @Test
    public void pauseReloadAndWeaponSwapFromTheHud() throws Exception {
        WaveController wc = startFight(() -> DungeonData.INS.applyLevelFresh(point(new MinePoint("green_mine0"), false)));
        game(() -> {
            GameHud hud = GameHud.instance;
            // clickFirst runs the listeners at once, so the pause can be checked in the same task
            // without waiting a frame.
            clickFirst(hud.optionsButton);
            assertTrue("options pause the fight", GameRenderer.instance.paused);
            assertTrue(hud.settingsWindow.isVisible());
            clickFirst(hud.settingsWindow.closeButton);
            assertFalse("closing resumes it", GameRenderer.instance.paused);

            wc.hero.weapon.fireShot();
            clickFirst(hud.reloadButton);
            assertTrue("the reload button reloads", wc.hero.weapon.isReloading());

            Hero hero = GameProfile.getInstance().getHero();
            // A shotgun in the second weapon slot gives the swap a target; afterwards the hero's
            // weapon must be a different, non-null object with that id.
            hero.equipItem(Equipment.secondWeaponSlot, ThingModel.create("shotgun", ""));
            WeaponBehavior first = wc.hero.weapon;
            assertTrue(hero.trySwapWeapon());
            assertTrue("the other weapon is in the hands", wc.hero.weapon != first && wc.hero.weapon != null);
            assertEquals("shotgun", wc.hero.weapon.thingModel.getId());
            return null;
        });
        Thread.sleep(500);
        run.checkNoFailure();
    }

    @Test
    public void aRebuiltHeroLeavesNoAimOnTheControls() throws Exception {
        WaveController wc = startFight(() -> DungeonData.INS.applyLevelFresh(point(new MinePoint("green_mine0"), false)));
        int before = game(() -> {
            // The controller is taken off first, so no new monsters change the listener count
            // between the two readings.
            wc.owner.removeBehavior(wc);
            return aimListeners();
        });
        game(() -> {
            // the player entity is built anew and the old one goes
            wc.hero.owner.markForRemoval();
            EntityFactory.createHero();
            return null;
        });
        // 300 ms lets the old hero's removal and the new hero's building run through before the
        // controls are rebuilt.
        Thread.sleep(300);
        game(() -> {
            // OK in the controls window rebuilds the aim of every hero that listens to it
            for (DarkButton b : GameRun.find(GameHud.instance.chooseControlWindow, DarkButton.class)) {
                if (b.label.getText().toString().equals("OK")) clickFirst(b);
            }
            // An equal count means the removed hero left no listeners behind on the pad.
            assertEquals("only the living hero's aim takes input", before, aimListeners());
            return null;
        });
        run.checkNoFailure();
    }

    /**
     * Counts the listeners on the gamepad view, on its stage root and on every actor GameRun.find
     * returns under the pad; the total is only compared before and after a rebuild.
     */
    private static int aimListeners() {
        GamepadView pad = GamepadView.getInstance();
        int n = pad.getListeners().size + pad.getStage().getRoot().getListeners().size;
        for (com.badlogic.gdx.scenes.scene2d.Actor a : GameRun.find(pad, com.badlogic.gdx.scenes.scene2d.Actor.class)) {
            n += a.getListeners().size;
        }
        return n;
    }

    /**
     * Calls clicked on each ClickListener of the actor with a null event at 0, 0, so the click
     * skips touch handling; listeners of other kinds are not run.
     */
    private static void clickFirst(com.badlogic.gdx.scenes.scene2d.Actor a) {
        for (com.badlogic.gdx.scenes.scene2d.EventListener l : a.getListeners()) {
            if (l instanceof com.badlogic.gdx.scenes.scene2d.utils.ClickListener) {
                ((com.badlogic.gdx.scenes.scene2d.utils.ClickListener) l).clicked(null, 0, 0);
            }
        }
    }
}
