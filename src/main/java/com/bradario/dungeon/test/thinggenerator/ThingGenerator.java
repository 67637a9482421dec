/*
 * Builds random item instances: a quality is given or picked by weighted roll, then the item's
 * ThingWrapper from Database supplies candidate stats and passives that createStatsAndPassives
 * rolls into a keyed map of StatMods for ThingModel.create. Quality rules come from the
 * GeneratorData entry "thing_generator", loaded on first use by the singleton behind the static
 * generateStatic calls. A grade's place in B, A, S, R caps how far into each stat's range a value
 * may reach.
 */
package com.bradario.dungeon.test.thinggenerator;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.OrderedMap;
import com.bradario.dungeon.common.DarkUtils;
import com.bradario.dungeon.db.Database;
import com.bradario.dungeon.test.StatMod;
import com.bradario.dungeon.test.jsonwrappers.ThingWrapper;
import com.bradario.dungeon.test.model.ThingModel;

public class ThingGenerator {
    private static Array<String> gradeNames = new Array<>(new String[]{"B", "A", "S", "R"});
    private GeneratorData data;
    private static ThingGenerator instance;

    public ThingGenerator(GeneratorData data) {
        this.data = data;
    }

    public static float calcGradeMaxValue(QualitySetting gradeSetting, StatTypeSetting typeSetting) {
        // Grade B allows 25% of the range, A 50%, S 75% and R 100%; a name not in the list gives
        // index -1 and so returns min. Example: min 10, max 30, grade S gives 10 + 20 / 100 * 75 =
        // 25.
        int gradeIndex = gradeNames.indexOf(gradeSetting.name, false);
        float a = gradeIndex * 25 + 25;
        float b = typeSetting.max;
        float c = typeSetting.min;
        return c + ((b - c) / 100 * a);
    }

    public static StatMod createStatModeFromSettings(QualitySetting grade, QualityStat qualityStat) {
        int statType = StatMod.COMMON;
        // ANY flips a coin, COMMON and PERCENT are fixed below, and any other type stays COMMON.
        if (qualityStat.type.equals(QualityStat.ANY)) {
            if (MathUtils.randomBoolean()) {
                statType = StatMod.COMMON;
            } else {
                statType = StatMod.PERCENT;
            }
        }
        if (qualityStat.type.equals(QualityStat.COMMON)) {
            statType = StatMod.COMMON;
        } else if (qualityStat.type.equals(QualityStat.PERCENT)) {
            statType = StatMod.PERCENT;
        }

        StatTypeSetting statTypeSetting;
        if (statType == StatMod.COMMON) {
            statTypeSetting = qualityStat.common;
        } else {
            statTypeSetting = qualityStat.percent;
        }

        // The value is drawn between the stat's min and the grade cap, and flat values are rounded
        // to whole numbers.
        float gen = calcGradeMaxValue(grade, statTypeSetting);
        float res = generateStatValue(statTypeSetting.min, gen);
        if (statType == StatMod.COMMON) {
            res = MathUtils.round(res);
        }

        float up = statTypeSetting.up;
        return StatMod.create(qualityStat.name, statType, res, up, 0);
    }

    // Rejection sampling: values closer to min are more likely.
    public static float generateStatValue(float min, float max) {
        float res = 0;
        while (true) {
            float delta = max - min;
            // Equal bounds leave res at 0, so min itself is returned.
            if (delta == 0) break;
            float rand = MathUtils.random(delta);
            // A draw is kept with a chance falling linearly from 100% at min to 0 at max: with
            // delta 20, a draw of 5 is kept 75% of the time.
            float chance = (1 - rand / delta) * 100;
            if (DarkUtils.randomFrom0To100() < chance) {
                res = rand;
                break;
            }
        }
        return DarkUtils.cutFractionFloat(res + min, 1);
    }

        public static ThingModel generateStatic(ObjectMap<String, Float> objects, ObjectMap<String, Float> qualityChances) {
            // The item id is picked by weighted chance first, then the quality the same way.
            String id = DarkUtils.randomStringFromChances(objects);
            return generateStatic(id, qualityChances);
        }

        public static ThingGenerator getInstance() {
            if (instance == null) {
                instance = new ThingGenerator(Database.get(GeneratorData.class, "thing_generator"));
            }
            return instance;
        }

