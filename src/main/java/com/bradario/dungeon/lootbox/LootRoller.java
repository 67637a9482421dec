/*
 * Holds the quality weight tables for normal and rare chests, turns them into colored description
 * text for the dialogs, and rolls rewards into the player profile. A roll picks a quality key by
 * weight, pairs it with a random item name from the given pool, adds the gift to the shared
 * GameProfile, and then refreshes GiftManager once for the whole batch.
 */
package com.bradario.dungeon.lootbox;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.OrderedMap;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.gifts.GiftManager;
import com.bradario.dungeon.gifts.NewGift;
import com.bradario.dungeon.localization2.Translator;
import com.bradario.dungeon.util.Colors;
import com.bradario.dungeon.util.GameUtils;

public class LootRoller {
    /**
     * Each table's weights add up to 100, which is why describeWeights can print them directly as
     * percentages. OrderedMap keeps insertion order, so the lines appear as B, A, S.
     */
    public static OrderedMap<String, Float> normalWeights = new OrderedMap<>();
    public static OrderedMap<String, Float> rareWeights = new OrderedMap<>();
    /**
     * Must hold every quality key used in the weight tables, because describeWeights looks each
     * one up; a missing key would concatenate as "null".
     */
    public static OrderedMap<String, String> qualityColors = new OrderedMap<>();

    static {
        normalWeights.put("B", 80f);
        normalWeights.put("A", 15f);
        normalWeights.put("S", 5f);
        rareWeights.put("S", 70f);
        rareWeights.put("R", 30f);
        // Color mapping
        qualityColors.put("B", Colors.PALE_WHITE.toString());
        qualityColors.put("A", Colors.ORANGE.toString());
        qualityColors.put("S", Colors.PINK.toString());
        qualityColors.put("R", Colors.BRIGHT_RED.toString());
    }

    public static String describeNormal() {
        return describeWeights(normalWeights);
    }

    public static String describeWeights(ObjectMap<String, Float> weights) {
        String result = Translator.translate("item_quality") + ":\n";
        for (ObjectMap.Entry<String, Float> entry : weights) {
            String colorStr = qualityColors.get(entry.key);
            // Builds one line per entry. For example, the B entry becomes "[#" + color +
            // "]B(80.0%)", because the Float value prints with one decimal.
            result += "[#" + colorStr + "]" + entry.key + "(" + entry.value + "%)\n";
        }
        return result;
    }

    public static String describeRare() {
        return describeWeights(rareWeights);
    }

    /**
     * Each roll picks a quality by weight and a random item from itemPool, then appends the gift
     * to the profile's gifts. With amount <= 0 nothing is added, but the refresh still runs
     * once after the loop.
     */
    public static void rollRewards(int amount, Array<String> itemPool, ObjectMap<String, Float> weights) {
        for (int i = 0; i < amount; i++) {
            String quality = GameUtils.randomKeyByChance(weights);
            NewGift reward = new NewGift(itemPool.random(), quality);
            GameProfile.getInstance().gifts.addOrUpdate(reward);
        }
        GiftManager.refreshInstance();
    }

    public static void rollNormal(int amount, Array<String> itemPool) {
        rollRewards(amount, itemPool, normalWeights);
    }

    public static void rollRare(int amount, Array<String> itemPool) {
        rollRewards(amount, itemPool, rareWeights);
    }
}
