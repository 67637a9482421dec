/*
 * Registers sixteen passive upgrades as SpriteStatWrapper entries in the shared map. load stores
 * the map in the data field and then calls addUpgrade once per upgrade. Each entry is keyed by a
 * PassiveStatIds value and holds one Stat for the StatIds value it changes, with a display name
 * and a sprite name. GunnerHeroLoader lists twelve of these passive ids for the gunner class.
 */
package com.bradario.dungeon.localization;

import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.misc.Stat;
import com.bradario.dungeon.data.SpriteStatWrapper;
import com.bradario.dungeon.hero.PassiveStatIds;
import com.bradario.dungeon.hero.StatIds;

class UpgradeLoader {
    /**
     * Package-private and null until load assigns it; addUpgrade writes through it, so it must not
     * be called before load.
     */
    ObjectMap<String, Object> data;

    /**
     * The Stat gets base 0 and the delta in the fourth argument, the slot GunnerHeroLoader uses
     * for factor. It is keyed by affectedStatId, so each wrapper holds exactly one stat.
     */
    private void addUpgrade(String id, String name, int type, String affectedStatId, float delta, String sprite) {
        SpriteStatWrapper upgradeData = new SpriteStatWrapper();
        upgradeData.setId(id);
        upgradeData.name = name;

        Stat stat = Stat.create(affectedStatId, type, 0, delta, 0);
        upgradeData.stats.put(affectedStatId, stat);
        upgradeData.sprite = sprite;
        data.put(upgradeData.getId(), upgradeData);
    }

    public void load(ObjectMap<String, Object> store) {
        data = store;
        // Reassigned before each addUpgrade call, so every upgrade names its own target stat.
        String statId = null;

        // Passive stats additional values.
        float hpDelta = 10;
        float defenseDelta = 5;
        float hpRegenDelta = 0.3f;
        float mpRegenDelta = 0.1f;
        float xpDelta = 2;
        float dodgeDelta = 1;
        float headshotDamageDelta = 2;
        float accuracyDelta = 5;
        float criticalDamageDelta = 2;
        float cooldownDelta = -2;
        float goldDelta = 2;
        float rifleDamageDelta = 2;
        float damageDelta = 2;
        float shotDelayDelta = -1;
        float reloadDelayDelta = -2;
        float pistolDamageDelta = 2;

        //PASSIVE STATS
        //--------------------------------

        statId = StatIds.hp;
        // hp, defense, hpRegen and mpRegen use Stat.defaultType; every other upgrade here uses
        // Stat.percentType.
        addUpgrade(PassiveStatIds.passiveHp, "Max Hp", Stat.defaultType, statId, hpDelta, "max_health");

        statId = StatIds.defense;
        addUpgrade(PassiveStatIds.passiveDefense, "Defense", Stat.defaultType, statId, defenseDelta, "defense");

        statId = StatIds.accuracy;
        addUpgrade(PassiveStatIds.passiveAccuracy, "ACCURACY", Stat.percentType, statId, accuracyDelta, "aim_ability");

        statId = StatIds.xp;
        addUpgrade(PassiveStatIds.passiveXp, "EXPERIENCE", Stat.percentType, statId, xpDelta, "add_exp");

        statId = StatIds.gold;
        addUpgrade(PassiveStatIds.passiveGold, "Gold", Stat.percentType, statId, goldDelta, "add_gold");

        statId = StatIds.damage;
        // Targets StatIds.damage, the same stat that the gunner base damage of 50 is stored under.
        addUpgrade(PassiveStatIds.passiveWeaponsDmg, "WEAPONS DMG", Stat.percentType, statId, damageDelta, "strike_weapons_atk");

        statId = StatIds.critDamage;
        addUpgrade(PassiveStatIds.passiveCriticalDmg, "CRITICAL DMG", Stat.percentType, statId, criticalDamageDelta, "critical_strike");

        statId = StatIds.reloadDelay;
        // Stored under passiveReload with a delta of -2 on reloadDelay; GunnerHeroLoader lists
        // this id.
        addUpgrade(PassiveStatIds.passiveReload, "RELOAD TIME", Stat.percentType, statId, reloadDelayDelta, "recharge_time");

        statId = StatIds.hpRegen;
        addUpgrade(PassiveStatIds.passiveHpRegen, "HP REGEN", Stat.defaultType, statId, hpRegenDelta, "hp_recovery");

        statId = StatIds.headshotDamage;
        addUpgrade(PassiveStatIds.passiveHeadshotDmg, "HEADSHOT DAMAGE", Stat.percentType, statId, headshotDamageDelta, "headshot");

        // Pistol damage, rifle damage and shot delay are registered here but do not appear in the
        // gunner's passive list.
        statId = StatIds.pistolDamage;
        addUpgrade(PassiveStatIds.passivePistolsDmg, "PISTOLS DMG", Stat.percentType, statId, pistolDamageDelta, "pistols_atk");

        statId = StatIds.rifleDamage;
        addUpgrade(PassiveStatIds.passiveRiflesDmg, "RIFLES DMG", Stat.percentType, statId, rifleDamageDelta, "rifles_atk");

        statId = StatIds.shotDelay;
        addUpgrade(PassiveStatIds.passiveShotDelay, "SHOT DELAY", Stat.percentType, statId, shotDelayDelta, "strike_time");

        statId = StatIds.cooldown;
        addUpgrade(PassiveStatIds.passiveCooldown, "cooldown", Stat.percentType, statId, cooldownDelta, "cooldown");

        statId = StatIds.mpRegen;
        addUpgrade(PassiveStatIds.passiveMpRegen, "MP REGEN", Stat.defaultType, statId, mpRegenDelta, "mp_recovery");

        statId = StatIds.dodge;
        // Dodge adds 1 with percentType, the same type and amount as the gunner's base dodge of 1.
        addUpgrade(PassiveStatIds.passiveDodge, "DODGE", Stat.percentType, statId, dodgeDelta, "dodge");
    }
}
