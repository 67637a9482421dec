/*
 * Builds the one "gunner" hero class and stores it in the shared map under that id. It fills
 * baseStats with ten fixed stats, puts hp and mp only into factorCalcStats, and lists the passive
 * and active skill ids the class offers. Those ids point at entries that UpgradeLoader and
 * SkillLoader register in the same map.
 */
package com.bradario.dungeon.localization;

import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.misc.Stat;
import com.bradario.dungeon.data.HeroClass;
import com.bradario.dungeon.hero.ActiveSkillIds;
import com.bradario.dungeon.hero.PassiveStatIds;
import com.bradario.dungeon.hero.StatIds;

public class GunnerHeroLoader {

    public void load(ObjectMap<String, Object> data) {
        HeroClass stalkerHeroClass = new HeroClass();
        stalkerHeroClass.setId("gunner");
        String statId;
        float baseValue, factor;
        Stat stat;

        // Every base stat here passes factor 0 and a last argument of 0, so only the base value
        // differs between them.
        statId = StatIds.damage;
        baseValue = 50f;
        factor = 0f;
        stat = Stat.create(statId, Stat.defaultType, baseValue, factor, 0);
        stalkerHeroClass.baseStats.put(statId, stat);

        statId = StatIds.hpRegen;
        baseValue = 0.5f;
        factor = 0f;
        stat = Stat.create(statId, Stat.defaultType, baseValue, factor, 0);
        stalkerHeroClass.baseStats.put(statId, stat);

        statId = StatIds.mpRegen;
        baseValue = 0.5f;
        factor = 0f;
        stat = Stat.create(statId, Stat.defaultType, baseValue, factor, 0);
        stalkerHeroClass.baseStats.put(statId, stat);

        statId = StatIds.moveSpeed;
        baseValue = 15f;
        factor = 0f;
        stat = Stat.create(statId, Stat.defaultType, baseValue, factor, 0);
        stalkerHeroClass.baseStats.put(statId, stat);

        statId = StatIds.jump;
        baseValue = 25f;
        factor = 0f;
        stat = Stat.create(statId, Stat.defaultType, baseValue, factor, 0);
        stalkerHeroClass.baseStats.put(statId, stat);

        // From dodge on, the stats use Stat.percentType; damage, hpRegen, mpRegen, moveSpeed and
        // jump above use Stat.defaultType.
        statId = StatIds.dodge;
        baseValue = 1f;
        factor = 0f;
        stat = Stat.create(statId, Stat.percentType, baseValue, factor, 0);
        stalkerHeroClass.baseStats.put(statId, stat);

        statId = StatIds.headshotDamage;
        baseValue = 50f;
        factor = 0f;
        stat = Stat.create(statId, Stat.percentType, baseValue, factor, 0);
        stalkerHeroClass.baseStats.put(statId, stat);

        statId = StatIds.critChance;
        baseValue = 10f;
        factor = 0f;
        stat = Stat.create(statId, Stat.percentType, baseValue, factor, 0);
        stalkerHeroClass.baseStats.put(statId, stat);

        statId = StatIds.critDamage;
        baseValue = 50f;
        factor = 0f;
        stat = Stat.create(statId, Stat.percentType, baseValue, factor, 0);
        stalkerHeroClass.baseStats.put(statId, stat);

        statId = StatIds.accuracy;
        baseValue = 5f;
        factor = 0f;
        stat = Stat.create(statId, Stat.percentType, baseValue, factor, 0);
        stalkerHeroClass.baseStats.put(statId, stat);

        //factor calc stats
        statId = StatIds.hp;
        stalkerHeroClass.factorCalcStats.put(statId, 2f);

        statId = StatIds.mp;
        stalkerHeroClass.factorCalcStats.put(statId, 1f);

        // All twelve ids are registered by UpgradeLoader; the four other ids it registers, for
        // weapon, pistol and rifle damage and shot delay, are not listed for this class.
        stalkerHeroClass.passiveSkillIds = new String[]{PassiveStatIds.passiveHp, PassiveStatIds.passiveDefense,
                PassiveStatIds.passiveHpRegen, PassiveStatIds.passiveMpRegen, PassiveStatIds.passiveXp,
                PassiveStatIds.passiveAccuracy, PassiveStatIds.passiveGold, PassiveStatIds.passiveCriticalDmg,
                PassiveStatIds.passiveDodge, PassiveStatIds.passiveHeadshotDmg, PassiveStatIds.passiveCooldown, PassiveStatIds.passiveReload};

        //Active skills
        stalkerHeroClass.activeSkillIds = new String[]{
                ActiveSkillIds.mineId,
                ActiveSkillIds.grenadeId,
                ActiveSkillIds.droneId,
                ActiveSkillIds.kryoGrenadeId,
                ActiveSkillIds.teleportId};

        // Stored under "gunner"; another loader putting that id later in loadAll would replace
        // this entry.
        data.put(stalkerHeroClass.getId(), stalkerHeroClass);
    }
}
