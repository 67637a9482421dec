/*
 * Puts each listed boss, one after another, into one fight on a fresh mine point with the wave
 * controller taken off, and beats it down with hits made on the game thread. Two more tests check
 * single cases of the spider's drop and the worm's body against the hero. Between steps the tests
 * wait in real time and call run.checkNoFailure, so an error raised on the game thread fails the
 * test.
 */
package com.bradario.dungeon.e.e.wave;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.bradario.dungeon.audio.Effect;
import com.bradario.dungeon.audio.GameObject;
import com.bradario.dungeon.enemy.worm.TimedShockwave;
import com.bradario.dungeon.enemy.worm.WormSegment;
import com.bradario.dungeon.entity.GroundMonsterBehavior;
import com.bradario.dungeon.entity.Monster;
import com.bradario.dungeon.entity.weapon.PhysicsBodyActor;
import com.bradario.dungeon.map.MinePoint;
import com.bradario.dungeon.misc.AssetPaths;
import com.bradario.dungeon.spawn.EntityFactory;
import com.bradario.dungeon.spawn2.DungeonData;
import com.bradario.dungeon.spawn2.LevelMap;
import com.bradario.dungeon.spider.SpiderBoss;
import com.bradario.dungeon.spider.WebEffect;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Every boss of the monster tables, brought into a fight the way the boss wave brings it: each
 * fights the hero for a while with its own behaviour, and falls to hits.
 */
public class BossFightTest extends FightRun {
    /**
     * Monster ids as EntityFactory.createMonsterEntity takes them; each is made at level 1 and
     * fought in this order within one run.
     */
    private static final String[] BOSSES = {"butcher", "dollarman", "hammerhand_boss", "mosquito_boss",
            "dragonfly_boss", "stidd_boss", "skeleton_boss", "ancientdragon", "demon_bee", "jox_boss",
            "troll_boss", "surfman_boss", "wildchupa_boss", "dead_morose", "yeti_boss", "lolo", "pony",
            "mushroom_baron", "love_muster", "makarona", "kupidon_boss", "handtoy_boss", "waffleguy_boss",
            "angry_cloud_boss", "ravaging_demon", "worm", "sneaky_spider", "headhands", "uber_stidd_boss",
            "rockman", "uber_bull_boss"};

    @Test
    public void eachBossFightsAndCanBeBeaten() throws Exception {
        WaveController wc = startFight(() -> DungeonData.INS.applyLevelFresh(point(new MinePoint("green_mine0"), false)));
        // no waves: only the bosses brought in below
        game(() -> {
            // The controller object still works after it is removed; later steps read wc.hero from
            // it.
            wc.owner.removeBehavior(wc);
            return null;
        });
        for (String id : BOSSES) {
            GroundMonsterBehavior boss = game(() -> {
                // Invulnerability starts again for every boss, so the hero can live through all of
                // them in one run, as the final assertion needs.
                wc.hero.startInvulnerability();
                GroundMonsterBehavior b = EntityFactory.createMonsterEntity(id, 1);
                b.owner.getBehavior(PhysicsBodyActor.class).setPositionVector(LevelMap.spawnPoint0);
                return b;
            });
            // 1.5 seconds of real time lets the boss start; the next check wants it alive and no
            // longer waiting to start.
            Thread.sleep(1500);
            run.checkNoFailure();
            assertTrue(id + " is in the fight", game(() -> !boss.isDead() && !boss.needStart));
            // Each boss gets 20 seconds of hits before the loop fails it.
            long end = System.currentTimeMillis() + 20_000;
            while (!game(boss::isDead)) {
                game(() -> {
                    // minions first: Head-Hands takes no damage while a hand lives
                    for (GameObject go : GameObject.allObjects) {
                        Monster m = go.getBehavior(Monster.class);
                        if (m != null && m != boss && !m.needStart && !m.isDead()) hit(m);
                    }
                    // The boss is hit after its minions in the same pass, once every 100 ms, until
                    // isDead answers true.
                    hit(boss);
                    return null;
                });
                assertTrue(id + " can be beaten", System.currentTimeMillis() < end);
                Thread.sleep(100);
            }
            // A short wait after the death lets the game thread run it through, so checkNoFailure
            // sees any error it raised.
            Thread.sleep(300);
            run.checkNoFailure();
        }
        assertEquals("the hero lived through it", false, (boolean) game(() -> wc.hero.isDead()));
    }

