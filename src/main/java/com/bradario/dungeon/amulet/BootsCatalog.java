/*
 * Registers the boots items: setStore first hands the store to the base registry, then adds
 * seventeen items, all to Equipment.bootsSlot. Each item is built by putting QualityStat entries
 * into the inherited upgradeCurves map and QualityPassive entries into perkLevels, then passing
 * both maps, along with stringStats and floatStats, to addItem. The same map objects are reused
 * for every call, and setStore never clears them itself. So which entries an item sees depends on
 * whether addItem resets the maps; if it does not, keys from earlier blocks stay and a repeated
 * key replaces its old value. That makes the order of the blocks significant.
 */
package com.bradario.dungeon.amulet;

import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.hero.Equipment;
import com.bradario.dungeon.hero.StatIds;
import com.bradario.dungeon.misc.Stat;
import com.bradario.dungeon.quality.QualityPassive;
import com.bradario.dungeon.quality.QualityStat;
import com.bradario.dungeon.util.ItemNames;

/**
 * Declares no fields of its own; all item data travels through maps and the addItem method
 * inherited from ItemRegistry.
 */
public class BootsCatalog extends ItemRegistry {

    @Override
    protected void setStore(ObjectMap<String, Object> store) {
        // The base setStore runs before any addItem call, so the base class has received the store
        // before the first item is added.
        super.setStore(store);
        // In every curve here the map key equals the QualityStat's first argument. The two float
        // triples split by type: TYPE_COMMON entries fill only the first triple, TYPE_PERCENT
        // entries fill only the second, and this TYPE_ANY hp entry is the only one that fills
        // both.
        upgradeCurves.put(StatIds.hp, new QualityStat(StatIds.hp, 33, new float[]{2, 100, 2}, new float[]{1, 10, 0.1f}, QualityStat.TYPE_ANY));
        upgradeCurves.put(StatIds.defense, new QualityStat(StatIds.defense, 33, new float[]{2, 30, 2}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.moveSpeed, new QualityStat(StatIds.moveSpeed, 33, new float[]{1, 2, 0.2f}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        // Perks are keyed by string id. In every QualityPassive in this method the second argument
        // is below the third, for example 1 and 3 here.
        perkLevels.put("ps_defense", new QualityPassive(50, 1, 3));
        perkLevels.put("ps_hp", new QualityPassive(50, 1, 3));
        // Only this item takes its display name from ItemNames; the others pass string literals.
        // Every item passes an empty Stat array, Equipment.bootsSlot, and empty strings in the
        // same positions. The final argument rises strictly from block to block, from 5 here to
        // 220 at the end.
        addItem("leather_boots", ItemNames.LEATHER_BOOTS, "", Equipment.bootsSlot, new Stat[]{}, "", "b_leather", stringStats, floatStats, upgradeCurves, perkLevels, "", 5);

        // No clear precedes this block, so hp, defense, ps_defense and ps_hp from the leather
        // block are still present unless addItem removed them. The moveSpeed put below replaces
        // the earlier curve, because ObjectMap keeps one value per key.
        upgradeCurves.put(StatIds.dodge, new QualityStat(StatIds.dodge, 50, new float[]{0, 0, 0}, new float[]{5, 10, 0.1f}, QualityStat.TYPE_PERCENT));
        upgradeCurves.put(StatIds.moveSpeed, new QualityStat(StatIds.moveSpeed, 50, new float[]{1, 2, 0.2f}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        perkLevels.put("ps_dodge", new QualityPassive(50, 1, 3));
        perkLevels.put("ps_reload", new QualityPassive(50, 1, 3));
        // The display name is a literal that differs from the id's wording.
        addItem("sox_boots", "Sox", "", Equipment.bootsSlot, new Stat[]{}, "", "b_sox", stringStats, floatStats, upgradeCurves, perkLevels, "", 10);

        // From here on, each block gives every entry in the block the same QualityStat integer, 33
        // in this one. The fish block is the exception.
        upgradeCurves.put(StatIds.gold, new QualityStat(StatIds.gold, 33, new float[]{0, 0, 0}, new float[]{4, 15, 0.1f}, QualityStat.TYPE_PERCENT));
        // All three hpRegen triples in the method are {1, 3, 0}. They are the only non-zero
        // triples whose third element is 0; every other filled triple ends in a positive step.
        upgradeCurves.put(StatIds.hpRegen, new QualityStat(StatIds.hpRegen, 33, new float[]{1, 3, 0}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.dodge, new QualityStat(StatIds.dodge, 33, new float[]{0, 0, 0}, new float[]{1, 10, 0.1f}, QualityStat.TYPE_PERCENT));
        // This replaces the ps_dodge perk put for sox_boots, raising the second argument from 1 to
        // 2 and lowering the first from 50 to 33.
        perkLevels.put("ps_dodge", new QualityPassive(33, 2, 3));
        perkLevels.put("ps_hp_regen", new QualityPassive(33, 2, 3));
        perkLevels.put("ps_gold", new QualityPassive(33, 2, 3));
        addItem("awesome_boots", "Awesome boots", "", Equipment.bootsSlot, new Stat[]{}, "", "b_awesome", stringStats, floatStats, upgradeCurves, perkLevels, "", 15);

        // For beast_boots, the moveSpeed and dodge puts below overwrite the awesome_boots curves
        // under the same keys, while xp is a new key.
        upgradeCurves.put(StatIds.xp, new QualityStat(StatIds.xp, 33, new float[]{0, 0, 0}, new float[]{8, 12, 0.1f}, QualityStat.TYPE_PERCENT));
        upgradeCurves.put(StatIds.moveSpeed, new QualityStat(StatIds.moveSpeed, 33, new float[]{2, 4, 0.2f}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.dodge, new QualityStat(StatIds.dodge, 33, new float[]{0, 0, 0}, new float[]{5, 10, 0.1f}, QualityStat.TYPE_PERCENT));
        perkLevels.put("ps_dodge", new QualityPassive(33, 2, 3));
        perkLevels.put("ps_xp", new QualityPassive(33, 2, 3));
        perkLevels.put("ps_gold", new QualityPassive(33, 2, 3));
        addItem("beast_boots", "Beast boots", "", Equipment.bootsSlot, new Stat[]{}, "", "b_beast", stringStats, floatStats, upgradeCurves, perkLevels, "", 20);

        // These puts replace the hp and defense curves first put for leather_boots. Their first
        // triples move from {2, 100, 2} and {2, 30, 2} to {150, 200, 2} and {120, 150, 2}.
        upgradeCurves.put(StatIds.hp, new QualityStat(StatIds.hp, 50, new float[]{150, 200, 2}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.defense, new QualityStat(StatIds.defense, 50, new float[]{120, 150, 2}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        // The third argument grows from 3 to 5 for both ps_hp and ps_defense, replacing their
        // leather_boots values.
        perkLevels.put("ps_hp", new QualityPassive(50, 2, 5));
        perkLevels.put("ps_defense", new QualityPassive(50, 2, 5));
        addItem("grind_boots", "Grind boots", "", Equipment.bootsSlot, new Stat[]{}, "", "b_grind", stringStats, floatStats, upgradeCurves, perkLevels, "", 40);

        upgradeCurves.put(StatIds.hp, new QualityStat(StatIds.hp, 25, new float[]{200, 300, 2}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.defense, new QualityStat(StatIds.defense, 25, new float[]{100, 150, 2}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.dodge, new QualityStat(StatIds.dodge, 25, new float[]{0, 0, 0}, new float[]{5, 10, 0.1f}, QualityStat.TYPE_PERCENT));
        upgradeCurves.put(StatIds.moveSpeed, new QualityStat(StatIds.moveSpeed, 25, new float[]{2, 5, 0.2f}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        // ps_dodge gets a third argument of 4 while ps_cooldown gets 3, so the two perks in this
        // block are not symmetric.
        perkLevels.put("ps_cooldown", new QualityPassive(50, 2, 3));
        perkLevels.put("ps_dodge", new QualityPassive(50, 2, 4));
        addItem("gyro_boots", "Gyro", "", Equipment.bootsSlot, new Stat[]{}, "", "b_gyro", stringStats, floatStats, upgradeCurves, perkLevels, "", 70);

        upgradeCurves.put(StatIds.hp, new QualityStat(StatIds.hp, 20, new float[]{200, 300, 2}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.defense, new QualityStat(StatIds.defense, 20, new float[]{120, 170, 2}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        // jump appears here for the first time. Like the other TYPE_COMMON stats it fills only the
        // first triple.
        upgradeCurves.put(StatIds.jump, new QualityStat(StatIds.jump, 20, new float[]{5, 8, 0.1f}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        // critChance and critDamage use identical TYPE_PERCENT triples {5, 15, 0.1}.
        upgradeCurves.put(StatIds.critChance, new QualityStat(StatIds.critChance, 20, new float[]{0, 0, 0}, new float[]{5, 15, 0.1f}, QualityStat.TYPE_PERCENT));
        upgradeCurves.put(StatIds.critDamage, new QualityStat(StatIds.critDamage, 20, new float[]{0, 0, 0}, new float[]{5, 15, 0.1f}, QualityStat.TYPE_PERCENT));
        perkLevels.put("ps_xp", new QualityPassive(50, 2, 4));
        perkLevels.put("ps_gold", new QualityPassive(50, 2, 4));
        addItem("samurai_boots", "Samurai boots", "", Equipment.bootsSlot, new Stat[]{}, "", "b_samurai", stringStats, floatStats, upgradeCurves, perkLevels, "", 80);

        // mpRegen's first triple {2, 4, 0.2} uses a 0.2 step like moveSpeed, not the 0 step of
        // hpRegen.
        upgradeCurves.put(StatIds.mpRegen, new QualityStat(StatIds.mpRegen, 25, new float[]{2, 4, 0.2f}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.moveSpeed, new QualityStat(StatIds.moveSpeed, 25, new float[]{5, 6, 0.2f}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.jump, new QualityStat(StatIds.jump, 25, new float[]{6, 8, 0.2f}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        perkLevels.put("ps_defense", new QualityPassive(50, 3, 5));
        perkLevels.put("ps_accuracy", new QualityPassive(50, 3, 5));
        addItem("taps_boots", "Taps", "", Equipment.bootsSlot, new Stat[]{}, "", "b_taps", stringStats, floatStats, upgradeCurves, perkLevels, "", 90);

        // This block puts only two curves. With no clear, any other keys already in upgradeCurves
        // keep their earlier values when addItem is called.
        upgradeCurves.put(StatIds.defense, new QualityStat(StatIds.defense, 50, new float[]{130, 180, 2}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.jump, new QualityStat(StatIds.jump, 50, new float[]{6, 8, 0.1f}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        perkLevels.put("ps_defense", new QualityPassive(50, 4, 5));
        perkLevels.put("ps_accuracy", new QualityPassive(50, 2, 5));
        addItem("spike_boots", "Spike Boots", "", Equipment.bootsSlot, new Stat[]{}, "", "b_spike_boots", stringStats, floatStats, upgradeCurves, perkLevels, "", 100);


        upgradeCurves.put(StatIds.hp, new QualityStat(StatIds.hp, 30, new float[]{250, 350, 3}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.moveSpeed, new QualityStat(StatIds.moveSpeed, 30, new float[]{5, 7, 0.2f}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.jump, new QualityStat(StatIds.jump, 30, new float[]{6, 8, 0.1f}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        perkLevels.put("ps_defense", new QualityPassive(50, 4, 5));
        perkLevels.put("ps_accuracy", new QualityPassive(50, 4, 5));
        addItem("sneakers_boots", "Sneakers boots", "", Equipment.bootsSlot, new Stat[]{}, "", "b_sneakers", stringStats, floatStats, upgradeCurves, perkLevels, "", 110);

        // mp appears here with the first triple {100, 120, 3}. Its step of 3 matches the hp
        // entries of neighbouring blocks.
        upgradeCurves.put(StatIds.mp, new QualityStat(StatIds.mp, 30, new float[]{100, 120, 3}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.moveSpeed, new QualityStat(StatIds.moveSpeed, 30, new float[]{5, 7, 0.2f}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.jump, new QualityStat(StatIds.jump, 30, new float[]{6, 8, 0.1f}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        perkLevels.put("ps_hp", new QualityPassive(50, 3, 4));
        perkLevels.put("ps_defense", new QualityPassive(50, 3, 4));
        addItem("covers_boots", "Covers", "", Equipment.bootsSlot, new Stat[]{}, "", "b_covers", stringStats, floatStats, upgradeCurves, perkLevels, "", 120);

        // Unlike the other blocks, the integer argument varies inside this one: 30 for hp, 33 for
        // hpRegen, 30 for moveSpeed and 25 for dodge.
        upgradeCurves.put(StatIds.hp, new QualityStat(StatIds.hp, 30, new float[]{300, 350, 3}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.hpRegen, new QualityStat(StatIds.hpRegen, 33, new float[]{1, 3, 0}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.moveSpeed, new QualityStat(StatIds.moveSpeed, 30, new float[]{5, 7, 0.2f}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.dodge, new QualityStat(StatIds.dodge, 25, new float[]{0, 0, 0}, new float[]{5, 10, 0.1f}, QualityStat.TYPE_PERCENT));
        perkLevels.put("ps_hp", new QualityPassive(50, 3, 4));
        perkLevels.put("ps_defense", new QualityPassive(50, 3, 4));
        addItem("fish_boots", "Fish boots", "", Equipment.bootsSlot, new Stat[]{}, "", "b_fish", stringStats, floatStats, upgradeCurves, perkLevels, "", 140);

        upgradeCurves.put(StatIds.hp, new QualityStat(StatIds.hp, 33, new float[]{350, 400, 3}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.hpRegen, new QualityStat(StatIds.hpRegen, 33, new float[]{1, 3, 0}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.dodge, new QualityStat(StatIds.dodge, 33, new float[]{0, 0, 0}, new float[]{6, 11, 0.1f}, QualityStat.TYPE_PERCENT));
        perkLevels.put("ps_hp", new QualityPassive(50, 3, 5));
        perkLevels.put("ps_defense", new QualityPassive(50, 3, 5));
        addItem("boats_boots", "Boats", "", Equipment.bootsSlot, new Stat[]{}, "", "b_boats", stringStats, floatStats, upgradeCurves, perkLevels, "", 160);

        // Starting here, hp triples use a step of 5 instead of 3. The lower and upper bounds move
        // to {410, 460}.
        upgradeCurves.put(StatIds.hp, new QualityStat(StatIds.hp, 25, new float[]{410, 460, 5}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.moveSpeed, new QualityStat(StatIds.moveSpeed, 25, new float[]{5, 7, 0.2f}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.jump, new QualityStat(StatIds.jump, 25, new float[]{6, 9, 0.2f}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.dodge, new QualityStat(StatIds.dodge, 25, new float[]{0, 0, 0}, new float[]{6, 12, 0.1f}, QualityStat.TYPE_PERCENT));
        perkLevels.put("ps_hp", new QualityPassive(50, 3, 6));
        perkLevels.put("ps_defense", new QualityPassive(50, 3, 6));
        addItem("heels_boots", "Heels", "", Equipment.bootsSlot, new Stat[]{}, "", "b_heels", stringStats, floatStats, upgradeCurves, perkLevels, "", 190);

        // metal_boots raises both perk second arguments to 4. ps_defense ends one higher than
        // ps_hp, at 8 against 7.
        upgradeCurves.put(StatIds.hp, new QualityStat(StatIds.hp, 50, new float[]{470, 520, 5}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.defense, new QualityStat(StatIds.defense, 50, new float[]{300, 400, 5}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        perkLevels.put("ps_hp", new QualityPassive(50, 4, 7));
        perkLevels.put("ps_defense", new QualityPassive(50, 4, 8));
        addItem("metal_boots", "Metal boots", "", Equipment.bootsSlot, new Stat[]{}, "", "b_metal", stringStats, floatStats, upgradeCurves, perkLevels, "", 200);

        upgradeCurves.put(StatIds.hp, new QualityStat(StatIds.hp, 33, new float[]{520, 570, 5}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.defense, new QualityStat(StatIds.defense, 33, new float[]{300, 500, 5}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        // damage is a TYPE_PERCENT stat, so only its second triple is filled: {5, 8, 0.1}. The
        // unts block later raises it to {6, 9, 0.1}.
        upgradeCurves.put(StatIds.damage, new QualityStat(StatIds.damage, 33, new float[]{0, 0, 0}, new float[]{5, 8, 0.1f}, QualityStat.TYPE_PERCENT));
        perkLevels.put("ps_hp", new QualityPassive(33, 4, 8));
        perkLevels.put("ps_defense", new QualityPassive(33, 4, 9));
        // Here the sixth argument, "b_noncomfomist", is not built from the id's stem, unlike the
        // other items.
        addItem("wtf_boots", "Wtf boots", "", Equipment.bootsSlot, new Stat[]{}, "", "b_noncomfomist", stringStats, floatStats, upgradeCurves, perkLevels, "", 210);

        upgradeCurves.put(StatIds.hp, new QualityStat(StatIds.hp, 33, new float[]{600, 650, 5}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.defense, new QualityStat(StatIds.defense, 33, new float[]{400, 500, 5}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.damage, new QualityStat(StatIds.damage, 33, new float[]{0, 0, 0}, new float[]{6, 9, 0.1f}, QualityStat.TYPE_PERCENT));
        // ps_hp and ps_defense return to a first argument of 50 after the 33 of the previous
        // block. Their third arguments, 9 and 10, are the largest in the method.
        perkLevels.put("ps_hp", new QualityPassive(50, 5, 9));
        perkLevels.put("ps_defense", new QualityPassive(50, 5, 10));
        // This is the last item and has the largest final argument, 220. The maps are left holding
        // this block's entries when setStore returns.
        addItem("unts_boots", "Unts", "", Equipment.bootsSlot, new Stat[]{}, "", "b_unts", stringStats, floatStats, upgradeCurves, perkLevels, "", 220);
    }
}
