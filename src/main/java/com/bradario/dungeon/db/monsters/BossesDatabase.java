/*
 * Defines the fixed set of boss monsters and hands each one to the addMonster method inherited
 * from MonsterDatabase. init first forwards the json map to the superclass. It then makes 33
 * addMonster calls, each with a distinct key. Every call passes a five-entry StatMod array, a
 * behavior tag, a boolean, a string, another boolean, two setShort(-100) results and a final
 * boolean. Behavior tags come either from the TAG constant of an imported behavior class or from a
 * string literal. The class holds no fields of its own, so all of its effect goes through the
 * inherited addMonster and setShort.
 */
package com.bradario.dungeon.db.monsters;

import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.dungeon.behaviors.SimpleMonsterLogic;
import com.bradario.dungeon.dungeon.behaviors.bosses.KupidonBehavior;
import com.bradario.dungeon.dungeon.behaviors.bosses.LolheadBehavior;
import com.bradario.dungeon.dungeon.behaviors.bosses.MakaronaBossBehavior;
import com.bradario.dungeon.dungeon.behaviors.bosses.RockmanBossBehavior;
import com.bradario.dungeon.dungeon.behaviors.bosses.SimpleFlyBossBehavior;
import com.bradario.dungeon.dungeon.behaviors.bosses.headhands.HeadHandsBossBehavior;
import com.bradario.dungeon.dungeon.behaviors.bosses.worm.WormBehavior;
import com.bradario.dungeon.test.StatMod;
import com.bradario.dungeon.test.model.EStats;

/**
 * Boss table built entirely inside init; each entry is one addMonster call, so adding or removing
 * a boss means adding or removing one call and touches nothing else in this class.
 */
public class BossesDatabase extends MonsterDatabase {

