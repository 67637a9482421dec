/*
 * Builds the weapon catalogue when a store is supplied. setStore passes the store to the parent
 * first, then runs one fixed block per weapon. Each block writes into four inherited map fields,
 * then passes those same map objects to addItem along with three hidden stats. stringStats and
 * floatStats are keyed by setting name, upgradeCurves holds QualityStat values keyed by stat id,
 * and perkLevels holds QualityPassive values keyed by "ps_" names. Every block shares these maps,
 * and this code only ever puts keys into them and never removes one, so a block keeps any key it
 * does not set itself unless addItem empties the maps.
 */
package com.bradario.dungeon.amulet;

import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.OrderedMap;
import com.bradario.dungeon.hero.Equipment;
import com.bradario.dungeon.hero.StatIds;
import com.bradario.dungeon.misc.AssetPaths;
import com.bradario.dungeon.misc.Stat;
import com.bradario.dungeon.quality.QualityPassive;
import com.bradario.dungeon.quality.QualityStat;
import com.bradario.dungeon.util.Colors;

/**
 * Declares no fields of its own. The only state it touches is the four inherited map fields, and
 * its only behaviour is the setStore override below.
 */
public class WeaponConfig extends ItemRegistry {

    /**
     * Every weapon is registered inside this override, so none of them is in the registry until a
     * caller passes a store. Calling it a second time would run each addItem again with the same
     * ids, and how a repeated id is handled is decided by addItem.
     */
    @Override
    public void setStore(ObjectMap<String, Object> store) {
        // The parent call must stay ahead of the first addItem below, so that whatever the parent
        // sets up from the store is in place before any weapon is registered.
        super.setStore(store);
        // Each block fills the inherited maps, then registers one weapon with them
        stringStats.put("useStat0", StatIds.pistolDamage);
        // lineColor is built from PURPLE's toString() here, while the laser pistol, viktor and
        // schoolers_rage blocks pass Colors.RED_HEX directly. No block between this one and the
        // laser pistol puts this key.
        stringStats.put("lineColor", Colors.PURPLE.toString());
        // pushForceScaleFactor is 0 in every block that sets it, except the rocket launcher, which
        // puts 1. The kryogun block, which runs right after it, puts 0 back. So through this code
        // the value 1 reaches only the rocket launcher's addItem call.
        floatStats.put("pushForceScaleFactor",0f);
        // A damage curve carries its three numbers in the first array and zeros in the second, and
        // is typed TYPE_COMMON. Across the file, the first number of each triple is below the
        // second, as with 20 and 25 here, and the second constructor argument is 33 in every
        // curve.
        upgradeCurves.put(StatIds.damage, new QualityStat(StatIds.damage,33,new float[]{20,25,2},new float[]{0,0,0}, QualityStat.TYPE_COMMON));
        // Crit curves reverse the damage layout: zeros first, the three numbers second, typed
        // TYPE_PERCENT. In every block critDamage and critChance get identical arrays, here 1, 10
        // and 0.1, so editing only one line of the pair makes them differ for the first time in
        // this file.
        upgradeCurves.put(StatIds.critDamage, new QualityStat(StatIds.critDamage,33,new float[]{0,0,0},new float[]{1,10,0.1f}, QualityStat.TYPE_PERCENT));
        upgradeCurves.put(StatIds.critChance, new QualityStat(StatIds.critChance,33,new float[]{0,0,0},new float[]{1,10,0.1f}, QualityStat.TYPE_PERCENT));
        // Perk keys are plain "ps_" strings rather than StatIds constants, so the compiler does
        // not check their spelling. Each QualityPassive takes three ints. Across the file the
        // first is 50, 33 or 25, and the second is below the third in every entry, as with 1 and 2
        // here.
        perkLevels.put("ps_hp", new QualityPassive(50,1,2));
        // This pair, ps_hp and ps_defense at 50, 1, 2, is repeated unchanged by the next two
        // blocks. Since put on an existing key only changes its value, those blocks leave
        // perkLevels with the same two keys.
        perkLevels.put("ps_defense", new QualityPassive(50,1,2));
        // The arguments are, in order: id, display name, an empty third string, the slot, the
        // hidden stats, a behaviour name, a "w_" name, the four shared maps, a stat id and a
        // number. Each hidden stat uses Stat.defaultType and the trailing arguments 0, 1, true, so
        // only ammo, shotDelay and reloadDelay vary, here 10, 0.2 and 1. The behaviour name is a
        // plain string that the compiler never checks. The "w_" name is usually "w_" plus the id,
        // but four blocks depart from that.
        addItem("water_pistol", "Water Gun", "",
                Equipment.weaponSlot,
                new Stat[]{
                        Stat.createHidden(StatIds.ammo, Stat.defaultType, 10, 0, 1, true),
                        Stat.createHidden(StatIds.shotDelay, Stat.defaultType, 0.2f, 0, 1, true),
                        Stat.createHidden(StatIds.reloadDelay, Stat.defaultType, 1f, 0, 1, true),
                }, "RifleBehavior", "w_water_pistol", stringStats, floatStats,upgradeCurves, perkLevels, StatIds.damage, 1);

        // The pistol repeats the water pistol's settings with damage 25 and 30 instead of 20 and
        // 25, and ammo 15 instead of 10. It puts no lineColor, so the purple value from the
        // previous block is still in stringStats here, unless addItem removed it.
        stringStats.put("useStat0", StatIds.pistolDamage);
        floatStats.put("pushForceScaleFactor",0f);
        upgradeCurves.put(StatIds.damage, new QualityStat(StatIds.damage,33,new float[]{25,30,2},new float[]{0,0,0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.critDamage, new QualityStat(StatIds.critDamage,33,new float[]{0,0,0},new float[]{1,10,0.1f}, QualityStat.TYPE_PERCENT));
        upgradeCurves.put(StatIds.critChance, new QualityStat(StatIds.critChance,33,new float[]{0,0,0},new float[]{1,10,0.1f}, QualityStat.TYPE_PERCENT));
        perkLevels.put("ps_hp", new QualityPassive(50,1,2));
        perkLevels.put("ps_defense", new QualityPassive(50,1,2));
        // The final number climbs block by block through most of the file (1, 5, 10, 15 and so
        // on), but not everywhere: stale_bread passes 130 after lighting_gun's 140, and the frying
        // pan passes 30 after the slingshot's 150. It is also not unique, since 1, 30, 80 and 130
        // each appear twice.
        addItem("pistol", "Pistol", "",
                Equipment.weaponSlot,
                new Stat[]{
                        Stat.createHidden(StatIds.ammo, Stat.defaultType, 15, 0, 1, true),
                        Stat.createHidden(StatIds.shotDelay, Stat.defaultType, 0.2f, 0, 1, true),
                        Stat.createHidden(StatIds.reloadDelay, Stat.defaultType, 1f, 0, 1, true),
                }, "RifleBehavior", "w_pistol",stringStats, floatStats,upgradeCurves, perkLevels, StatIds.damage, 5);

        // The autopistol differs from the pistol in three places: ammo 20 instead of 15, shotDelay
        // 0.1 instead of 0.2, and crit curves reaching 20 instead of 10. Its damage curve is
        // identical to the pistol's.
        stringStats.put("useStat0", StatIds.pistolDamage);
        floatStats.put("pushForceScaleFactor",0f);
        upgradeCurves.put(StatIds.damage, new QualityStat(StatIds.damage,33,new float[]{25,30,2},new float[]{0,0,0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.critDamage, new QualityStat(StatIds.critDamage,33,new float[]{0,0,0},new float[]{1,20,0.1f}, QualityStat.TYPE_PERCENT));
        upgradeCurves.put(StatIds.critChance, new QualityStat(StatIds.critChance,33,new float[]{0,0,0},new float[]{1,20,0.1f}, QualityStat.TYPE_PERCENT));
        perkLevels.put("ps_hp", new QualityPassive(50,1,2));
        perkLevels.put("ps_defense", new QualityPassive(50,1,2));
        addItem("autopistol", "Z Gun", "",
                Equipment.weaponSlot,
                new Stat[]{
                        Stat.createHidden(StatIds.ammo, Stat.defaultType, 20, 0, 1, true),
                        Stat.createHidden(StatIds.shotDelay, Stat.defaultType, 0.1f, 0, 1, true),
                        Stat.createHidden(StatIds.reloadDelay, Stat.defaultType, 1f, 0, 1, true),
                }, "RifleBehavior", "w_autopistol",stringStats, floatStats,upgradeCurves, perkLevels, StatIds.damage, 10);

        // This is the first block to put shot_sound. The three blocks above put none, so their
        // entry is whatever stringStats held after the parent's setStore.
        stringStats.put("useStat0", StatIds.rifleDamage);
        stringStats.put("shot_sound", AssetPaths.autorifleCutSound);
        floatStats.put("pushForceScaleFactor",0f);
        upgradeCurves.put(StatIds.damage, new QualityStat(StatIds.damage,33,new float[]{25,30,2},new float[]{0,0,0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.critDamage, new QualityStat(StatIds.critDamage,33,new float[]{0,0,0},new float[]{5,30,0.1f}, QualityStat.TYPE_PERCENT));
        upgradeCurves.put(StatIds.critChance, new QualityStat(StatIds.critChance,33,new float[]{0,0,0},new float[]{5,30,0.1f}, QualityStat.TYPE_PERCENT));
        // This block puts ps_headshot_dmg and ps_critical_dmg but not ps_hp or ps_defense. Through
        // this code's puts alone, perkLevels now holds all four keys. Whether the autorifle also
        // carries the earlier two entries therefore depends on addItem emptying perkLevels after
        // each call.
        perkLevels.put("ps_headshot_dmg", new QualityPassive(50,2,3));
        perkLevels.put("ps_critical_dmg", new QualityPassive(50,2,3));
        addItem("autorifle", "Auto Gun", "",
                Equipment.weaponSlot,
                new Stat[]{
                        Stat.createHidden(StatIds.ammo, Stat.defaultType, 30, 0, 1, true),
                        Stat.createHidden(StatIds.shotDelay, Stat.defaultType, 0.1f, 0, 1, true),
                        Stat.createHidden(StatIds.reloadDelay, Stat.defaultType, 1f, 0, 1, true),
                }, "RifleBehavior", "w_autorifle",stringStats, floatStats,upgradeCurves, perkLevels, StatIds.damage, 15);

        // The grenade launcher puts neither useStat0 nor pushForceScaleFactor. At its addItem
        // those keys still hold the autorifle's rifleDamage and 0, unless they were cleared. It is
        // the first block to put cameraShakeIntensity, at 20, and its damage curve jumps to 170 to
        // 180 with 10 as the third value.
        stringStats.put("shot_sound", AssetPaths.grenadeShootSound);
        floatStats.put("cameraShakeIntensity", 20f);
        upgradeCurves.put(StatIds.damage, new QualityStat(StatIds.damage,33,new float[]{170,180,10},new float[]{0,0,0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.critDamage, new QualityStat(StatIds.critDamage,33,new float[]{0,0,0},new float[]{1,20,0.1f}, QualityStat.TYPE_PERCENT));
        upgradeCurves.put(StatIds.critChance, new QualityStat(StatIds.critChance,33,new float[]{0,0,0},new float[]{1,20,0.1f}, QualityStat.TYPE_PERCENT));
        perkLevels.put("ps_headshot_dmg", new QualityPassive(50,1,2));
        perkLevels.put("ps_critical_dmg", new QualityPassive(50,1,2));
        // This is the only weapon using GrenadeLauncherBehavior. It pairs the lowest ammo among
        // ranged weapons, 8, with shotDelay 0.5 and reloadDelay 2.
        addItem("grenade_launcher", "G-Launcher", "",
                Equipment.weaponSlot,
                new Stat[]{
                        Stat.createHidden(StatIds.ammo, Stat.defaultType, 8, 0, 1, true),
                        Stat.createHidden(StatIds.shotDelay, Stat.defaultType, 0.5f, 0, 1, true),
                        Stat.createHidden(StatIds.reloadDelay, Stat.defaultType, 2f, 0, 1, true),
                }, "GrenadeLauncherBehavior", "w_grenade_launcher",stringStats, floatStats,upgradeCurves, perkLevels, StatIds.damage, 20);

        // No cameraShakeIntensity is put here, so the 20 from the grenade launcher is the value
        // left in floatStats when this weapon registers. Otherwise it follows the autorifle with
        // higher numbers: damage 30 to 35 with 3 as the third value, crit up to 35, and ps_reload
        // in place of ps_critical_dmg.
        stringStats.put("useStat0", StatIds.rifleDamage);
        stringStats.put("shot_sound", AssetPaths.autorifleICutSound);
        floatStats.put("pushForceScaleFactor",0f);
        upgradeCurves.put(StatIds.damage, new QualityStat(StatIds.damage,33,new float[]{30,35,3},new float[]{0,0,0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.critDamage, new QualityStat(StatIds.critDamage,33,new float[]{0,0,0},new float[]{5,35,0.1f}, QualityStat.TYPE_PERCENT));
        upgradeCurves.put(StatIds.critChance, new QualityStat(StatIds.critChance,33,new float[]{0,0,0},new float[]{5,35,0.1f}, QualityStat.TYPE_PERCENT));
        perkLevels.put("ps_headshot_dmg", new QualityPassive(50,2,3));
        perkLevels.put("ps_reload", new QualityPassive(50,2,3));
        addItem("autorifle_i", "Auto Rifle", "",
                Equipment.weaponSlot,
                new Stat[]{
                        Stat.createHidden(StatIds.ammo, Stat.defaultType, 30, 0, 1, true),
                        Stat.createHidden(StatIds.shotDelay, Stat.defaultType, 0.1f, 0, 1, true),
                        Stat.createHidden(StatIds.reloadDelay, Stat.defaultType, 1f, 0, 1, true),
                }, "RifleBehavior", "w_autorifle_i",stringStats, floatStats,upgradeCurves, perkLevels, StatIds.damage, 25);

        // The magnum reuses SniperBehavior, which the sniper rifle also uses, but sets useStat0 to
        // pistolDamage. It puts no shot_sound, so the Auto Rifle's sound is the value left in
        // stringStats at its addItem.
        stringStats.put("useStat0", StatIds.pistolDamage);
        floatStats.put("cameraShakeIntensity", 30f);
        floatStats.put("pushForceScaleFactor",0f);
        upgradeCurves.put(StatIds.damage, new QualityStat(StatIds.damage,33,new float[]{50,70,5},new float[]{0,0,0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.critDamage, new QualityStat(StatIds.critDamage,33,new float[]{0,0,0},new float[]{1,25,0.1f}, QualityStat.TYPE_PERCENT));
        upgradeCurves.put(StatIds.critChance, new QualityStat(StatIds.critChance,33,new float[]{0,0,0},new float[]{1,25,0.1f}, QualityStat.TYPE_PERCENT));
        perkLevels.put("ps_headshot_dmg", new QualityPassive(50,2,3));
        // This is the only two-perk block whose two entries differ: ps_reload takes 2 and 4, while
        // ps_headshot_dmg takes 2 and 3.
        perkLevels.put("ps_reload", new QualityPassive(50,2,4));
        addItem("magnum", "Revolver", "",
                Equipment.weaponSlot,
                new Stat[]{
                        Stat.createHidden(StatIds.ammo, Stat.defaultType, 30, 0, 1, true),
                        Stat.createHidden(StatIds.shotDelay, Stat.defaultType, 0.2f, 0, 1, true),
                        Stat.createHidden(StatIds.reloadDelay, Stat.defaultType, 1f, 0, 1, true),
                }, "SniperBehavior", "w_magnum",stringStats, floatStats,upgradeCurves, perkLevels, StatIds.damage, 30);

        // The minigun puts no useStat0, so pistolDamage from the magnum is still the map's value
        // here. With ammo 100 it matches the flamethrower and kryogun for the largest magazine in
        // the file.
        stringStats.put("shot_sound", AssetPaths.minigunCutSound);
        floatStats.put("pushForceScaleFactor",0f);
        floatStats.put("cameraShakeIntensity", 30f);
        upgradeCurves.put(StatIds.damage, new QualityStat(StatIds.damage,33,new float[]{35,45,3},new float[]{0,0,0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.critDamage, new QualityStat(StatIds.critDamage,33,new float[]{0,0,0},new float[]{1,20,0.1f}, QualityStat.TYPE_PERCENT));
        upgradeCurves.put(StatIds.critChance, new QualityStat(StatIds.critChance,33,new float[]{0,0,0},new float[]{1,20,0.1f}, QualityStat.TYPE_PERCENT));
        perkLevels.put("ps_hp", new QualityPassive(50,1,2));
        perkLevels.put("ps_defense", new QualityPassive(50,1,2));
        addItem("minigun","Machine Gun","",
                Equipment.weaponSlot,
                new Stat[]{Stat.createHidden(StatIds.ammo,Stat.defaultType,100,0,1,true),
                        Stat.createHidden(StatIds.shotDelay,Stat.defaultType,0.1f,0,1,true),
                        Stat.createHidden(StatIds.reloadDelay,Stat.defaultType,2f,0,1,true),
                },"RifleBehavior","w_minigun",stringStats,floatStats,upgradeCurves, perkLevels, StatIds.damage, 40);

        // ShotgunBehavior is shared with the autoshotgun near the end of the file, which adds ray
        // settings that this block does not put. Damage is 250 to 300 with a third value of 10.
        // useStat0 is still the magnum's pistolDamage.
        stringStats.put("shot_sound", AssetPaths.shotgunCutSound);
        floatStats.put("pushForceScaleFactor",0f);
        floatStats.put("cameraShakeIntensity", 30f);
        upgradeCurves.put(StatIds.damage, new QualityStat(StatIds.damage,33,new float[]{250,300,10},new float[]{0,0,0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.critDamage, new QualityStat(StatIds.critDamage,33,new float[]{0,0,0},new float[]{1,20,0.1f}, QualityStat.TYPE_PERCENT));
        upgradeCurves.put(StatIds.critChance, new QualityStat(StatIds.critChance,33,new float[]{0,0,0},new float[]{1,20,0.1f}, QualityStat.TYPE_PERCENT));
        perkLevels.put("ps_hp", new QualityPassive(50,1,2));
        perkLevels.put("ps_defense", new QualityPassive(50,1,2));
        addItem("shotgun","Shotgun","",
                Equipment.weaponSlot,
                new Stat[]{Stat.createHidden(StatIds.ammo,Stat.defaultType,12,0,1,true),
                        Stat.createHidden(StatIds.shotDelay,Stat.defaultType,0.4f,0,1,true),
                        Stat.createHidden(StatIds.reloadDelay,Stat.defaultType,2f,0,1,true),
                },"ShotgunBehavior","w_shotgun",stringStats,floatStats,upgradeCurves, perkLevels, StatIds.damage, 50);

        // The sniper switches useStat0 back to rifleDamage and puts the second-highest shake, 45.
        // It is the first block whose perks start with 33 instead of 50, both at 33, 2, 4.
        stringStats.put("useStat0", StatIds.rifleDamage);
        stringStats.put("shot_sound", AssetPaths.sniperCutSound);
        floatStats.put("pushForceScaleFactor",0f);
        floatStats.put("cameraShakeIntensity", 45f);
        upgradeCurves.put(StatIds.damage, new QualityStat(StatIds.damage,33,new float[]{350,400,15},new float[]{0,0,0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.critDamage, new QualityStat(StatIds.critDamage,33,new float[]{0,0,0},new float[]{1,20,0.1f}, QualityStat.TYPE_PERCENT));
        upgradeCurves.put(StatIds.critChance, new QualityStat(StatIds.critChance,33,new float[]{0,0,0},new float[]{1,20,0.1f}, QualityStat.TYPE_PERCENT));
        perkLevels.put("ps_critical_dmg",  new QualityPassive(33,2,4));
        perkLevels.put("ps_headshot_dmg",  new QualityPassive(33,2,4));
        addItem("sniper_rifle","Sniper Rifle","",
                Equipment.weaponSlot,
                new Stat[]{Stat.createHidden(StatIds.ammo,Stat.defaultType,10,0,1,true),
                        Stat.createHidden(StatIds.shotDelay,Stat.defaultType,0.4f,0,1,true),
                        Stat.createHidden(StatIds.reloadDelay,Stat.defaultType,2f,0,1,true),
                },"SniperBehavior","w_sniper_rifle",stringStats,floatStats,upgradeCurves, perkLevels, StatIds.damage, 60);

        // The flamethrower's shot_sound, perks and cameraShakeIntensity of 5 are repeated exactly
        // by the kryogun block. Of the two, only the flamethrower uses FlamethrowerBehavior.
        stringStats.put("shot_sound", AssetPaths.firegunCutSound);
        floatStats.put("pushForceScaleFactor",0f);
        floatStats.put("cameraShakeIntensity", 5f);
        upgradeCurves.put(StatIds.damage, new QualityStat(StatIds.damage,33,new float[]{40,50,5},new float[]{0,0,0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.critDamage, new QualityStat(StatIds.critDamage,33,new float[]{0,0,0},new float[]{1,15,0.1f}, QualityStat.TYPE_PERCENT));
        upgradeCurves.put(StatIds.critChance, new QualityStat(StatIds.critChance,33,new float[]{0,0,0},new float[]{1,15,0.1f}, QualityStat.TYPE_PERCENT));
        perkLevels.put("ps_hp", new QualityPassive(33,2,4));
        perkLevels.put("ps_defense",  new QualityPassive(33,2,4));
        addItem("flamethrower","Spitfire","",
                Equipment.weaponSlot,
                new Stat[]{Stat.createHidden(StatIds.ammo,Stat.defaultType,100,0,1,true),
                        Stat.createHidden(StatIds.shotDelay,Stat.defaultType,0.1f,0,1,true),
                        Stat.createHidden(StatIds.reloadDelay,Stat.defaultType,2f,0,1,true),
                },"FlamethrowerBehavior","w_flamethrower",stringStats,floatStats,upgradeCurves, perkLevels, StatIds.damage, 70);

        // The laser pistol puts no cameraShakeIntensity, so the flamethrower's 5 is what
        // floatStats holds at this addItem. It is the second block to put lineColor and the first
        // to use RED_HEX, and its reloadDelay of 0.5 is the shortest among weapons with more than
        // one round.
        stringStats.put("useStat0", StatIds.pistolDamage);
        stringStats.put("lineColor",Colors.RED_HEX);
        stringStats.put("shot_sound", AssetPaths.laserSound);
        floatStats.put("pushForceScaleFactor",0f);
        upgradeCurves.put(StatIds.damage, new QualityStat(StatIds.damage,33,new float[]{80,90,4},new float[]{0,0,0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.critDamage, new QualityStat(StatIds.critDamage,33,new float[]{0,0,0},new float[]{10,35,0.1f}, QualityStat.TYPE_PERCENT));
        upgradeCurves.put(StatIds.critChance, new QualityStat(StatIds.critChance,33,new float[]{0,0,0},new float[]{10,35,0.1f}, QualityStat.TYPE_PERCENT));
        perkLevels.put("ps_headshot_dmg", new QualityPassive(50,2,3));
        perkLevels.put("ps_reload", new QualityPassive(50,2,3));
        addItem("laser_pistol","Laser Gun","",
                Equipment.weaponSlot,
                new Stat[]{Stat.createHidden(StatIds.ammo,Stat.defaultType,15,0,1,true),
                        Stat.createHidden(StatIds.shotDelay,Stat.defaultType,0.1f,0,1,true),
                        Stat.createHidden(StatIds.reloadDelay,Stat.defaultType,0.5f,0,1,true),
                },"LaserPistolBehavior","w_laser_pistol",stringStats,floatStats,upgradeCurves, perkLevels, StatIds.damage, 80);

        // cameraShakeDuration is put only in this block, and no later block overwrites it. Through
        // this code's puts, the key therefore stays at 2 for every later weapon. The shake of 50
        // and the damage of 500 to 550 are the largest values so far.
        stringStats.put("shot_sound", AssetPaths.rocketShootSound);
        floatStats.put("cameraShakeIntensity", 50f);
        floatStats.put("cameraShakeDuration", 2f);
        floatStats.put("pushForceScaleFactor", 1f);
        upgradeCurves.put(StatIds.damage, new QualityStat(StatIds.damage,33,new float[]{500,550,25},new float[]{0,0,0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.critDamage, new QualityStat(StatIds.critDamage,33,new float[]{0,0,0},new float[]{1,20,0.1f}, QualityStat.TYPE_PERCENT));
        upgradeCurves.put(StatIds.critChance, new QualityStat(StatIds.critChance,33,new float[]{0,0,0},new float[]{1,20,0.1f}, QualityStat.TYPE_PERCENT));
        perkLevels.put("ps_reload",  new QualityPassive(50,2,3));
        perkLevels.put("ps_critical_dmg", new QualityPassive(50,2,3));
        addItem("rocket_launcher","R-Launcher","",
                Equipment.weaponSlot,
                new Stat[]{Stat.createHidden(StatIds.ammo,Stat.defaultType,10,0,1,true),
                        Stat.createHidden(StatIds.shotDelay,Stat.defaultType,0.5f,0,1,true),
                        Stat.createHidden(StatIds.reloadDelay,Stat.defaultType,2f,0,1,true),
                },"RocketLauncherBehavior","w_rocket_launcher",stringStats,floatStats,upgradeCurves, perkLevels, StatIds.damage, 90);

        // The kryogun resets pushForceScaleFactor to 0 after the rocket launcher's 1. Apart from
        // damage, now 90 to 100 with a crit reach of 20, and its behaviour and "w_" names, it
        // repeats the flamethrower's settings.
        stringStats.put("shot_sound", AssetPaths.firegunCutSound);
        floatStats.put("pushForceScaleFactor",0f);
        floatStats.put("cameraShakeIntensity", 5f);
        upgradeCurves.put(StatIds.damage, new QualityStat(StatIds.damage,33,new float[]{90,100,4},new float[]{0,0,0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.critDamage, new QualityStat(StatIds.critDamage,33,new float[]{0,0,0},new float[]{1,20,0.1f}, QualityStat.TYPE_PERCENT));
        upgradeCurves.put(StatIds.critChance, new QualityStat(StatIds.critChance,33,new float[]{0,0,0},new float[]{1,20,0.1f}, QualityStat.TYPE_PERCENT));
        perkLevels.put("ps_hp", new QualityPassive(33,2,4));
        perkLevels.put("ps_defense",  new QualityPassive(33,2,4));
        addItem("kryogun","Kryo Gun","",
                Equipment.weaponSlot,
                new Stat[]{Stat.createHidden(StatIds.ammo,Stat.defaultType,100,0,1,true),
                        Stat.createHidden(StatIds.shotDelay,Stat.defaultType,0.1f,0,1,true),
                        Stat.createHidden(StatIds.reloadDelay,Stat.defaultType,2f,0,1,true),
                },"KryogunBehavior","w_kryogun",stringStats,floatStats,upgradeCurves, perkLevels, StatIds.damage, 100);

        // The behaviour name here is passed exactly as written, and the autorifle's sound is
        // reused. Ammo 50 with shotDelay 0.1 and reloadDelay 1 matches no other weapon so far.
        stringStats.put("shot_sound", AssetPaths.autorifleCutSound);
        floatStats.put("pushForceScaleFactor",0f);
        floatStats.put("cameraShakeIntensity", 20f);
        upgradeCurves.put(StatIds.damage, new QualityStat(StatIds.damage,33,new float[]{110,120,4},new float[]{0,0,0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.critDamage, new QualityStat(StatIds.critDamage,33,new float[]{0,0,0},new float[]{1,25,0.1f}, QualityStat.TYPE_PERCENT));
        upgradeCurves.put(StatIds.critChance, new QualityStat(StatIds.critChance,33,new float[]{0,0,0},new float[]{1,25,0.1f}, QualityStat.TYPE_PERCENT));
        perkLevels.put("ps_reload", new QualityPassive(50,2,3));
        perkLevels.put("ps_critical_dmg", new QualityPassive(50,2,3));
        addItem("scar","White Rifle","",
                Equipment.weaponSlot,
                new Stat[]{Stat.createHidden(StatIds.ammo,Stat.defaultType,50,0,1,true),
                        Stat.createHidden(StatIds.shotDelay,Stat.defaultType,0.1f,0,1,true),
                        Stat.createHidden(StatIds.reloadDelay,Stat.defaultType,1f,0,1,true),
                },"ScarBehaviour","w_scar",stringStats,floatStats,upgradeCurves, perkLevels, StatIds.damage, 110);

        // ps_accuracy appears here for the first time and is used again only by the bow. The "w_"
        // name drops the underscore that the id "pony_gun" has.
        stringStats.put("shot_sound", AssetPaths.ponygunSound);
        floatStats.put("pushForceScaleFactor",0f);
        floatStats.put("cameraShakeIntensity", 20f);
        upgradeCurves.put(StatIds.damage, new QualityStat(StatIds.damage,33,new float[]{220,230,10},new float[]{0,0,0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.critDamage, new QualityStat(StatIds.critDamage,33,new float[]{0,0,0},new float[]{1,20,0.1f}, QualityStat.TYPE_PERCENT));
        upgradeCurves.put(StatIds.critChance, new QualityStat(StatIds.critChance,33,new float[]{0,0,0},new float[]{1,20,0.1f}, QualityStat.TYPE_PERCENT));
        perkLevels.put("ps_hp", new QualityPassive(50,2,3));
        perkLevels.put("ps_accuracy", new QualityPassive(50,2,3));
        addItem("pony_gun","Pony Gun","",
                Equipment.weaponSlot,
                new Stat[]{Stat.createHidden(StatIds.ammo,Stat.defaultType,50,0,1,true),
                        Stat.createHidden(StatIds.shotDelay,Stat.defaultType,0.2f,0,1,true),
                        Stat.createHidden(StatIds.reloadDelay,Stat.defaultType,1f,0,1,true),
                },"PonyGunBehaviour","w_ponygun",stringStats,floatStats,upgradeCurves, perkLevels, StatIds.damage, 120);

        // The bow's crit curves start at 20 rather than 1, and both of its perks use 3, 4. Its
        // final number, 130, recurs later for stale_bread.
        stringStats.put("shot_sound", AssetPaths.bowShotSound);
        floatStats.put("pushForceScaleFactor",0f);
        floatStats.put("cameraShakeIntensity", 20f);
        upgradeCurves.put(StatIds.damage, new QualityStat(StatIds.damage,33,new float[]{160,180,4},new float[]{0,0,0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.critDamage, new QualityStat(StatIds.critDamage,33,new float[]{0,0,0},new float[]{20,35,0.1f}, QualityStat.TYPE_PERCENT));
        upgradeCurves.put(StatIds.critChance, new QualityStat(StatIds.critChance,33,new float[]{0,0,0},new float[]{20,35,0.1f}, QualityStat.TYPE_PERCENT));
        perkLevels.put("ps_hp", new QualityPassive(50,3,4));
        perkLevels.put("ps_accuracy", new QualityPassive(50,3,4));
        addItem("bow","Bow","",
                Equipment.weaponSlot,
                new Stat[]{Stat.createHidden(StatIds.ammo,Stat.defaultType,50,0,1,true),
                        Stat.createHidden(StatIds.shotDelay,Stat.defaultType,0.1f,0,1,true),
                        Stat.createHidden(StatIds.reloadDelay,Stat.defaultType,1f,0,1,true),
                },"BowBehavior","w_bow",stringStats,floatStats,upgradeCurves, perkLevels, StatIds.damage, 130);

        // The id, "w_" name and sound key all read "lighting", while the display name is
        // "Lightning". This block sets shake 20, which the next block inherits.
        stringStats.put("shot_sound", AssetPaths.lightingSound);
        floatStats.put("pushForceScaleFactor",0f);
        floatStats.put("cameraShakeIntensity", 20f);
        upgradeCurves.put(StatIds.damage, new QualityStat(StatIds.damage,33,new float[]{200,220,10},new float[]{0,0,0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.critDamage, new QualityStat(StatIds.critDamage,33,new float[]{0,0,0},new float[]{1,20,0.1f}, QualityStat.TYPE_PERCENT));
        upgradeCurves.put(StatIds.critChance, new QualityStat(StatIds.critChance,33,new float[]{0,0,0},new float[]{1,20,0.1f}, QualityStat.TYPE_PERCENT));
        perkLevels.put("ps_hp", new QualityPassive(50,2,3));
        perkLevels.put("ps_defense",  new QualityPassive(50,2,3));
        addItem("lighting_gun","Lightning","",
                Equipment.weaponSlot,
                new Stat[]{Stat.createHidden(StatIds.ammo,Stat.defaultType,50,0,1,true),
                        Stat.createHidden(StatIds.shotDelay,Stat.defaultType,0.2f,0,1,true),
                        Stat.createHidden(StatIds.reloadDelay,Stat.defaultType,2f,0,1,true),
                },"LightGunBehavior","w_lighting_gun",stringStats,floatStats,upgradeCurves, perkLevels, StatIds.damage, 140);

        // The plasma pistol puts no cameraShakeIntensity, so lighting_gun's 20 remains. Its "w_"
        // name is spelled "w_plazma_pistol" while its id is "plasma_pistol", and it shares
        // PlasmaGunBehavior with the plasma rifle.
        stringStats.put("useStat0", StatIds.rifleDamage);
        stringStats.put("shot_sound", AssetPaths.laserSound);
        floatStats.put("pushForceScaleFactor",0f);
        upgradeCurves.put(StatIds.damage, new QualityStat(StatIds.damage,33,new float[]{200,220,4},new float[]{0,0,0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.critDamage, new QualityStat(StatIds.critDamage,33,new float[]{0,0,0},new float[]{21,36,0.1f}, QualityStat.TYPE_PERCENT));
        upgradeCurves.put(StatIds.critChance, new QualityStat(StatIds.critChance,33,new float[]{0,0,0},new float[]{21,36,0.1f}, QualityStat.TYPE_PERCENT));
        perkLevels.put("ps_critical_dmg", new QualityPassive(50,3,4));
        perkLevels.put("ps_reload", new QualityPassive(50,3,4));
        addItem("plasma_pistol","Plasma Pistol","",
                Equipment.weaponSlot,
                new Stat[]{Stat.createHidden(StatIds.ammo,Stat.defaultType,55,0,1,true),
                        Stat.createHidden(StatIds.shotDelay,Stat.defaultType,0.1f,0,1,true),
                        Stat.createHidden(StatIds.reloadDelay,Stat.defaultType,1f,0,1,true),
                },"PlasmaGunBehavior","w_plazma_pistol",stringStats,floatStats,upgradeCurves, perkLevels, StatIds.damage, 160);

        // Viktor is the first block to put four perks, all at 25, 3, 5. The same four keys and
        // values recur in later four-perk blocks. Its lineColor put repeats the RED_HEX value
        // already set by the laser pistol.
        stringStats.put("lineColor", Colors.RED_HEX);
        stringStats.put("shot_sound", AssetPaths.silencedShootSound);
        floatStats.put("pushForceScaleFactor",0f);
        floatStats.put("cameraShakeIntensity", 20f);
        upgradeCurves.put(StatIds.damage, new QualityStat(StatIds.damage,33,new float[]{240,250,5},new float[]{0,0,0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.critDamage, new QualityStat(StatIds.critDamage,33,new float[]{0,0,0},new float[]{20,35,0.1f}, QualityStat.TYPE_PERCENT));
        upgradeCurves.put(StatIds.critChance, new QualityStat(StatIds.critChance,33,new float[]{0,0,0},new float[]{20,35,0.1f}, QualityStat.TYPE_PERCENT));
        perkLevels.put("ps_hp", new QualityPassive(25,3,5));
        perkLevels.put("ps_defense",  new QualityPassive(25,3,5));
        perkLevels.put("ps_critical_dmg", new QualityPassive(25,3,5));
        perkLevels.put("ps_reload", new QualityPassive(25,3,5));
        addItem("viktor","Viktor","",
                Equipment.weaponSlot,
                new Stat[]{Stat.createHidden(StatIds.ammo,Stat.defaultType,60,0,1,true),
                        Stat.createHidden(StatIds.shotDelay,Stat.defaultType,0.1f,0,1,true),
                        Stat.createHidden(StatIds.reloadDelay,Stat.defaultType,1f,0,1,true),
                },"ViktorBehavior","w_viktor",stringStats,floatStats,upgradeCurves, perkLevels, StatIds.damage, 180);

        // stale_bread is the first weapon with ammo 1 and reloadDelay 0.1, and it runs on
        // PirateSwordBehavior under the "w_" name "w_loaf". Its damage of 900 to 960 with a third
        // value of 20 is far above the ranged weapons around it.
        stringStats.put("shot_sound", AssetPaths.swordSwingSound);
        floatStats.put("pushForceScaleFactor",0f);
        floatStats.put("cameraShakeIntensity", 20f);
        upgradeCurves.put(StatIds.damage, new QualityStat(StatIds.damage,33,new float[]{900,960,20},new float[]{0,0,0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.critDamage, new QualityStat(StatIds.critDamage,33,new float[]{0,0,0},new float[]{1,20,0.1f}, QualityStat.TYPE_PERCENT));
        upgradeCurves.put(StatIds.critChance, new QualityStat(StatIds.critChance,33,new float[]{0,0,0},new float[]{1,20,0.1f}, QualityStat.TYPE_PERCENT));
        perkLevels.put("ps_hp", new QualityPassive(50,2,3));
        perkLevels.put("ps_defense",  new QualityPassive(50,2,3));
        // The final number 130 here is lower than the previous block's 140 and equal to the bow's.
        addItem("stale_bread","Stale bread","",
                Equipment.weaponSlot,
                new Stat[]{Stat.createHidden(StatIds.ammo,Stat.defaultType,1,0,1,true),
                        Stat.createHidden(StatIds.shotDelay,Stat.defaultType,0.5f,0,1,true),
                        Stat.createHidden(StatIds.reloadDelay,Stat.defaultType,0.1f,0,1,true),
                },"PirateSwordBehavior","w_loaf",stringStats,floatStats,upgradeCurves, perkLevels, StatIds.damage, 130);

        // The shuriken shares its single-round ammo and delays with stale_bread and shares
        // ShurikenBehavior with the breadrang. Its damage curve, 270 to 320 with a third value of
        // 4, has the widest spread relative to its base among the close-combat items.
        stringStats.put("shot_sound", AssetPaths.bowShotSound);
        floatStats.put("pushForceScaleFactor",0f);
        floatStats.put("cameraShakeIntensity", 20f);
        upgradeCurves.put(StatIds.damage, new QualityStat(StatIds.damage,33,new float[]{270,320,4},new float[]{0,0,0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.critDamage, new QualityStat(StatIds.critDamage,33,new float[]{0,0,0},new float[]{15,25,0.1f}, QualityStat.TYPE_PERCENT));
        upgradeCurves.put(StatIds.critChance, new QualityStat(StatIds.critChance,33,new float[]{0,0,0},new float[]{15,25,0.1f}, QualityStat.TYPE_PERCENT));
        perkLevels.put("ps_hp", new QualityPassive(25,3,5));
        perkLevels.put("ps_defense",  new QualityPassive(25,3,5));
        perkLevels.put("ps_critical_dmg", new QualityPassive(25,3,5));
        perkLevels.put("ps_reload", new QualityPassive(25,3,5));
        addItem("shuriken","Shuriken","",
                Equipment.weaponSlot,
                new Stat[]{Stat.createHidden(StatIds.ammo,Stat.defaultType,1,0,1,true),
                        Stat.createHidden(StatIds.shotDelay,Stat.defaultType,0.5f,0,1,true),
                        Stat.createHidden(StatIds.reloadDelay,Stat.defaultType,0.1f,0,1,true),
                },"ShurikenBehavior","w_shuriken",stringStats,floatStats,upgradeCurves, perkLevels, StatIds.damage, 170);

        // The slingshot has the highest damage curve in the file, 1000 to 1100 with a third value
        // of 20. Its four perks swap ps_reload for ps_headshot_dmg compared with the shuriken.
        stringStats.put("shot_sound", AssetPaths.slingshotSound);
        floatStats.put("pushForceScaleFactor",0f);
        floatStats.put("cameraShakeIntensity", 20f);
        upgradeCurves.put(StatIds.damage, new QualityStat(StatIds.damage,33,new float[]{1000,1100,20},new float[]{0,0,0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.critDamage, new QualityStat(StatIds.critDamage,33,new float[]{0,0,0},new float[]{1,20,0.1f}, QualityStat.TYPE_PERCENT));
        upgradeCurves.put(StatIds.critChance, new QualityStat(StatIds.critChance,33,new float[]{0,0,0},new float[]{1,20,0.1f}, QualityStat.TYPE_PERCENT));
        perkLevels.put("ps_hp", new QualityPassive(25,3,5));
        perkLevels.put("ps_defense",  new QualityPassive(25,3,5));
        perkLevels.put("ps_headshot_dmg", new QualityPassive(25,3,5));
        perkLevels.put("ps_critical_dmg", new QualityPassive(25,3,5));
        addItem("slingshot","Slingshot","",
                Equipment.weaponSlot,
                new Stat[]{Stat.createHidden(StatIds.ammo,Stat.defaultType,14,0,1,true),
                        Stat.createHidden(StatIds.shotDelay,Stat.defaultType,0.5f,0,1,true),
                        Stat.createHidden(StatIds.reloadDelay,Stat.defaultType,2f,0,1,true),
                },"SlingshotBehavior","w_slingshot",stringStats,floatStats,upgradeCurves, perkLevels, StatIds.damage, 150);

        // The nail gun puts only useStat0 and cameraShakeIntensity. It adds no curves or perks and
        // passes "" instead of a stat id. Through this code, every other key it receives comes
        // from the slingshot block, for example the slingshot's shot_sound and its four perks.
        stringStats.put("useStat0", StatIds.pistolDamage);
        floatStats.put("cameraShakeIntensity", 5f);
        addItem("nail_pistol", "Nail Gun", "",
                Equipment.weaponSlot,
                new Stat[]{
                        Stat.createHidden(StatIds.ammo, Stat.defaultType, 30, 0, 1, true),
                        Stat.createHidden(StatIds.shotDelay, Stat.defaultType, 0.2f, 0, 1, true),
                        Stat.createHidden(StatIds.reloadDelay, Stat.defaultType, 1f, 0, 1, true),
                }, "RifleBehavior", "w_nail_pistol",stringStats, floatStats,upgradeCurves, perkLevels, "", 1);

        // The frying pan is the only user of MeleeWeaponBehavior. It uses the four-perk values 25,
        // 3, 5 for only two perks, and passes 30 as its final number, the same as the magnum.
        stringStats.put("shot_sound", AssetPaths.swordSwingSound);
        floatStats.put("pushForceScaleFactor",0f);
        floatStats.put("cameraShakeIntensity", 20f);
        upgradeCurves.put(StatIds.damage, new QualityStat(StatIds.damage,33,new float[]{200,250,10},new float[]{0,0,0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.critDamage, new QualityStat(StatIds.critDamage,33,new float[]{0,0,0},new float[]{21,36,0.1f}, QualityStat.TYPE_PERCENT));
        upgradeCurves.put(StatIds.critChance, new QualityStat(StatIds.critChance,33,new float[]{0,0,0},new float[]{21,36,0.1f}, QualityStat.TYPE_PERCENT));
        perkLevels.put("ps_hp", new QualityPassive(25,3,5));
        perkLevels.put("ps_defense",  new QualityPassive(25,3,5));
        addItem("frying_pan","Frying pan","",
                Equipment.weaponSlot,
                new Stat[]{Stat.createHidden(StatIds.ammo,Stat.defaultType,1,0,1,true),
                        Stat.createHidden(StatIds.shotDelay,Stat.defaultType,0.5f,0,1,true),
                        Stat.createHidden(StatIds.reloadDelay,Stat.defaultType,0.1f,0,1,true),
                },"MeleeWeaponBehavior","w_frying_pan",stringStats,floatStats,upgradeCurves, perkLevels, StatIds.damage, 30);

        // The pirate sword is the only weapon whose reloadDelay is 0. Its "w_" name,
        // "w_1001liessword", follows the display name rather than the id.
        stringStats.put("shot_sound", AssetPaths.swordSwingSound);
        floatStats.put("pushForceScaleFactor",0f);
        floatStats.put("cameraShakeIntensity", 20f);
        upgradeCurves.put(StatIds.damage, new QualityStat(StatIds.damage,33,new float[]{350,400,15},new float[]{0,0,0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.critDamage, new QualityStat(StatIds.critDamage,33,new float[]{0,0,0},new float[]{21,36,0.1f}, QualityStat.TYPE_PERCENT));
        upgradeCurves.put(StatIds.critChance, new QualityStat(StatIds.critChance,33,new float[]{0,0,0},new float[]{21,36,0.1f}, QualityStat.TYPE_PERCENT));
        perkLevels.put("ps_hp", new QualityPassive(25,3,5));
        perkLevels.put("ps_defense",  new QualityPassive(25,3,5));
        addItem("pirate_sword","1001 lies sword","",
                Equipment.weaponSlot,
                new Stat[]{Stat.createHidden(StatIds.ammo,Stat.defaultType,1,0,1,true),
                        Stat.createHidden(StatIds.shotDelay,Stat.defaultType,0.5f,0,1,true),
                        Stat.createHidden(StatIds.reloadDelay,Stat.defaultType,0f,0,1,true),
                },"PirateSwordBehavior","w_1001liessword",stringStats,floatStats,upgradeCurves, perkLevels, StatIds.damage, 80);

        // shootMaxLen, rayCount and deltaAngle are put only here, with rayCount stored as the
        // float 6. No later block overwrites them, so they remain in floatStats for the plasma
        // rifle, breadrang and schoolers_rage calls unless addItem clears the map.
        stringStats.put("shot_sound", AssetPaths.shotgunCutSound);
        floatStats.put("pushForceScaleFactor",0f);
        floatStats.put("cameraShakeIntensity", 30f);
        floatStats.put("shootMaxLen",900f);
        floatStats.put("rayCount",6f);
        floatStats.put("deltaAngle",2f);
        upgradeCurves.put(StatIds.damage, new QualityStat(StatIds.damage,33,new float[]{700,750,15},new float[]{0,0,0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.critDamage, new QualityStat(StatIds.critDamage,33,new float[]{0,0,0},new float[]{15,35,0.1f}, QualityStat.TYPE_PERCENT));
        upgradeCurves.put(StatIds.critChance, new QualityStat(StatIds.critChance,33,new float[]{0,0,0},new float[]{15,35,0.1f}, QualityStat.TYPE_PERCENT));
        perkLevels.put("ps_hp", new QualityPassive(25,3,5));
        perkLevels.put("ps_defense",  new QualityPassive(25,3,5));
        perkLevels.put("ps_critical_dmg", new QualityPassive(25,3,5));
        perkLevels.put("ps_reload", new QualityPassive(25,3,5));
        addItem("autoshotgun","Tactic Shotgun","",
                Equipment.weaponSlot,
                new Stat[]{Stat.createHidden(StatIds.ammo,Stat.defaultType,20,0,1,true),
                        Stat.createHidden(StatIds.shotDelay,Stat.defaultType,0.2f,0,1,true),
                        Stat.createHidden(StatIds.reloadDelay,Stat.defaultType,2f,0,1,true),
                },"ShotgunBehavior","w_autoshotgun",stringStats,floatStats,upgradeCurves, perkLevels, StatIds.damage, 190);

        // No cameraShakeIntensity is put here, so the autoshotgun's 30 is the value left at this
        // addItem. With ammo 65 and damage 280 to 300, it is the rifle counterpart of the plasma
        // pistol.
        stringStats.put("useStat0", StatIds.rifleDamage);
        stringStats.put("shot_sound", AssetPaths.laserSound);
        floatStats.put("pushForceScaleFactor",0f);
        upgradeCurves.put(StatIds.damage, new QualityStat(StatIds.damage,33,new float[]{280,300,7},new float[]{0,0,0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.critDamage, new QualityStat(StatIds.critDamage,33,new float[]{0,0,0},new float[]{15,35,0.1f}, QualityStat.TYPE_PERCENT));
        upgradeCurves.put(StatIds.critChance, new QualityStat(StatIds.critChance,33,new float[]{0,0,0},new float[]{15,35,0.1f}, QualityStat.TYPE_PERCENT));
        perkLevels.put("ps_hp", new QualityPassive(25,3,5));
        perkLevels.put("ps_defense",  new QualityPassive(25,3,5));
        perkLevels.put("ps_critical_dmg", new QualityPassive(25,3,5));
        perkLevels.put("ps_reload", new QualityPassive(25,3,5));
        addItem("plazma_rifle","Plazma Rifle","",
                Equipment.weaponSlot,
                new Stat[]{Stat.createHidden(StatIds.ammo,Stat.defaultType,65,0,1,true),
                        Stat.createHidden(StatIds.shotDelay,Stat.defaultType,0.1f,0,1,true),
                        Stat.createHidden(StatIds.reloadDelay,Stat.defaultType,1f,0,1,true),
                },"PlasmaGunBehavior","w_plazma_rifle",stringStats,floatStats,upgradeCurves, perkLevels, StatIds.damage, 200);

        // fly_skeleton is put only here, and it is the only value in the file given as a literal
        // path rather than an AssetPaths or Colors constant. The breadrang reuses
        // ShurikenBehavior, the shuriken's single-round settings and bowShotSound.
        stringStats.put("shot_sound", AssetPaths.bowShotSound);
        stringStats.put("fly_skeleton", "skeletons/weapon/breadrang_fly");
        floatStats.put("pushForceScaleFactor",0f);
        floatStats.put("cameraShakeIntensity", 20f);
        upgradeCurves.put(StatIds.damage, new QualityStat(StatIds.damage,33,new float[]{500,520,10},new float[]{0,0,0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.critDamage, new QualityStat(StatIds.critDamage,33,new float[]{0,0,0},new float[]{15,35,0.1f}, QualityStat.TYPE_PERCENT));
        upgradeCurves.put(StatIds.critChance, new QualityStat(StatIds.critChance,33,new float[]{0,0,0},new float[]{15,35,0.1f}, QualityStat.TYPE_PERCENT));
        perkLevels.put("ps_hp", new QualityPassive(25,3,5));
        perkLevels.put("ps_defense",  new QualityPassive(25,3,5));
        perkLevels.put("ps_critical_dmg", new QualityPassive(25,3,5));
        perkLevels.put("ps_reload", new QualityPassive(25,3,5));
        addItem("breadrang","Breadrang","",
                Equipment.weaponSlot,
                new Stat[]{Stat.createHidden(StatIds.ammo,Stat.defaultType,1,0,1,true),
                        Stat.createHidden(StatIds.shotDelay,Stat.defaultType,0.5f,0,1,true),
                        Stat.createHidden(StatIds.reloadDelay,Stat.defaultType,0.1f,0,1,true),
                },"ShurikenBehavior","w_breadrang",stringStats,floatStats,upgradeCurves, perkLevels, StatIds.damage, 210);

        // This is the last block. The id "schoolers_rage" is shown as "Laser Sight", and its final
        // number, 220, is the highest in the file. Its lineColor put repeats RED_HEX, the value
        // already set since the laser pistol.
        stringStats.put("lineColor",Colors.RED_HEX);
        stringStats.put("shot_sound", AssetPaths.rageShotSound);
        floatStats.put("pushForceScaleFactor",0f);
        floatStats.put("cameraShakeIntensity", 20f);
        upgradeCurves.put(StatIds.damage, new QualityStat(StatIds.damage,33,new float[]{300,310,10},new float[]{0,0,0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.critDamage, new QualityStat(StatIds.critDamage,33,new float[]{0,0,0},new float[]{15,35,0.1f}, QualityStat.TYPE_PERCENT));
        upgradeCurves.put(StatIds.critChance, new QualityStat(StatIds.critChance,33,new float[]{0,0,0},new float[]{15,35,0.1f}, QualityStat.TYPE_PERCENT));
        perkLevels.put("ps_hp", new QualityPassive(25,3,5));
        perkLevels.put("ps_defense",  new QualityPassive(25,3,5));
        perkLevels.put("ps_critical_dmg", new QualityPassive(25,3,5));
        perkLevels.put("ps_reload", new QualityPassive(25,3,5));
        addItem("schoolers_rage","Laser Sight","",
                Equipment.weaponSlot,
                new Stat[]{Stat.createHidden(StatIds.ammo,Stat.defaultType,70,0,1,true),
                        Stat.createHidden(StatIds.shotDelay,Stat.defaultType,0.1f,0,1,true),
                        Stat.createHidden(StatIds.reloadDelay,Stat.defaultType,1f,0,1,true),
                },"SchoolersRageBehavior","w_schoolers_rage",stringStats,floatStats,upgradeCurves, perkLevels, StatIds.damage, 220);
    }
}
