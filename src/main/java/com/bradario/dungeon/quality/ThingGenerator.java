/*
 * Generates item stat sets from JSON-defined stat and passive pools. A quality name, picked by
 * weight or given, selects a QualitySetting that limits how many stats and passives are drawn. It
 * also selects the rank used to cap each stat's value. Stats are chosen by name, each accepted
 * with its own chance, then rolled within a rank-scaled range. The result is keyed in an
 * OrderedMap and wrapped in a ThingModel.
 */
package com.bradario.dungeon.quality;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.OrderedMap;
import com.bradario.dungeon.localization.DataRegistry;
import com.bradario.dungeon.misc.Stat;
import com.bradario.dungeon.hero.ThingModel;
import com.bradario.dungeon.data.ThingWrapper;
import com.bradario.dungeon.util.GameUtils;

public class ThingGenerator {
    /**
     * The position of a quality name in this list is its rank: B is 0, A is 1, S is 2, R is 3.
     */
    private static Array<String> RANKS = new Array<String>(new String[]{"B", "A", "S", "R"});
    private GeneratorData data;


    private static ThingGenerator instance;

    public ThingGenerator(GeneratorData data) {
        this.data = data;
    }

    /**
     * Rank maps to a percent of the range: B 25, A 50, S 75, R 100. For a range of 10 to 30 at
     * quality A, 20 * 50 / 100 = 10, so it returns 20. A name not in RANKS gives an index of -1,
     * so the result is min.
     */
    public static float rankedValue(QualitySetting quality, StatRange range) {
        int rankNum = RANKS.indexOf(quality.name, false);
        float ranging = 25f;
        float rank = ranging * (float) rankNum + 25f;

        float diff = range.max - range.min;

        diff = diff / 100 * rank;
        return range.min + diff;
    }

    public static Stat rollStat(QualitySetting quality, QualityStat qualityStat) {
        int statType = Stat.defaultType;
        // A type other than the three constants keeps the flat type.
        if (qualityStat.type.equals(QualityStat.TYPE_ANY)) {
            statType = MathUtils.randomBoolean() ? Stat.defaultType : Stat.percentType;
        }
        if (qualityStat.type.equals(QualityStat.TYPE_COMMON)) {
            statType = Stat.defaultType;
        } else if (qualityStat.type.equals(QualityStat.TYPE_PERCENT)) {
            statType = Stat.percentType;
        }

        StatRange range = statType == Stat.defaultType ? qualityStat.common : qualityStat.percent;
        float ranged = rankedValue(quality, range);
        // The roll lies between the range minimum and the rank cap, so higher qualities can reach
        // higher values.
        float rolled = rollInRange(range.min, ranged);

        // Flat stats are rounded to whole numbers; percent stats keep the one decimal from
        // rollInRange.
        rolled = statType == Stat.defaultType ? MathUtils.round(rolled) : rolled;
        return Stat.create(qualityStat.name, statType, rolled, range.upgrade, 0);
    }

    public static float rollInRange(float min, float max) {
        float diff = max - min;
        // equal bounds leave nothing to roll
        if (diff == 0) {
            return GameUtils.roundToDecimals(min, 1);
        }
        float rolled;
        // A uniform offset is kept only when the random percent is below a threshold that falls
        // linearly from 100 at min to 0 at max, so low values come up more often. For a range of
        // 10 to 20, an offset of 5 needs a roll below 50.
        do {
            rolled = MathUtils.random(diff);
        } while (!(GameUtils.randomPercent() < (1 - rolled / diff) * 100));
        return GameUtils.roundToDecimals(min + rolled, 1);
    }


    public static ThingModel generateRandom(ObjectMap<String, Float> typeChances, ObjectMap<String, Float> qualityChances) {
        String type = GameUtils.randomKeyByChance(typeChances);
        return generateFor(type, qualityChances);
    }

    public static ThingModel generateFor(String itemType, ObjectMap<String, Float> qualityChances) {
        return getInstance().generateForQuality(itemType, qualityChances);
    }

    public static ThingModel generateWith(String itemType, String quality) {
        return getInstance().generateForType(itemType, quality);
    }

    public static ThingModel generateWith(String itemType, String quality, String contain) {
        return getInstance().generateForType(itemType, quality, contain);
    }


    /**
     * Created lazily on the first call from the "thing_generator" registry entry, then shared by
     * all the static generate methods.
     */
    public static ThingGenerator getInstance() {
        if (instance == null) {
            GeneratorData data = DataRegistry.getAs(GeneratorData.class, "thing_generator");
            instance = new ThingGenerator(data);
        }
        return instance;
    }