    /**
     * The json map is only passed on to super.init and never read here, so the bosses added below
     * are the same whatever the map contains.
     */
    @Override
    public void init(ObjectMap<String, Object> json) {
        // Runs before any addMonster call, so whatever the superclass prepares from json already
        // exists when the boss entries are added; moving this line below the calls would reverse
        // that order.
        super.init(json);

        // Every entry builds exactly five StatMod values in the order HP, MOVE_SPEED, GOLD,
        // DAMAGE, XP, each with StatMod.COMMON and with 0, 0 as the last two create arguments;
        // only the third argument changes. butcher is the only entry with GOLD and XP of 10 rather
        // than 20, and its 200 HP ties dollarman for the lowest in the table.
        addMonster("butcher",
                new StatMod[]{
                        StatMod.create(EStats.HP, StatMod.COMMON, 200, 0, 0),
                        StatMod.create(EStats.MOVE_SPEED, StatMod.COMMON, 11, 0, 0),
                        StatMod.create(EStats.GOLD, StatMod.COMMON, 10, 0, 0),
                        StatMod.create(EStats.DAMAGE, StatMod.COMMON, 8, 0, 0),
                        StatMod.create(EStats.XP, StatMod.COMMON, 10, 0, 0),
                },
                SimpleMonsterLogic.TAG,
                true,
                "",
                false, setShort(-100), setShort(-100), false);

        // Same HP, speed and damage as butcher, but GOLD and XP rise from 10 to 20. The tag is the
        // string literal "DollarmanBehavior" rather than a TAG constant, so the compiler does not
        // tie it to any class and renaming a behavior class will not update it.
        addMonster("dollarman",
                new StatMod[]{
                        StatMod.create(EStats.HP, StatMod.COMMON, 200, 0, 0),
                        StatMod.create(EStats.MOVE_SPEED, StatMod.COMMON, 11, 0, 0),
                        StatMod.create(EStats.GOLD, StatMod.COMMON, 20, 0, 0),
                        StatMod.create(EStats.DAMAGE, StatMod.COMMON, 8, 0, 0),
                        StatMod.create(EStats.XP, StatMod.COMMON, 20, 0, 0),
                },
                "DollarmanBehavior",
                true,
                "",
                false, setShort(-100), setShort(-100), false);

        // HP steps up to 300 here. Unlike the first two entries, the string argument after the
        // first boolean is not empty; its value "hammerhand" differs from the key
        // "hammerhand_boss".
        addMonster("hammerhand_boss",
                new StatMod[]{
                        StatMod.create(EStats.HP, StatMod.COMMON, 300, 0, 0),
                        StatMod.create(EStats.MOVE_SPEED, StatMod.COMMON, 10, 0, 0),
                        StatMod.create(EStats.GOLD, StatMod.COMMON, 20, 0, 0),
                        StatMod.create(EStats.DAMAGE, StatMod.COMMON, 10, 0, 0),
                        StatMod.create(EStats.XP, StatMod.COMMON, 20, 0, 0),
                },
                SimpleMonsterLogic.TAG,
                true,
                "hammerhand",
                false, setShort(-100), setShort(-100), false);

        // First entry whose first boolean is false. Only dragonfly_boss, skeleton_boss and
        // ancientdragon share that value, and every other entry passes true. Its MOVE_SPEED of 13
        // is the highest in the table.
        addMonster("mosquito_boss",
                new StatMod[]{
                        StatMod.create(EStats.HP, StatMod.COMMON, 300, 0, 0),
                        StatMod.create(EStats.MOVE_SPEED, StatMod.COMMON, 13, 0, 0),
                        StatMod.create(EStats.GOLD, StatMod.COMMON, 20, 0, 0),
                        StatMod.create(EStats.DAMAGE, StatMod.COMMON, 10, 0, 0),
                        StatMod.create(EStats.XP, StatMod.COMMON, 20, 0, 0),
                },
                SimpleMonsterLogic.TAG,
                false,
                "mosquito",
                false, setShort(-100), setShort(-100), false);

        // 400 HP with DAMAGE 15 and speed 12. It keeps the first boolean false, like
        // mosquito_boss.
        addMonster("dragonfly_boss",
                new StatMod[]{
                        StatMod.create(EStats.HP, StatMod.COMMON, 400, 0, 0),
                        StatMod.create(EStats.MOVE_SPEED, StatMod.COMMON, 12, 0, 0),
                        StatMod.create(EStats.GOLD, StatMod.COMMON, 20, 0, 0),
                        StatMod.create(EStats.DAMAGE, StatMod.COMMON, 15, 0, 0),
                        StatMod.create(EStats.XP, StatMod.COMMON, 20, 0, 0),
                },
                SimpleMonsterLogic.TAG,
                false,
                "dragonfly",
                false, setShort(-100), setShort(-100), false);

        // Same 400 HP as dragonfly_boss, but DAMAGE rises to 20 and speed drops to 10, and the
        // first boolean goes back to true. uber_stidd_boss later uses the same SimpleMonsterLogic
        // tag with HP 2000 and DAMAGE 30.
        addMonster("stidd_boss",
                new StatMod[]{
                        StatMod.create(EStats.HP, StatMod.COMMON, 400, 0, 0),
                        StatMod.create(EStats.MOVE_SPEED, StatMod.COMMON, 10, 0, 0),
                        StatMod.create(EStats.GOLD, StatMod.COMMON, 20, 0, 0),
                        StatMod.create(EStats.DAMAGE, StatMod.COMMON, 20, 0, 0),
                        StatMod.create(EStats.XP, StatMod.COMMON, 20, 0, 0),
                },
                SimpleMonsterLogic.TAG,
                true,
                "stidd",
                false, setShort(-100), setShort(-100), false);

        // The only entry with 500 HP, and the only one with DAMAGE 25. It sits between the 400
        // entries above and the 600 entries that follow.
        addMonster("skeleton_boss",
                new StatMod[]{
                        StatMod.create(EStats.HP, StatMod.COMMON, 500, 0, 0),
                        StatMod.create(EStats.MOVE_SPEED, StatMod.COMMON, 10, 0, 0),
                        StatMod.create(EStats.GOLD, StatMod.COMMON, 20, 0, 0),
                        StatMod.create(EStats.DAMAGE, StatMod.COMMON, 25, 0, 0),
                        StatMod.create(EStats.XP, StatMod.COMMON, 20, 0, 0),
                },
                SimpleMonsterLogic.TAG,
                false,
                "skeleton",
                false, setShort(-100), setShort(-100), false);

        // First entry passing true as the final boolean. Only dead_morose, makarona, worm,
        // sneaky_spider and headhands also pass true there. Speed 8 is below the usual 10. The
        // string "ancientoffspring" is not derived from the key, so each such value has to be
        // written out by hand.
        addMonster("ancientdragon",
                new StatMod[]{
                        StatMod.create(EStats.HP, StatMod.COMMON, 600, 0, 0),
                        StatMod.create(EStats.MOVE_SPEED, StatMod.COMMON, 8, 0, 0),
                        StatMod.create(EStats.GOLD, StatMod.COMMON, 20, 0, 0),
                        StatMod.create(EStats.DAMAGE, StatMod.COMMON, 30, 0, 0),
                        StatMod.create(EStats.XP, StatMod.COMMON, 20, 0, 0),
                },
                "AncientDragonBehavior",
                false,
                "ancientoffspring",
                false, setShort(-100), setShort(-100), true);


        // Stats match ancientdragon exactly (600 HP, speed 8, 20 GOLD, 30 DAMAGE, 20 XP). It
        // differs in the literal tag, the first boolean set to true, an empty string and the final
        // boolean set to false.
        addMonster("demon_bee",
                new StatMod[]{
                        StatMod.create(EStats.HP, StatMod.COMMON, 600, 0, 0),
                        StatMod.create(EStats.MOVE_SPEED, StatMod.COMMON, 8, 0, 0),
                        StatMod.create(EStats.GOLD, StatMod.COMMON, 20, 0, 0),
                        StatMod.create(EStats.DAMAGE, StatMod.COMMON, 30, 0, 0),
                        StatMod.create(EStats.XP, StatMod.COMMON, 20, 0, 0),
                },
                "DemonBeeBehavior",
                true,
                "",
                false, setShort(-100), setShort(-100), false);

        // From here most entries share the profile 600 HP, 20 GOLD, 30 DAMAGE, 20 XP and usually
        // speed 10. Each call builds its own new array, so changing one boss's numbers does not
        // change its neighbours.
        addMonster("jox_boss",
                new StatMod[]{
                        StatMod.create(EStats.HP, StatMod.COMMON, 600, 0, 0),
                        StatMod.create(EStats.MOVE_SPEED, StatMod.COMMON, 10, 0, 0),
                        StatMod.create(EStats.GOLD, StatMod.COMMON, 20, 0, 0),
                        StatMod.create(EStats.DAMAGE, StatMod.COMMON, 30, 0, 0),
                        StatMod.create(EStats.XP, StatMod.COMMON, 20, 0, 0),
                },
                SimpleMonsterLogic.TAG,
                true,
                "jox",
                false, setShort(-100), setShort(-100), false);

        // Identical to jox_boss except for speed 11 and the string "big_bate_troll", which again
        // differs from the key.
        addMonster("troll_boss",
                new StatMod[]{
                        StatMod.create(EStats.HP, StatMod.COMMON, 600, 0, 0),
                        StatMod.create(EStats.MOVE_SPEED, StatMod.COMMON, 11, 0, 0),
                        StatMod.create(EStats.GOLD, StatMod.COMMON, 20, 0, 0),
                        StatMod.create(EStats.DAMAGE, StatMod.COMMON, 30, 0, 0),
                        StatMod.create(EStats.XP, StatMod.COMMON, 20, 0, 0),
                },
                SimpleMonsterLogic.TAG,
                true,
                "big_bate_troll",
                false, setShort(-100), setShort(-100), false);


        // Differs from jox_boss only in its key and its string argument "surfman".
        addMonster("surfman_boss",
                new StatMod[]{
                        StatMod.create(EStats.HP, StatMod.COMMON, 600, 0, 0),
                        StatMod.create(EStats.MOVE_SPEED, StatMod.COMMON, 10, 0, 0),
                        StatMod.create(EStats.GOLD, StatMod.COMMON, 20, 0, 0),
                        StatMod.create(EStats.DAMAGE, StatMod.COMMON, 30, 0, 0),
                        StatMod.create(EStats.XP, StatMod.COMMON, 20, 0, 0),
                },
                SimpleMonsterLogic.TAG,
                true,
                "surfman",
                false, setShort(-100), setShort(-100), false);

        // Differs from surfman_boss only in its key and its string argument "wildchupa".
        addMonster("wildchupa_boss",
                new StatMod[]{
                        StatMod.create(EStats.HP, StatMod.COMMON, 600, 0, 0),
                        StatMod.create(EStats.MOVE_SPEED, StatMod.COMMON, 10, 0, 0),
                        StatMod.create(EStats.GOLD, StatMod.COMMON, 20, 0, 0),
                        StatMod.create(EStats.DAMAGE, StatMod.COMMON, 30, 0, 0),
                        StatMod.create(EStats.XP, StatMod.COMMON, 20, 0, 0),
                },
                SimpleMonsterLogic.TAG,
                true,
                "wildchupa",
                false, setShort(-100), setShort(-100), false);

        // The only entry at 1200 HP, between the 600 and 2000 tiers. Its speed of 4 is the lowest
        // in the table, and it is one of the six entries with the final boolean true.
        addMonster("dead_morose",
                new StatMod[]{
                        StatMod.create(EStats.HP, StatMod.COMMON, 1200, 0, 0),
                        StatMod.create(EStats.MOVE_SPEED, StatMod.COMMON, 4, 0, 0),
                        StatMod.create(EStats.GOLD, StatMod.COMMON, 20, 0, 0),
                        StatMod.create(EStats.DAMAGE, StatMod.COMMON, 30, 0, 0),
                        StatMod.create(EStats.XP, StatMod.COMMON, 20, 0, 0),
                },
                "DeadMoroseBehavior",
                true,
                "",
                false, setShort(-100), setShort(-100), true);


        // The string "bigfoot" does not match the key "yeti_boss". Any lookup by key uses
        // "yeti_boss", whatever the string argument holds.
        addMonster("yeti_boss",
                new StatMod[]{
                        StatMod.create(EStats.HP, StatMod.COMMON, 600, 0, 0),
                        StatMod.create(EStats.MOVE_SPEED, StatMod.COMMON, 10, 0, 0),
                        StatMod.create(EStats.GOLD, StatMod.COMMON, 20, 0, 0),
                        StatMod.create(EStats.DAMAGE, StatMod.COMMON, 30, 0, 0),
                        StatMod.create(EStats.XP, StatMod.COMMON, 20, 0, 0),
                },
                SimpleMonsterLogic.TAG,
                true,
                "bigfoot",
                false, setShort(-100), setShort(-100), false);

        // Tag comes from LolheadBehavior.TAG, a compile-time reference, so it stays valid if that
        // constant's value changes. The key and class name are unrelated, so the tag has to be
        // chosen per entry.
        addMonster("lolo",
                new StatMod[]{
                        StatMod.create(EStats.HP, StatMod.COMMON, 600, 0, 0),
                        StatMod.create(EStats.MOVE_SPEED, StatMod.COMMON, 10, 0, 0),
                        StatMod.create(EStats.GOLD, StatMod.COMMON, 20, 0, 0),
                        StatMod.create(EStats.DAMAGE, StatMod.COMMON, 30, 0, 0),
                        StatMod.create(EStats.XP, StatMod.COMMON, 20, 0, 0),
                },
                LolheadBehavior.TAG,
                true,
                "",
                false, setShort(-100), setShort(-100), false);

        // Literal tag "PonyBossBehavior" with an empty string argument. Otherwise it matches the
        // 600-HP profile.
        addMonster("pony",
                new StatMod[]{
                        StatMod.create(EStats.HP, StatMod.COMMON, 600, 0, 0),
                        StatMod.create(EStats.MOVE_SPEED, StatMod.COMMON, 10, 0, 0),
                        StatMod.create(EStats.GOLD, StatMod.COMMON, 20, 0, 0),
                        StatMod.create(EStats.DAMAGE, StatMod.COMMON, 30, 0, 0),
                        StatMod.create(EStats.XP, StatMod.COMMON, 20, 0, 0),
                },
                "PonyBossBehavior",
                true,
                "",
                false, setShort(-100), setShort(-100), false);

        // Same arguments as pony except the key and the literal tag "MushroomBaronBehavior".
        addMonster("mushroom_baron",
                new StatMod[]{
                        StatMod.create(EStats.HP, StatMod.COMMON, 600, 0, 0),
                        StatMod.create(EStats.MOVE_SPEED, StatMod.COMMON, 10, 0, 0),
                        StatMod.create(EStats.GOLD, StatMod.COMMON, 20, 0, 0),
                        StatMod.create(EStats.DAMAGE, StatMod.COMMON, 30, 0, 0),
                        StatMod.create(EStats.XP, StatMod.COMMON, 20, 0, 0),
                },
                "MushroomBaronBehavior",
                true,
                "",
                false, setShort(-100), setShort(-100), false);

        // Uses KupidonBehavior.TAG, while kupidon_boss further down uses SimpleMonsterLogic.TAG.
        // The behavior is picked for each entry on its own and does not follow from the key.
        addMonster("love_muster",
                new StatMod[]{
                        StatMod.create(EStats.HP, StatMod.COMMON, 600, 0, 0),
                        StatMod.create(EStats.MOVE_SPEED, StatMod.COMMON, 10, 0, 0),
                        StatMod.create(EStats.GOLD, StatMod.COMMON, 20, 0, 0),
                        StatMod.create(EStats.DAMAGE, StatMod.COMMON, 30, 0, 0),
                        StatMod.create(EStats.XP, StatMod.COMMON, 20, 0, 0),
                },
                KupidonBehavior.TAG,
                true,
                "love_muster",
                false, setShort(-100), setShort(-100), false);

        // First of the 2000-HP entries, set with MakaronaBossBehavior.TAG and the final boolean
        // true. DAMAGE stays at 30, so only HP grows compared with the 600 tier.
        addMonster("makarona",
                new StatMod[]{
                        StatMod.create(EStats.HP, StatMod.COMMON, 2000, 0, 0),
                        StatMod.create(EStats.MOVE_SPEED, StatMod.COMMON, 10, 0, 0),
                        StatMod.create(EStats.GOLD, StatMod.COMMON, 20, 0, 0),
                        StatMod.create(EStats.DAMAGE, StatMod.COMMON, 30, 0, 0),
                        StatMod.create(EStats.XP, StatMod.COMMON, 20, 0, 0),
                },
                MakaronaBossBehavior.TAG,
                true,
                "makarona",
                false, setShort(-100), setShort(-100), true);

        // First entry whose second boolean, the one after the string, is true. Only handtoy_boss,
        // waffleguy_boss and angry_cloud_boss share it, and these four calls are consecutive.
        addMonster("kupidon_boss",
                new StatMod[]{
                        StatMod.create(EStats.HP, StatMod.COMMON, 600, 0, 0),
                        StatMod.create(EStats.MOVE_SPEED, StatMod.COMMON, 10, 0, 0),
                        StatMod.create(EStats.GOLD, StatMod.COMMON, 20, 0, 0),
                        StatMod.create(EStats.DAMAGE, StatMod.COMMON, 30, 0, 0),
                        StatMod.create(EStats.XP, StatMod.COMMON, 20, 0, 0),
                },
                SimpleMonsterLogic.TAG,
                true,
                "kupidon",
                true, setShort(-100), setShort(-100), false);

        // Uses SimpleFlyBossBehavior.TAG with the second boolean true. angry_cloud_boss has the
        // same combination.
        addMonster("handtoy_boss",
                new StatMod[]{
                        StatMod.create(EStats.HP, StatMod.COMMON, 600, 0, 0),
                        StatMod.create(EStats.MOVE_SPEED, StatMod.COMMON, 10, 0, 0),
                        StatMod.create(EStats.GOLD, StatMod.COMMON, 20, 0, 0),
                        StatMod.create(EStats.DAMAGE, StatMod.COMMON, 30, 0, 0),
                        StatMod.create(EStats.XP, StatMod.COMMON, 20, 0, 0),
                },
                SimpleFlyBossBehavior.TAG,
                true,
                "handtoy",
                true, setShort(-100), setShort(-100), false);

        // Same flags as kupidon_boss, including the second boolean true, and the same
        // SimpleMonsterLogic.TAG. Only the key and the string "waffleguy" differ.
        addMonster("waffleguy_boss",
                new StatMod[]{
                        StatMod.create(EStats.HP, StatMod.COMMON, 600, 0, 0),
                        StatMod.create(EStats.MOVE_SPEED, StatMod.COMMON, 10, 0, 0),
                        StatMod.create(EStats.GOLD, StatMod.COMMON, 20, 0, 0),
                        StatMod.create(EStats.DAMAGE, StatMod.COMMON, 30, 0, 0),
                        StatMod.create(EStats.XP, StatMod.COMMON, 20, 0, 0),
                },
                SimpleMonsterLogic.TAG,
                true,
                "waffleguy",
                true, setShort(-100), setShort(-100), false);

        // Matches handtoy_boss in tag, stats and every boolean. Only the key and the string
        // "angry_cloud" differ.
        addMonster("angry_cloud_boss",
                new StatMod[]{
                        StatMod.create(EStats.HP, StatMod.COMMON, 600, 0, 0),
                        StatMod.create(EStats.MOVE_SPEED, StatMod.COMMON, 10, 0, 0),
                        StatMod.create(EStats.GOLD, StatMod.COMMON, 20, 0, 0),
                        StatMod.create(EStats.DAMAGE, StatMod.COMMON, 30, 0, 0),
                        StatMod.create(EStats.XP, StatMod.COMMON, 20, 0, 0),
                },
                SimpleFlyBossBehavior.TAG,
                true,
                "angry_cloud",
                true, setShort(-100), setShort(-100), false);

        // 2000 HP with the literal tag "RevaginaDemonBehavior", which is passed unchanged as
        // written. The string argument repeats the key "ravaging_demon".
        addMonster("ravaging_demon",
                new StatMod[]{
                        StatMod.create(EStats.HP, StatMod.COMMON, 2000, 0, 0),
                        StatMod.create(EStats.MOVE_SPEED, StatMod.COMMON, 10, 0, 0),
                        StatMod.create(EStats.GOLD, StatMod.COMMON, 20, 0, 0),
                        StatMod.create(EStats.DAMAGE, StatMod.COMMON, 30, 0, 0),
                        StatMod.create(EStats.XP, StatMod.COMMON, 20, 0, 0),
                },
                "RevaginaDemonBehavior",
                true,
                "ravaging_demon",
                false, setShort(-100), setShort(-100), false);

        // Tag from WormBehavior.TAG, imported from its own worm package. The string "worm_head"
        // differs from the key, and the final boolean is true.
        addMonster("worm",
                new StatMod[]{
                        StatMod.create(EStats.HP, StatMod.COMMON, 2000, 0, 0),
                        StatMod.create(EStats.MOVE_SPEED, StatMod.COMMON, 10, 0, 0),
                        StatMod.create(EStats.GOLD, StatMod.COMMON, 20, 0, 0),
                        StatMod.create(EStats.DAMAGE, StatMod.COMMON, 30, 0, 0),
                        StatMod.create(EStats.XP, StatMod.COMMON, 20, 0, 0),
                },
                WormBehavior.TAG,
                true,
                "worm_head",
                false, setShort(-100), setShort(-100), true);

        // Like ravaging_demon, it pairs a literal tag with a string equal to the key. It also
        // passes true as the final boolean.
        addMonster("sneaky_spider",
                new StatMod[]{
                        StatMod.create(EStats.HP, StatMod.COMMON, 2000, 0, 0),
                        StatMod.create(EStats.MOVE_SPEED, StatMod.COMMON, 10, 0, 0),
                        StatMod.create(EStats.GOLD, StatMod.COMMON, 20, 0, 0),
                        StatMod.create(EStats.DAMAGE, StatMod.COMMON, 30, 0, 0),
                        StatMod.create(EStats.XP, StatMod.COMMON, 20, 0, 0),
                },
                "SneakySpiderBehavior",
                true,
                "sneaky_spider",
                false, setShort(-100), setShort(-100), true);

        // Uses HeadHandsBossBehavior.TAG with an empty string and the final boolean true. It is
        // the last entry whose final boolean is true.
        addMonster("headhands",
                new StatMod[]{
                        StatMod.create(EStats.HP, StatMod.COMMON, 2000, 0, 0),
                        StatMod.create(EStats.MOVE_SPEED, StatMod.COMMON, 10, 0, 0),
                        StatMod.create(EStats.GOLD, StatMod.COMMON, 20, 0, 0),
                        StatMod.create(EStats.DAMAGE, StatMod.COMMON, 30, 0, 0),
                        StatMod.create(EStats.XP, StatMod.COMMON, 20, 0, 0),
                },
                HeadHandsBossBehavior.TAG,
                true,
                "",
                false, setShort(-100), setShort(-100), true);

        // Same tag and first boolean as stidd_boss, but in the 2000-HP tier with DAMAGE 30 instead
        // of 400 HP and DAMAGE 20.
        addMonster("uber_stidd_boss",
                new StatMod[]{
                        StatMod.create(EStats.HP, StatMod.COMMON, 2000, 0, 0),
                        StatMod.create(EStats.MOVE_SPEED, StatMod.COMMON, 10, 0, 0),
                        StatMod.create(EStats.GOLD, StatMod.COMMON, 20, 0, 0),
                        StatMod.create(EStats.DAMAGE, StatMod.COMMON, 30, 0, 0),
                        StatMod.create(EStats.XP, StatMod.COMMON, 20, 0, 0),
                },
                SimpleMonsterLogic.TAG,
                true,
                "uber_stidd",
                false, setShort(-100), setShort(-100), false);

        // lhand and rhand are identical in every argument except the key: 600 HP, DAMAGE 15,
        // SimpleMonsterLogic.TAG and an empty string.
        addMonster("lhand",
                new StatMod[]{
                        StatMod.create(EStats.HP, StatMod.COMMON, 600, 0, 0),
                        StatMod.create(EStats.MOVE_SPEED, StatMod.COMMON, 10, 0, 0),
                        StatMod.create(EStats.GOLD, StatMod.COMMON, 20, 0, 0),
                        StatMod.create(EStats.DAMAGE, StatMod.COMMON, 15, 0, 0),
                        StatMod.create(EStats.XP, StatMod.COMMON, 20, 0, 0),
                },
                SimpleMonsterLogic.TAG,
                true,
                "",
                false, setShort(-100), setShort(-100), false);

        // Kept in step with lhand; a stat change to one of the pair is not applied to the other
        // unless both calls are edited.
        addMonster("rhand",
                new StatMod[]{
                        StatMod.create(EStats.HP, StatMod.COMMON, 600, 0, 0),
                        StatMod.create(EStats.MOVE_SPEED, StatMod.COMMON, 10, 0, 0),
                        StatMod.create(EStats.GOLD, StatMod.COMMON, 20, 0, 0),
                        StatMod.create(EStats.DAMAGE, StatMod.COMMON, 15, 0, 0),
                        StatMod.create(EStats.XP, StatMod.COMMON, 20, 0, 0),
                },
                SimpleMonsterLogic.TAG,
                true,
                "",
                false, setShort(-100), setShort(-100), false);

        // The only call with extra arguments after the final boolean, "lfist" and "lforarm", so
        // addMonster accepts more than the nine arguments used in every other entry. It is also
        // the only 2000-HP entry with DAMAGE 15 instead of 30.
        addMonster("rockman",
                new StatMod[]{
                        StatMod.create(EStats.HP, StatMod.COMMON, 2000, 0, 0),
                        StatMod.create(EStats.MOVE_SPEED, StatMod.COMMON, 10, 0, 0),
                        StatMod.create(EStats.GOLD, StatMod.COMMON, 20, 0, 0),
                        StatMod.create(EStats.DAMAGE, StatMod.COMMON, 15, 0, 0),
                        StatMod.create(EStats.XP, StatMod.COMMON, 20, 0, 0),
                },
                RockmanBossBehavior.TAG,
                true,
                "",
                false, setShort(-100), setShort(-100), false,
                "lfist", "lforarm");


        // Last addition in init, with 2000 HP and SimpleMonsterLogic.TAG. Nothing runs after it,
        // so a new boss can be appended here without affecting the earlier entries.
        addMonster("uber_bull_boss",
                new StatMod[]{
                        StatMod.create(EStats.HP, StatMod.COMMON, 2000, 0, 0),
                        StatMod.create(EStats.MOVE_SPEED, StatMod.COMMON, 10, 0, 0),
                        StatMod.create(EStats.GOLD, StatMod.COMMON, 20, 0, 0),
                        StatMod.create(EStats.DAMAGE, StatMod.COMMON, 30, 0, 0),
                        StatMod.create(EStats.XP, StatMod.COMMON, 20, 0, 0),
                },
                SimpleMonsterLogic.TAG,
                true,
                "uber_bull",
                false, setShort(-100), setShort(-100), false);


    }
}
