/*
 * Registers ten monsters whose ids begin with "uber_" into the map passed to init. Each entry gets
 * six base stats with no growth, a behavior tag, collision values and a list of attack part names.
 * All ten share identical stats and flags. The only differences are uber_crystal's higher move
 * speed, uber_bee's flying behavior tag, and the attack part lists.
 */
package com.bradario.dungeon.db.monsters;

import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.dungeon.behaviors.SimpleFlyMonsterBehavior;
import com.bradario.dungeon.dungeon.behaviors.UberMonsterLogic;
import com.bradario.dungeon.test.StatMod;
import com.bradario.dungeon.test.model.EStats;

/**
 * Adds nothing beyond an override of init, and it relies on the parent's addMonster and setShort
 * to build and store each entry.
 */
public class UberMonstersDatabase extends MonsterDatabase {
    @Override
    public void init(ObjectMap<String, Object> values) {
        // This must come before any addMonster call, because it sets the shared map that
        // addMonster writes to; without it the first put would throw NullPointerException.
        super.init(values);
        // Each StatMod.create call takes name, type, base value, growth and growth level, so here
        // every stat is a flat COMMON value with zero growth. The -100 passed to setShort fits in
        // a short, so the cast leaves it unchanged for both category and mask. This entry is the
        // only one tagged SimpleFlyMonsterBehavior, and it attacks with "jaw1" and "jaw2".
        addMonster("uber_bee",
                new StatMod[]{
                        StatMod.create(EStats.HP, StatMod.COMMON, 240f, 0, 0),
                        StatMod.create(EStats.HASH, StatMod.COMMON, 1f, 0, 0),
                        StatMod.create(EStats.MOVE_SPEED, StatMod.COMMON, 10f, 0, 0),
                        StatMod.create(EStats.GOLD, StatMod.COMMON, 10f, 0, 0),
                        StatMod.create(EStats.DAMAGE, StatMod.COMMON, 16f, 0, 0),
                        StatMod.create(EStats.XP, StatMod.COMMON, 2f, 0, 0),
                },
                SimpleFlyMonsterBehavior.TAG,
                true,
                "",
                false,
                setShort(-100),
                setShort(-100),
                false,
                new String[]{
                        "jaw1",
                        "jaw2",
                });
        // Identical to uber_bee except for MOVE_SPEED, which is 13 here instead of 10, the
        // UberMonsterLogic tag, and the attack parts "forearm" and "shoulder1".
        addMonster("uber_crystal",
                new StatMod[]{
                        StatMod.create(EStats.HP, StatMod.COMMON, 240f, 0, 0),
                        StatMod.create(EStats.HASH, StatMod.COMMON, 1f, 0, 0),
                        StatMod.create(EStats.MOVE_SPEED, StatMod.COMMON, 13f, 0, 0),
                        StatMod.create(EStats.GOLD, StatMod.COMMON, 10f, 0, 0),
                        StatMod.create(EStats.DAMAGE, StatMod.COMMON, 16f, 0, 0),
                        StatMod.create(EStats.XP, StatMod.COMMON, 2f, 0, 0),
                },
                UberMonsterLogic.TAG,
                true,
                "",
                false,
                setShort(-100),
                setShort(-100),
                false,
                new String[]{
                        "forearm",
                        "shoulder1",
                });
        // Uses the common uber template with MOVE_SPEED 10 and UberMonsterLogic, and its attack
        // parts are "farm" and "farm1". Because the stats map is keyed by stat name, each of the
        // six distinct EStats keeps exactly one entry.
        addMonster("uber_stone",
                new StatMod[]{
                        StatMod.create(EStats.HP, StatMod.COMMON, 240f, 0, 0),
                        StatMod.create(EStats.HASH, StatMod.COMMON, 1f, 0, 0),
                        StatMod.create(EStats.MOVE_SPEED, StatMod.COMMON, 10f, 0, 0),
                        StatMod.create(EStats.GOLD, StatMod.COMMON, 10f, 0, 0),
                        StatMod.create(EStats.DAMAGE, StatMod.COMMON, 16f, 0, 0),
                        StatMod.create(EStats.XP, StatMod.COMMON, 2f, 0, 0),
                },
                UberMonsterLogic.TAG,
                true,
                "",
                false,
                setShort(-100),
                setShort(-100),
                false,
                new String[]{
                        "farm",
                        "farm1",
                });
        // Has a single attack part. addMonster copies the array in order into attackParts, so this
        // monster's list holds just "tounge".
        addMonster("uber_stidd",
                new StatMod[]{
                        StatMod.create(EStats.HP, StatMod.COMMON, 240f, 0, 0),
                        StatMod.create(EStats.HASH, StatMod.COMMON, 1f, 0, 0),
                        StatMod.create(EStats.MOVE_SPEED, StatMod.COMMON, 10f, 0, 0),
                        StatMod.create(EStats.GOLD, StatMod.COMMON, 10f, 0, 0),
                        StatMod.create(EStats.DAMAGE, StatMod.COMMON, 16f, 0, 0),
                        StatMod.create(EStats.XP, StatMod.COMMON, 2f, 0, 0),
                },
                UberMonsterLogic.TAG,
                true,
                "",
                false,
                setShort(-100),
                setShort(-100),
                false,
                new String[]{
                        "tounge",
                });
        // Has the longest attack part list in this file, six names added in the order written. Its
        // stats and flags otherwise match the shared template.
        addMonster("uber_skeleton",
                new StatMod[]{
                        StatMod.create(EStats.HP, StatMod.COMMON, 240f, 0, 0),
                        StatMod.create(EStats.HASH, StatMod.COMMON, 1f, 0, 0),
                        StatMod.create(EStats.MOVE_SPEED, StatMod.COMMON, 10f, 0, 0),
                        StatMod.create(EStats.GOLD, StatMod.COMMON, 10f, 0, 0),
                        StatMod.create(EStats.DAMAGE, StatMod.COMMON, 16f, 0, 0),
                        StatMod.create(EStats.XP, StatMod.COMMON, 2f, 0, 0),
                },
                UberMonsterLogic.TAG,
                true,
                "",
                false,
                setShort(-100),
                setShort(-100),
                false,
                new String[]{
                        "foot",
                        "bone4",
                        "bone5",
                        "foot2",
                        "bone41",
                        "bone51",
                });
        // Same template as the other UberMonsterLogic entries, with only "head" as an attack part.
        addMonster("uber_bull",
                new StatMod[]{
                        StatMod.create(EStats.HP, StatMod.COMMON, 240f, 0, 0),
                        StatMod.create(EStats.HASH, StatMod.COMMON, 1f, 0, 0),
                        StatMod.create(EStats.MOVE_SPEED, StatMod.COMMON, 10f, 0, 0),
                        StatMod.create(EStats.GOLD, StatMod.COMMON, 10f, 0, 0),
                        StatMod.create(EStats.DAMAGE, StatMod.COMMON, 16f, 0, 0),
                        StatMod.create(EStats.XP, StatMod.COMMON, 2f, 0, 0),
                },
                UberMonsterLogic.TAG,
                true,
                "",
                false,
                setShort(-100),
                setShort(-100),
                false,
                new String[]{
                        "head",
                });
        // Attack parts are "arm" and "arm1". These are the same names that uber_poleno and
        // uber_stoneball use, but each call passes its own array.
        addMonster("uber_cactus",
                new StatMod[]{
                        StatMod.create(EStats.HP, StatMod.COMMON, 240f, 0, 0),
                        StatMod.create(EStats.HASH, StatMod.COMMON, 1f, 0, 0),
                        StatMod.create(EStats.MOVE_SPEED, StatMod.COMMON, 10f, 0, 0),
                        StatMod.create(EStats.GOLD, StatMod.COMMON, 10f, 0, 0),
                        StatMod.create(EStats.DAMAGE, StatMod.COMMON, 16f, 0, 0),
                        StatMod.create(EStats.XP, StatMod.COMMON, 2f, 0, 0),
                },
                UberMonsterLogic.TAG,
                true,
                "",
                false,
                setShort(-100),
                setShort(-100),
                false,
                new String[]{
                        "arm",
                        "arm1",
                });
        // Lists four claw parts in order. Stats, behavior tag, blood flag, collision values and
        // camera flag are the same as the other UberMonsterLogic entries.
        addMonster("uber_dustcrab",
                new StatMod[]{
                        StatMod.create(EStats.HP, StatMod.COMMON, 240f, 0, 0),
                        StatMod.create(EStats.HASH, StatMod.COMMON, 1f, 0, 0),
                        StatMod.create(EStats.MOVE_SPEED, StatMod.COMMON, 10f, 0, 0),
                        StatMod.create(EStats.GOLD, StatMod.COMMON, 10f, 0, 0),
                        StatMod.create(EStats.DAMAGE, StatMod.COMMON, 16f, 0, 0),
                        StatMod.create(EStats.XP, StatMod.COMMON, 2f, 0, 0),
                },
                UberMonsterLogic.TAG,
                true,
                "",
                false,
                setShort(-100),
                setShort(-100),
                false,
                new String[]{
                        "claw1",
                        "claw2",
                        "claw11",
                        "claw21",
                });
        // Repeats uber_cactus's definition apart from the id, so the two differ only by the key
        // under which they are stored in the map.
        addMonster("uber_poleno",
                new StatMod[]{
                        StatMod.create(EStats.HP, StatMod.COMMON, 240f, 0, 0),
                        StatMod.create(EStats.HASH, StatMod.COMMON, 1f, 0, 0),
                        StatMod.create(EStats.MOVE_SPEED, StatMod.COMMON, 10f, 0, 0),
                        StatMod.create(EStats.GOLD, StatMod.COMMON, 10f, 0, 0),
                        StatMod.create(EStats.DAMAGE, StatMod.COMMON, 16f, 0, 0),
                        StatMod.create(EStats.XP, StatMod.COMMON, 2f, 0, 0),
                },
                UberMonsterLogic.TAG,
                true,
                "",
                false,
                setShort(-100),
                setShort(-100),
                false,
                new String[]{
                        "arm",
                        "arm1",
                });
        // The last entry also matches uber_cactus apart from its id. Since every id in this file
        // is distinct, all ten end up as separate map entries unless another set uses the same
        // ids.
        addMonster("uber_stoneball",
                new StatMod[]{
                        StatMod.create(EStats.HP, StatMod.COMMON, 240f, 0, 0),
                        StatMod.create(EStats.HASH, StatMod.COMMON, 1f, 0, 0),
                        StatMod.create(EStats.MOVE_SPEED, StatMod.COMMON, 10f, 0, 0),
                        StatMod.create(EStats.GOLD, StatMod.COMMON, 10f, 0, 0),
                        StatMod.create(EStats.DAMAGE, StatMod.COMMON, 16f, 0, 0),
                        StatMod.create(EStats.XP, StatMod.COMMON, 2f, 0, 0),
                },
                UberMonsterLogic.TAG,
                true,
                "",
                false,
                setShort(-100),
                setShort(-100),
                false,
                new String[]{
                        "arm",
                        "arm1",
                });
    }
}