    public OrderedMap<String, Stat> generateItems(QualitySetting setting, ThingWrapper wrapper) {
        OrderedMap<String, Stat> result = new OrderedMap<>();
        int statCount = setting.statCount;
        // The count is capped at the pool size so the loop below can find enough distinct names.
        statCount = wrapper.generatorStats.size < statCount ? wrapper.generatorStats.size : statCount;
        if (wrapper.generatorStats.size > 0) {
            //Get default list of stats
            Array<String> statNames = wrapper.generatorStats.keys().toArray();
            Array<String> rolled = new Array<>();
            // The required stat is added first and counts toward statCount; it is still added when
            // statCount is 0.
            if (!wrapper.requiredStat.isEmpty() && wrapper.generatorStats.containsKey(wrapper.requiredStat)) {
                rolled.add(wrapper.requiredStat);
            }
            while (rolled.size < statCount) {
                //roll stat name
                String statName = statNames.random();
                // Each name is rolled again until an unused one comes up, so no stat appears
                // twice.
                if (rolled.contains(statName, false)) {
                    continue;
                }

                QualityStat qualityStat = wrapper.generatorStats.get(statName);
                //check stat roll chance
                float chance = GameUtils.randomPercent();
                if (chance < qualityStat.chance) {
                    rolled.add(statName);
                }
            }

            // Counts start at 1: the i-th rolled stat upgrades every i levels, and its key is the
            // name plus i, such as "damage1".
            for (int i = 1; i < rolled.size + 1; i++) {
                QualityStat stat = wrapper.generatorStats.get(rolled.get(i - 1));
                Stat rollStat = ThingGenerator.rollStat(setting, stat);
                rollStat.setUpgradePerLevel(i);
                result.put(rollStat.name + i, rollStat);
            }
        }

        int passiveCount = setting.passiveCount;
        // The passive count is likewise capped at the number of passives in the pool.
        Array<String> passives = wrapper.generatorPassives.keys().toArray();
        passiveCount = wrapper.generatorPassives.size < passiveCount ? wrapper.generatorPassives.size : passiveCount;
        if (wrapper.generatorPassives.size > 0) {
            int rolledNum = 0;
            while (rolledNum < passiveCount) {
                String passiveName = passives.random();
                // Stat keys carry a numeric suffix but passive keys do not, so this check only
                // stops a passive from being added twice.
                if (result.containsKey(passiveName)) {
                    continue;
                }

                QualityPassive qualityPassive = wrapper.generatorPassives.get(passiveName);
                float chance = GameUtils.randomPercent();
                if (chance < qualityPassive.chance) {
                    // The value is a whole number between min and max, both ends included.
                    int value = MathUtils.random(qualityPassive.min, qualityPassive.max);
                    Stat stat = Stat.createHidden(passiveName, Stat.defaultType, value, 0f, 0, true);
                    result.put(stat.name, stat);
                    rolledNum++;
                }
            }

        }
        return result;
    }

    public ThingModel generateForQuality(String itemType, ObjectMap<String, Float> qualityChances) {
        // The picked key must exist in data.quality, or setting is null when generateItems reads
        // it.
        String quality = GameUtils.randomKeyByChance(qualityChances);
        QualitySetting setting = data.quality.get(quality);
        // The registry's own wrapper is used; generateItems only reads it.
        ThingWrapper wrapper = DataRegistry.getAs(ThingWrapper.class, itemType);
        OrderedMap<String, Stat> statSet = generateItems(setting, wrapper);
        ThingModel model = ThingModel.createWithStats(itemType, quality, statSet);
        return model;
    }

    /**
     * The item keeps only the generator stats whose key contains the given text; they are removed
     * from a copy of the wrapper, not from the registry's.
     */
    public ThingModel generateForType(String itemType, String quality, String contain) {
        QualitySetting setting = data.quality.get(quality);
        // A copy is taken because entries are removed from it below.
        ThingWrapper wrapper = DataRegistry.getCopy(ThingWrapper.class, itemType);
        Array<String> stats = new Array<>();
        for (ObjectMap.Entry<String, QualityStat> entry : wrapper.generatorStats) {
            // Keys to drop are gathered first and removed after the loop, so the map is not
            // changed while it is being iterated.
            if (entry.key.contains(contain)) continue;
            stats.add(entry.key);
        }
        for (String key : stats) {
            wrapper.generatorStats.remove(key);
        }
        return ThingModel.createWithStats(itemType, quality, generateItems(setting, wrapper));
    }

    /**
     * Same as generateForQuality, but with a fixed quality instead of a weighted pick.
     */
    public ThingModel generateForType(String itemType, String quality) {
        QualitySetting setting = data.quality.get(quality);
        ThingWrapper wrapper = DataRegistry.getAs(ThingWrapper.class, itemType);
        OrderedMap<String, Stat> statSet = generateItems(setting, wrapper);
        ThingModel model = ThingModel.createWithStats(itemType, quality, statSet);
        return model;
    }
}
