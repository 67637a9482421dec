/*
 * Fills an inherited entity loader with a fixed table of named monster entries, one addEntry call
 * per string key. The single override of setEntries first hands the map to the base class's
 * setEntries and then adds the entries. Each call passes the same shape of arguments: five Stat
 * values in the order hp, moveSpeed, gold, damage, xp; a behavior name; three booleans with a
 * string between the first two; two offset(-100) results; and a string array. The class declares
 * no fields, so every value comes from a literal or from a constant defined on another class.
 */
package com.bradario.dungeon.bosses;

import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.entity.Monster;
import com.bradario.dungeon.behavior.FistBossBehavior;
import com.bradario.dungeon.behavior.KupidonBehavior;
import com.bradario.dungeon.behavior.LolheadBehavior;
import com.bradario.dungeon.behavior.MakaronaBossBehavior;
import com.bradario.dungeon.behavior.SimpleFlyBehavior;
import com.bradario.dungeon.boss.hands.HeadHandsBossBehavior;
import com.bradario.dungeon.enemy.worm.WormBehavior;
import com.bradario.dungeon.misc.Stat;
import com.bradario.dungeon.hero.StatIds;

/**
 * Adds no helpers of its own: addEntry and offset come from EntityLoader, so the meaning and order
 * of their parameters are fixed there, and every call below must stay in step with that signature.
 */
public class BossConfigs extends EntityLoader {


