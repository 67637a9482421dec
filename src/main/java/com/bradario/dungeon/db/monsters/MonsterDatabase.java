/*
 * Builds monster definitions into a map that the caller hands over, and can also print monster
 * definitions read from JSON as Java source text. init stores the caller's map in values, and
 * addMonster then fills a MonsterWrapper from its arguments and puts it there under its id.
 * createMonsters is static and touches no map: it reads a JSON array of MonsterWrapper and prints
 * one addMonster call per entry, in the same argument order that addMonster takes.
 */
package com.bradario.dungeon.db.monsters;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.test.JUtils;
import com.bradario.dungeon.test.StatMod;
import com.bradario.dungeon.test.jsonwrappers.MonsterWrapper;

/**
 * Хранилище мобов. Репорт генератор
 */
public class MonsterDatabase {
    /**
     * Holds the caller's map, not a copy, so every entry added here is visible to whoever passed
     * it to init; it stays null until init runs.
     */
    private ObjectMap<String, Object> values;

    public static void createMonsters(String monsetrFolder, String monsterWrapperFolder) {
        Json json = new Json();
        Files files = Gdx.files;
        // Reads the internal file "json/<monsetrFolder>.json" as a single JSON array whose
        // elements are parsed as MonsterWrapper.
        Array<MonsterWrapper> list = json.fromJson(Array.class, MonsterWrapper.class, files.internal("json/" + monsetrFolder + ".json").readString());

        for (MonsterWrapper w : list) {
            // The text is built with string concatenation; for example, monsterWrapperFolder
            // "Uber" and id "bee" give "addMonster(Const.Monster.Uber.bee,".
            String result = "addMonster(Const.Monster."+monsterWrapperFolder+"." + w.getId() + ",\n";
            result += "new StatMod[] {\n";
            for (StatMod s : w.stats.values()) {
                // The stat type and stat name are translated through the JUtils lookup maps and
                // cast to String before they go into the StatMod.create text.
                String type = (String) JUtils.statsMod.get(s.type);
                String name = (String) JUtils.statsMap.get(s.name);
                result += "   StatMod.create(" + name + "," + type + ", " + s.getValue() + "f, " + s.up + "f, " + s.upLevel + "),\n";
            }
            result += "},\n";

            result += getBehavior(w.behavior);
            result += w.hasBlood + ",\n";
            result += "\"" + w.skeleton + "\",\n";
            result += w.ragdollInversionX + ",\n";
            // The collision values are narrowed to int and wrapped in setShort(...) text, so the
            // printed call matches addMonster's short parameters.
            result += "setShort(" + (int) w.collisionCategory + "),\n";
            result += "setShort(" + (int) w.collisionMask + "),\n";
            result += w.needCameraZoom + ",\n";
            result += "new String[] {\n";
            for (String s : w.attackParts) {
                result += "   \"" + s + "\",\n";
            }
            result += "});\n";


            System.out.println(result);

        }


    }

    private static String getBehavior(String behaviorName) {
        // Only this one name is rewritten: "SimpleMonsterBehavior" becomes
        // "SimpleMonsterLogic.TAG,\n", and any other name just gets ".TAG,\n" appended.
        if (behaviorName.equals("SimpleMonsterBehavior"))
            behaviorName = "SimpleMonsterLogic";
        return behaviorName + ".TAG,\n";
    }

    short setShort(int a) {
        return (short) a;
    }

    /**
     * init must run first, because values is dereferenced at the end. Stats are keyed by their
     * name, so a repeated stat replaces the earlier one, and a repeated monster id replaces the
     * earlier monster.
     */
    void addMonster(String name, StatMod[] statMidifiers, String behavior, boolean hasBlood, String skeleton, boolean ragdollInversionX, short collisionCategory,
                    short collisionMask, boolean needCameraZoom, String[] attackParts) {
        MonsterWrapper value = new MonsterWrapper();
        value.setId(name);
        for (StatMod sm : statMidifiers) {
            value.stats.put(sm.name, sm);
        }
        value.behavior = behavior;
        value.hasBlood = hasBlood;
        value.skeleton = skeleton;
        value.ragdollInversionX = ragdollInversionX;
        value.collisionCategory = collisionCategory;
        value.collisionMask = collisionMask;
        value.needCameraZoom = needCameraZoom;
        for (String s : attackParts) {
            value.attackParts.add(s);
        }
        values.put(value.getId(), value);
    }

    public void init(ObjectMap<String, Object> values) {
        this.values = values;
    }
}