        public OrderedMap<String, StatMod> createStatsAndPassives(QualitySetting settings, ThingWrapper wrapper) {
            OrderedMap<String, StatMod> statModList = new OrderedMap<>();

            int statCount = settings.statCount;
            OrderedMap<String, QualityStat> stats = wrapper.generatorStats;
            // The stat count is capped at the number of candidate stats, so a quality asking for 5
            // on an item with 3 gets 3.
            if (stats.size < statCount) statCount = stats.size;
            int passiveCount = 0;
            if (stats.size > 0) {
                Array<String> variants = stats.keys().toArray();
                Array<String> gen = new Array<>();
                // A required stat, when named and present, is taken first and skips the chance
                // roll.
                if (!wrapper.requiredStat.isEmpty() && stats.containsKey(wrapper.requiredStat)){
                    gen.add(wrapper.requiredStat);
                }
                while (gen.size < statCount) {
                    String p;
                    do {
                        // Redraws until an unchosen stat comes up, which is kept only if a 0 to
                        // 100 roll beats its chance.
                        p = variants.random();
                    } while (gen.contains(p, false));

                    QualityStat qualityStat = wrapper.generatorStats.get(p);
                    if (DarkUtils.randomFrom0To100() < qualityStat.chance) {
                        gen.add(p);
                    }
                }
                for (int i = 1; i < gen.size+1; i++) {
                    String statID = gen.get(i - 1);
                    QualityStat qualityStat = wrapper.generatorStats.get(statID);
                    StatMod statMod = createStatModeFromSettings(settings, qualityStat);
                    // Each key gets the 1-based pick position appended, and that position is also
                    // the upgrade per level: stats named ATK then DEF give keys ATK1 and DEF2.
                    statMod.setUpgradePerLevel(i);
                    statModList.put(statMod.name + i, statMod);
                }
            }

            passiveCount = settings.passiveCount;
            Array<String> variants = wrapper.generatorPassives.keys().toArray();
            int gen = 0;
            if (wrapper.generatorPassives.size < passiveCount) passiveCount = wrapper.generatorPassives.size;
            if (wrapper.generatorPassives.size > 0) {
                while (gen < passiveCount) {
                    String p = variants.random();
                    // A passive whose id is already a key is redrawn, so no passive is added
                    // twice.
                    if (statModList.containsKey(p)) continue;

                    QualityPassive qualityPassive = wrapper.generatorPassives.get(p);
                    if (DarkUtils.randomFrom0To100() < qualityPassive.chance) {
                        // Passive values are whole numbers from min to max inclusive, stored as
                        // COMMON with no upgrade amount.
                        int val = MathUtils.random(qualityPassive.min, qualityPassive.max);
                        StatMod statMod = StatMod.create(p, StatMod.COMMON, val, 0, 0, true);
                        statModList.put(statMod.name, statMod);
                        gen++;
                    }
                }
            }
            return statModList;
        }
        public static ThingModel generateStatic(String id, String quality) {
            return getInstance().generate(id, quality);
        }


    public static ThingModel generateStatic(String id, String quality, String contain) {
        return getInstance().generate(id, quality, contain);
    }

    public static ThingModel generateStatic(String id, ObjectMap<String, Float> qualityChances) {
        return getInstance().generate(id, qualityChances);
    }

    public ThingModel generate(String id, ObjectMap<String, Float> qualityChances) {
            String quality = DarkUtils.randomStringFromChances(qualityChances);
            // An unknown quality name gives null settings, and createStatsAndPassives then fails
            // when it reads statCount.
            return ThingModel.create(id, quality, createStatsAndPassives(data.quality.get(quality), Database.get(ThingWrapper.class, id)));
        }

        public ThingModel generate(String id, String quality) {
            return ThingModel.create(id, quality, createStatsAndPassives(data.quality.get(quality), Database.get(ThingWrapper.class, id)));
        }


    public ThingModel generate(String id, String quality, String contain) {
        QualitySetting qualitySetting = data.quality.get(quality);
        // Unlike the other generate methods this one uses getClone, since the stat map is edited
        // below.
        ThingWrapper thingWrapper = Database.getClone(ThingWrapper.class, id);

        Array<String> stats = new Array<>();
        for (ObjectMap.Entry<String, QualityStat> entry : thingWrapper.generatorStats) {
            // Stats whose key does not contain the given text are dropped; removal waits for a
            // second loop so the map is not changed while it is iterated.
            if (entry.key.contains(contain)) continue;
            stats.add(entry.key);
        }
        for (String key : stats) {
            thingWrapper.generatorStats.remove(key);
        }

        return ThingModel.create(id, quality, createStatsAndPassives(qualitySetting, thingWrapper));
    }
}
