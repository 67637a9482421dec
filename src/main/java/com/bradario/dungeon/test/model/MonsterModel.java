/*
 * Runtime state of one monster: a MonsterWrapper, found by name or passed in, plus a wave number
 * and current hit points. Scaled stats are computed on each call from the wrapper's stat map,
 * using the wave number raised to exponents from Balance. Use one of the static factories so the
 * wrapper is set before any getter runs. currentHp starts at 0, so isDie is true until resetHp or
 * setCurrentHp sets it.
 */
package com.bradario.dungeon.test.model;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.db.Database;
import com.bradario.dungeon.test.Balance;
import com.bradario.dungeon.test.Damage;
import com.bradario.dungeon.test.ObjectWithId;
import com.bradario.dungeon.test.StatMod;
import com.bradario.dungeon.test.jsonwrappers.MonsterWrapper;

public class MonsterModel extends ObjectWithId {
    private MonsterWrapper wrapper;

    private int waveNumber;
    private float currentHp;

    public static MonsterModel create(String monsterName, int waveNumber) {
        MonsterModel model = new MonsterModel();
        model.wrapper = Database.get(MonsterWrapper.class, monsterName);
        model.id = monsterName;
        model.waveNumber = waveNumber;
        return model;
    }

    private StatMod getStat(String statId) {
        return getStats().get(statId);
    }

    /**
     * ObjectMap.get returns null for a missing key, so asking for a stat the wrapper lacks throws
     * here.
     */
    private float getStatValue(String statId) {
        return getStat(statId).getValue();
    }

    /**
     * суть формулы:
     * базовая_статистика * (номер_волны ^ степень), с округлением вниз
     * <p>
     * с одной стороны это дает равномерно возрастающую кривую, но
     * с другой стороны чем дальше, тем вверх идет круто.
     */
    private float getStatValueExp(String b, float pow) {
        // Example: base 10, wave 4 and pow 1.5 give floor(10 * 8) = 80. Wave 1 returns the base
        // value for any exponent, and wave 0 with a positive exponent returns 0.
        return (float) Math.floor(getStat(b).getValue() * Math.pow(waveNumber, pow));
    }

    private float getStatValueSimple(String b) {
        return getStatValueExp(b, Balance.MONSTER_POWER_EXP);
    }

    public Damage calcDamage() {
        // Damage uses its own exponent, MONSTER_DAMAGE_POWER_EXP, rather than the shared
        // MONSTER_POWER_EXP that hp and xp use.
        return Damage.COMMON.setValue(getStatValueExp(EStats.DAMAGE, Balance.MONSTER_DAMAGE_POWER_EXP));
    }

    public void changeHp(float deltaHP) {
        // The new value stays within [0, wave-scaled max hp]; for example, 50 hp with a delta of
        // -70 becomes 0.
        currentHp = MathUtils.clamp(currentHp + deltaHP, 0, getMaxHp());
    }

    public Array<String> getAttackParts() {
        return wrapper.attackParts;
    }

    public String getBehavior() {
        return wrapper.behavior;
    }

    public short getCollisionCategory() {
        return wrapper.collisionCategory;
    }

    public short getCollisionMask() {
        return wrapper.collisionMask;
    }

    public float getCurrentHp() {
        return currentHp;
    }

    public int getExp() {
        return (int) getStatValueSimple(EStats.XP);
    }

    public int getGold() {
        return (int) getStatValueExp(EStats.GOLD, Balance.MONSTER_COIN_POWER_EXP);
    }

    public int getHash() {
        // The HASH stat is not scaled by wave, and hasHash is checked first so a monster without
        // it returns 0 instead of hitting the null stat lookup.
        return hasHash() ? (int) getStatValue(EStats.HASH) : 0;
    }

    @Override
    public String getId() {
        return wrapper.getId();
    }

    public float getMaxHp() {
        return getStatValueSimple(EStats.HP);
    }

    public float getMoveSpeed() {
        return getStatValue(EStats.MOVE_SPEED);
    }

    public String getName() {
        return wrapper.name;
    }

    public String getSkeleton() {
        return wrapper.getSkeleton();
    }

    public ObjectMap<String, StatMod> getStats() {
        return wrapper.stats;
    }

    public int getWaveNumber() {
        return waveNumber;
    }

    public boolean hasBlood() {
        return wrapper.hasBlood;
    }

    public boolean hasHash() {
        return wrapper.stats.containsKey(EStats.HASH);
    }


    public boolean isDie() {
        // The threshold is 1, not 0, so a fractional remainder such as 0.4 hp already counts as
        // dead.
        return currentHp < 1;
    }

    public boolean isRagdollInversionX() {
        return wrapper.ragdollInversionX;
    }

    public boolean needCameraZoom() {
        return wrapper.needCameraZoom;
    }

    public void resetHp() {
        setCurrentHp(getMaxHp());
    }

    public void setCurrentHp(float currentHp) {
        this.currentHp = currentHp;
    }

    @Override
    public String toString() {
        return "MonsterModel{" +
                "name='" + getName() + '\'' +
                ", hp=" + getMaxHp() +
                ", waveNumber=" + waveNumber +
                '}';
    }

    /**
     * This factory takes the id from the given wrapper instead of looking it up in Database by
     * name.
     */
    public static MonsterModel create(MonsterWrapper wrapper, int waveNumber) {
        MonsterModel model = new MonsterModel();
        model.wrapper = wrapper;
        model.id = wrapper.getId();
        model.waveNumber = waveNumber;
        return model;
    }
}
