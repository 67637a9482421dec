/*
 * Registers the five active skills as UpgradeData entries in the shared map. load first keeps the
 * map in the skills field, and every addSkill call writes through it, so addSkill only works after
 * that assignment. Each skill gets a manaConsume stat from Stat.createHidden. Mine, grenade and
 * drone also get damage, and drone and kryo grenade get duration.
 */
package com.bradario.dungeon.localization;

import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.misc.Stat;
import com.bradario.dungeon.data.UpgradeData;
import com.bradario.dungeon.hero.ActiveSkillIds;
import com.bradario.dungeon.hero.StatIds;

class SkillLoader {
    /**
     * Null until load runs; it is the same map object DataRegistry passes in, not a copy.
     */
    private ObjectMap<String, Object> skills;

    /**
     * Stats are keyed by stat.name, so if two stats share a name the later one in the array wins.
     * The duration argument is stored in the cooldown field, for example 10 for Mine and 20 for
     * Drone.
     */
    private void addSkill(String id, String name, Stat[] stats, long price, float duration, String uiSprite, String gameSprite) {
        UpgradeData upgradeData = new UpgradeData();
        upgradeData.setId(id);
        upgradeData.name = name;
        for (Stat stat : stats) {
            upgradeData.stats.put(stat.name, stat);
        }
        upgradeData.startPrice = price;
        upgradeData.cooldown = duration;
        upgradeData.uiSprite = uiSprite;
        upgradeData.gameSprite = gameSprite;
        skills.put(upgradeData.getId(), upgradeData);
    }

    public void load(ObjectMap<String, Object> store) {
        skills = store;

        //mine skill
        float minDamage = 100;
        // minDamage and maxDamage fill the third and fourth Stat.create arguments, the slots other
        // loaders call base value and factor: Mine gets 100 and 20.
        float maxDamage = 20;
        String statId = StatIds.damage;
        Stat stats = Stat.create(statId, Stat.defaultType, minDamage, maxDamage, 0);

        statId = StatIds.manaConsume;
        // Every skill's mana cost is built the same way with 10 and 2, except Drone, which uses 30
        // and 2.
        Stat manaConsume = Stat.createHidden(statId, Stat.defaultType, 10, 2, 0, true);

        addSkill(ActiveSkillIds.mineId, "Mine", new Stat[]{stats, manaConsume}, 1000, 10, "mine_skill", "mine_game");

        //grenade skill
        minDamage = 150;
        maxDamage = 30;
        statId = StatIds.damage;
        stats = Stat.create(statId, Stat.defaultType, minDamage, maxDamage, 0);

        statId = StatIds.manaConsume;
        manaConsume = Stat.createHidden(statId, Stat.defaultType, 10, 2, 0, true);
        addSkill(ActiveSkillIds.grenadeId, "Grenade", new Stat[]{stats, manaConsume}, 2000, 10, "grenade_skill", "grenade_skill");

        //drone skill
        minDamage = 50;
        maxDamage = 10;
        statId = StatIds.damage;
        stats = Stat.create(statId, Stat.defaultType, minDamage, maxDamage, 0);

        statId = StatIds.duration;
        // Drone's duration is hidden, unlike the kryo grenade's duration below, which uses
        // Stat.create.
        Stat duration = Stat.createHidden(statId, Stat.defaultType, 5, 0.3f, 0, true);

        statId = StatIds.manaConsume;
        manaConsume = Stat.createHidden(statId, Stat.defaultType, 30, 2, 0, true);
        addSkill(ActiveSkillIds.droneId, "Drone", new Stat[]{stats, duration, manaConsume}, 3000, 20, "dron_skill", "dron_skill");

        //kryo grenade skill
        statId = StatIds.duration;
        duration = Stat.create(statId, Stat.defaultType, 2, 0.1f, 0);

        statId = StatIds.manaConsume;
        manaConsume = Stat.createHidden(statId, Stat.defaultType, 10, 2, 0, true);
        addSkill(ActiveSkillIds.kryoGrenadeId, "Kryo Grenade", new Stat[]{duration, manaConsume}, 2000, 10, "kryogrenade_skill", "kryogrenade_skill");

        //teleport skill
        statId = StatIds.manaConsume;
        manaConsume = Stat.createHidden(statId, Stat.defaultType, 10, 2, 0, true);
        // Teleport has no damage or duration stat and a start price of 0.
        addSkill(ActiveSkillIds.teleportId, "Teleport", new Stat[]{manaConsume}, 0, 10, "teleport_skill", "teleport_skill");
    }
}