    @Override
    public void setEntries(ObjectMap<String, Object> result) {
        // Runs the inherited setEntries on the same map before any addEntry call, so the base
        // class's own work on result comes first; moving this line below the additions would
        // change that order. All keys added below are distinct, so none of these calls repeats
        // another's key.
        super.setEntries(result);

        // Lowest values in the table: 200 hp, 8 damage, and 10 gold and 10 xp, half of the 20 that
        // every entry from dollarman onward uses. Each Stat.create call passes Stat.defaultType
        // and two trailing zeros; across the whole table only the stat id and the third argument
        // ever vary.
        addEntry("butcher",
                new Stat[]{
                        Stat.create(StatIds.hp, Stat.defaultType, 200, 0, 0),
                        Stat.create(StatIds.moveSpeed, Stat.defaultType, 11, 0, 0),
                        Stat.create(StatIds.gold, Stat.defaultType, 10, 0, 0),
                        Stat.create(StatIds.damage, Stat.defaultType, 8, 0, 0),
                        Stat.create(StatIds.xp, Stat.defaultType, 10, 0, 0)
                },
                Monster.SIMPLE_LOGIC_NAME,
                true, "", false, offset(-100), offset(-100), false, new String[0]);

        // Same hp, moveSpeed and damage as butcher but with 20 gold and 20 xp. Its behavior is a
        // string literal rather than a constant; a misspelt literal still compiles, whereas a
        // constant such as LolheadBehavior.BEHAVIOR_NAME is checked by the compiler to exist.
        addEntry("dollarman",
                new Stat[]{
                        Stat.create(StatIds.hp, Stat.defaultType, 200, 0, 0),
                        Stat.create(StatIds.moveSpeed, Stat.defaultType, 11, 0, 0),
                        Stat.create(StatIds.gold, Stat.defaultType, 20, 0, 0),
                        Stat.create(StatIds.damage, Stat.defaultType, 8, 0, 0),
                        Stat.create(StatIds.xp, Stat.defaultType, 20, 0, 0)
                },
                "DollarmanBehavior",
                true, "", false, offset(-100), offset(-100), false, new String[0]);

        // First entry with a non-empty string argument, "hammerhand", which is not the key itself;
        // later pairs such as troll_boss with "big_bate_troll" and yeti_boss with "bigfoot" differ
        // even more, so searching for one name won't find the other.
        addEntry("hammerhand_boss",
                new Stat[]{
                        Stat.create(StatIds.hp, Stat.defaultType, 300, 0, 0),
                        Stat.create(StatIds.moveSpeed, Stat.defaultType, 10, 0, 0),
                        Stat.create(StatIds.gold, Stat.defaultType, 20, 0, 0),
                        Stat.create(StatIds.damage, Stat.defaultType, 10, 0, 0),
                        Stat.create(StatIds.xp, Stat.defaultType, 20, 0, 0)
                },
                Monster.SIMPLE_LOGIC_NAME,
                true, "hammerhand", false, offset(-100), offset(-100), false, new String[0]);

        // One of only four entries whose first boolean is false, with dragonfly_boss,
        // skeleton_boss and ancientdragon; every other entry passes true there. Its moveSpeed of
        // 13 is the highest in the table.
        addEntry("mosquito_boss",
                new Stat[]{
                        Stat.create(StatIds.hp, Stat.defaultType, 300, 0, 0),
                        Stat.create(StatIds.moveSpeed, Stat.defaultType, 13, 0, 0),
                        Stat.create(StatIds.gold, Stat.defaultType, 20, 0, 0),
                        Stat.create(StatIds.damage, Stat.defaultType, 10, 0, 0),
                        Stat.create(StatIds.xp, Stat.defaultType, 20, 0, 0)
                },
                Monster.SIMPLE_LOGIC_NAME,
                false, "mosquito", false, offset(-100), offset(-100), false, new String[0]);

        // Hp and damage climb through the early entries: 300/10 for hammerhand_boss and
        // mosquito_boss, 400/15 here, 400/20 for stidd_boss, 500/25 for skeleton_boss, and 600/30
        // from ancientdragon on.
        addEntry("dragonfly_boss",
                new Stat[]{
                        Stat.create(StatIds.hp, Stat.defaultType, 400, 0, 0),
                        Stat.create(StatIds.moveSpeed, Stat.defaultType, 12, 0, 0),
                        Stat.create(StatIds.gold, Stat.defaultType, 20, 0, 0),
                        Stat.create(StatIds.damage, Stat.defaultType, 15, 0, 0),
                        Stat.create(StatIds.xp, Stat.defaultType, 20, 0, 0)
                },
                Monster.SIMPLE_LOGIC_NAME,
                false, "dragonfly", false, offset(-100), offset(-100), false, new String[0]);

        // Pairs by name with uber_stidd_boss further down, which keeps the same behavior constant
        // and flags but raises hp from 400 to 2000 and damage from 20 to 30, with "uber_stidd" in
        // place of "stidd".
        addEntry("stidd_boss",
                new Stat[]{
                        Stat.create(StatIds.hp, Stat.defaultType, 400, 0, 0),
                        Stat.create(StatIds.moveSpeed, Stat.defaultType, 10, 0, 0),
                        Stat.create(StatIds.gold, Stat.defaultType, 20, 0, 0),
                        Stat.create(StatIds.damage, Stat.defaultType, 20, 0, 0),
                        Stat.create(StatIds.xp, Stat.defaultType, 20, 0, 0)
                },
                Monster.SIMPLE_LOGIC_NAME,
                true, "stidd", false, offset(-100), offset(-100), false, new String[0]);

        // The only entry with 500 hp; like mosquito_boss and dragonfly_boss it passes false as the
        // first boolean while keeping Monster.SIMPLE_LOGIC_NAME.
        addEntry("skeleton_boss",
                new Stat[]{
                        Stat.create(StatIds.hp, Stat.defaultType, 500, 0, 0),
                        Stat.create(StatIds.moveSpeed, Stat.defaultType, 10, 0, 0),
                        Stat.create(StatIds.gold, Stat.defaultType, 20, 0, 0),
                        Stat.create(StatIds.damage, Stat.defaultType, 25, 0, 0),
                        Stat.create(StatIds.xp, Stat.defaultType, 20, 0, 0)
                },
                Monster.SIMPLE_LOGIC_NAME,
                false, "skeleton", false, offset(-100), offset(-100), false, new String[0]);

        // First of six entries whose last boolean is true; the others are dead_morose, makarona,
        // worm, sneaky_spider and headhands. Its moveSpeed of 8 is shared only with demon_bee, and
        // only dead_morose is slower.
        addEntry("ancientdragon",
                new Stat[]{
                        Stat.create(StatIds.hp, Stat.defaultType, 600, 0, 0),
                        Stat.create(StatIds.moveSpeed, Stat.defaultType, 8, 0, 0),
                        Stat.create(StatIds.gold, Stat.defaultType, 20, 0, 0),
                        Stat.create(StatIds.damage, Stat.defaultType, 30, 0, 0),
                        Stat.create(StatIds.xp, Stat.defaultType, 20, 0, 0)
                },
                "AncientDragonBehavior",
                false, "ancientoffspring", false, offset(-100), offset(-100), true, new String[0]);

        // Stats are identical to ancientdragon (600, 8, 20, 30, 20), but the behavior literal
        // differs, the first boolean is true, the string is empty and the last boolean is false.
        addEntry("demon_bee",
                new Stat[]{
                        Stat.create(StatIds.hp, Stat.defaultType, 600, 0, 0),
                        Stat.create(StatIds.moveSpeed, Stat.defaultType, 8, 0, 0),
                        Stat.create(StatIds.gold, Stat.defaultType, 20, 0, 0),
                        Stat.create(StatIds.damage, Stat.defaultType, 30, 0, 0),
                        Stat.create(StatIds.xp, Stat.defaultType, 20, 0, 0)
                },
                "DemonBeeBehavior",
                true, "", false, offset(-100), offset(-100), false, new String[0]);

        // From here the common stat block is 600 hp, 10 moveSpeed, 20 gold, 30 damage and 20 xp;
        // the entries that depart from it are troll_boss, dead_morose, the 2000-hp entries and the
        // 15-damage entries lhand, rhand and rockman.
        addEntry("jox_boss",
                new Stat[]{
                        Stat.create(StatIds.hp, Stat.defaultType, 600, 0, 0),
                        Stat.create(StatIds.moveSpeed, Stat.defaultType, 10, 0, 0),
                        Stat.create(StatIds.gold, Stat.defaultType, 20, 0, 0),
                        Stat.create(StatIds.damage, Stat.defaultType, 30, 0, 0),
                        Stat.create(StatIds.xp, Stat.defaultType, 20, 0, 0)
                },
                Monster.SIMPLE_LOGIC_NAME,
                true, "jox", false, offset(-100), offset(-100), false, new String[0]);

        // The common block except for moveSpeed 11 instead of 10; the flags and behavior match
        // jox_boss.
        addEntry("troll_boss",
                new Stat[]{
                        Stat.create(StatIds.hp, Stat.defaultType, 600, 0, 0),
                        Stat.create(StatIds.moveSpeed, Stat.defaultType, 11, 0, 0),
                        Stat.create(StatIds.gold, Stat.defaultType, 20, 0, 0),
                        Stat.create(StatIds.damage, Stat.defaultType, 30, 0, 0),
                        Stat.create(StatIds.xp, Stat.defaultType, 20, 0, 0)
                },
                Monster.SIMPLE_LOGIC_NAME,
                true, "big_bate_troll", false, offset(-100), offset(-100), false, new String[0]);

        // The common block and the same behavior and flags as jox_boss; only the key and the
        // string argument differ.
        addEntry("surfman_boss",
                new Stat[]{
                        Stat.create(StatIds.hp, Stat.defaultType, 600, 0, 0),
                        Stat.create(StatIds.moveSpeed, Stat.defaultType, 10, 0, 0),
                        Stat.create(StatIds.gold, Stat.defaultType, 20, 0, 0),
                        Stat.create(StatIds.damage, Stat.defaultType, 30, 0, 0),
                        Stat.create(StatIds.xp, Stat.defaultType, 20, 0, 0)
                },
                Monster.SIMPLE_LOGIC_NAME,
                true, "surfman", false, offset(-100), offset(-100), false, new String[0]);

        // Same arrangement as surfman_boss and jox_boss, differing only in key and string
        // argument.
        addEntry("wildchupa_boss",
                new Stat[]{
                        Stat.create(StatIds.hp, Stat.defaultType, 600, 0, 0),
                        Stat.create(StatIds.moveSpeed, Stat.defaultType, 10, 0, 0),
                        Stat.create(StatIds.gold, Stat.defaultType, 20, 0, 0),
                        Stat.create(StatIds.damage, Stat.defaultType, 30, 0, 0),
                        Stat.create(StatIds.xp, Stat.defaultType, 20, 0, 0)
                },
                Monster.SIMPLE_LOGIC_NAME,
                true, "wildchupa", false, offset(-100), offset(-100), false, new String[0]);

        // 1200 hp with moveSpeed 4, the slowest entry, and the only hp value between the 600 and
        // 2000 tiers. It uses a behavior literal and passes true as the last boolean.
        addEntry("dead_morose",
                new Stat[]{
                        Stat.create(StatIds.hp, Stat.defaultType, 1200, 0, 0),
                        Stat.create(StatIds.moveSpeed, Stat.defaultType, 4, 0, 0),
                        Stat.create(StatIds.gold, Stat.defaultType, 20, 0, 0),
                        Stat.create(StatIds.damage, Stat.defaultType, 30, 0, 0),
                        Stat.create(StatIds.xp, Stat.defaultType, 20, 0, 0)
                },
                "DeadMoroseBehavior",
                true, "", false, offset(-100), offset(-100), true, new String[0]);

        // The key and the string argument share no text, so renaming either one has to be tracked
        // by hand.
        addEntry("yeti_boss",
                new Stat[]{
                        Stat.create(StatIds.hp, Stat.defaultType, 600, 0, 0),
                        Stat.create(StatIds.moveSpeed, Stat.defaultType, 10, 0, 0),
                        Stat.create(StatIds.gold, Stat.defaultType, 20, 0, 0),
                        Stat.create(StatIds.damage, Stat.defaultType, 30, 0, 0),
                        Stat.create(StatIds.xp, Stat.defaultType, 20, 0, 0)
                },
                Monster.SIMPLE_LOGIC_NAME,
                true, "bigfoot", false, offset(-100), offset(-100), false, new String[0]);

        // The behavior comes from a constant on LolheadBehavior, so the value passed is whatever
        // that class defines, not a string spelled here; the string argument is empty.
        addEntry("lolo",
                new Stat[]{
                        Stat.create(StatIds.hp, Stat.defaultType, 600, 0, 0),
                        Stat.create(StatIds.moveSpeed, Stat.defaultType, 10, 0, 0),
                        Stat.create(StatIds.gold, Stat.defaultType, 20, 0, 0),
                        Stat.create(StatIds.damage, Stat.defaultType, 30, 0, 0),
                        Stat.create(StatIds.xp, Stat.defaultType, 20, 0, 0)
                },
                LolheadBehavior.BEHAVIOR_NAME,
                true, "", false, offset(-100), offset(-100), false, new String[0]);

        // Common stat block with a behavior literal and an empty string argument.
        addEntry("pony",
                new Stat[]{
                        Stat.create(StatIds.hp, Stat.defaultType, 600, 0, 0),
                        Stat.create(StatIds.moveSpeed, Stat.defaultType, 10, 0, 0),
                        Stat.create(StatIds.gold, Stat.defaultType, 20, 0, 0),
                        Stat.create(StatIds.damage, Stat.defaultType, 30, 0, 0),
                        Stat.create(StatIds.xp, Stat.defaultType, 20, 0, 0)
                },
                "PonyBossBehavior",
                true, "", false, offset(-100), offset(-100), false, new String[0]);

        // Same shape as pony: common stat block, a behavior literal and an empty string.
        addEntry("mushroom_baron",
                new Stat[]{
                        Stat.create(StatIds.hp, Stat.defaultType, 600, 0, 0),
                        Stat.create(StatIds.moveSpeed, Stat.defaultType, 10, 0, 0),
                        Stat.create(StatIds.gold, Stat.defaultType, 20, 0, 0),
                        Stat.create(StatIds.damage, Stat.defaultType, 30, 0, 0),
                        Stat.create(StatIds.xp, Stat.defaultType, 20, 0, 0)
                },
                "MushroomBaronBehavior",
                true, "", false, offset(-100), offset(-100), false, new String[0]);

        // Uses the behavior constant defined on KupidonBehavior, while the kupidon_boss entry
        // below uses Monster.SIMPLE_LOGIC_NAME instead, so the key and the behavior class don't
        // line up by name.
        addEntry("love_muster",
                new Stat[]{
                        Stat.create(StatIds.hp, Stat.defaultType, 600, 0, 0),
                        Stat.create(StatIds.moveSpeed, Stat.defaultType, 10, 0, 0),
                        Stat.create(StatIds.gold, Stat.defaultType, 20, 0, 0),
                        Stat.create(StatIds.damage, Stat.defaultType, 30, 0, 0),
                        Stat.create(StatIds.xp, Stat.defaultType, 20, 0, 0)
                },
                KupidonBehavior.BEHAVIOR_NAME,
                true, "love_muster", false, offset(-100), offset(-100), false, new String[0]);

        // First 2000-hp entry, more than three times the common 600, and one of the six with the
        // last boolean true. The arguments are split over two lines, but the order matches every
        // other call.
        addEntry("makarona",
                new Stat[]{
                        Stat.create(StatIds.hp, Stat.defaultType, 2000, 0, 0),
                        Stat.create(StatIds.moveSpeed, Stat.defaultType, 10, 0, 0),
                        Stat.create(StatIds.gold, Stat.defaultType, 20, 0, 0),
                        Stat.create(StatIds.damage, Stat.defaultType, 30, 0, 0),
                        Stat.create(StatIds.xp, Stat.defaultType, 20, 0, 0)
                },
                MakaronaBossBehavior.BEHAVIOR_NAME,
                true,
                "makarona", false, offset(-100), offset(-100), true, new String[0]);

        // First of four consecutive entries (kupidon_boss, handtoy_boss, waffleguy_boss,
        // angry_cloud_boss) whose second boolean is true; every other entry passes false in that
        // slot.
        addEntry("kupidon_boss",
                new Stat[]{
                        Stat.create(StatIds.hp, Stat.defaultType, 600, 0, 0),
                        Stat.create(StatIds.moveSpeed, Stat.defaultType, 10, 0, 0),
                        Stat.create(StatIds.gold, Stat.defaultType, 20, 0, 0),
                        Stat.create(StatIds.damage, Stat.defaultType, 30, 0, 0),
                        Stat.create(StatIds.xp, Stat.defaultType, 20, 0, 0)
                },
                Monster.SIMPLE_LOGIC_NAME,
                true, "kupidon", true, offset(-100), offset(-100), false, new String[0]);

        // Takes its behavior from the constant on SimpleFlyBehavior, the same value
        // angry_cloud_boss uses, and, like the other three entries in this run, passes true as the
        // second boolean.
        addEntry("handtoy_boss",
                new Stat[]{
                        Stat.create(StatIds.hp, Stat.defaultType, 600, 0, 0),
                        Stat.create(StatIds.moveSpeed, Stat.defaultType, 10, 0, 0),
                        Stat.create(StatIds.gold, Stat.defaultType, 20, 0, 0),
                        Stat.create(StatIds.damage, Stat.defaultType, 30, 0, 0),
                        Stat.create(StatIds.xp, Stat.defaultType, 20, 0, 0)
                },
                SimpleFlyBehavior.BEHAVIOR_NAME,
                true, "handtoy", true, offset(-100), offset(-100), false, new String[0]);

        // Same flags as the neighbouring entries in the run, but with Monster.SIMPLE_LOGIC_NAME
        // like kupidon_boss rather than the SimpleFlyBehavior constant.
        addEntry("waffleguy_boss",
                new Stat[]{
                        Stat.create(StatIds.hp, Stat.defaultType, 600, 0, 0),
                        Stat.create(StatIds.moveSpeed, Stat.defaultType, 10, 0, 0),
                        Stat.create(StatIds.gold, Stat.defaultType, 20, 0, 0),
                        Stat.create(StatIds.damage, Stat.defaultType, 30, 0, 0),
                        Stat.create(StatIds.xp, Stat.defaultType, 20, 0, 0)
                },
                Monster.SIMPLE_LOGIC_NAME,
                true, "waffleguy", true, offset(-100), offset(-100), false, new String[0]);

        // Last of the four entries with the second boolean true; its arguments match handtoy_boss
        // except for the key and the string.
        addEntry("angry_cloud_boss",
                new Stat[]{
                        Stat.create(StatIds.hp, Stat.defaultType, 600, 0, 0),
                        Stat.create(StatIds.moveSpeed, Stat.defaultType, 10, 0, 0),
                        Stat.create(StatIds.gold, Stat.defaultType, 20, 0, 0),
                        Stat.create(StatIds.damage, Stat.defaultType, 30, 0, 0),
                        Stat.create(StatIds.xp, Stat.defaultType, 20, 0, 0)
                },
                SimpleFlyBehavior.BEHAVIOR_NAME,
                true, "angry_cloud", true, offset(-100), offset(-100), false, new String[0]);

        // 2000 hp with a behavior literal; the literal is passed exactly as written, so whatever
        // looks up behaviors by name must use this same spelling.
        addEntry("ravaging_demon",
                new Stat[]{
                        Stat.create(StatIds.hp, Stat.defaultType, 2000, 0, 0),
                        Stat.create(StatIds.moveSpeed, Stat.defaultType, 10, 0, 0),
                        Stat.create(StatIds.gold, Stat.defaultType, 20, 0, 0),
                        Stat.create(StatIds.damage, Stat.defaultType, 30, 0, 0),
                        Stat.create(StatIds.xp, Stat.defaultType, 20, 0, 0)
                },
                "RevaginaDemonBehavior",
                true,
                "ravaging_demon", false, offset(-100), offset(-100), false, new String[0]);

        // The behavior comes from WormBehavior.TAG rather than a constant named BEHAVIOR_NAME or
        // NAME; that constant's value is used as the behavior name all the same. The last boolean
        // is true.
        addEntry("worm",
                new Stat[]{
                        Stat.create(StatIds.hp, Stat.defaultType, 2000, 0, 0),
                        Stat.create(StatIds.moveSpeed, Stat.defaultType, 10, 0, 0),
                        Stat.create(StatIds.gold, Stat.defaultType, 20, 0, 0),
                        Stat.create(StatIds.damage, Stat.defaultType, 30, 0, 0),
                        Stat.create(StatIds.xp, Stat.defaultType, 20, 0, 0)
                },
                WormBehavior.TAG,
                true,
                "worm_head", false, offset(-100), offset(-100), true, new String[0]);

        // 2000 hp, a behavior literal, a string equal to the key, and the last boolean true, so
        // apart from its literal it is set up like worm.
        addEntry("sneaky_spider",
                new Stat[]{
                        Stat.create(StatIds.hp, Stat.defaultType, 2000, 0, 0),
                        Stat.create(StatIds.moveSpeed, Stat.defaultType, 10, 0, 0),
                        Stat.create(StatIds.gold, Stat.defaultType, 20, 0, 0),
                        Stat.create(StatIds.damage, Stat.defaultType, 30, 0, 0),
                        Stat.create(StatIds.xp, Stat.defaultType, 20, 0, 0)
                },
                "SneakySpiderBehavior",
                true,
                "sneaky_spider", false, offset(-100), offset(-100), true, new String[0]);

        // Behavior from HeadHandsBossBehavior.NAME, an empty string and the last boolean true. The
        // lhand and rhand entries below are registered as separate keys with their own stats.
        addEntry("headhands",
                new Stat[]{
                        Stat.create(StatIds.hp, Stat.defaultType, 2000, 0, 0),
                        Stat.create(StatIds.moveSpeed, Stat.defaultType, 10, 0, 0),
                        Stat.create(StatIds.gold, Stat.defaultType, 20, 0, 0),
                        Stat.create(StatIds.damage, Stat.defaultType, 30, 0, 0),
                        Stat.create(StatIds.xp, Stat.defaultType, 20, 0, 0)
                },
                HeadHandsBossBehavior.NAME,
                true, "", false, offset(-100), offset(-100), true, new String[0]);

        // The 2000/30 counterpart of stidd_boss, with Monster.SIMPLE_LOGIC_NAME and the last
        // boolean false.
        addEntry("uber_stidd_boss",
                new Stat[]{
                        Stat.create(StatIds.hp, Stat.defaultType, 2000, 0, 0),
                        Stat.create(StatIds.moveSpeed, Stat.defaultType, 10, 0, 0),
                        Stat.create(StatIds.gold, Stat.defaultType, 20, 0, 0),
                        Stat.create(StatIds.damage, Stat.defaultType, 30, 0, 0),
                        Stat.create(StatIds.xp, Stat.defaultType, 20, 0, 0)
                },
                Monster.SIMPLE_LOGIC_NAME,
                true, "uber_stidd", false, offset(-100), offset(-100), false, new String[0]);

        // 600 hp with damage 15, half the common 30; lhand and rhand share every argument except
        // the key.
        addEntry("lhand",
                new Stat[]{
                        Stat.create(StatIds.hp, Stat.defaultType, 600, 0, 0),
                        Stat.create(StatIds.moveSpeed, Stat.defaultType, 10, 0, 0),
                        Stat.create(StatIds.gold, Stat.defaultType, 20, 0, 0),
                        Stat.create(StatIds.damage, Stat.defaultType, 15, 0, 0),
                        Stat.create(StatIds.xp, Stat.defaultType, 20, 0, 0)
                },
                Monster.SIMPLE_LOGIC_NAME,
                true, "", false, offset(-100), offset(-100), false, new String[0]);

        // Identical to lhand apart from the key, so changing the values of one without the other
        // makes them differ.
        addEntry("rhand",
                new Stat[]{
                        Stat.create(StatIds.hp, Stat.defaultType, 600, 0, 0),
                        Stat.create(StatIds.moveSpeed, Stat.defaultType, 10, 0, 0),
                        Stat.create(StatIds.gold, Stat.defaultType, 20, 0, 0),
                        Stat.create(StatIds.damage, Stat.defaultType, 15, 0, 0),
                        Stat.create(StatIds.xp, Stat.defaultType, 20, 0, 0)
                },
                Monster.SIMPLE_LOGIC_NAME,
                true, "", false, offset(-100), offset(-100), false, new String[0]);

        // The only entry whose final array is not empty; it passes the two strings "lfist" and
        // "lforarm". It also combines 2000 hp with the lower damage of 15.
        addEntry("rockman",
                new Stat[]{
                        Stat.create(StatIds.hp, Stat.defaultType, 2000, 0, 0),
                        Stat.create(StatIds.moveSpeed, Stat.defaultType, 10, 0, 0),
                        Stat.create(StatIds.gold, Stat.defaultType, 20, 0, 0),
                        Stat.create(StatIds.damage, Stat.defaultType, 15, 0, 0),
                        Stat.create(StatIds.xp, Stat.defaultType, 20, 0, 0)
                },
                FistBossBehavior.BEHAVIOR_NAME,
                true, "", false, offset(-100), offset(-100), false, new String[]{"lfist", "lforarm"});

        // Last entry, using the plain 2000/30 block with Monster.SIMPLE_LOGIC_NAME; entries
        // appended after it keep the same argument order.
        addEntry("uber_bull_boss",
                new Stat[]{
                        Stat.create(StatIds.hp, Stat.defaultType, 2000, 0, 0),
                        Stat.create(StatIds.moveSpeed, Stat.defaultType, 10, 0, 0),
                        Stat.create(StatIds.gold, Stat.defaultType, 20, 0, 0),
                        Stat.create(StatIds.damage, Stat.defaultType, 30, 0, 0),
                        Stat.create(StatIds.xp, Stat.defaultType, 20, 0, 0)
                },
                Monster.SIMPLE_LOGIC_NAME,
                true, "uber_bull", false, offset(-100), offset(-100), false, new String[0]);

    }

}
