/*
 * Registers the dark forest map's points into a shared map: three open points, thirteen mine
 * points, two boss points and three bonus points. Each is built by a MapDatabase helper call whose
 * positional arguments run id, type, power, uber, microwave, tmx file, name, description, music,
 * common monsters, bosses and on-screen monster limit, plus one argument specific to the point
 * kind. init hands the caller's map to the base class, which stores it and then runs the four
 * add*Points overrides in the order boss, bonus, open, mine. Boss points take their quality and
 * drop chances from two static maps that the base class empties after each boss is added, so those
 * maps are refilled before every boss call.
 */
package com.bradario.dungeon.db.points;

import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.test.StatMod;
import com.bradario.dungeon.test.map.EPointType;
import com.bradario.dungeon.test.model.EStats;

/**
 * Keeps no state of its own. Every point lands in the map passed to init, keyed by its id, so an
 * id used twice within that map replaces the earlier entry.
 */
public class MapDarkforestDatabase extends MapDatabase {

    @Override
    public void init(ObjectMap<String, Object> map) {
        // The base init must run. It swaps in the caller's map before calling the overrides below,
        // so running those overrides without it would fill the base class's own private map
        // instead.
        super.init(map);
    
    }

    @Override
    protected void addOpenPoints() {
        // Open points pass microwave 0 and end with a whatOpen key. Here darkforest_open0 at power
        // 275 stores ps_critical_dmg as whatOpen. All three open points list the same single boss
        // and an on-screen limit of 11.
        addOpenPoint("darkforest_open0", EPointType.OPEN,
                275,
                false,
                0,
                "grounds/green_zone/dark_forest/var3.tmx",
                "Open Skill",
                "Open description",
                "",
                new String[] {
                   "skeleton",
                        "wasp",
                        "stripefish",
                        "hammerhand",
                },
                new String[] {
                        "butcher",
                },
                11,
                "ps_critical_dmg"
        );
        // One tmx file can back several points: var1.tmx is reused below by mine, boss and bonus
        // points. A point is therefore told apart by its id, not by its map file.
        addOpenPoint("darkforest_open1", EPointType.OPEN,
                350,
                false,
                0,
                "grounds/green_zone/dark_forest/var1.tmx",
                "Open Skill",
                "Open description",
                "",
                new String[] {
                   "stripefish",
                        "wasp",
                },
                new String[] {
                        "butcher",
                },
                11,
                "ps_dodge"
        );
        // Open point powers rise 275, 350, 450. The power value is stored on the wrapper as given,
        // with no check on its range or order.
        addOpenPoint("darkforest_open2", EPointType.OPEN,
                450,
                false,
                0,
                "grounds/green_zone/dark_forest/var2.tmx",
                "Open Skill",
                "Open description",
                "",
                new String[] {
                   "hammerhand",
                        "chert",
                },
                new String[] {
                        "butcher",
                },
                11,
                "ps_headshot_dmg"
        );
    }

