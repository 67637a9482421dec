/*
 * Builds the weapon catalogue. The init override runs the parent's init first, then registers one
 * weapon after another through addThing. For each weapon it writes settings into the inherited
 * paramsString and paramsFloat maps. It fills generatorStats with damage and critical ranges and
 * generatorPassives with passive entries. It builds a three-element StatMod array for ammo, shot
 * delay and reload delay. It hands all of these to addThing with an id, display name, behaviour
 * name and asset name. The same map objects are reused for every weapon and this method never
 * removes a key, so block order matters when editing.
 */
package com.bradario.dungeon.db.things;

import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.common.Colors;
import com.bradario.dungeon.test.AssetPath;
import com.bradario.dungeon.test.StatMod;
import com.bradario.dungeon.test.model.EStats;
import com.bradario.dungeon.test.model.Equipment;
import com.bradario.dungeon.test.thinggenerator.QualityPassive;
import com.bradario.dungeon.test.thinggenerator.QualityStat;

/**
 * Declares no fields of its own. paramsString, paramsFloat, generatorStats, generatorPassives and
 * addThing are all inherited, so their types and their handling of the data come from the parent
 * hierarchy.
 */
public class WeaponDatabase extends ItemDatabase {
    /**
     * The shared parameter map is only passed on to the parent; none of the weapon blocks below
     * read it. Each block follows the same steps: put params, put generator stats, put passives,
     * build mods, call addThing. Keep that shape when adding a weapon so the maps hold the
     * intended values at the moment addThing is called.
     */
    @Override
    public void init(ObjectMap<String, Object> sharedParams) {
        // Has to come first, so whatever the parent's init prepares is in place before the first
        // put into the inherited maps.
        super.init(sharedParams);

        //water_pistol
        paramsString.put("useStat0", EStats.PISTOL_DAMAGE);
        // Four blocks set lineColor: this one to blue, and the laser pistol, Viktor and Laser
        // Sight blocks to red. Because this method never removes the key, blocks in between pass
        // paramsString with whatever lineColor was last written, unless addThing resets it.
        paramsString.put("lineColor", Colors.BLUE_LINE_COLOR);
        // Every block that writes pushForceScaleFactor writes 0, except the rocket launcher, which
        // writes 1. The next block after it writes 0 again.
        paramsFloat.put("pushForceScaleFactor", 0f);

        // Each QualityStat is stored under the same EStats it carries, so a later put with that
        // key replaces it. Every QualityStat here gets 33 as its second argument. For the COMMON
        // damage stat the first array holds the numbers and the second is all zeros; the PERCENT
        // crit stats do the reverse. Here damage spans 20 to 25 with 2 as the third value.
        generatorStats.put(EStats.DAMAGE, new QualityStat(EStats.DAMAGE, 33, new float[]{20, 25, 2}, new float[]{0, 0, 0}, QualityStat.COMMON));
        // In every block of this method the crit damage and crit chance entries carry identical
        // arrays, here 1, 10 and 0.1. Keep the pair matched when tuning to follow the rest of the
        // table.
        generatorStats.put(EStats.CRIT_DAMAGE, new QualityStat(EStats.CRIT_DAMAGE, 33, new float[]{0, 0, 0}, new float[]{1, 10, .1f}, QualityStat.PERCENT));
        generatorStats.put(EStats.CRIT_CHANCE, new QualityStat(EStats.CRIT_CHANCE, 33, new float[]{0, 0, 0}, new float[]{1, 10, .1f}, QualityStat.PERCENT));

        /*Passive*/
        generatorPassives.put("ps_hp", new QualityPassive(50, 1, 2));
        // Passives are keyed by strings such as ps_hp. Putting an existing key replaces its
        // QualityPassive, but nothing here deletes a key. A later block that names other passives
        // therefore still passes the earlier keys along unless addThing clears the map.
        generatorPassives.put("ps_defense", new QualityPassive(50, 1, 2));

        // Every weapon in this method uses Equipment.WEAPON. The local is re-set to that same
        // value in each block except the minigun's, which reuses it as the magnum block left it.
        Equipment injector = Equipment.WEAPON;

        // Each mod array has exactly three entries in the order AMMO, SHOT_DELAY, RELOAD_DELAY,
        // all COMMON with the trailing arguments 0, 1 and true. Only the third argument changes
        // between weapons; here it is 10, 0.2 and 1.
        StatMod[] mods = {
                StatMod.create(EStats.AMMO, StatMod.COMMON, 10f, 0, 1, true),
                StatMod.create(EStats.SHOT_DELAY, StatMod.COMMON, .2f, 0, 1, true),
                StatMod.create(EStats.RELOAD_DELAY, StatMod.COMMON, 1f, 0, 1, true)

        };
        // Passes id water_pistol, display name, an empty third string, the slot, the mods, the
        // behaviour name RifleBehavior as a plain string, asset w_water_pistol, the four shared
        // maps, EStats.DAMAGE and the trailing integer 1. The behaviour name is an ordinary
        // string, so a misspelt name is not caught at compile time.
        addThing("water_pistol", "Water Gun", "", injector, mods, "RifleBehavior",
                "w_water_pistol", paramsString, paramsFloat,
                generatorStats, generatorPassives, EStats.DAMAGE, 1);

        //pistol
        paramsString.put("useStat0", EStats.PISTOL_DAMAGE);
        // This block writes no lineColor, so paramsString reaches addThing with whatever that key
        // holds after the water pistol call.
        paramsFloat.put("pushForceScaleFactor", 0f);

        // Damage rises to 25 to 30 over the water pistol's 20 to 25. The crit and passive values
        // repeat the previous block's, so these puts only overwrite the same keys with equal
        // values.
        generatorStats.put(EStats.DAMAGE, new QualityStat(EStats.DAMAGE, 33, new float[]{25, 30, 2}, new float[]{0, 0, 0}, QualityStat.COMMON));
        generatorStats.put(EStats.CRIT_DAMAGE, new QualityStat(EStats.CRIT_DAMAGE, 33, new float[]{0, 0, 0}, new float[]{1, 10, .1f}, QualityStat.PERCENT));
        generatorStats.put(EStats.CRIT_CHANCE, new QualityStat(EStats.CRIT_CHANCE, 33, new float[]{0, 0, 0}, new float[]{1, 10, .1f}, QualityStat.PERCENT));

        /*Passive*/
        generatorPassives.put("ps_hp", new QualityPassive(50, 1, 2));
        generatorPassives.put("ps_defense", new QualityPassive(50, 1, 2));

        injector = Equipment.WEAPON;

        // Differs from the water pistol only in ammo, 15 instead of 10.
        StatMod[] pistolMods = {
                StatMod.create(EStats.AMMO, StatMod.COMMON, 15f, 0, 1, true),
                StatMod.create(EStats.SHOT_DELAY, StatMod.COMMON, .2f, 0, 1, true),
                StatMod.create(EStats.RELOAD_DELAY, StatMod.COMMON, 1f, 0, 1, true)

        };
        // Trailing integer 5, following 1 for the water pistol.
        addThing("pistol", "Pistol", "", injector, pistolMods, "RifleBehavior",
                "w_pistol", paramsString, paramsFloat,
                generatorStats, generatorPassives, EStats.DAMAGE, 5);

        //autopistol
        paramsString.put("useStat0", EStats.PISTOL_DAMAGE);
        paramsFloat.put("pushForceScaleFactor", 0f);

        generatorStats.put(EStats.DAMAGE, new QualityStat(EStats.DAMAGE, 33, new float[]{25, 30, 2}, new float[]{0, 0, 0}, QualityStat.COMMON));
        // Crit ranges widen from 1 to 10 to 1 to 20, while damage stays at the pistol's 25 to 30.
        generatorStats.put(EStats.CRIT_DAMAGE, new QualityStat(EStats.CRIT_DAMAGE, 33, new float[]{0, 0, 0}, new float[]{1, 20, .1f}, QualityStat.PERCENT));
        generatorStats.put(EStats.CRIT_CHANCE, new QualityStat(EStats.CRIT_CHANCE, 33, new float[]{0, 0, 0}, new float[]{1, 20, .1f}, QualityStat.PERCENT));

        /*Passive*/
        generatorPassives.put("ps_hp", new QualityPassive(50, 1, 2));
        generatorPassives.put("ps_defense", new QualityPassive(50, 1, 2));

        injector = Equipment.WEAPON;

        // Shot delay halves to 0.1 and ammo rises to 20. Reload stays at 1.
        StatMod[] autoPistolMods = {
                StatMod.create(EStats.AMMO, StatMod.COMMON, 20f, 0, 1, true),
                StatMod.create(EStats.SHOT_DELAY, StatMod.COMMON, .1f, 0, 1, true),
                StatMod.create(EStats.RELOAD_DELAY, StatMod.COMMON, 1f, 0, 1, true)

        };
        // Id autopistol is shown as Z Gun. It keeps RifleBehavior and has trailing integer 10.
        addThing("autopistol", "Z Gun", "", injector, autoPistolMods, "RifleBehavior",
                "w_autopistol", paramsString, paramsFloat,
                generatorStats, generatorPassives, EStats.DAMAGE, 10);

        //autorifle
        paramsString.put("useStat0", EStats.RIFLE_DAMAGE);
        // First block to write shot_sound; earlier blocks set none. useStat0 switches to
        // RIFLE_DAMAGE here.
        paramsString.put("shot_sound", AssetPath.AUTORIFLE);
        paramsFloat.put("pushForceScaleFactor", 0f);

        generatorStats.put(EStats.DAMAGE, new QualityStat(EStats.DAMAGE, 33, new float[]{25, 30, 2}, new float[]{0, 0, 0}, QualityStat.COMMON));
        // Crit ranges start at 5 instead of 1, spanning 5 to 30.
        generatorStats.put(EStats.CRIT_DAMAGE, new QualityStat(EStats.CRIT_DAMAGE, 33, new float[]{0, 0, 0}, new float[]{5, 30, .1f}, QualityStat.PERCENT));
        generatorStats.put(EStats.CRIT_CHANCE, new QualityStat(EStats.CRIT_CHANCE, 33, new float[]{0, 0, 0}, new float[]{5, 30, .1f}, QualityStat.PERCENT));

        /*Passive*/
        generatorPassives.put("ps_headshot_dmg", new QualityPassive(50, 2, 3));
        generatorPassives.put("ps_critical_dmg", new QualityPassive(50, 2, 3));

        injector = Equipment.WEAPON;

        // 30 ammo with the 0.1 shot delay the autopistol already used.
        StatMod[] autoRifleMods = {
                StatMod.create(EStats.AMMO, StatMod.COMMON, 30f, 0, 1, true),
                StatMod.create(EStats.SHOT_DELAY, StatMod.COMMON, .1f, 0, 1, true),
                StatMod.create(EStats.RELOAD_DELAY, StatMod.COMMON, 1f, 0, 1, true)

        };
        // Id autorifle with trailing integer 15.
        addThing("autorifle", "Auto Gun", "", injector, autoRifleMods, "RifleBehavior",
                "w_autorifle", paramsString, paramsFloat,
                generatorStats, generatorPassives, EStats.DAMAGE, 15);

        //grenade_launcher
        paramsString.put("shot_sound", AssetPath.GRENADE_SHOOT);
        // Writes neither useStat0 nor pushForceScaleFactor, so from this method's side they keep
        // RIFLE_DAMAGE and 0 from the autorifle block. This is the first block to write
        // cameraShakeIntensity, at 20.
        paramsFloat.put("cameraShakeIntensity", 20f);

        // Damage jumps to 170 to 180 with a third value of 10, well above the 25 to 30 of the guns
        // before it.
        generatorStats.put(EStats.DAMAGE, new QualityStat(EStats.DAMAGE, 33, new float[]{170, 180, 10}, new float[]{0, 0, 0}, QualityStat.COMMON));
        generatorStats.put(EStats.CRIT_DAMAGE, new QualityStat(EStats.CRIT_DAMAGE, 33, new float[]{0, 0, 0}, new float[]{1, 20, .1f}, QualityStat.PERCENT));
        generatorStats.put(EStats.CRIT_CHANCE, new QualityStat(EStats.CRIT_CHANCE, 33, new float[]{0, 0, 0}, new float[]{1, 20, .1f}, QualityStat.PERCENT));

        /*Passive*/
        generatorPassives.put("ps_headshot_dmg", new QualityPassive(50, 1, 2));
        generatorPassives.put("ps_critical_dmg", new QualityPassive(50, 1, 2));

        injector = Equipment.WEAPON;

        // Fewer shots (8) with longer shot delay 0.5 and reload 2.
        StatMod[] grenadeLauncherMods = {
                StatMod.create(EStats.AMMO, StatMod.COMMON, 8f, 0, 1, true),
                StatMod.create(EStats.SHOT_DELAY, StatMod.COMMON, .5f, 0, 1, true),
                StatMod.create(EStats.RELOAD_DELAY, StatMod.COMMON, 2f, 0, 1, true)

        };
        // First entry with its own behaviour name, GrenadeLauncherBehavior. Trailing integer 20.
        addThing("grenade_launcher", "G-Launcher", "", injector, grenadeLauncherMods, "GrenadeLauncherBehavior",
                "w_grenade_launcher", paramsString, paramsFloat,
                generatorStats, generatorPassives, EStats.DAMAGE, 20);

        //AutoRifle Upgrade
        paramsString.put("useStat0", EStats.RIFLE_DAMAGE);
        // Uses the separate AUTORIFLE_I sound rather than the autorifle's.
        paramsString.put("shot_sound", AssetPath.AUTORIFLE_I);
        paramsFloat.put("pushForceScaleFactor", 0f);

        // Damage 30 to 35 and crit 5 to 35, each a step above the autorifle block.
        generatorStats.put(EStats.DAMAGE, new QualityStat(EStats.DAMAGE, 33, new float[]{30, 35, 3}, new float[]{0, 0, 0}, QualityStat.COMMON));
        generatorStats.put(EStats.CRIT_DAMAGE, new QualityStat(EStats.CRIT_DAMAGE, 33, new float[]{0, 0, 0}, new float[]{5, 35, .1f}, QualityStat.PERCENT));
        generatorStats.put(EStats.CRIT_CHANCE, new QualityStat(EStats.CRIT_CHANCE, 33, new float[]{0, 0, 0}, new float[]{5, 35, .1f}, QualityStat.PERCENT));

        /*Passive*/
        generatorPassives.put("ps_headshot_dmg", new QualityPassive(50, 2, 3));
        // ps_reload appears for the first time. ps_critical_dmg, put in the two blocks before, is
        // not removed here.
        generatorPassives.put("ps_reload", new QualityPassive(50, 2, 3));

        injector = Equipment.WEAPON;

        // The array named rifleArmoredMods holds the same values as the autorifle's: 30, 0.1 and
        // 1.
        StatMod[] rifleArmoredMods = {
                StatMod.create(EStats.AMMO, StatMod.COMMON, 30f, 0, 1, true),
                StatMod.create(EStats.SHOT_DELAY, StatMod.COMMON, .1f, 0, 1, true),
                StatMod.create(EStats.RELOAD_DELAY, StatMod.COMMON, 1f, 0, 1, true)

        };
        // Id autorifle_i with trailing integer 25.
        addThing("autorifle_i", "Auto Rifle", "", injector, rifleArmoredMods, "RifleBehavior",
                "w_autorifle_i", paramsString, paramsFloat,
                generatorStats, generatorPassives, EStats.DAMAGE, 25);

        //magnum
        paramsString.put("useStat0", EStats.PISTOL_DAMAGE);
        // cameraShakeIntensity rises from 20 to 30. Every later block except Kryo Gun,
        // flamethrower and nail pistol writes its own value.
        paramsFloat.put("cameraShakeIntensity", 30f);
        paramsFloat.put("pushForceScaleFactor", 0f);

        // Damage 50 to 70 with a third value of 5. Crit spans 1 to 25.
        generatorStats.put(EStats.DAMAGE, new QualityStat(EStats.DAMAGE, 33, new float[]{50, 70, 5}, new float[]{0, 0, 0}, QualityStat.COMMON));
        generatorStats.put(EStats.CRIT_DAMAGE, new QualityStat(EStats.CRIT_DAMAGE, 33, new float[]{0, 0, 0}, new float[]{1, 25, .1f}, QualityStat.PERCENT));
        generatorStats.put(EStats.CRIT_CHANCE, new QualityStat(EStats.CRIT_CHANCE, 33, new float[]{0, 0, 0}, new float[]{1, 25, .1f}, QualityStat.PERCENT));

        /*Passive*/
        generatorPassives.put("ps_headshot_dmg", new QualityPassive(50, 2, 3));
        // The reload passive's third argument is 4 while the headshot one keeps 3.
        generatorPassives.put("ps_reload", new QualityPassive(50, 2, 4));

        injector = Equipment.WEAPON;

        // 30 ammo at 0.2 shot delay, reload 1.
        StatMod[] magnumMods = {
                StatMod.create(EStats.AMMO, StatMod.COMMON, 30f, 0, 1, true),
                StatMod.create(EStats.SHOT_DELAY, StatMod.COMMON, .2f, 0, 1, true),
                StatMod.create(EStats.RELOAD_DELAY, StatMod.COMMON, 1f, 0, 1, true)

        };
        // The revolver uses SniperBehavior rather than RifleBehavior. Trailing integer 30.
        addThing("magnum", "Revolver", "", injector, magnumMods, "SniperBehavior",
                "w_magnum", paramsString, paramsFloat,
                generatorStats, generatorPassives, EStats.DAMAGE, 30);
        //minigun
        paramsString.put("shot_sound", AssetPath.MINIGUN);
        // Sets no useStat0, so paramsString still carries PISTOL_DAMAGE from the magnum block as
        // far as this method goes.
        paramsFloat.put("pushForceScaleFactor", 0f);
        paramsFloat.put("cameraShakeIntensity", 30f);

        // Damage 35 to 45. Crit returns to 1 to 20.
        generatorStats.put(EStats.DAMAGE, new QualityStat(EStats.DAMAGE, 33, new float[]{35, 45, 3}, new float[]{0, 0, 0}, QualityStat.COMMON));
        generatorStats.put(EStats.CRIT_DAMAGE, new QualityStat(EStats.CRIT_DAMAGE, 33, new float[]{0, 0, 0}, new float[]{1, 20, .1f}, QualityStat.PERCENT));
        generatorStats.put(EStats.CRIT_CHANCE, new QualityStat(EStats.CRIT_CHANCE, 33, new float[]{0, 0, 0}, new float[]{1, 20, .1f}, QualityStat.PERCENT));

        /*Passive*/
        generatorPassives.put("ps_hp", new QualityPassive(50, 1, 2));
        generatorPassives.put("ps_defense", new QualityPassive(50, 1, 2));


        // Holds 100 ammo, the largest count together with the flamethrower and Kryo Gun, with
        // reload 2.
        StatMod[] minigunMods = {
                StatMod.create(EStats.AMMO, StatMod.COMMON, 100f, 0, 1, true),
                StatMod.create(EStats.SHOT_DELAY, StatMod.COMMON, .1f, 0, 1, true),
                StatMod.create(EStats.RELOAD_DELAY, StatMod.COMMON, 2f, 0, 1, true)

        };
        // injector is not re-set in this block; it still holds Equipment.WEAPON from the magnum
        // block. Trailing integer 40.
        addThing("minigun", "Machine Gun", "", injector, minigunMods, "RifleBehavior",
                "w_minigun", paramsString, paramsFloat,
                generatorStats, generatorPassives, EStats.DAMAGE, 40);
        //shotgun
        paramsString.put("shot_sound", AssetPath.SHOTGUN);
        paramsFloat.put("pushForceScaleFactor", 0f);
        paramsFloat.put("cameraShakeIntensity", 30f);

        // Damage 250 to 300 with a third value of 10.
        generatorStats.put(EStats.DAMAGE, new QualityStat(EStats.DAMAGE, 33, new float[]{250, 300, 10}, new float[]{0, 0, 0}, QualityStat.COMMON));
        generatorStats.put(EStats.CRIT_DAMAGE, new QualityStat(EStats.CRIT_DAMAGE, 33, new float[]{0, 0, 0}, new float[]{1, 20, .1f}, QualityStat.PERCENT));
        generatorStats.put(EStats.CRIT_CHANCE, new QualityStat(EStats.CRIT_CHANCE, 33, new float[]{0, 0, 0}, new float[]{1, 20, .1f}, QualityStat.PERCENT));

        /*Passive*/
        generatorPassives.put("ps_hp", new QualityPassive(50, 1, 2));
        generatorPassives.put("ps_defense", new QualityPassive(50, 1, 2));

        injector = Equipment.WEAPON;

        // 12 ammo, 0.4 shot delay, reload 2.
        StatMod[] shotgunMods = {
                StatMod.create(EStats.AMMO, StatMod.COMMON, 12f, 0, 1, true),
                StatMod.create(EStats.SHOT_DELAY, StatMod.COMMON, .4f, 0, 1, true),
                StatMod.create(EStats.RELOAD_DELAY, StatMod.COMMON, 2f, 0, 1, true)

        };
        // Uses ShotgunBehavior, which the Tactic Shotgun block reuses later with extra ray
        // settings. Trailing integer 50.
        addThing("shotgun", "Shotgun", "", injector, shotgunMods, "ShotgunBehavior",
                "w_shotgun", paramsString, paramsFloat,
                generatorStats, generatorPassives, EStats.DAMAGE, 50);
        //sniper
        paramsString.put("useStat0", EStats.RIFLE_DAMAGE);
        // Uses the SNIPER sound. useStat0 becomes RIFLE_DAMAGE again.
        paramsString.put("shot_sound", AssetPath.SNIPER);
        paramsFloat.put("pushForceScaleFactor", 0f);
        // The strongest shake so far, 45. Only the rocket launcher's 50 is higher.
        paramsFloat.put("cameraShakeIntensity", 45f);

        // Damage 350 to 400 with a third value of 15.
        generatorStats.put(EStats.DAMAGE, new QualityStat(EStats.DAMAGE, 33, new float[]{350, 400, 15}, new float[]{0, 0, 0}, QualityStat.COMMON));
        generatorStats.put(EStats.CRIT_DAMAGE, new QualityStat(EStats.CRIT_DAMAGE, 33, new float[]{0, 0, 0}, new float[]{1, 20, .1f}, QualityStat.PERCENT));
        generatorStats.put(EStats.CRIT_CHANCE, new QualityStat(EStats.CRIT_CHANCE, 33, new float[]{0, 0, 0}, new float[]{1, 20, .1f}, QualityStat.PERCENT));

        /*Passive*/
        generatorPassives.put("ps_critical_dmg", new QualityPassive(33, 2, 4));
        // Both passives use (33, 2, 4) instead of the 50 first argument most two-passive blocks
        // use.
        generatorPassives.put("ps_headshot_dmg", new QualityPassive(33, 2, 4));

        injector = Equipment.WEAPON;

        StatMod[] sniperRifleMods = {
                StatMod.create(EStats.AMMO, StatMod.COMMON, 10f, 0, 1, true),
                StatMod.create(EStats.SHOT_DELAY, StatMod.COMMON, .4f, 0, 1, true),
                StatMod.create(EStats.RELOAD_DELAY, StatMod.COMMON, 2f, 0, 1, true)

        };
        // Id sniper_rifle, SniperBehavior, trailing integer 60.
        addThing("sniper_rifle", "Sniper Rifle", "", injector, sniperRifleMods, "SniperBehavior",
                "w_sniper_rifle", paramsString, paramsFloat,
                generatorStats, generatorPassives, EStats.DAMAGE, 60);

        //FlameThrower

        paramsString.put("shot_sound", AssetPath.FIREGUN);
        paramsFloat.put("pushForceScaleFactor", 0f);
        // A light shake of 5. The Kryo Gun and nail pistol blocks use the same value.
        paramsFloat.put("cameraShakeIntensity", 5f);

        // Damage 40 to 50 with crit 1 to 15.
        generatorStats.put(EStats.DAMAGE, new QualityStat(EStats.DAMAGE, 33, new float[]{40, 50, 5}, new float[]{0, 0, 0}, QualityStat.COMMON));
        generatorStats.put(EStats.CRIT_DAMAGE, new QualityStat(EStats.CRIT_DAMAGE, 33, new float[]{0, 0, 0}, new float[]{1, 15, .1f}, QualityStat.PERCENT));
        generatorStats.put(EStats.CRIT_CHANCE, new QualityStat(EStats.CRIT_CHANCE, 33, new float[]{0, 0, 0}, new float[]{1, 15, .1f}, QualityStat.PERCENT));

        /*Passive*/
        generatorPassives.put("ps_hp", new QualityPassive(33, 2, 4));
        generatorPassives.put("ps_defense", new QualityPassive(33, 2, 4));

        injector = Equipment.WEAPON;

        // 100 ammo at 0.1 shot delay with reload 2. The Kryo Gun block repeats these values
        // exactly.
        StatMod[] flamethrowerMod = {
                StatMod.create(EStats.AMMO, StatMod.COMMON, 100f, 0, 1, true),
                StatMod.create(EStats.SHOT_DELAY, StatMod.COMMON, .1f, 0, 1, true),
                StatMod.create(EStats.RELOAD_DELAY, StatMod.COMMON, 2f, 0, 1, true)

        };
        // Id flamethrower is shown as Spitfire, with FlamethrowerBehavior and trailing integer 70.
        addThing("flamethrower", "Spitfire", "", injector, flamethrowerMod, "FlamethrowerBehavior",
                "w_flamethrower", paramsString, paramsFloat,
                generatorStats, generatorPassives, EStats.DAMAGE, 70);

        //LaserPistol
        paramsString.put("useStat0", EStats.PISTOL_DAMAGE);
        // Overwrites the blue lineColor with red. Blocks after this pass red until Viktor and
        // Laser Sight write red again.
        paramsString.put("lineColor", Colors.RED_LINE_COLOR);
        paramsString.put("shot_sound", AssetPath.LASER);
        paramsFloat.put("pushForceScaleFactor", 0f);

        // Damage 80 to 90 with crit 10 to 35.
        generatorStats.put(EStats.DAMAGE, new QualityStat(EStats.DAMAGE, 33, new float[]{80, 90, 4}, new float[]{0, 0, 0}, QualityStat.COMMON));
        generatorStats.put(EStats.CRIT_DAMAGE, new QualityStat(EStats.CRIT_DAMAGE, 33, new float[]{0, 0, 0}, new float[]{10, 35, .1f}, QualityStat.PERCENT));
        generatorStats.put(EStats.CRIT_CHANCE, new QualityStat(EStats.CRIT_CHANCE, 33, new float[]{0, 0, 0}, new float[]{10, 35, .1f}, QualityStat.PERCENT));

        /*Passive*/
        generatorPassives.put("ps_headshot_dmg", new QualityPassive(50, 2, 3));
        generatorPassives.put("ps_reload", new QualityPassive(50, 2, 3));

        injector = Equipment.WEAPON;

        // Reload 0.5 is shorter than any gun before it.
        StatMod[] laserPistolMod = {
                StatMod.create(EStats.AMMO, StatMod.COMMON, 15f, 0, 1, true),
                StatMod.create(EStats.SHOT_DELAY, StatMod.COMMON, .1f, 0, 1, true),
                StatMod.create(EStats.RELOAD_DELAY, StatMod.COMMON, .5f, 0, 1, true)

        };
        // LaserPistolBehavior with trailing integer 80.
        addThing("laser_pistol", "Laser Gun", "", injector, laserPistolMod, "LaserPistolBehavior",
                "w_laser_pistol", paramsString, paramsFloat,
                generatorStats, generatorPassives, EStats.DAMAGE, 80);

        //RocketLauncher
        paramsString.put("shot_sound", AssetPath.ROCKET_SHOOT);
        paramsFloat.put("cameraShakeIntensity", 50f);
        // The only block that writes cameraShakeDuration. No later block in this method removes or
        // overwrites it.
        paramsFloat.put("cameraShakeDuration", 2f);
        // The only non-zero pushForceScaleFactor in this method. The next block writes 0 again.
        paramsFloat.put("pushForceScaleFactor", 1f);

        // Damage 500 to 550 with a third value of 25.
        generatorStats.put(EStats.DAMAGE, new QualityStat(EStats.DAMAGE, 33, new float[]{500, 550, 25}, new float[]{0, 0, 0}, QualityStat.COMMON));
        generatorStats.put(EStats.CRIT_DAMAGE, new QualityStat(EStats.CRIT_DAMAGE, 33, new float[]{0, 0, 0}, new float[]{1, 20, .1f}, QualityStat.PERCENT));
        generatorStats.put(EStats.CRIT_CHANCE, new QualityStat(EStats.CRIT_CHANCE, 33, new float[]{0, 0, 0}, new float[]{1, 20, .1f}, QualityStat.PERCENT));

        /*Passive*/
        generatorPassives.put("ps_reload", new QualityPassive(50, 2, 3));
        generatorPassives.put("ps_critical_dmg", new QualityPassive(50, 2, 3));

        injector = Equipment.WEAPON;

        // 10 rockets with shot delay 0.5 and reload 2.
        StatMod[] rocketLauncherMod = {
                StatMod.create(EStats.AMMO, StatMod.COMMON, 10f, 0, 1, true),
                StatMod.create(EStats.SHOT_DELAY, StatMod.COMMON, .5f, 0, 1, true),
                StatMod.create(EStats.RELOAD_DELAY, StatMod.COMMON, 2f, 0, 1, true)

        };
        // RocketLauncherBehavior with trailing integer 90.
        addThing("rocket_launcher", "R-Launcher", "", injector, rocketLauncherMod, "RocketLauncherBehavior",
                "w_rocket_launcher", paramsString, paramsFloat,
                generatorStats, generatorPassives, EStats.DAMAGE, 90);

        //KryoGun
        paramsString.put("shot_sound", AssetPath.FIREGUN);
        // Resets pushForceScaleFactor to 0 after the rocket launcher's 1. It reuses the FIREGUN
        // sound already used by the flamethrower.
        paramsFloat.put("pushForceScaleFactor", 0f);
        paramsFloat.put("cameraShakeIntensity", 5f);

        // Damage 90 to 100 with a third value of 4.
        generatorStats.put(EStats.DAMAGE, new QualityStat(EStats.DAMAGE, 33, new float[]{90, 100, 4}, new float[]{0, 0, 0}, QualityStat.COMMON));
        generatorStats.put(EStats.CRIT_DAMAGE, new QualityStat(EStats.CRIT_DAMAGE, 33, new float[]{0, 0, 0}, new float[]{1, 20, .1f}, QualityStat.PERCENT));
        generatorStats.put(EStats.CRIT_CHANCE, new QualityStat(EStats.CRIT_CHANCE, 33, new float[]{0, 0, 0}, new float[]{1, 20, .1f}, QualityStat.PERCENT));

        /*Passive*/
        generatorPassives.put("ps_hp", new QualityPassive(33, 2, 4));
        generatorPassives.put("ps_defense", new QualityPassive(33, 2, 4));

        injector = Equipment.WEAPON;

        // Same mod values as the flamethrower: 100, 0.1 and 2.
        StatMod[] kryogunMod = {
                StatMod.create(EStats.AMMO, StatMod.COMMON, 100f, 0, 1, true),
                StatMod.create(EStats.SHOT_DELAY, StatMod.COMMON, .1f, 0, 1, true),
                StatMod.create(EStats.RELOAD_DELAY, StatMod.COMMON, 2f, 0, 1, true)

        };
        // KryogunBehavior with trailing integer 100.
        addThing("kryogun", "Kryo Gun", "", injector, kryogunMod, "KryogunBehavior",
                "w_kryogun", paramsString, paramsFloat,
                generatorStats, generatorPassives, EStats.DAMAGE, 100);

        //Scar
        paramsString.put("shot_sound", AssetPath.AUTORIFLE);
        // Shares the AUTORIFLE sound with the autorifle block; this line only resets push force.
        paramsFloat.put("pushForceScaleFactor", 0f);
        paramsFloat.put("cameraShakeIntensity", 20f);

        // Damage 110 to 120 with crit 1 to 25.
        generatorStats.put(EStats.DAMAGE, new QualityStat(EStats.DAMAGE, 33, new float[]{110, 120, 4}, new float[]{0, 0, 0}, QualityStat.COMMON));
        generatorStats.put(EStats.CRIT_DAMAGE, new QualityStat(EStats.CRIT_DAMAGE, 33, new float[]{0, 0, 0}, new float[]{1, 25, .1f}, QualityStat.PERCENT));
        generatorStats.put(EStats.CRIT_CHANCE, new QualityStat(EStats.CRIT_CHANCE, 33, new float[]{0, 0, 0}, new float[]{1, 25, .1f}, QualityStat.PERCENT));

        /*Passive*/
        generatorPassives.put("ps_reload", new QualityPassive(50, 2, 3));
        generatorPassives.put("ps_critical_dmg", new QualityPassive(50, 2, 3));

        injector = Equipment.WEAPON;

        // The array named icegunMod holds the Scar's mods: 50 ammo, 0.1 shot delay and reload 1.
        StatMod[] icegunMod = {
                StatMod.create(EStats.AMMO, StatMod.COMMON, 50f, 0, 1, true),
                StatMod.create(EStats.SHOT_DELAY, StatMod.COMMON, .1f, 0, 1, true),
                StatMod.create(EStats.RELOAD_DELAY, StatMod.COMMON, 1f, 0, 1, true)

        };
        // The behaviour string ScarBehaviour must match, character for character, whatever name
        // the behaviour is looked up by; PonyGunBehaviour uses the same spelling. Trailing integer
        // 110.
        addThing("scar", "White Rifle", "", injector, icegunMod, "ScarBehaviour",
                "w_scar", paramsString, paramsFloat,
                generatorStats, generatorPassives, EStats.DAMAGE, 110);

        //PonyGun
        paramsString.put("shot_sound", AssetPath.PONY_GUN_SHOT);
        paramsFloat.put("pushForceScaleFactor", 0f);
        paramsFloat.put("cameraShakeIntensity", 20f);

        // Damage 220 to 230 with a third value of 10.
        generatorStats.put(EStats.DAMAGE, new QualityStat(EStats.DAMAGE, 33, new float[]{220, 230, 10}, new float[]{0, 0, 0}, QualityStat.COMMON));
        generatorStats.put(EStats.CRIT_DAMAGE, new QualityStat(EStats.CRIT_DAMAGE, 33, new float[]{0, 0, 0}, new float[]{1, 20, .1f}, QualityStat.PERCENT));
        generatorStats.put(EStats.CRIT_CHANCE, new QualityStat(EStats.CRIT_CHANCE, 33, new float[]{0, 0, 0}, new float[]{1, 20, .1f}, QualityStat.PERCENT));

        /*Passive*/
        generatorPassives.put("ps_hp", new QualityPassive(50, 2, 3));
        // ps_accuracy appears here for the first time and is reused by the Bow block.
        generatorPassives.put("ps_accuracy", new QualityPassive(50, 2, 3));

        injector = Equipment.WEAPON;

        // 50 ammo, 0.2 shot delay, reload 1.
        StatMod[] ponygunMod = {
                StatMod.create(EStats.AMMO, StatMod.COMMON, 50f, 0, 1, true),
                StatMod.create(EStats.SHOT_DELAY, StatMod.COMMON, .2f, 0, 1, true),
                StatMod.create(EStats.RELOAD_DELAY, StatMod.COMMON, 1f, 0, 1, true)

        };
        // Asset w_ponygun with trailing integer 120.
        addThing("pony_gun", "Pony Gun", "", injector, ponygunMod, "PonyGunBehaviour",
                "w_ponygun", paramsString, paramsFloat,
                generatorStats, generatorPassives, EStats.DAMAGE, 120);

        //BowGun
        paramsString.put("shot_sound", AssetPath.BOW);
        paramsFloat.put("pushForceScaleFactor", 0f);
        paramsFloat.put("cameraShakeIntensity", 20f);

        // Damage 160 to 180. Crit spans 20 to 35, a higher floor than the guns before.
        generatorStats.put(EStats.DAMAGE, new QualityStat(EStats.DAMAGE, 33, new float[]{160, 180, 4}, new float[]{0, 0, 0}, QualityStat.COMMON));
        generatorStats.put(EStats.CRIT_DAMAGE, new QualityStat(EStats.CRIT_DAMAGE, 33, new float[]{0, 0, 0}, new float[]{20, 35, .1f}, QualityStat.PERCENT));
        generatorStats.put(EStats.CRIT_CHANCE, new QualityStat(EStats.CRIT_CHANCE, 33, new float[]{0, 0, 0}, new float[]{20, 35, .1f}, QualityStat.PERCENT));

        /*Passive*/
        generatorPassives.put("ps_hp", new QualityPassive(50, 3, 4));
        // Both passives use (50, 3, 4), raising the last two arguments over the Pony Gun's (50, 2,
        // 3).
        generatorPassives.put("ps_accuracy", new QualityPassive(50, 3, 4));

        injector = Equipment.WEAPON;

        StatMod[] bowgunMod = {
                StatMod.create(EStats.AMMO, StatMod.COMMON, 50f, 0, 1, true),
                StatMod.create(EStats.SHOT_DELAY, StatMod.COMMON, .1f, 0, 1, true),
                StatMod.create(EStats.RELOAD_DELAY, StatMod.COMMON, 1f, 0, 1, true)

        };
        // BowBehavior with trailing integer 130. Stale bread later uses the same integer.
        addThing("bow", "Bow", "", injector, bowgunMod, "BowBehavior",
                "w_bow", paramsString, paramsFloat,
                generatorStats, generatorPassives, EStats.DAMAGE, 130);

        //lightgun
        paramsString.put("shot_sound", AssetPath.LIGHTING_SHOOT);
        paramsFloat.put("pushForceScaleFactor", 0f);
        paramsFloat.put("cameraShakeIntensity", 20f);

        // Damage 200 to 220 with a third value of 10.
        generatorStats.put(EStats.DAMAGE, new QualityStat(EStats.DAMAGE, 33, new float[]{200, 220, 10}, new float[]{0, 0, 0}, QualityStat.COMMON));
        generatorStats.put(EStats.CRIT_DAMAGE, new QualityStat(EStats.CRIT_DAMAGE, 33, new float[]{0, 0, 0}, new float[]{1, 20, .1f}, QualityStat.PERCENT));
        generatorStats.put(EStats.CRIT_CHANCE, new QualityStat(EStats.CRIT_CHANCE, 33, new float[]{0, 0, 0}, new float[]{1, 20, .1f}, QualityStat.PERCENT));

        /*Passive*/
        generatorPassives.put("ps_hp", new QualityPassive(50, 2, 3));
        generatorPassives.put("ps_defense", new QualityPassive(50, 2, 3));

        injector = Equipment.WEAPON;

        // 50 ammo, 0.2 shot delay, reload 2.
        StatMod[] lightgunMod = {
                StatMod.create(EStats.AMMO, StatMod.COMMON, 50f, 0, 1, true),
                StatMod.create(EStats.SHOT_DELAY, StatMod.COMMON, .2f, 0, 1, true),
                StatMod.create(EStats.RELOAD_DELAY, StatMod.COMMON, 2f, 0, 1, true)

        };
        // Id and asset use lighting_gun while the display name is Lightning. Trailing integer 140.
        addThing("lighting_gun", "Lightning", "", injector, lightgunMod, "LightGunBehavior",
                "w_lighting_gun", paramsString, paramsFloat,
                generatorStats, generatorPassives, EStats.DAMAGE, 140);

        //PlasmaPistol
        paramsString.put("useStat0", EStats.RIFLE_DAMAGE);
        // Reuses the LASER sound from the laser pistol block; useStat0 becomes RIFLE_DAMAGE here.
        paramsString.put("shot_sound", AssetPath.LASER);
        paramsFloat.put("pushForceScaleFactor", 0f);

        // Damage 200 to 220 with a third value of 4. Crit spans 21 to 36.
        generatorStats.put(EStats.DAMAGE, new QualityStat(EStats.DAMAGE, 33, new float[]{200, 220, 4}, new float[]{0, 0, 0}, QualityStat.COMMON));
        generatorStats.put(EStats.CRIT_DAMAGE, new QualityStat(EStats.CRIT_DAMAGE, 33, new float[]{0, 0, 0}, new float[]{21, 36, .1f}, QualityStat.PERCENT));
        generatorStats.put(EStats.CRIT_CHANCE, new QualityStat(EStats.CRIT_CHANCE, 33, new float[]{0, 0, 0}, new float[]{21, 36, .1f}, QualityStat.PERCENT));

        /*Passive*/
        generatorPassives.put("ps_critical_dmg", new QualityPassive(50, 3, 4));
        generatorPassives.put("ps_reload", new QualityPassive(50, 3, 4));

        injector = Equipment.WEAPON;

        // 55 ammo at 0.1 shot delay.
        StatMod[] plasmaPistolMod = {
                StatMod.create(EStats.AMMO, StatMod.COMMON, 55f, 0, 1, true),
                StatMod.create(EStats.SHOT_DELAY, StatMod.COMMON, .1f, 0, 1, true),
                StatMod.create(EStats.RELOAD_DELAY, StatMod.COMMON, 1f, 0, 1, true)

        };
        // Id plasma_pistol with asset w_plazma_pistol and PlasmaGunBehavior, which the Plazma
        // Rifle block reuses. Trailing integer 160.
        addThing("plasma_pistol", "Plasma Pistol", "", injector, plasmaPistolMod, "PlasmaGunBehavior",
                "w_plazma_pistol", paramsString, paramsFloat,
                generatorStats, generatorPassives, EStats.DAMAGE, 160);

        //Viktor
        paramsString.put("lineColor", Colors.RED_LINE_COLOR);
        // Uses the SILENCED_SHOOT sound; the line above writes the same red colour already set by
        // the laser pistol block.
        paramsString.put("shot_sound", AssetPath.SILENCED_SHOOT);
        paramsFloat.put("pushForceScaleFactor", 0f);
        paramsFloat.put("cameraShakeIntensity", 20f);

        // Damage 240 to 250 with crit 20 to 35.
        generatorStats.put(EStats.DAMAGE, new QualityStat(EStats.DAMAGE, 33, new float[]{240, 250, 5}, new float[]{0, 0, 0}, QualityStat.COMMON));
        generatorStats.put(EStats.CRIT_DAMAGE, new QualityStat(EStats.CRIT_DAMAGE, 33, new float[]{0, 0, 0}, new float[]{20, 35, .1f}, QualityStat.PERCENT));
        generatorStats.put(EStats.CRIT_CHANCE, new QualityStat(EStats.CRIT_CHANCE, 33, new float[]{0, 0, 0}, new float[]{20, 35, .1f}, QualityStat.PERCENT));

        /*Passive*/
        generatorPassives.put("ps_hp", new QualityPassive(25, 3, 5));
        // First block with four passives, each at (25, 3, 5), so the first arguments total 100
        // just as two entries of 50 do.
        generatorPassives.put("ps_defense", new QualityPassive(25, 3, 5));
        generatorPassives.put("ps_critical_dmg", new QualityPassive(25, 3, 5));
        generatorPassives.put("ps_reload", new QualityPassive(25, 3, 5));

        injector = Equipment.WEAPON;

        // 60 ammo, 0.1 shot delay, reload 1.
        StatMod[] viktorMod = {
                StatMod.create(EStats.AMMO, StatMod.COMMON, 60f, 0, 1, true),
                StatMod.create(EStats.SHOT_DELAY, StatMod.COMMON, .1f, 0, 1, true),
                StatMod.create(EStats.RELOAD_DELAY, StatMod.COMMON, 1f, 0, 1, true)

        };
        // ViktorBehavior with trailing integer 180.
        addThing("viktor", "Viktor", "", injector, viktorMod, "ViktorBehavior",
                "w_viktor", paramsString, paramsFloat,
                generatorStats, generatorPassives, EStats.DAMAGE, 180);

        //Stale Bread
        paramsString.put("shot_sound", AssetPath.SWORD_SWING);
        paramsFloat.put("pushForceScaleFactor", 0f);
        paramsFloat.put("cameraShakeIntensity", 20f);

        // Damage 900 to 960 with a third value of 20, far above the nearby guns.
        generatorStats.put(EStats.DAMAGE, new QualityStat(EStats.DAMAGE, 33, new float[]{900, 960, 20}, new float[]{0, 0, 0}, QualityStat.COMMON));
        generatorStats.put(EStats.CRIT_DAMAGE, new QualityStat(EStats.CRIT_DAMAGE, 33, new float[]{0, 0, 0}, new float[]{1, 20, .1f}, QualityStat.PERCENT));
        generatorStats.put(EStats.CRIT_CHANCE, new QualityStat(EStats.CRIT_CHANCE, 33, new float[]{0, 0, 0}, new float[]{1, 20, .1f}, QualityStat.PERCENT));

        /*Passive*/
        generatorPassives.put("ps_hp", new QualityPassive(50, 2, 3));
        generatorPassives.put("ps_defense", new QualityPassive(50, 2, 3));

        injector = Equipment.WEAPON;

        // One shot per load with reload 0.1. The shuriken, frying pan and breadrang blocks use the
        // same pattern.
        StatMod[] staleBread = {
                StatMod.create(EStats.AMMO, StatMod.COMMON, 1f, 0, 1, true),
                StatMod.create(EStats.SHOT_DELAY, StatMod.COMMON, .5f, 0, 1, true),
                StatMod.create(EStats.RELOAD_DELAY, StatMod.COMMON, .1f, 0, 1, true)

        };
        // Shares PirateSwordBehavior with the 1001 lies sword. Trailing integer 130 comes after
        // Viktor's 180, so the trailing integers are not in block order.
        addThing("stale_bread", "Stale bread", "", injector, staleBread, "PirateSwordBehavior",
                "w_loaf", paramsString, paramsFloat,
                generatorStats, generatorPassives, EStats.DAMAGE, 130);

        //Shuriken
        paramsString.put("shot_sound", AssetPath.BOW);
        paramsFloat.put("pushForceScaleFactor", 0f);
        paramsFloat.put("cameraShakeIntensity", 20f);

        // Damage 270 to 320 with a third value of 4 and crit 15 to 25.
        generatorStats.put(EStats.DAMAGE, new QualityStat(EStats.DAMAGE, 33, new float[]{270, 320, 4}, new float[]{0, 0, 0}, QualityStat.COMMON));
        generatorStats.put(EStats.CRIT_DAMAGE, new QualityStat(EStats.CRIT_DAMAGE, 33, new float[]{0, 0, 0}, new float[]{15, 25, .1f}, QualityStat.PERCENT));
        generatorStats.put(EStats.CRIT_CHANCE, new QualityStat(EStats.CRIT_CHANCE, 33, new float[]{0, 0, 0}, new float[]{15, 25, .1f}, QualityStat.PERCENT));

        /*Passive*/
        generatorPassives.put("ps_hp", new QualityPassive(25, 3, 5));
        generatorPassives.put("ps_defense", new QualityPassive(25, 3, 5));
        generatorPassives.put("ps_critical_dmg", new QualityPassive(25, 3, 5));
        generatorPassives.put("ps_reload", new QualityPassive(25, 3, 5));

        injector = Equipment.WEAPON;

        // Same mod values as stale bread: 1, 0.5 and 0.1.
        StatMod[] shuriken = {
                StatMod.create(EStats.AMMO, StatMod.COMMON, 1f, 0, 1, true),
                StatMod.create(EStats.SHOT_DELAY, StatMod.COMMON, .5f, 0, 1, true),
                StatMod.create(EStats.RELOAD_DELAY, StatMod.COMMON, .1f, 0, 1, true)

        };
        // ShurikenBehavior, also reused by the breadrang. Trailing integer 170.
        addThing("shuriken", "Shuriken", "", injector, shuriken, "ShurikenBehavior",
                "w_shuriken", paramsString, paramsFloat,
                generatorStats, generatorPassives, EStats.DAMAGE, 170);


        //Slingshot
        paramsString.put("shot_sound", AssetPath.SLINGSHOT_SHOOT);
        paramsFloat.put("pushForceScaleFactor", 0f);
        paramsFloat.put("cameraShakeIntensity", 20f);

        // The highest damage range in this method, 1000 to 1100.
        generatorStats.put(EStats.DAMAGE, new QualityStat(EStats.DAMAGE, 33, new float[]{1000, 1100, 20}, new float[]{0, 0, 0}, QualityStat.COMMON));
        generatorStats.put(EStats.CRIT_DAMAGE, new QualityStat(EStats.CRIT_DAMAGE, 33, new float[]{0, 0, 0}, new float[]{1, 20, .1f}, QualityStat.PERCENT));
        generatorStats.put(EStats.CRIT_CHANCE, new QualityStat(EStats.CRIT_CHANCE, 33, new float[]{0, 0, 0}, new float[]{1, 20, .1f}, QualityStat.PERCENT));

        /*Passive*/
        generatorPassives.put("ps_hp", new QualityPassive(25, 3, 5));
        generatorPassives.put("ps_defense", new QualityPassive(25, 3, 5));
        // Adds ps_headshot_dmg alongside ps_hp, ps_defense and ps_critical_dmg, all at (25, 3, 5).
        generatorPassives.put("ps_headshot_dmg", new QualityPassive(25, 3, 5));
        generatorPassives.put("ps_critical_dmg", new QualityPassive(25, 3, 5));

        injector = Equipment.WEAPON;

        // 14 ammo, 0.5 shot delay, reload 2.
        StatMod[] slingshotMod = {
                StatMod.create(EStats.AMMO, StatMod.COMMON, 14f, 0, 1, true),
                StatMod.create(EStats.SHOT_DELAY, StatMod.COMMON, .5f, 0, 1, true),
                StatMod.create(EStats.RELOAD_DELAY, StatMod.COMMON, 2f, 0, 1, true)

        };
        // SlingshotBehavior with trailing integer 150.
        addThing("slingshot", "Slingshot", "", injector, slingshotMod, "SlingshotBehavior",
                "w_slingshot", paramsString, paramsFloat,
                generatorStats, generatorPassives, EStats.DAMAGE, 150);

        //NailPistol
        paramsString.put("useStat0", EStats.PISTOL_DAMAGE);
        // Only useStat0 and cameraShakeIntensity are written; shot_sound and the other keys pass
        // along as earlier blocks left them.
        paramsFloat.put("cameraShakeIntensity", 5f);

        // No generatorStats or generatorPassives puts follow. Both maps reach addThing in whatever
        // state the slingshot call left them.
        injector = Equipment.WEAPON;

        // 30 ammo, 0.2 shot delay, reload 1.
        StatMod[] nailPistolMod = {
                StatMod.create(EStats.AMMO, StatMod.COMMON, 30f, 0, 1, true),
                StatMod.create(EStats.SHOT_DELAY, StatMod.COMMON, .2f, 0, 1, true),
                StatMod.create(EStats.RELOAD_DELAY, StatMod.COMMON, 1f, 0, 1, true)

        };
        // Passes an empty string where every other block passes EStats.DAMAGE, together with
        // trailing integer 1.
        addThing("nail_pistol", "Nail Gun", "", injector, nailPistolMod, "RifleBehavior",
                "w_nail_pistol", paramsString, paramsFloat,
                generatorStats, generatorPassives, "", 1);

        //FryingPan
        paramsString.put("shot_sound", AssetPath.SWORD_SWING);
        paramsFloat.put("pushForceScaleFactor", 0f);
        paramsFloat.put("cameraShakeIntensity", 20f);

        // Damage 200 to 250 with crit 21 to 36.
        generatorStats.put(EStats.DAMAGE, new QualityStat(EStats.DAMAGE, 33, new float[]{200, 250, 10}, new float[]{0, 0, 0}, QualityStat.COMMON));
        generatorStats.put(EStats.CRIT_DAMAGE, new QualityStat(EStats.CRIT_DAMAGE, 33, new float[]{0, 0, 0}, new float[]{21, 36, .1f}, QualityStat.PERCENT));
        generatorStats.put(EStats.CRIT_CHANCE, new QualityStat(EStats.CRIT_CHANCE, 33, new float[]{0, 0, 0}, new float[]{21, 36, .1f}, QualityStat.PERCENT));

        /*Passive*/
        generatorPassives.put("ps_hp", new QualityPassive(25, 3, 5));
        generatorPassives.put("ps_defense", new QualityPassive(25, 3, 5));

        injector = Equipment.WEAPON;

        // Same one-shot pattern as stale bread: 1, 0.5 and 0.1.
        StatMod[] fryingPanMod = {
                StatMod.create(EStats.AMMO, StatMod.COMMON, 1f, 0, 1, true),
                StatMod.create(EStats.SHOT_DELAY, StatMod.COMMON, .5f, 0, 1, true),
                StatMod.create(EStats.RELOAD_DELAY, StatMod.COMMON, .1f, 0, 1, true)

        };
        // The only entry using MeleeWeaponBehavior. Trailing integer 30.
        addThing("frying_pan", "Frying pan", "", injector, fryingPanMod, "MeleeWeaponBehavior",
                "w_frying_pan", paramsString, paramsFloat,
                generatorStats, generatorPassives, EStats.DAMAGE, 30);

        //1001liessword
        paramsString.put("shot_sound", AssetPath.SWORD_SWING);
        paramsFloat.put("pushForceScaleFactor", 0f);
        paramsFloat.put("cameraShakeIntensity", 20f);

        // Damage 350 to 400 with a third value of 15, the same as the sniper block.
        generatorStats.put(EStats.DAMAGE, new QualityStat(EStats.DAMAGE, 33, new float[]{350, 400, 15}, new float[]{0, 0, 0}, QualityStat.COMMON));
        generatorStats.put(EStats.CRIT_DAMAGE, new QualityStat(EStats.CRIT_DAMAGE, 33, new float[]{0, 0, 0}, new float[]{21, 36, .1f}, QualityStat.PERCENT));
        generatorStats.put(EStats.CRIT_CHANCE, new QualityStat(EStats.CRIT_CHANCE, 33, new float[]{0, 0, 0}, new float[]{21, 36, .1f}, QualityStat.PERCENT));

        /*Passive*/
        generatorPassives.put("ps_hp", new QualityPassive(25, 3, 5));
        generatorPassives.put("ps_defense", new QualityPassive(25, 3, 5));

        injector = Equipment.WEAPON;

        // The only entry whose reload delay is 0.
        StatMod[] pirateSword = {
                StatMod.create(EStats.AMMO, StatMod.COMMON, 1f, 0, 1, true),
                StatMod.create(EStats.SHOT_DELAY, StatMod.COMMON, .5f, 0, 1, true),
                StatMod.create(EStats.RELOAD_DELAY, StatMod.COMMON, 0f, 0, 1, true)

        };
        // Id pirate_sword with asset w_1001liessword and PirateSwordBehavior. Trailing integer 80.
        addThing("pirate_sword", "1001 lies sword", "", injector, pirateSword, "PirateSwordBehavior",
                "w_1001liessword", paramsString, paramsFloat,
                generatorStats, generatorPassives, EStats.DAMAGE, 80);

        //TacticShotgun
        paramsString.put("shot_sound", AssetPath.SHOTGUN);
        paramsFloat.put("pushForceScaleFactor", 0f);
        paramsFloat.put("cameraShakeIntensity", 30f);
        // shootMaxLen, rayCount and deltaAngle are written only by this block and never removed by
        // this method. Any later block's paramsFloat still contains them unless addThing clears
        // the map.
        paramsFloat.put("shootMaxLen", 900f);
        // paramsFloat holds floats, so the ray count is written as 6f rather than an integer.
        paramsFloat.put("rayCount", 6f);
        paramsFloat.put("deltaAngle", 2f);

        // Damage 700 to 750 with crit 15 to 35.
        generatorStats.put(EStats.DAMAGE, new QualityStat(EStats.DAMAGE, 33, new float[]{700, 750, 15}, new float[]{0, 0, 0}, QualityStat.COMMON));
        generatorStats.put(EStats.CRIT_DAMAGE, new QualityStat(EStats.CRIT_DAMAGE, 33, new float[]{0, 0, 0}, new float[]{15, 35, .1f}, QualityStat.PERCENT));
        generatorStats.put(EStats.CRIT_CHANCE, new QualityStat(EStats.CRIT_CHANCE, 33, new float[]{0, 0, 0}, new float[]{15, 35, .1f}, QualityStat.PERCENT));

        /*Passive*/
        generatorPassives.put("ps_hp", new QualityPassive(25, 3, 5));
        generatorPassives.put("ps_defense", new QualityPassive(25, 3, 5));
        generatorPassives.put("ps_critical_dmg", new QualityPassive(25, 3, 5));
        generatorPassives.put("ps_reload", new QualityPassive(25, 3, 5));

        injector = Equipment.WEAPON;

        // 20 ammo, 0.2 shot delay, reload 2.
        StatMod[] tacticShotgun = {
                StatMod.create(EStats.AMMO, StatMod.COMMON, 20f, 0, 1, true),
                StatMod.create(EStats.SHOT_DELAY, StatMod.COMMON, .2f, 0, 1, true),
                StatMod.create(EStats.RELOAD_DELAY, StatMod.COMMON, 2f, 0, 1, true)

        };
        // Reuses ShotgunBehavior under the id autoshotgun. Trailing integer 190.
        addThing("autoshotgun", "Tactic Shotgun", "", injector, tacticShotgun, "ShotgunBehavior",
                "w_autoshotgun", paramsString, paramsFloat,
                generatorStats, generatorPassives, EStats.DAMAGE, 190);

        //PlasmaRifle
        paramsString.put("useStat0", EStats.RIFLE_DAMAGE);
        paramsString.put("shot_sound", AssetPath.LASER);
        paramsFloat.put("pushForceScaleFactor", 0f);

        // Damage 280 to 300 with a third value of 7.
        generatorStats.put(EStats.DAMAGE, new QualityStat(EStats.DAMAGE, 33, new float[]{280, 300, 7}, new float[]{0, 0, 0}, QualityStat.COMMON));
        generatorStats.put(EStats.CRIT_DAMAGE, new QualityStat(EStats.CRIT_DAMAGE, 33, new float[]{0, 0, 0}, new float[]{15, 35, .1f}, QualityStat.PERCENT));
        generatorStats.put(EStats.CRIT_CHANCE, new QualityStat(EStats.CRIT_CHANCE, 33, new float[]{0, 0, 0}, new float[]{15, 35, .1f}, QualityStat.PERCENT));

        /*Passive*/
        generatorPassives.put("ps_hp", new QualityPassive(25, 3, 5));
        generatorPassives.put("ps_defense", new QualityPassive(25, 3, 5));
        generatorPassives.put("ps_critical_dmg", new QualityPassive(25, 3, 5));
        generatorPassives.put("ps_reload", new QualityPassive(25, 3, 5));

        injector = Equipment.WEAPON;

        // 65 ammo at 0.1 shot delay.
        StatMod[] plasma_rifle = {
                StatMod.create(EStats.AMMO, StatMod.COMMON, 65f, 0, 1, true),
                StatMod.create(EStats.SHOT_DELAY, StatMod.COMMON, .1f, 0, 1, true),
                StatMod.create(EStats.RELOAD_DELAY, StatMod.COMMON, 1f, 0, 1, true)

        };
        // Id plazma_rifle shares PlasmaGunBehavior with the plasma pistol. Trailing integer 200.
        addThing("plazma_rifle", "Plazma Rifle", "", injector, plasma_rifle, "PlasmaGunBehavior",
                "w_plazma_rifle", paramsString, paramsFloat,
                generatorStats, generatorPassives, EStats.DAMAGE, 200);

        //Breadrang
        paramsString.put("shot_sound", AssetPath.BOW);
        // The only skeleton path written here, given as a literal string rather than an AssetPath
        // constant.
        paramsString.put("fly_skeleton", "skeletons/weapon/breadrang_fly");
        paramsFloat.put("pushForceScaleFactor", 0f);
        paramsFloat.put("cameraShakeIntensity", 20f);

        // Damage 500 to 520 with a third value of 10.
        generatorStats.put(EStats.DAMAGE, new QualityStat(EStats.DAMAGE, 33, new float[]{500, 520, 10}, new float[]{0, 0, 0}, QualityStat.COMMON));
        generatorStats.put(EStats.CRIT_DAMAGE, new QualityStat(EStats.CRIT_DAMAGE, 33, new float[]{0, 0, 0}, new float[]{15, 35, .1f}, QualityStat.PERCENT));
        generatorStats.put(EStats.CRIT_CHANCE, new QualityStat(EStats.CRIT_CHANCE, 33, new float[]{0, 0, 0}, new float[]{15, 35, .1f}, QualityStat.PERCENT));

        /*Passive*/
        generatorPassives.put("ps_hp", new QualityPassive(25, 3, 5));
        generatorPassives.put("ps_defense", new QualityPassive(25, 3, 5));
        generatorPassives.put("ps_critical_dmg", new QualityPassive(25, 3, 5));
        generatorPassives.put("ps_reload", new QualityPassive(25, 3, 5));

        injector = Equipment.WEAPON;

        // Same one-shot values as the shuriken and stale bread.
        StatMod[] breadRang = {
                StatMod.create(EStats.AMMO, StatMod.COMMON, 1f, 0, 1, true),
                StatMod.create(EStats.SHOT_DELAY, StatMod.COMMON, .5f, 0, 1, true),
                StatMod.create(EStats.RELOAD_DELAY, StatMod.COMMON, .1f, 0, 1, true)

        };
        // Reuses ShurikenBehavior with its own asset. Trailing integer 210.
        addThing("breadrang", "Breadrang", "", injector, breadRang, "ShurikenBehavior",
                "w_breadrang", paramsString, paramsFloat,
                generatorStats, generatorPassives, EStats.DAMAGE, 210);

        //SchoolersRage
        paramsString.put("lineColor", Colors.RED_LINE_COLOR);
        // Uses the RAGE_SHOT sound; the line above rewrites the same red lineColor.
        paramsString.put("shot_sound", AssetPath.RAGE_SHOT);
        paramsFloat.put("pushForceScaleFactor", 0f);
        paramsFloat.put("cameraShakeIntensity", 20f);

        // Damage 300 to 310 with crit 15 to 35.
        generatorStats.put(EStats.DAMAGE, new QualityStat(EStats.DAMAGE, 33, new float[]{300, 310, 10}, new float[]{0, 0, 0}, QualityStat.COMMON));
        generatorStats.put(EStats.CRIT_DAMAGE, new QualityStat(EStats.CRIT_DAMAGE, 33, new float[]{0, 0, 0}, new float[]{15, 35, .1f}, QualityStat.PERCENT));
        generatorStats.put(EStats.CRIT_CHANCE, new QualityStat(EStats.CRIT_CHANCE, 33, new float[]{0, 0, 0}, new float[]{15, 35, .1f}, QualityStat.PERCENT));

        /*Passive*/
        generatorPassives.put("ps_hp", new QualityPassive(25, 3, 5));
        generatorPassives.put("ps_defense", new QualityPassive(25, 3, 5));
        generatorPassives.put("ps_critical_dmg", new QualityPassive(25, 3, 5));
        generatorPassives.put("ps_reload", new QualityPassive(25, 3, 5));

        injector = Equipment.WEAPON;

        // 70 ammo, 0.1 shot delay, reload 1.
        StatMod[] schoolerRage = {
                StatMod.create(EStats.AMMO, StatMod.COMMON, 70f, 0, 1, true),
                StatMod.create(EStats.SHOT_DELAY, StatMod.COMMON, .1f, 0, 1, true),
                StatMod.create(EStats.RELOAD_DELAY, StatMod.COMMON, 1f, 0, 1, true)

        };
        // Last entry: id schoolers_rage is shown as Laser Sight, with SchoolersRageBehavior and
        // trailing integer 220, the largest in this method.
        addThing("schoolers_rage", "Laser Sight", "", injector, schoolerRage, "SchoolersRageBehavior",
                "w_schoolers_rage", paramsString, paramsFloat,
                generatorStats, generatorPassives, EStats.DAMAGE, 220);

    }
}