    @Test
    public void aSpiderDropThatMissesAndLeavesTheMapWebsNobody() throws Exception {
        WaveController wc = startFight(() -> DungeonData.INS.applyLevelFresh(point(new MinePoint("green_mine0"), false)));
        SpiderBoss spider = game(() -> {
            wc.owner.removeBehavior(wc);
            SpiderBoss b = (SpiderBoss) EntityFactory.createMonsterEntity("sneaky_spider", 1);
            b.owner.getBehavior(PhysicsBodyActor.class).setPositionVector(LevelMap.spawnPoint0);
            return b;
        });
        Thread.sleep(1500);
        // the spider's drop goes straight up, away from the hero, and off the map
        game(() -> {
            // Invulnerability ends so the hero can be struck; after two seconds no WebEffect may
            // be on him.
            wc.hero.endInvulnerability();
            EntityFactory.createSpiderDrop(AssetPaths.fxDir + "drops", 1f, new Vector2(0, 1), spider.owner.position, 1000f, false, spider, 5);
            return null;
        });
        Thread.sleep(2000);
        run.checkNoFailure();
        assertNull("the hero is not webbed", game(() -> wc.hero.owner.getBehavior(WebEffect.class)));
    }

    @Test
    public void theWormsBodyHitsTheHeroOncePerTouch() throws Exception {
        WaveController wc = startFight(() -> DungeonData.INS.applyLevelFresh(point(new MinePoint("green_mine0"), false)));
        game(() -> {
            wc.owner.removeBehavior(wc);
            EntityFactory.createMonsterEntity("worm", 1).owner.getBehavior(PhysicsBodyActor.class).setPositionVector(LevelMap.spawnPoint0);
            return null;
        });
        Thread.sleep(1500);
        // the hero stands where the worm's body lies thickest, so several parts touch him at once
        int touching = game(() -> {
            // From here the hero can be struck, so the TimedShockwave count below comes from real
            // touches.
            wc.hero.endInvulnerability();
            // A copy of the hero's bounds is moved from part to part to test spots; the hero
            // himself moves only once, after the best spot is known.
            Rectangle hero = new Rectangle(wc.hero.owner.getBounds());
            GameObject spot = null;
            int most = 0;
            for (int i = 0; i < GameObject.allObjects.size; i++) {
                GameObject part = GameObject.allObjects.get(i);
                if (part.getBehavior(WormSegment.class) == null) continue;
                // For each worm part the copy is centred on that part and every worm part
                // overlapping it is counted; the highest count wins, and a tie keeps the earlier
                // part because the test is strictly greater.
                hero.setCenter(part.position.x, part.position.y);
                int n = 0;
                for (int j = 0; j < GameObject.allObjects.size; j++) {
                    GameObject other = GameObject.allObjects.get(j);
                    if (other.getBehavior(WormSegment.class) != null && hero.overlaps(other.getBounds())) n++;
                }
                if (n > most) {
                    most = n;
                    spot = part;
                }
            }
            wc.hero.owner.getBehavior(PhysicsBodyActor.class).setPositionVector(spot.position);
            return most;
        });
        assertTrue("several parts touch the hero", touching > 1);
        // 150 ms gives the touches time to land; several overlapping parts must still add only one
        // TimedShockwave.
        Thread.sleep(150);
        run.checkNoFailure();
        int hits = game(() -> {
            int n = 0;
            for (Effect e : wc.hero.owner.behaviors) {
                if (e instanceof TimedShockwave) n++;
            }
            return n;
        });
        assertEquals("one touch, one hit", 1, hits);
    }
}
