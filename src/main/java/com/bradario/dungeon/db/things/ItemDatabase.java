/*
 * Stores item records in a shared map and prints Java source text generated from JSON item
 * definitions. A subclass first calls init with the target map. It then fills the static staging
 * maps for one item and calls addThing, which copies those entries into a new ThingWrapper, stores
 * it under its id and empties the staging maps for the next item. fromJson and makeConstant parse
 * a JSON array of ThingWrapper from json/<name>.json through Gdx.files.internal, so the libGDX
 * backend must already be running. fromJson prints, for each item, the statements that fill the
 * staging maps and call addThing; makeConstant prints the string constants those statements refer
 * to.
 */
package com.bradario.dungeon.db.things;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.OrderedMap;
import com.bradario.dungeon.test.JUtils;
import com.bradario.dungeon.test.StatMod;
import com.bradario.dungeon.test.jsonwrappers.ThingWrapper;
import com.bradario.dungeon.test.thinggenerator.QualityPassive;
import com.bradario.dungeon.test.thinggenerator.QualityStat;

public class ItemDatabase {
    /**
     * Static staging maps are shared by every instance and subclass; they hold the parameters of
     * the next addThing call only, because addThing clears them afterwards.
     */
    protected static OrderedMap<String, String> paramsString = new OrderedMap<>();
    protected static OrderedMap<String, Float> paramsFloat = new OrderedMap<>();
    protected static OrderedMap<String, QualityStat> generatorStats = new OrderedMap<>();
    protected static OrderedMap<String, QualityPassive> generatorPassives = new OrderedMap<>();
    /**
     * Set by init; addThing and subclasses put into it, so init must run before any of them or the
     * put fails with a NullPointerException.
     */
    protected ObjectMap<String, Object> values;

    /**
     * Emptying the staging maps keeps one item's parameters from carrying over into the next
     * addThing call.
     */
    private void clearAll() {
        paramsString.clear();
        paramsFloat.clear();
        generatorStats.clear();
        generatorPassives.clear();
    }

    /**
     * Stats are keyed by StatMod name, so two mods with the same name leave only the last one. The
     * map arguments are not assigned to the wrapper; their entries are put into its maps one by
     * one, and then clearAll empties the static maps.
     */
    protected ThingWrapper addThing(String id,
                                    String name,
                                    String description,
                                    String type,
                                    StatMod[] stats,
                                    String behavior,
                                    String uiSprite,
                                    OrderedMap<String, String> paramsString,
                                    OrderedMap<String, Float> paramsFloat,
                                    OrderedMap<String, QualityStat> generatorStats,
                                    OrderedMap<String, QualityPassive> generatorPassives,
                                    String requiredStat,
                                    int requiredLevel) {
        ThingWrapper item = new ThingWrapper();
        item.setId(id);
        item.description = description;
        item.name = name;
        item.type = type;
        for (StatMod stat : stats) {
            item.stats.put(stat.name, stat);
        }
        item.behavior = behavior;
        item.uiSprite = uiSprite;
        for (String key : paramsString.keys()) {
            item.paramsString.put(key, paramsString.get(key));
        }
        for (String key : paramsFloat.keys()) {
            item.paramsFloat.put(key, paramsFloat.get(key));
        }
        for (String key : generatorStats.keys()) {
            item.generatorStats.put(key, generatorStats.get(key));
        }
        for (String key : generatorPassives.keys()) {
            item.generatorPassives.put(key, generatorPassives.get(key));
        }
        item.requiredStat = requiredStat;
        item.requiredLevel = requiredLevel;

        // ObjectMap.put replaces any earlier record with the same id.
        values.put(item.getId(), item);
        clearAll();
        return item;
    }

    /**
     * Only the first character is lowercased, so "FireAura" becomes "fireAura"; null or empty
     * input gives "", which the callers below treat as no behavior.
     */
    public String firstLowerCase(String word) {
        if (word == null || word.isEmpty()) return "";

        return word.substring(0, 1).toLowerCase() + word.substring(1);
    }

    /**
     * Json items -> java code for database
     */

