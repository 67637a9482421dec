/*
 * Static chest rules: grade weight tables for each chest type, a grade-to-color table, the text
 * that describes a table's odds, and the routine that rolls grades and adds generated items to the
 * inventory. The common and elite variants differ only in which weight table they pass. The maps
 * are public and mutable, so editing them changes later rolls and any description built after the
 * edit. The windows build their descriptions once, in their constructors.
 */
package com.bradario.dungeon.test.lootbox;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.OrderedMap;
import com.bradario.dungeon.common.Colors;
import com.bradario.dungeon.common.DarkUtils;
import com.bradario.dungeon.test.commoui.CommonUI;
import com.bradario.dungeon.test.model.ThingModel;
import com.bradario.dungeon.test.thinggenerator.ThingGenerator;
import com.bradario.dungeon.test.translation.Tr;

public class LootboxLogic {
    //chances
    public static OrderedMap<String, Float> commonChestGradeChances = new OrderedMap<>();
    /**
     * The elite table holds only S and R, so elite chests never roll B or A.
     */
    public static OrderedMap<String, Float> eliteChestGradeChances = new OrderedMap<>();

    public static OrderedMap<String, String> chestGradeColors = new OrderedMap<>();

    static {
        commonChestGradeChances.put("B", 80f);
        commonChestGradeChances.put("A", 15f);
        commonChestGradeChances.put("S", 5f);

        eliteChestGradeChances.put("S", 70f);
        eliteChestGradeChances.put("R", 30f);

        chestGradeColors.put("B", Colors.THING_COMMON_DROP.toString());
        chestGradeColors.put("A", Colors.THING_UNIQUE_DROP.toString());
        chestGradeColors.put("S", Colors.THING_LEGENDARY_DROP.toString());
        chestGradeColors.put("R", Colors.THING_EPIC_DROP.toString());
    }

    public static String commonChestGradeDescription() {
        return createChancesDecription(commonChestGradeChances);
    }

    /**
     * Starts with a translated header, then adds one line per entry with the grade wrapped in a
     * color tag from chestGradeColors. For B at 80f, the line is "[#", then B's color string, then
     * "]B(80.0%)", because a float prints with ".0". An empty map returns only the header.
     */
    public static String createChancesDecription(ObjectMap<String, Float> changes) {
        String out = Tr.get("item_quality") + ":\n";
        for (ObjectMap.Entry<String, Float> entry : changes) {
            out += "[#" + chestGradeColors.get(entry.key) + "]" + entry.key + "(" + entry.value + "%)\n";
        }
        return out;
    }

    public static String eliteChestGradeDescription() {
        return createChancesDecription(eliteChestGradeChances);
    }

    /**
     * Every one of the count iterations rolls a grade from chanceMap, generates a thing and adds
     * it to the inventory. The hero UI is refreshed once, after the loop, even when count is 0.
     */
    public static void openChest(int count, Array<String> thingIds, ObjectMap<String, Float> chanceMap) {
        for (int j = 0; j < count; j++) {
            String grade = DarkUtils.randomStringFromChances(chanceMap);
            // Each chest picks its thing id independently, so one batch can repeat an id.
            ThingModel thing = ThingGenerator.generateStatic(thingIds.random(), grade);
            CommonUI.getInventoryController().addThing(thing);
        }
        CommonUI.getInstance().getHeroUI().showBase();
    }

    public static void openCommonChest(int count, Array<String> thingIds) {
        openChest(count, thingIds, commonChestGradeChances);
    }

    public static void openEliteChest(int count, Array<String> thingIds) {
        openChest(count, thingIds, eliteChestGradeChances);
    }
}
