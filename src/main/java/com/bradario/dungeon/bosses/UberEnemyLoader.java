/*
 * Registers ten uber monster definitions in the shared entry map, all during setEntries. The
 * override first stores the map through the parent so that each following addEntry call has
 * somewhere to write, then adds the entries one after another. Every entry has hp 240, damage 16,
 * gold 10, xp 2, hash 1 and move speed 10, except uber_crystal at 13. The entries differ in
 * behavior name and in the bone names listed as attack parts.
 */
package com.bradario.dungeon.bosses;

import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.entity.FlyMonsterBehavior;
import com.bradario.dungeon.entity.UberMonsterLogic;
import com.bradario.dungeon.misc.Stat;
import com.bradario.dungeon.hero.StatIds;

/**
 * These ids begin with uber_ and share one map with other loaders' ids, so an id that a loader
 * running earlier had already added would be replaced here.
 */
public class UberEnemyLoader extends EntityLoader {

    @Override
    public void setEntries(ObjectMap<String, Object> entries) {
        // This call must stay first: addEntry puts into the map that this call stores, and before
        // it runs the field is null.
        super.setEntries(entries);
        // Each Stat.create call passes a stat id, Stat.defaultType, a value and two zero
        // arguments. -100 fits in a short, so toShort leaves it unchanged, and both collision
        // category and mask are -100 on every entry. This is the only entry using the flying
        // behavior name; the other nine use UberMonsterLogic.logicName.
        addEntry("uber_bee", new Stat[]{
                        Stat.create(StatIds.hp, Stat.defaultType, 240, 0, 0),
                        Stat.create(StatIds.hash, Stat.defaultType, 1, 0, 0),
                        Stat.create(StatIds.moveSpeed, Stat.defaultType, 10, 0, 0),
                        Stat.create(StatIds.gold, Stat.defaultType, 10, 0, 0),
                        Stat.create(StatIds.damage, Stat.defaultType, 16, 0, 0),
                        Stat.create(StatIds.xp, Stat.defaultType, 2f, 0, 0),
                },
                FlyMonsterBehavior.NAME, true, "", false,
                toShort(-100), toShort(-100), false, new String[]{"jaw1", "jaw2"});
        // The stats match the other entries except move speed 13, the only speed here that is not
        // 10. Blood stays on, ragdoll inversion and camera zoom stay off, and the skeleton
        // argument is the empty string, as on every entry.
        addEntry("uber_crystal", new Stat[]{
                        Stat.create(StatIds.hp, Stat.defaultType, 240, 0, 0),
                        Stat.create(StatIds.hash, Stat.defaultType, 1, 0, 0),
                        Stat.create(StatIds.moveSpeed, Stat.defaultType, 13, 0, 0),
                        Stat.create(StatIds.gold, Stat.defaultType, 10, 0, 0),
                        Stat.create(StatIds.damage, Stat.defaultType, 16, 0, 0),
                        Stat.create(StatIds.xp, Stat.defaultType, 2f, 0, 0),
                },
                UberMonsterLogic.logicName, true, "", false,
                toShort(-100), toShort(-100), false, new String[]{"forearm", "shoulder1"});
        // Identical to uber_bee in stats but uses UberMonsterLogic.logicName, with two attack part
        // names.
        addEntry("uber_stone", new Stat[]{
                        Stat.create(StatIds.hp, Stat.defaultType, 240, 0, 0),
                        Stat.create(StatIds.hash, Stat.defaultType, 1, 0, 0),
                        Stat.create(StatIds.moveSpeed, Stat.defaultType, 10, 0, 0),
                        Stat.create(StatIds.gold, Stat.defaultType, 10, 0, 0),
                        Stat.create(StatIds.damage, Stat.defaultType, 16, 0, 0),
                        Stat.create(StatIds.xp, Stat.defaultType, 2f, 0, 0),
                },
                UberMonsterLogic.logicName, true, "", false,
                toShort(-100), toShort(-100), false, new String[]{"farm", "farm1"});
        // The only entry with a single-name attack part list besides uber_bull.
        addEntry("uber_stidd", new Stat[]{
                        Stat.create(StatIds.hp, Stat.defaultType, 240, 0, 0),
                        Stat.create(StatIds.hash, Stat.defaultType, 1, 0, 0),
                        Stat.create(StatIds.moveSpeed, Stat.defaultType, 10, 0, 0),
                        Stat.create(StatIds.gold, Stat.defaultType, 10, 0, 0),
                        Stat.create(StatIds.damage, Stat.defaultType, 16, 0, 0),
                        Stat.create(StatIds.xp, Stat.defaultType, 2f, 0, 0),
                },
                UberMonsterLogic.logicName, true, "", false,
                toShort(-100), toShort(-100), false, new String[]{"tounge"});
        // Lists six attack part bones, the most of any entry here; each name is appended to
        // attackParts in the order given.
        addEntry("uber_skeleton", new Stat[]{
                        Stat.create(StatIds.hp, Stat.defaultType, 240, 0, 0),
                        Stat.create(StatIds.hash, Stat.defaultType, 1, 0, 0),
                        Stat.create(StatIds.moveSpeed, Stat.defaultType, 10, 0, 0),
                        Stat.create(StatIds.gold, Stat.defaultType, 10, 0, 0),
                        Stat.create(StatIds.damage, Stat.defaultType, 16, 0, 0),
                        Stat.create(StatIds.xp, Stat.defaultType, 2f, 0, 0),
                },
                UberMonsterLogic.logicName, true, "", false,
                toShort(-100), toShort(-100), false, new String[]{"foot", "bone4", "bone5", "foot2", "bone41", "bone51"});
        // A single attack part, head; all other arguments match the entries around it.
        addEntry("uber_bull", new Stat[]{
                        Stat.create(StatIds.hp, Stat.defaultType, 240, 0, 0),
                        Stat.create(StatIds.hash, Stat.defaultType, 1, 0, 0),
                        Stat.create(StatIds.moveSpeed, Stat.defaultType, 10, 0, 0),
                        Stat.create(StatIds.gold, Stat.defaultType, 10, 0, 0),
                        Stat.create(StatIds.damage, Stat.defaultType, 16, 0, 0),
                        Stat.create(StatIds.xp, Stat.defaultType, 2f, 0, 0),
                },
                UberMonsterLogic.logicName, true, "", false,
                toShort(-100), toShort(-100), false, new String[]{"head"});
        // uber_cactus, uber_poleno and uber_stoneball pass the same stats, behavior and attack
        // parts (arm, arm1), so they differ only by id.
        addEntry("uber_cactus", new Stat[]{
                        Stat.create(StatIds.hp, Stat.defaultType, 240, 0, 0),
                        Stat.create(StatIds.hash, Stat.defaultType, 1, 0, 0),
                        Stat.create(StatIds.moveSpeed, Stat.defaultType, 10, 0, 0),
                        Stat.create(StatIds.gold, Stat.defaultType, 10, 0, 0),
                        Stat.create(StatIds.damage, Stat.defaultType, 16, 0, 0),
                        Stat.create(StatIds.xp, Stat.defaultType, 2f, 0, 0),
                },
                UberMonsterLogic.logicName, true, "", false,
                toShort(-100), toShort(-100), false, new String[]{"arm", "arm1"});
        // Four claw bones as attack parts; the stats are the shared defaults.
        addEntry("uber_dustcrab", new Stat[]{
                        Stat.create(StatIds.hp, Stat.defaultType, 240, 0, 0),
                        Stat.create(StatIds.hash, Stat.defaultType, 1, 0, 0),
                        Stat.create(StatIds.moveSpeed, Stat.defaultType, 10, 0, 0),
                        Stat.create(StatIds.gold, Stat.defaultType, 10, 0, 0),
                        Stat.create(StatIds.damage, Stat.defaultType, 16, 0, 0),
                        Stat.create(StatIds.xp, Stat.defaultType, 2f, 0, 0),
                },
                UberMonsterLogic.logicName, true, "", false,
                toShort(-100), toShort(-100), false, new String[]{"claw1", "claw2", "claw11", "claw21"});

        // Same arguments as uber_cactus apart from the id.
        addEntry("uber_poleno", new Stat[]{
                        Stat.create(StatIds.hp, Stat.defaultType, 240, 0, 0),
                        Stat.create(StatIds.hash, Stat.defaultType, 1, 0, 0),
                        Stat.create(StatIds.moveSpeed, Stat.defaultType, 10, 0, 0),
                        Stat.create(StatIds.gold, Stat.defaultType, 10, 0, 0),
                        Stat.create(StatIds.damage, Stat.defaultType, 16, 0, 0),
                        Stat.create(StatIds.xp, Stat.defaultType, 2f, 0, 0),
                },
                UberMonsterLogic.logicName, true, "", false,
                toShort(-100), toShort(-100), false, new String[]{"arm", "arm1"});
        // The last entry added. It again repeats uber_cactus apart from the id, so a change to one
        // of these three would need repeating in the others to keep them alike.
        addEntry("uber_stoneball", new Stat[]{
                        Stat.create(StatIds.hp, Stat.defaultType, 240, 0, 0),
                        Stat.create(StatIds.hash, Stat.defaultType, 1, 0, 0),
                        Stat.create(StatIds.moveSpeed, Stat.defaultType, 10, 0, 0),
                        Stat.create(StatIds.gold, Stat.defaultType, 10, 0, 0),
                        Stat.create(StatIds.damage, Stat.defaultType, 16, 0, 0),
                        Stat.create(StatIds.xp, Stat.defaultType, 2f, 0, 0),
                },
                UberMonsterLogic.logicName, true, "", false,
                toShort(-100), toShort(-100), false, new String[]{"arm", "arm1"});


    }
}