    @Override
    protected void addMinePoints() {
        // Mine points take no extra argument, so addMinePoint stores only the shared fields. Power
        // climbs in steps of 25, giving 200 + 25 × n for darkforest_mineN: mine0 is 200 and mine8
        // is 200 + 200 = 400.
        addMinePoint("darkforest_mine0", EPointType.MINE,
                200,
                false,
                0,
                "grounds/green_zone/dark_forest/var3.tmx",
                "Bitcoin Mine",
                "Mine description",
                "",
                new String[] {
                   "hammerhand",
                        "stripefish",
                        "skeleton",
                },
                new String[] {
                        "butcher",
                },
                11

        );
        // Monster lists vary in length; this point has four and mine2 has two. Each name is
        // appended to the wrapper's monster list in the order written here.
        addMinePoint("darkforest_mine1", EPointType.MINE,
                225,
                false,
                0,
                "grounds/green_zone/dark_forest/var1.tmx",
                "Bitcoin Mine",
                "Mine description",
                "",
                new String[] {
                   "stidd",
                        "chert",
                        "hammerhand",
                        "wasp",
                },
                new String[] {
                        "butcher",
                },
                11

        );
        addMinePoint("darkforest_mine2", EPointType.MINE,
                250,
                false,
                0,
                "grounds/green_zone/dark_forest/var2.tmx",
                "Bitcoin Mine",
                "Mine description",
                "",
                new String[] {
                   "wasp",
                        "skeleton",
                },
                new String[] {
                        "butcher",
                },
                11

        );
        addMinePoint("darkforest_mine3", EPointType.MINE,
                275,
                false,
                0,
                "grounds/green_zone/dark_forest/var4.tmx",
                "Bitcoin Mine",
                "Mine description",
                "",
                new String[] {
                   "wasp",
                        "skeleton",
                        "stripefish",
                },
                new String[] {
                        "butcher",
                },
                11

        );
        addMinePoint("darkforest_mine4", EPointType.MINE,
                300,
                false,
                0,
                "grounds/green_zone/dark_forest/var1.tmx",
                "Bitcoin Mine",
                "Mine description",
                "",
                new String[] {
                   "hammerhand",
                        "stidd",
                        "chert",
                },
                new String[] {
                        "butcher",
                },
                11

        );
        addMinePoint("darkforest_mine5", EPointType.MINE,
                325,
                false,
                0,
                "grounds/green_zone/dark_forest/var2.tmx",
                "Bitcoin Mine",
                "Mine description",
                "",
                new String[] {
                   "stidd",
                        "hammerhand",
                },
                new String[] {
                        "butcher",
                },
                11

        );
        addMinePoint("darkforest_mine6", EPointType.MINE,
                350,
                false,
                0,
                "grounds/green_zone/dark_forest/var3.tmx",
                "Bitcoin Mine",
                "Mine description",
                "",
                new String[] {
                   "wasp",
                        "hammerhand",
                },
                new String[] {
                        "butcher",
                },
                11

        );
        addMinePoint("darkforest_mine7", EPointType.MINE,
                375,
                false,
                0,
                "grounds/green_zone/dark_forest/var1.tmx",
                "Bitcoin Mine",
                "Mine description",
                "",
                new String[] {
                   "chert",
                        "stripefish",
                        "stidd",
                },
                new String[] {
                        "butcher",
                },
                11

        );
        // helldog first shows up among the mine monsters here at power 400, and appears again at
        // mine9.
        addMinePoint("darkforest_mine8", EPointType.MINE,
                400,
                false,
                0,
                "grounds/green_zone/dark_forest/var4.tmx",
                "Bitcoin Mine",
                "Mine description",
                "",
                new String[] {
                   "wasp",
                        "chert",
                        "helldog",
                },
                new String[] {
                        "butcher",
                },
                11

        );
        addMinePoint("darkforest_mine9", EPointType.MINE,
                425,
                false,
                0,
                "grounds/green_zone/dark_forest/var3.tmx",
                "Bitcoin Mine",
                "Mine description",
                "",
                new String[] {
                   "helldog",
                        "hammerhand",
                },
                new String[] {
                        "butcher",
                },
                11

        );
        addMinePoint("darkforest_mine10", EPointType.MINE,
                450,
                false,
                0,
                "grounds/green_zone/dark_forest/var1.tmx",
                "Bitcoin Mine",
                "Mine description",
                "",
                new String[] {
                   "chert",
                        "wasp",
                        "stripefish",
                        "skeleton",
                },
                new String[] {
                        "butcher",
                },
                11

        );
        addMinePoint("darkforest_mine11", EPointType.MINE,
                475,
                false,
                0,
                "grounds/green_zone/dark_forest/var2.tmx",
                "Bitcoin Mine",
                "Mine description",
                "",
                new String[] {
                   "stripefish",
                        "wasp",
                        "skeleton",
                        "hammerhand",
                },
                new String[] {
                        "butcher",
                },
                11

        );
        // This is the last mine point: 200 + 25 × 12 = 500.
        addMinePoint("darkforest_mine12", EPointType.MINE,
                500,
                false,
                0,
                "grounds/green_zone/dark_forest/var4.tmx",
                "Bitcoin Mine",
                "Mine description",
                "",
                new String[] {
                   "hammerhand",
                        "stidd",
                        "wasp",
                        "chert",
                },
                new String[] {
                        "butcher",
                },
                11

        );
    }

