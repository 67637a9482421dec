/*
 * Wraps one monster's registry configuration for a given wave. Hit points, XP, gold and damage
 * grow with the wave number as floor(base * wave^exponent), each with its own exponent; move speed
 * and hash come unscaled. Current HP lives here, starts at 0 and stays within 0..scaled max once
 * changed. Many public methods only forward to others under different names.
 */
package com.bradario.dungeon.hero;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.localization.DataRegistry;
import com.bradario.dungeon.misc.GameConfig;
import com.bradario.dungeon.misc.HitType;
import com.bradario.dungeon.misc.NamedValue;
import com.bradario.dungeon.misc.Stat;
import com.bradario.dungeon.data.MonsterWrapper;

/**
 * Simplify basic Monster config
 */

public class MonsterModel extends NamedValue {
    /**
     * Looked up in DataRegistry by key in create; every stat and flag is read from it.
     */
    private MonsterWrapper monsterConfig;
    private int waveNumber;
    /**
     * 0 until restoreHp or setHp runs, so isDead is true for a new model.
     */
    private float hp;

  /**
   * Create new monster model
   */

    public static MonsterModel create(String key, int waveNumber) {
        MonsterModel m = new MonsterModel();
        m.monsterConfig = DataRegistry.getAs(MonsterWrapper.class, key);
        // The key is also kept as value.
        m.value = key;
        m.waveNumber = waveNumber;

        return m;
    }

    private Stat getStatByKey(String key) {
        // getStatValue and scaleStat need the key to exist; getHash checks with hasHash first.
        return (Stat) getStatMap().get(key);
    }

    private float getStatValue(String key) {
        return getStatByKey(key).getCurrentValue();
    }

    /**
     * Example: a base of 10 at wave 4 with exponent 0.5 gives floor(10 * 2) = 20.
     */
    private float scaleStat(String key, float exp) {
        return (float) Math.floor((double)
                getStatByKey(key).getCurrentValue() * Math.pow(waveNumber, exp));
    }

    public ObjectMap<String, Stat> getStatMap() {
        return monsterConfig.stats;
    }

  /**
   * Get wave number
   */

  public int getWaveNumber() {
    return waveNumber;
  }

    /**
     * Get monster name
     */

    public String getName() {
        return monsterConfig.displayName;
    }

  /**
   * Get skeleton key
   */

    public String getKey() {
        return monsterConfig.getSkeleton();
    }

    public String getBehavior() {
        return monsterConfig.behavior;
    }

    /**
     * Scale a stat by the wave number
     */

    private float getScaledStat(String name) {
        return scaleStat(name, GameConfig.SCALE_EXPONENT);
    }

    public float getMaxHp() {
        return getScaledStat(StatIds.hp);
    }

    public boolean bleeds() {
        return monsterConfig.hasBlood;
    }

    public boolean isRagdollInversionX() {
        return monsterConfig.ragdollInversionX;
    }

    public boolean needsCameraZoom() {
        return monsterConfig.needCameraZoom;
    }

    public float getMoveSpeed() {
        // Not scaled by wave.
        return getStatValue(StatIds.moveSpeed);
    }

  /**
   * Scale XP
   */

  public int getXp() {
        return (int) getScaledStat(StatIds.xp);
    }

    public int getGold() {
        // Uses GOLD_EXPONENT instead of SCALE_EXPONENT, so gold grows at its own rate.
        return (int) scaleStat(StatIds.gold, GameConfig.GOLD_EXPONENT);
    }

    public boolean hasHash() {
        return monsterConfig.stats.containsKey(StatIds.hash);
    }

    // get hash reward
    public int getHash() {
        // Unscaled, and 0 when the stat is absent.
        return hasHash() ? (int) getStatValue(StatIds.hash) : 0;
    }

    public Array<String> getAttackParts() {
        return monsterConfig.attackParts;
    }

    public void changeHp(float amount) {
        // amount is added, so pass a negative amount to hurt; the result stays within 0..max HP.
        hp = MathUtils.clamp(hp + amount, 0, getMaxHp());
    }

    public void restoreHp() {
        setHp(getMaxHp());
    }

    public float getCurrentHp() {
        return hp;
    }

    public void setHp(float hp) {
        this.hp = hp;
    }

    public HitType getAttackHit() {
        // Damage uses DAMAGE_EXPONENT and is returned as a COMMON hit.
        float rd = scaleStat(StatIds.damage, GameConfig.DAMAGE_EXPONENT);
        HitType h = HitType.COMMON;
        h.setValue(rd);
        return h;
    }

    /**
     * Does monster have less than 1 health?
     */

    public boolean isDead() {
        return hp < 1;
    }

    public short getCollisionCategory() {
        return monsterConfig.collisionCategory;
    }

    public short getCollisionMask() {
        return monsterConfig.collisionMask;
    }

    // the names the fight code calls these by
    public int getExp() {
        return getXp();
    }

    public int getCoins() {
        return getGold();
    }

    public float getHealth() {
        return getCurrentHp();
    }

    public float getMaxHealth() {
        return getMaxHp();
    }

    public float getToughness() {
        // Returns scaled max HP, not current HP.
        return getMaxHp();
    }

    public HitType createHit() {
        return getAttackHit();
    }

    public HitType getHitType() {
        return getAttackHit();
    }

    public float getSpeed() {
        return getMoveSpeed();
    }

    public int getLevel() {
        // Returns the wave number.
        return getWaveNumber();
    }

    public boolean hasBlood() {
        return bleeds();
    }

    public boolean dropsHashes() {
        return hasHash();
    }

    public int getHashCount() {
        return getHash();
    }

    public boolean shakesScreen() {
        // Returns the camera zoom flag.
        return needsCameraZoom();
    }

    public Array<String> getAttackSlots() {
        return getAttackParts();
    }

    public Array<String> getSlotNames() {
        return getAttackParts();
    }

    public void applyPush(float delta) {
        // Goes through changeHp, so a negative delta hurts and the result stays within 0..max HP.
        changeHp(delta);
    }

    @Override
    public String toString() {
        return "MonsterModel{" +
                "name='" + getName() + '\'' +
                ", hp=" + getMaxHp() +
                ", waveNumber=" + waveNumber +
                '}';
    }
}