    public void fromJson(String filePath, String dbName) {
        Json json = new Json();
        // With filePath "weapons", the file read is json/weapons.json.
        Array<ThingWrapper> list = json.fromJson(Array.class,
                ThingWrapper.class,
                Gdx.files.internal("json/" + filePath + ".json").readString());


        for (ThingWrapper item : list) {
            // Each item's generated code is built in s and printed as one block. Blank lines
            // separate the staging sections, which come before the addThing call that uses them.
            String s = "";
            //items params of string
            for (String key : item.paramsString.keys()) {
                s += "paramsString.put(" + "\"" + key + "\", " + "\"" + item.paramsString.get(key) + "\");\n";
            }
            s += "\n";

            //items params of float
            for (String key : item.paramsFloat.keys()) {
                // The appended "f" makes the printed number a float literal, so a value of 1.5
                // prints as 1.5f.
                s += "paramsFloat.put(" + "\"" + key + "\", " + item.paramsFloat.get(key) + "f);\n";
            }
            s += "\n";

            //generator; key - stat - qualityStat
            for (String key : item.generatorStats.keys()) {
                QualityStat qualityStat = item.generatorStats.get(key);
                // The stat is printed as a constructor call with two float arrays for the common
                // and percent ranges, each holding min, max and up in that order. The name and
                // type are replaced by whatever JUtils maps them to.
                String stat = "new QualityStat" +
                        "(" +
                        JUtils.statsMap.get(qualityStat.name) + "," +
                        qualityStat.chance + "," +
                        "new float[] " +
                        "{" + qualityStat.common.min + "f," +
                        qualityStat.common.max + "f," +
                        qualityStat.common.up + "f}," +
                        "new float[] " +
                        "{" + qualityStat.percent.min + "f," +
                        qualityStat.percent.max + "f," +
                        qualityStat.percent.up + "f}, " +
                        JUtils.qualityStats.get(qualityStat.type) +
                        ")";

                s += "generatorStats.put(" + JUtils.statsMap.get(key) + ", " + stat + ");\n";
            }
            s += "\n";

            //generator; key - passive - qualityPassive
            for (String key : item.generatorPassives.keys()) {
                QualityPassive qualityPassive = item.generatorPassives.get(key);
                String passive = "new QualityPassive" +
                        "(" +
                        qualityPassive.chance + "," +
                        qualityPassive.min + "," +
                        qualityPassive.max +
                        ")";
                s += "generatorPassives.put(" + JUtils.skills.get(key) + ", " + passive + ");\n";
            }
            s += "\n";

            // The id and name become references into Const.Thing.<dbName>. The name is lowercased
            // and its spaces become underscores, so "Iron Sword" gives iron_sword, the same field
            // name that makeConstant prints.
            s += "addThing(" + "Const.Thing." + dbName + "." + item.getId() + ",\n";
            s += "Const.Thing." + dbName + ".Name." + item.name.toLowerCase().replace(" ", "_")+",\n";
            // Backslashes are escaped first, so the backslashes added later for quotes, \r and \n
            // are not doubled. String.valueOf prints a null description as "null".
            s += "\"" + String.valueOf(item.description).replace("\\", "\\\\").replace("\"", "\\\"")
                    .replace("\r", "\\r").replace("\n", "\\n") + "\"" + ",\n";
            s += JUtils.thingTypes.get(item.type) + ",\n";
            s += "new StatMod[] {\n";
            for (StatMod stat : item.stats.values()) {
                s += "   StatMod.create(" +
                        JUtils.statsMap.get(stat.name) + "," +
                        JUtils.statsMod.get(stat.type) + ", " +
                        stat.getValue() + "f, " +
                        +stat.up + "f, " +
                        stat.upgradePerLevel + "," +
                        stat.hidden +
                        "),\n";
            }
            s += "},\n";
            // An item with no behavior gets a literal "" argument instead of a Const.Behavior
            // reference.
            s += (firstLowerCase(item.behavior).isEmpty() ? "\"\"" : "Const.Behavior." + firstLowerCase(item.behavior)) + ",\n";
            s += "Const.Texture." + item.uiSprite + ",\n";
            // The generated call passes the static staging maps by name, so it only works if the
            // printed put statements above run first.
            s += "paramsString,\n";
            s += "paramsFloat,\n";
            s += "generatorStats,\n";
            s += "generatorPassives,\n";
            s += "\"" + item.requiredStat + "\",\n";
            s += item.requiredLevel + "\n";
            s += ");\n";


            System.out.println(s);
        }
    }

    protected void init(ObjectMap<String, Object> values) {
        this.values = values;
    }

    /**
     * Prints three groups of constant declarations: item names, UI sprite names and behaviors.
     * Their field names match what fromJson refers to; an item name that repeats across items
     * prints a duplicate declaration.
     */
    public void makeConstant(String fileName, String dbName) {
        Json json = new Json();
        Array<ThingWrapper> list = json.fromJson(Array.class,
                ThingWrapper.class,
                Gdx.files.internal("json/" + fileName + ".json").readString());

        for (ThingWrapper item : list) {
            String s = "public static String ";
            String fieldName = item.name.toLowerCase().replace(" ", "_");
            s += fieldName + " = \"" + item.name + "\";";
            System.out.println(s);
        }
        System.out.println("\n");
        for (ThingWrapper item : list) {
            String s = "public static String ";
            String fieldName = item.uiSprite;
            s += fieldName + " = \"" + item.uiSprite + "\";";
            System.out.println(s);
        }
        System.out.println("\n");

        for (ThingWrapper item : list) {
            String s = "public static String ";
            String fieldName = firstLowerCase(item.behavior);
            // Items without a behavior get no constant, matching the "" that fromJson prints for
            // them.
            if (fieldName.isEmpty()) continue;
            s += fieldName + " = \"" + item.behavior + "\";";
            System.out.println(s);
        }
        System.out.println("\n");
    }


}
