package com.bradario.dungeon.e.e.wave;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.data.ThingWrapper;
import com.bradario.dungeon.entity.Monster;
import com.bradario.dungeon.entity.weapon.PhysicsBodyActor;
import com.bradario.dungeon.entity.weapon.WeaponBehavior;
import com.bradario.dungeon.hero.Equipment;
import com.bradario.dungeon.hero.ThingModel;
import com.bradario.dungeon.localization.DataRegistry;
import com.bradario.dungeon.map.MinePoint;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.spawn.EntityFactory;
import com.bradario.dungeon.spawn2.DungeonData;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Every weapon of the item tables, equipped from the bag in a fight, aimed at a monster and
 * fired: each hurts it in its own way.
 */
public class WeaponsTest extends FightRun {

    @Test
    public void everyWeaponKindHurtsTheMonsterItIsAimedAt() throws Exception {
        WaveController wc = startFight(() -> DungeonData.INS.applyLevelFresh(point(new MinePoint("green_mine0"), false)));
        Array<String> weapons = game(() -> {
            wc.owner.removeBehavior(wc);
            wc.hero.startInvulnerability();
            Array<String> ids = new Array<>();
            for (ObjectMap.Entry<String, Object> e : DataRegistry.getData()) {
                if (e.value instanceof ThingWrapper && Equipment.weaponSlot.equals(((ThingWrapper) e.value).type)) {
                    ids.add(e.key);
                }
            }
            return ids;
        });
        assertTrue(weapons.size > 30);

        Array<String> harmless = new Array<>();
        for (String id : weapons) {
            Monster target = game(() -> {
                wc.hero.inventory.restoreVitals(1f);
                wc.hero.inventory.restoreMpToMax();
                wc.hero.startInvulnerability();
                GameProfile.getInstance().getHero().equipItem(Equipment.weaponSlot, ThingModel.create(id, ""));
                Monster m = EntityFactory.createMonsterGroup(DungeonData.INS.monsterIds.first(), 1000);
                Vector2 hero = wc.hero.owner.position;
                m.owner.getBehavior(PhysicsBodyActor.class).setPosition(hero.x + 80, hero.y);
                return m;
            });
            long end = System.currentTimeMillis() + 15000;
            boolean hurt = false;
            long start = System.currentTimeMillis();
            while (!hurt && System.currentTimeMillis() < end) {
                // the trigger held for 4 s, then pulled for 0.6 s and let go for 0.9 s, so a swing
                // plays out to its slash
                long held = System.currentTimeMillis() - start;
                boolean pull = held < 4000 || held % 1500 < 600;
                hurt = game(() -> {
                    WeaponBehavior w = wc.hero.heldItem;
                    Vector2 to = new Vector2(target.owner.position).sub(w.getGunPosition());
                    w.setAim(to.angle());
                    if (pull) w.tryShoot();
                    return target.stats.getCurrentHp() < target.stats.getMaxHp();
                });
                Thread.sleep(30);
            }
            run.checkNoFailure();
            if (!hurt) harmless.add(id);
            game(() -> {
                target.owner.markForRemoval();
                return null;
            });
        }
        assertEquals("weapons that did no harm", "[]", harmless.toString());
    }
}