    @Override
    protected void addBossPoints() {
        // qualityChances and dropChances are static fields of MapDatabase, shared by every
        // instance. They are filled just before each boss call because addBossPoint copies their
        // entries into the boss wrapper and then clears them.
        qualityChances.put("B", 80f);
        qualityChances.put("A", 15f);
        qualityChances.put("S", 5f);

        // The four drop weights sum to 30 + 30 + 20 + 20 = 100, just as the quality weights do
        // with 80 + 15 + 5. dropChances is an OrderedMap, so the copy in addBossPoint walks these
        // keys in the order they were put.
        dropChances.put("bullet_amulet", 30f);
        dropChances.put("alien_ring", 30f);
        dropChances.put("grenade_launcher", 20f);
        dropChances.put("alien", 20f);

        // The boss array holds mosquito_boss instead of the butcher used by the other point kinds.
        // The 0 given for microwave here never reaches the wrapper.
        addBossPoint("darkforest_boss0", EPointType.BOSS,
                300,
                false,
                0,
                "grounds/green_zone/dark_forest/var1.tmx",
                "Vzzzeeee",
                "Vzzzeeee",
                "",
                new String[] {
                   "chert",
                        "wasp",
                        "helldog",
                },
                new String[] {
                        "mosquito_boss"
                },
                11,
                qualityChances,
                dropChances
        );
        // This refill is required. After darkforest_boss0 is added both static maps are empty, so
        // without these puts darkforest_boss1 would get no quality or drop chances at all. None of
        // boss0's drop keys carry over.
        qualityChances.put("B", 80f);
        qualityChances.put("A", 15f);
        qualityChances.put("S", 5f);
        // The drop weights for this boss are 40 + 30 + 20 + 10 = 100.
        dropChances.put("bear_ring", 40f);
        dropChances.put("coin_amulet", 30f);
        dropChances.put("autorifle", 20f);
        dropChances.put("awesome_boots", 10f);
        // This boss has a lower power (250) than boss0 (300). Points are stored in call order
        // whatever their power.
        addBossPoint("darkforest_boss1", EPointType.BOSS,
                250,
                false,
                0,
                "grounds/green_zone/dark_forest/var2.tmx",
                "Bugaga",
                "Ololo",
                "",
                new String[] {
                   "wasp",
                        "stidd",
                        "stripefish",
                        "helldog",
                },
                new String[] {
                        "dragonfly_boss"
                },
                11,
                qualityChances,
                dropChances
        );
    }

    @Override
    protected void addBonusPoints() {
        // Bonus points end with a StatMod array. Each mod is stored in the wrapper's bonusStats
        // keyed by its name, so two mods with the same name in one array would leave only the
        // last. The create arguments follow the order onBonusPointWrapper prints: stat, modifier
        // type, value, up, then upgrade per level.
        addBonusPoint("darkforest_bonus0", EPointType.BONUS,
                275,
                false,
                0,
                "grounds/green_zone/dark_forest/var3.tmx",
                "Bonus point",
                "Bonus description",
                "",
                new String[] {
                   "helldog",
                        "wasp",
                        "hammerhand",
                },
                new String[] {
                        "butcher"
                },
                11,
                new StatMod[] {
                StatMod.create(EStats.HP, StatMod.COMMON, 5f, 0, 0),
                }
        );
        // bonus1 and bonus2 carry the same DAMAGE modifier of 1. They differ only in power, map
        // file and monster list.
        addBonusPoint("darkforest_bonus1", EPointType.BONUS,
                300,
                false,
                0,
                "grounds/green_zone/dark_forest/var1.tmx",
                "Bonus point",
                "Bonus description",
                "",
                new String[] {
                   "wasp",
                        "stidd",
                        "helldog",
                        "skeleton",
                },
                new String[] {
                        "butcher"
                },
                11,
                new StatMod[] {
                StatMod.create(EStats.DAMAGE, StatMod.COMMON, 1f, 0, 0),
                }
        );
        // With power 350, this is the strongest of the three bonus points.
        addBonusPoint("darkforest_bonus2", EPointType.BONUS,
                350,
                false,
                0,
                "grounds/green_zone/dark_forest/var2.tmx",
                "Bonus point",
                "Bonus description",
                "",
                new String[] {
                   "skeleton",
                        "wasp",
                        "helldog",
                        "stidd",
                },
                new String[] {
                        "butcher"
                },
                11,
                new StatMod[] {
                StatMod.create(EStats.DAMAGE, StatMod.COMMON, 1f, 0, 0),
                }
        );
    }
}
