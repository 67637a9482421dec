/*
 * Registers seven weapons, each through one call to the inherited addThing that receives the
 * inherited paramsString, paramsFloat, generatorStats and generatorPassives maps. Each block first
 * writes its weapon's keys into those shared maps and then calls addThing, so the maps act as a
 * staging area: their contents at call time decide what each entry is given. The method only puts
 * keys and never removes them, so block order matters. A key written for an earlier weapon and not
 * overwritten is still present for every later one. Each addThing result then has an ability text
 * attached through addAdditionalDescription.
 */
package com.bradario.dungeon.db.things;

import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.common.Strings;
import com.bradario.dungeon.test.AssetPath;
import com.bradario.dungeon.test.StatMod;
import com.bradario.dungeon.test.model.EStats;
import com.bradario.dungeon.test.model.Equipment;
import com.bradario.dungeon.test.thinggenerator.QualityPassive;
import com.bradario.dungeon.test.thinggenerator.QualityStat;

/**
 * Declares no fields of its own; everything it writes goes into the inherited maps, and all of its
 * work happens in init.
 */
public class OfferWeaponDatabase extends ItemDatabase {
    @Override
    public void init(ObjectMap<String, Object> assets) {
        // Base setup runs before any put below, so anything the base init places in the shared
        // maps is present for the first weapon unless a block overwrites that key.
        super.init(assets);

        // The elf bow is the only entry staged with the bow sound. From the second block on,
        // shot_sound is overwritten with the autorifle path and stays that way.
        paramsString.put("shot_sound", AssetPath.BOW);
        // Every block puts 0 under this key, so all seven entries are staged with the same zero
        // factor.
        paramsFloat.put("pushForceScaleFactor", 0f);
        // Damage fills the first array with QualityStat.COMMON and leaves the second at zeros; the
        // crit stats below do the reverse with PERCENT. Down the blocks the damage array goes
        // 25/30/2, 50/60/5, 70/80/8, 100/110/11, 160/170/14, 190/200/17, 220/230/20, with the
        // third value rising by 3 each step.
        generatorStats.put(EStats.DAMAGE,new QualityStat(EStats.DAMAGE, 33, new float[]{25, 30, 2}, new float[]{0, 0, 0}, QualityStat.COMMON));
        generatorStats.put(EStats.CRIT_DAMAGE,
                new QualityStat(EStats.CRIT_DAMAGE, 33, new float[]{0, 0, 0}, new float[]{1, 20, 0.1f}, QualityStat.PERCENT));
        generatorStats.put(EStats.CRIT_CHANCE,
                new QualityStat(EStats.CRIT_CHANCE, 33, new float[]{0, 0, 0}, new float[]{1, 20, 0.1f}, QualityStat.PERCENT));
        // The first QualityPassive arguments in this block sum to 100 (50 + 50), as the four 25s
        // do in later blocks. No later block overwrites these two keys, so ps_hp and ps_defense
        // stay in generatorPassives for every following addThing call.
        generatorPassives.put("ps_hp", new QualityPassive(50, 1, 2));
        generatorPassives.put("ps_defense", new QualityPassive(50, 1, 2));
        // Arguments are an id, a display name, an empty string, the WEAPON slot, base stat mods, a
        // second name string, an asset key, the four staged maps, EStats.DAMAGE and 1. Among the
        // seven weapons only AMMO differs in these mods: 20 here and for airstrike, parasite and
        // vampire, 50 for minebunch, lotofshot and freezer.
        addThing("elf_bow", "Elf Bow", "", Equipment.WEAPON, new StatMod[] {
          StatMod.create(EStats.AMMO, StatMod.COMMON, 20f, 0f, 1, true),
          StatMod.create(EStats.SHOT_DELAY, StatMod.COMMON, 0.1f, 0f, 1, true),
          StatMod.create(EStats.RELOAD_DELAY, StatMod.COMMON, 1f, 0f, 1, true),
        }, "ElfBowBehavior", "w_elf_bow", paramsString, paramsFloat, generatorStats, generatorPassives, EStats.DAMAGE, 1)
                .addAdditionalDescription(Strings.elf_bow_ability);

        // useStat0 is first put here, so the elf bow is staged without it while minebunch and
        // every later weapon get RIFLE_DAMAGE. Storing EStats.RIFLE_DAMAGE in this String map
        // shows that the constant is a String.
        paramsString.put("useStat0",EStats.RIFLE_DAMAGE);
        paramsString.put("shot_sound", AssetPath.AUTORIFLE);
        paramsFloat.put("pushForceScaleFactor", 0f);
        generatorStats.put(EStats.DAMAGE,new QualityStat(EStats.DAMAGE, 33, new float[]{50, 60, 5}, new float[]{0, 0, 0}, QualityStat.COMMON));
        generatorStats.put(EStats.CRIT_DAMAGE,
                new QualityStat(EStats.CRIT_DAMAGE, 33, new float[]{0, 0, 0}, new float[]{1, 20, 0.1f}, QualityStat.PERCENT));
        generatorStats.put(EStats.CRIT_CHANCE,
                new QualityStat(EStats.CRIT_CHANCE, 33, new float[]{0, 0, 0}, new float[]{1, 20, 0.1f}, QualityStat.PERCENT));
        // These four equal-weight passives are re-put unchanged in every later block. The elf
        // bow's ps_hp and ps_defense remain in the map beside them.
        generatorPassives.put("ps_headshot_dmg", new QualityPassive(25, 3, 5));
        generatorPassives.put("ps_cooldown", new QualityPassive(25, 3, 5));
        generatorPassives.put("ps_critical_dmg", new QualityPassive(25, 3, 5));
        generatorPassives.put("ps_reload", new QualityPassive(25, 3, 5));

        // The chained addAdditionalDescription works on addThing's return value, so each ability
        // string attaches to the entry that call just created.
        addThing("minebunch_gun", "Minebunch", "", Equipment.WEAPON, new StatMod[] {
           StatMod.create(EStats.AMMO, StatMod.COMMON, 50f, 0f, 1, true),
           StatMod.create(EStats.SHOT_DELAY, StatMod.COMMON, 0.1f, 0f, 1, true),
           StatMod.create(EStats.RELOAD_DELAY, StatMod.COMMON, 1f, 0f, 1, true),
        }, "Minebunch", "w_minebunch", paramsString, paramsFloat, generatorStats, generatorPassives, EStats.DAMAGE, 1)
                .addAdditionalDescription(Strings.minebunch_ability);

        paramsString.put("useStat0",EStats.RIFLE_DAMAGE);
        paramsString.put("shot_sound", AssetPath.AUTORIFLE);
        paramsFloat.put("pushForceScaleFactor", 0f);
        generatorStats.put(EStats.DAMAGE,new QualityStat(EStats.DAMAGE, 33, new float[]{70, 80, 8}, new float[]{0, 0, 0}, QualityStat.COMMON));
        // Crit arrays step from {1, 20, 0.1} for the first two weapons to {1, 25, 0.1} here, and
        // to {20, 35, 0.1} from the freezer on.
        generatorStats.put(EStats.CRIT_DAMAGE,
                new QualityStat(EStats.CRIT_DAMAGE, 33, new float[]{0, 0, 0}, new float[]{1, 25, 0.1f}, QualityStat.PERCENT));
        generatorStats.put(EStats.CRIT_CHANCE,
                new QualityStat(EStats.CRIT_CHANCE, 33, new float[]{0, 0, 0}, new float[]{1, 25, 0.1f}, QualityStat.PERCENT));
        generatorPassives.put("ps_headshot_dmg", new QualityPassive(25, 3, 5));
        generatorPassives.put("ps_cooldown", new QualityPassive(25, 3, 5));
        generatorPassives.put("ps_critical_dmg", new QualityPassive(25, 3, 5));
        generatorPassives.put("ps_reload", new QualityPassive(25, 3, 5));

        addThing("lotofshot", "Lotofshot", "", Equipment.WEAPON, new StatMod[] {
          StatMod.create(EStats.AMMO, StatMod.COMMON, 50f, 0f, 1, true),
          StatMod.create(EStats.SHOT_DELAY, StatMod.COMMON, 0.1f, 0f, 1, true),
          StatMod.create(EStats.RELOAD_DELAY, StatMod.COMMON, 1f, 0f, 1, true),
        }, "Lotofshot", "w_lotofshot", paramsString, paramsFloat, generatorStats, generatorPassives, EStats.DAMAGE, 1)
                .addAdditionalDescription(Strings.lotofshot_ability);

        paramsString.put("useStat0",EStats.RIFLE_DAMAGE);
        paramsString.put("shot_sound", AssetPath.AUTORIFLE);
        paramsFloat.put("pushForceScaleFactor", 0f);
        generatorStats.put(EStats.DAMAGE,new QualityStat(EStats.DAMAGE, 33, new float[]{100, 110, 11}, new float[]{0, 0, 0}, QualityStat.COMMON));
        generatorStats.put(EStats.CRIT_DAMAGE,
                new QualityStat(EStats.CRIT_DAMAGE, 33, new float[]{0, 0, 0}, new float[]{20, 35, 0.1f}, QualityStat.PERCENT));
        generatorStats.put(EStats.CRIT_CHANCE,
                new QualityStat(EStats.CRIT_CHANCE, 33, new float[]{0, 0, 0}, new float[]{20, 35, 0.1f}, QualityStat.PERCENT));
        generatorPassives.put("ps_headshot_dmg", new QualityPassive(25, 3, 5));
        generatorPassives.put("ps_cooldown", new QualityPassive(25, 3, 5));
        generatorPassives.put("ps_critical_dmg", new QualityPassive(25, 3, 5));
        generatorPassives.put("ps_reload", new QualityPassive(25, 3, 5));

        // The freezer is the first entry staged with the {20, 35, 0.1} crit arrays, which then
        // stay identical through vampire.
        addThing("freezer_gun", "Freezer", "", Equipment.WEAPON, new StatMod[] {
          StatMod.create(EStats.AMMO, StatMod.COMMON, 50f, 0f, 1, true),
          StatMod.create(EStats.SHOT_DELAY, StatMod.COMMON, 0.1f, 0f, 1, true),
          StatMod.create(EStats.RELOAD_DELAY, StatMod.COMMON, 1f, 0f, 1, true),
        }, "FreezerWeapon", "w_freezer", paramsString, paramsFloat, generatorStats, generatorPassives, EStats.DAMAGE, 1)
                .addAdditionalDescription(Strings.freezer_ability);

        paramsString.put("useStat0",EStats.RIFLE_DAMAGE);
        paramsString.put("shot_sound", AssetPath.AUTORIFLE);
        paramsFloat.put("pushForceScaleFactor", 0f);
        generatorStats.put(EStats.DAMAGE,new QualityStat(EStats.DAMAGE, 33, new float[]{160, 170, 14}, new float[]{0, 0, 0}, QualityStat.COMMON));
        generatorStats.put(EStats.CRIT_DAMAGE,
                new QualityStat(EStats.CRIT_DAMAGE, 33, new float[]{0, 0, 0}, new float[]{20, 35, 0.1f}, QualityStat.PERCENT));
        generatorStats.put(EStats.CRIT_CHANCE,
                new QualityStat(EStats.CRIT_CHANCE, 33, new float[]{0, 0, 0}, new float[]{20, 35, 0.1f}, QualityStat.PERCENT));
        generatorPassives.put("ps_headshot_dmg", new QualityPassive(25, 3, 5));
        generatorPassives.put("ps_cooldown", new QualityPassive(25, 3, 5));
        generatorPassives.put("ps_critical_dmg", new QualityPassive(25, 3, 5));
        generatorPassives.put("ps_reload", new QualityPassive(25, 3, 5));

        // Airstrike goes back to 20 AMMO after three 50-AMMO entries, and the two entries after it
        // keep 20.
        addThing("airstrike_gun", "Airstrike", "", Equipment.WEAPON, new StatMod[] {
          StatMod.create(EStats.AMMO, StatMod.COMMON, 20f, 0f, 1, true),
          StatMod.create(EStats.SHOT_DELAY, StatMod.COMMON, 0.1f, 0f, 1, true),
          StatMod.create(EStats.RELOAD_DELAY, StatMod.COMMON, 1f, 0f, 1, true),
        }, "Airstrike", "w_airstrike", paramsString, paramsFloat, generatorStats, generatorPassives, EStats.DAMAGE, 1)
                .addAdditionalDescription(Strings.airstrike_ability);

        paramsString.put("useStat0",EStats.RIFLE_DAMAGE);
        paramsString.put("shot_sound", AssetPath.AUTORIFLE);
        paramsFloat.put("pushForceScaleFactor", 0f);
        generatorStats.put(EStats.DAMAGE,new QualityStat(EStats.DAMAGE, 33, new float[]{190, 200, 17}, new float[]{0, 0, 0}, QualityStat.COMMON));
        generatorStats.put(EStats.CRIT_DAMAGE,
                new QualityStat(EStats.CRIT_DAMAGE, 33, new float[]{0, 0, 0}, new float[]{20, 35, 0.1f}, QualityStat.PERCENT));
        generatorStats.put(EStats.CRIT_CHANCE,
                new QualityStat(EStats.CRIT_CHANCE, 33, new float[]{0, 0, 0}, new float[]{20, 35, 0.1f}, QualityStat.PERCENT));
        generatorPassives.put("ps_headshot_dmg", new QualityPassive(25, 3, 5));
        generatorPassives.put("ps_cooldown", new QualityPassive(25, 3, 5));
        generatorPassives.put("ps_critical_dmg", new QualityPassive(25, 3, 5));
        generatorPassives.put("ps_reload", new QualityPassive(25, 3, 5));

        // Parasite's block differs from airstrike's only in the damage array (190/200/17 instead
        // of 160/170/14), the ids, the names and the ability text.
        addThing("parasite_gun", "Parasite", "", Equipment.WEAPON, new StatMod[] {
          StatMod.create(EStats.AMMO, StatMod.COMMON, 20f, 0f, 1, true),
          StatMod.create(EStats.SHOT_DELAY, StatMod.COMMON, 0.1f, 0f, 1, true),
          StatMod.create(EStats.RELOAD_DELAY, StatMod.COMMON, 1f, 0f, 1, true),
        }, "ParasiteWeapon", "w_parasite", paramsString, paramsFloat, generatorStats, generatorPassives, EStats.DAMAGE, 1)
                .addAdditionalDescription(Strings.parasite_ability);

        paramsString.put("useStat0",EStats.RIFLE_DAMAGE);
        paramsString.put("shot_sound", AssetPath.AUTORIFLE);
        paramsFloat.put("pushForceScaleFactor", 0f);
        generatorStats.put(EStats.DAMAGE,new QualityStat(EStats.DAMAGE, 33, new float[]{220, 230, 20}, new float[]{0, 0, 0}, QualityStat.COMMON));
        generatorStats.put(EStats.CRIT_DAMAGE,
                new QualityStat(EStats.CRIT_DAMAGE, 33, new float[]{0, 0, 0}, new float[]{20, 35, 0.1f}, QualityStat.PERCENT));
        generatorStats.put(EStats.CRIT_CHANCE,
                new QualityStat(EStats.CRIT_CHANCE, 33, new float[]{0, 0, 0}, new float[]{20, 35, 0.1f}, QualityStat.PERCENT));
        generatorPassives.put("ps_headshot_dmg", new QualityPassive(25, 3, 5));
        generatorPassives.put("ps_cooldown", new QualityPassive(25, 3, 5));
        generatorPassives.put("ps_critical_dmg", new QualityPassive(25, 3, 5));
        generatorPassives.put("ps_reload", new QualityPassive(25, 3, 5));

        // In the last entry, every key written above is present in the staged maps, and DAMAGE
        // holds vampire's {220, 230, 20}. The maps therefore leave init carrying the vampire
        // values plus the earlier leftovers.
        addThing("vampire_gun", "Vampire", "", Equipment.WEAPON, new StatMod[] {
          StatMod.create(EStats.AMMO, StatMod.COMMON, 20f, 0f, 1, true),
          StatMod.create(EStats.SHOT_DELAY, StatMod.COMMON, 0.1f, 0f, 1, true),
          StatMod.create(EStats.RELOAD_DELAY, StatMod.COMMON, 1f, 0f, 1, true),
        }, "VampireWeapon", "w_vampire", paramsString, paramsFloat, generatorStats, generatorPassives, EStats.DAMAGE, 1)
                .addAdditionalDescription(Strings.vampire_ability);
    }
}
