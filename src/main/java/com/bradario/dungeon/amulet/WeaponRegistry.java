/*
 * Registers seven weapon records into the item store when the store is set. Each one is staged in
 * ItemRegistry's shared maps and then committed with addItem. Every block follows the same order:
 * string and float parameters, upgrade curves for damage, crit damage and crit chance, and perk
 * levels, then addItem with hidden ammo, shot delay and reload delay stats, with setParam chained
 * on the result. Because addItem empties the staging maps, each block starts from nothing and must
 * stage all of its own entries.
 */
package com.bradario.dungeon.amulet;

import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.hero.Equipment;
import com.bradario.dungeon.hero.StatIds;
import com.bradario.dungeon.misc.AssetPaths;
import com.bradario.dungeon.misc.Stat;
import com.bradario.dungeon.quality.QualityPassive;
import com.bradario.dungeon.quality.QualityStat;
import com.bradario.dungeon.util.ProductIds;

public class WeaponRegistry extends ItemRegistry {

    /**
     * Calling this again rebuilds the same seven records, and since their ids repeat, each one
     * replaces its earlier entry in the store.
     */
    @Override
    public void setStore(ObjectMap<String, Object> store) {
        // Assigns the store before any addItem call writes into it.
        super.setStore(store);
        // The bow stages no useStat0 entry, unlike the six weapons after it, and it uses the bow
        // shot sound rather than the rifle sound.
        stringStats.put("shot_sound", AssetPaths.bowShotSound);
        floatStats.put("pushForceScaleFactor", 0f);
        // Damage curves put their numbers in the first array and zeros in the second, with
        // TYPE_COMMON. The two crit curves below do the reverse, with TYPE_PERCENT. The 33 is the
        // same in every curve here.
        upgradeCurves.put(StatIds.damage, new QualityStat(StatIds.damage, 33, new float[]{25, 30, 2}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.critDamage, new QualityStat(StatIds.critDamage, 33, new float[]{0, 0, 0}, new float[]{1, 20, 0.1f}, QualityStat.TYPE_PERCENT));
        upgradeCurves.put(StatIds.critChance, new QualityStat(StatIds.critChance, 33, new float[]{0, 0, 0}, new float[]{1, 20, 0.1f}, QualityStat.TYPE_PERCENT));
        // The bow stages two perks, ps_hp and ps_defense, each QualityPassive(50, 1, 2). The later
        // weapons stage four other perks with (25, 3, 5) instead.
        perkLevels.put("ps_hp", new QualityPassive(50, 1, 2));
        perkLevels.put("ps_defense", new QualityPassive(50, 1, 2));
        // Shot delay 0.1 and reload delay 1 are the same for all seven weapons, and the bow's ammo
        // is 20. Every addItem here passes StatIds.damage and level 1 as its requirement, and
        // chains setParam with that weapon's product id on the returned item.
        addItem("elf_bow", "Elf Bow", ""
                , Equipment.weaponSlot, new Stat[]{
                        Stat.createHidden(StatIds.ammo, Stat.defaultType, 20, 0, 1, true),
                        Stat.createHidden(StatIds.shotDelay, Stat.defaultType, 0.1f, 0, 1, true),
                        Stat.createHidden(StatIds.reloadDelay, Stat.defaultType, 1f, 0, 1, true),
                }, "ElfBowBehavior", "w_elf_bow", stringStats, floatStats, upgradeCurves, perkLevels, StatIds.damage, 1)
                .setParam(ProductIds.elfBowAbility);

        // Nothing staged for the bow remains, since addItem cleared the maps, so the rifle
        // parameters are staged from scratch.
        stringStats.put("useStat0", StatIds.rifleDamage);
        stringStats.put("shot_sound", AssetPaths.autorifleCutSound);
        floatStats.put("pushForceScaleFactor", 0f);
        // Damage curve values grow weapon by weapon: 25, 30, 2 for the bow, then 50, 60, 5 here,
        // up to 220, 230, 20 for Vampire.
        upgradeCurves.put(StatIds.damage, new QualityStat(StatIds.damage, 33, new float[]{50, 60, 5}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.critDamage, new QualityStat(StatIds.critDamage, 33, new float[]{0, 0, 0}, new float[]{1, 20, 0.1f}, QualityStat.TYPE_PERCENT));
        upgradeCurves.put(StatIds.critChance, new QualityStat(StatIds.critChance, 33, new float[]{0, 0, 0}, new float[]{1, 20, 0.1f}, QualityStat.TYPE_PERCENT));
        // Four perks are staged from here on, and each later block repeats them because the
        // previous addItem cleared them.
        perkLevels.put("ps_headshot_dmg", new QualityPassive(25, 3, 5));
        perkLevels.put("ps_cooldown", new QualityPassive(25, 3, 5));
        perkLevels.put("ps_critical_dmg", new QualityPassive(25, 3, 5));
        perkLevels.put("ps_reload", new QualityPassive(25, 3, 5));
        // Minebunch, Lotofshot and Freezer carry 50 ammo; the bow and the last three weapons carry
        // 20.
        addItem("minebunch_gun", "Minebunch", ""
                , Equipment.weaponSlot, new Stat[]{
                        Stat.createHidden(StatIds.ammo, Stat.defaultType, 50, 0, 1, true),
                        Stat.createHidden(StatIds.shotDelay, Stat.defaultType, 0.1f, 0, 1, true),
                        Stat.createHidden(StatIds.reloadDelay, Stat.defaultType, 1f, 0, 1, true),
                }, "Minebunch", "w_minebunch", stringStats, floatStats, upgradeCurves, perkLevels, StatIds.damage, 1)
                .setParam(ProductIds.minebunchAbility);

        stringStats.put("useStat0", StatIds.rifleDamage);
        stringStats.put("shot_sound", AssetPaths.autorifleCutSound);
        floatStats.put("pushForceScaleFactor", 0f);
        // The crit curves here widen from 1, 20 to 1, 25 in the second array. Both crit stats
        // share the same curve within each block.
        upgradeCurves.put(StatIds.damage, new QualityStat(StatIds.damage, 33, new float[]{70, 80, 8}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.critDamage, new QualityStat(StatIds.critDamage, 33, new float[]{0, 0, 0}, new float[]{1, 25, 0.1f}, QualityStat.TYPE_PERCENT));
        upgradeCurves.put(StatIds.critChance, new QualityStat(StatIds.critChance, 33, new float[]{0, 0, 0}, new float[]{1, 25, 0.1f}, QualityStat.TYPE_PERCENT));
        perkLevels.put("ps_headshot_dmg", new QualityPassive(25, 3, 5));
        perkLevels.put("ps_cooldown", new QualityPassive(25, 3, 5));
        perkLevels.put("ps_critical_dmg", new QualityPassive(25, 3, 5));
        perkLevels.put("ps_reload", new QualityPassive(25, 3, 5));
        addItem("lotofshot", "Lotofshot", ""
                , Equipment.weaponSlot, new Stat[]{
                        Stat.createHidden(StatIds.ammo, Stat.defaultType, 50, 0, 1, true),
                        Stat.createHidden(StatIds.shotDelay, Stat.defaultType, 0.1f, 0, 1, true),
                        Stat.createHidden(StatIds.reloadDelay, Stat.defaultType, 1f, 0, 1, true),
                }, "Lotofshot", "w_lotofshot", stringStats, floatStats, upgradeCurves, perkLevels, StatIds.damage, 1)
                .setParam(ProductIds.lotofshotAbility);

        stringStats.put("useStat0", StatIds.rifleDamage);
        stringStats.put("shot_sound", AssetPaths.autorifleCutSound);
        floatStats.put("pushForceScaleFactor", 0f);
        // In the damage curves the third value rises by 3 per weapon (2, 5, 8, 11, 14, 17, 20).
        // The second value is the first plus 10, except the bow's 25, 30, while the first rises
        // unevenly (25, 50, 70, 100, 160, 190, 220).
        upgradeCurves.put(StatIds.damage, new QualityStat(StatIds.damage, 33, new float[]{100, 110, 11}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        // From Freezer on, both crit curves use 20, 35, 0.1 in the second array.
        upgradeCurves.put(StatIds.critDamage, new QualityStat(StatIds.critDamage, 33, new float[]{0, 0, 0}, new float[]{20, 35, 0.1f}, QualityStat.TYPE_PERCENT));
        upgradeCurves.put(StatIds.critChance, new QualityStat(StatIds.critChance, 33, new float[]{0, 0, 0}, new float[]{20, 35, 0.1f}, QualityStat.TYPE_PERCENT));
        perkLevels.put("ps_headshot_dmg", new QualityPassive(25, 3, 5));
        perkLevels.put("ps_cooldown", new QualityPassive(25, 3, 5));
        perkLevels.put("ps_critical_dmg", new QualityPassive(25, 3, 5));
        perkLevels.put("ps_reload", new QualityPassive(25, 3, 5));
        addItem("freezer_gun", "Freezer", ""
                , Equipment.weaponSlot, new Stat[]{
                        Stat.createHidden(StatIds.ammo, Stat.defaultType, 50, 0, 1, true),
                        Stat.createHidden(StatIds.shotDelay, Stat.defaultType, 0.1f, 0, 1, true),
                        Stat.createHidden(StatIds.reloadDelay, Stat.defaultType, 1f, 0, 1, true),
                }, "FreezerWeapon", "w_freezer", stringStats, floatStats, upgradeCurves, perkLevels, StatIds.damage, 1)
                .setParam(ProductIds.freezerAbility);

        stringStats.put("useStat0", StatIds.rifleDamage);
        stringStats.put("shot_sound", AssetPaths.autorifleCutSound);
        floatStats.put("pushForceScaleFactor", 0f);
        // Airstrike's staging is the same as Freezer's except for this damage curve (160, 170,
        // 14).
        upgradeCurves.put(StatIds.damage, new QualityStat(StatIds.damage, 33, new float[]{160, 170, 14}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.critDamage, new QualityStat(StatIds.critDamage, 33, new float[]{0, 0, 0}, new float[]{20, 35, 0.1f}, QualityStat.TYPE_PERCENT));
        upgradeCurves.put(StatIds.critChance, new QualityStat(StatIds.critChance, 33, new float[]{0, 0, 0}, new float[]{20, 35, 0.1f}, QualityStat.TYPE_PERCENT));
        perkLevels.put("ps_headshot_dmg", new QualityPassive(25, 3, 5));
        perkLevels.put("ps_cooldown", new QualityPassive(25, 3, 5));
        perkLevels.put("ps_critical_dmg", new QualityPassive(25, 3, 5));
        perkLevels.put("ps_reload", new QualityPassive(25, 3, 5));
        // Ammo drops back to 20 here and stays there for Parasite and Vampire.
        addItem("airstrike_gun", "Airstrike", ""
                , Equipment.weaponSlot, new Stat[]{
                        Stat.createHidden(StatIds.ammo, Stat.defaultType, 20, 0, 1, true),
                        Stat.createHidden(StatIds.shotDelay, Stat.defaultType, 0.1f, 0, 1, true),
                        Stat.createHidden(StatIds.reloadDelay, Stat.defaultType, 1f, 0, 1, true),
                }, "Airstrike", "w_airstrike", stringStats, floatStats, upgradeCurves, perkLevels, StatIds.damage, 1)
                .setParam(ProductIds.airstrikeAbility);

        stringStats.put("useStat0", StatIds.rifleDamage);
        stringStats.put("shot_sound", AssetPaths.autorifleCutSound);
        floatStats.put("pushForceScaleFactor", 0f);
        // Parasite differs from Airstrike only in this damage curve (190, 200, 17) and in its id,
        // behavior, sprite and product id.
        upgradeCurves.put(StatIds.damage, new QualityStat(StatIds.damage, 33, new float[]{190, 200, 17}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.critDamage, new QualityStat(StatIds.critDamage, 33, new float[]{0, 0, 0}, new float[]{20, 35, 0.1f}, QualityStat.TYPE_PERCENT));
        upgradeCurves.put(StatIds.critChance, new QualityStat(StatIds.critChance, 33, new float[]{0, 0, 0}, new float[]{20, 35, 0.1f}, QualityStat.TYPE_PERCENT));
        perkLevels.put("ps_headshot_dmg", new QualityPassive(25, 3, 5));
        perkLevels.put("ps_cooldown", new QualityPassive(25, 3, 5));
        perkLevels.put("ps_critical_dmg", new QualityPassive(25, 3, 5));
        perkLevels.put("ps_reload", new QualityPassive(25, 3, 5));
        addItem("parasite_gun", "Parasite", ""
                , Equipment.weaponSlot, new Stat[]{
                        Stat.createHidden(StatIds.ammo, Stat.defaultType, 20, 0, 1, true),
                        Stat.createHidden(StatIds.shotDelay, Stat.defaultType, 0.1f, 0, 1, true),
                        Stat.createHidden(StatIds.reloadDelay, Stat.defaultType, 1f, 0, 1, true),
                }, "ParasiteWeapon", "w_parasite", stringStats, floatStats, upgradeCurves, perkLevels, StatIds.damage, 1)
                .setParam(ProductIds.parasiteAbility);

        stringStats.put("useStat0", StatIds.rifleDamage);
        stringStats.put("shot_sound", AssetPaths.autorifleCutSound);
        floatStats.put("pushForceScaleFactor", 0f);
        // Vampire ends the damage progression at 220, 230, 20. Any weapon added after it needs its
        // own full staging block before its addItem call.
        upgradeCurves.put(StatIds.damage, new QualityStat(StatIds.damage, 33, new float[]{220, 230, 20}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.critDamage, new QualityStat(StatIds.critDamage, 33, new float[]{0, 0, 0}, new float[]{20, 35, 0.1f}, QualityStat.TYPE_PERCENT));
        upgradeCurves.put(StatIds.critChance, new QualityStat(StatIds.critChance, 33, new float[]{0, 0, 0}, new float[]{20, 35, 0.1f}, QualityStat.TYPE_PERCENT));
        perkLevels.put("ps_headshot_dmg", new QualityPassive(25, 3, 5));
        perkLevels.put("ps_cooldown", new QualityPassive(25, 3, 5));
        perkLevels.put("ps_critical_dmg", new QualityPassive(25, 3, 5));
        perkLevels.put("ps_reload", new QualityPassive(25, 3, 5));
        // This last addItem leaves the staging maps empty when setStore returns.
        addItem("vampire_gun", "Vampire", ""
                , Equipment.weaponSlot, new Stat[]{
                        Stat.createHidden(StatIds.ammo, Stat.defaultType, 20, 0, 1, true),
                        Stat.createHidden(StatIds.shotDelay, Stat.defaultType, 0.1f, 0, 1, true),
                        Stat.createHidden(StatIds.reloadDelay, Stat.defaultType, 1f, 0, 1, true),
                }, "VampireWeapon", "w_vampire", stringStats, floatStats, upgradeCurves, perkLevels, StatIds.damage, 1)
                .setParam(ProductIds.vampireAbility);

    }
}
