/*
 * Logs a weapon's damage-per-second range, computed from its database stats, at upgrade level 0
 * and at level 15; test runs this over a fixed list of weapon ids.
 */
package com.bradario.dungeon.tests;

import com.bradario.dungeon.common.DarkLimitFloat;
import com.bradario.dungeon.common.DarkUtils;
import com.bradario.dungeon.db.Database;
import com.bradario.dungeon.test.jsonwrappers.ThingWrapper;
import com.bradario.dungeon.test.model.EStats;
import com.bradario.dungeon.test.thinggenerator.StatTypeSetting;

public class WeaponBalancer {

    /**
     * Damage of a full magazine divided by the time to fire it and reload. With the ammo, shot
     * delay and reload delay the caller passes, dmg 10, bs 6, sd 0.5 and rd 2 give 60 / 5 = 12.
     */
    public static float dpsFormula(float dmg, float bs, float sd, float rd) {
        return dmg * bs / (bs * sd + rd);
    }

    public static DarkLimitFloat getDamageRate(String id, int plus) {
        ThingWrapper thing = Database.get(ThingWrapper.class, id);
        StatTypeSetting damageSetting = thing.generatorStats.get(EStats.DAMAGE).common;
        // Each plus level adds up once to both ends, so +15 shifts the whole range by 15 * up.
        float minDmg = damageSetting.min + plus * damageSetting.up;
        float maxDmg = damageSetting.max + plus * damageSetting.up;
        float bs = thing.stats.get(EStats.AMMO).getBaseValue();
        float sd = thing.stats.get(EStats.SHOT_DELAY).getBaseValue();
        float rd = thing.stats.get(EStats.RELOAD_DELAY).getBaseValue();
        float minDps = dpsFormula(minDmg, bs, sd, rd);
        float maxDps = dpsFormula(maxDmg, bs, sd, rd);


        // Both ends are cut to two fraction digits before being wrapped.
        return new DarkLimitFloat(DarkUtils.cutFractionFloat(minDps, 2), DarkUtils.cutFractionFloat(maxDps, 2));
    }

    public static void printDamageRate(String id) {

        DarkLimitFloat first = getDamageRate(id, 0);
        DarkLimitFloat second = getDamageRate(id, 15);


        DarkUtils.log("common rate: " + first + ", +15 lvl: " + second + ", id: " + id);
    }


    public static void test() {
        printDamageRate("water_pistol");
        printDamageRate("pistol");
        printDamageRate("autopistol");
        printDamageRate("autorifle");
        printDamageRate("autorifle_i");
        printDamageRate("magnum");
        printDamageRate("minigun");
        printDamageRate("laser_pistol");
    }

}
