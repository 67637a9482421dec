/*
 * Models the player hero: race and class fetched from DataRegistry seed a shared Stats object, and
 * every other bonus source (an item slot, UPGRADE_BONUS_KEY, each passive skill id) registers its
 * modifiers there under its own key, so one source can be replaced or removed alone. Each item
 * modifier change is followed by updatePassiveStats, which reads bonus skill levels back out of
 * that same Stats. Combat rolls, regeneration and reward bonuses read their totals or percents
 * from it. Listeners get a full state replay when added and callbacks on later changes. Loading
 * reads upgrade levels before initHero, then merges saved equipment and skills into the objects
 * initHero built.
 */
package com.bradario.dungeon.hero;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.OrderedMap;
import com.bradario.dungeon.data.DefaultNames;
import com.bradario.dungeon.localization.DataRegistry;
import com.bradario.dungeon.misc.GameConfig;
import com.bradario.dungeon.misc.HitType;
import com.bradario.dungeon.misc.Stat;
import com.bradario.dungeon.misc.StatMaps;
import com.bradario.dungeon.misc.Stats;
import com.bradario.dungeon.data.HeroClass;
import com.bradario.dungeon.data.HeroRace;
import com.bradario.dungeon.util.GameUtils;
import com.bradario.dungeon.events.EventSink;

/**
 * Represents a hero
 */
public class Hero implements Json.Serializable {

    /**
     * String concatenation makes this "useStat0"; getUseStatBonus looks it up among the active
     * weapon's string params to find which stat scales its damage.
     */
    static String USE_STAT_KEY = "useStat" + 0;
    static String UPGRADE_BONUS_KEY = "upgradeBonus";
    static String FIRST_WEAPON_KEY = "FIRST_WEAPON";
    static String HERO_SKIN_KEY = "HERO_SKIN";
    /**
     * Upper clamp, in hundreds of defense, for the diminishing part of softCap; defense beyond it
     * adds linearly.
     */
    private static float CAP_FACTOR = 11f;
    /**
     * applyArmor never lets the soft-capped defense exceed this, so a hit loses at most 60% of its
     * value.
     */
    private static float MAX_REDUCTION = 60f;
    /**
     * rollDodge clamps the dodge percent to this, so dodge succeeds at most about half the time.
     */
    private static float MAX_DODGE_CHANCE = 50f;
    static String CLASS_ID_KEY = "classId";
    static String RACE_ID_KEY = "raceId";
    static String LEVEL_KEY = "level";
    static String XP_KEY = "xp";
    static String EQUIPMENT_KEY = "equipment";
    static String PASSIVE_SKILLS_KEY = "passiveSkills";
    static String ACTIVE_SKILLS_KEY = "activeSkills";
    static String DAMAGE_UPGRADE_KEY = "damageUpgrade";
    static String HP_UPGRADE_KEY = "hpUpgrade";
    static String MP_UPGRADE_KEY = "mpUpgrade";
    // Game-data load
    private transient HeroRace race;
    private transient HeroClass heroClass;
    // Save-data
    private HeroLevel heroLevel;
    private PassiveSkillSystem passiveSkillSystem;
    private ActiveSkillSystem activeSkillSystem;
    private String heroSkin = DefaultNames.DEFAULT_SKIN;
    // Current stats
    private transient Stats stats = new Stats();
    /**
     * Not saved, so after read both stay 0 until setHpRatio, restoreVitals or heal sets them.
     */
    private transient float currentHp = 0, currentMp = 0;
    /**
     * One entry per upgradable stat; updateUpgradeBonus rewrites their values in place and
     * re-registers the map under UPGRADE_BONUS_KEY.
     */
    private transient OrderedMap<String, Stat> upgradeBonus = StatMaps.of(
            Stat.create(StatIds.hp, Stat.defaultType, 0, 0, 0),
            Stat.create(StatIds.mp, Stat.defaultType, 0, 0, 0),
            Stat.create(StatIds.damage, Stat.defaultType, 0, 0, 0)
    );
    // Save-data
    private Equipment equipment = new Equipment();
    /**
     * Each upgrade starts at level 1; read overwrites the level from save data, while step and
     * price always come from GameConfig.
     */
    private HeroUpgrade damageUpgrade = new HeroUpgrade(1, GameConfig.DAMAGE_BONUS_STEP, GameConfig.DAMAGE_START_PRICE, GameConfig.PRICE_EXPONENT),
            hpUpgrade = new HeroUpgrade(1, GameConfig.HP_BONUS_STEP, GameConfig.HP_START_PRICE, GameConfig.PRICE_EXPONENT),
            mpUpgrade = new HeroUpgrade(1, GameConfig.MP_BONUS_STEP, GameConfig.MP_START_PRICE, GameConfig.PRICE_EXPONENT);
    /**
     * Chooses which of the two weapon slots is active; weaponKey, matchesWeaponSlot and the swap
     * methods all read it.
     */
    private boolean firstWeapon = true;
    /**
     * Not saved; listeners must be re-added to a loaded hero.
     */
    private transient Array<HeroListener> listeners = new Array<>();

  /**
   * Leaves race, class, level and skill systems null; Json calls read afterwards, which fills them
   * through initHero.
   */
  public Hero() {

  }

    /**
     * Replays the current state to a newly added listener. helmetSlot maps to the helmet
     * callbacks and petSlot to the pet callbacks, as in notifyItemChanged.
     */
    private void initListener(HeroListener listener) {
        // Points are derived on each call, so the replayed value matches the current level and
        // learned skills.
        listener.onPointsChanged(getAvailablePoints());
        listener.onLevelChanged(heroLevel);
        listener.onHpChanged(currentHp, getMaxHp());
        listener.onMpChanged(currentMp, getMaxMp());

        // Only the active weapon slot is replayed; the inactive slot's weapon sends no callback.
        ThingModel w = equipment.getItem(weaponKey(firstWeapon));
        if (w != null) listener.onWeaponEquipped(w);

        if (equipment.getItem(Equipment.helmetSlot) != null)
            listener.onHelmetEquipped(equipment.getItem(Equipment.helmetSlot));

        if (equipment.getItem(Equipment.petSlot) != null)
            listener.onPetEquipped(equipment.getItem(Equipment.petSlot));
    }

    /**
     * A skill's bonus level is whatever Stats totals under the skill's own id, so an item carrying
     * a stat named after a skill raises it. Example: a helmet adding 2 to that stat sets bonus
     * level 2. The skill's recomputed stats then replace its earlier modifiers under the same key.
     */
    private void updatePassiveStats() {
        for (ObjectMap.Entry<String, PassiveSkill> skill : passiveSkillSystem.getSkills()) {
            int level = (int) stats.getTotal(skill.key);
            skill.value.setBonusLevel(level);
            stats.setModifiers(skill.key, skill.value.getStats());
        }
    }

    private void updateUpgradeBonus() {
        // The third value is level - 1, so an upgrade still at its starting level 1 passes 0.
        upgradeBonus.get(StatIds.hp).setValues(0, hpUpgrade.getBonusStep(), hpUpgrade.getLevel() - 1);
        upgradeBonus.get(StatIds.mp).setValues(0, mpUpgrade.getBonusStep(), mpUpgrade.getLevel() - 1);

        upgradeBonus.get(StatIds.damage).setValues(0, damageUpgrade.getBonusStep(), damageUpgrade.getLevel() - 1);
        stats.setModifiers(UPGRADE_BONUS_KEY, upgradeBonus);
    }

    private void loadHero(String raceId, String classId) {
        // A new hero starts at level 1 with no experience.
        initHero(raceId, classId, 1, 0);
    }

    /**
     * Replaces heroLevel and both skill systems, so any skills learned before are discarded.
     */
    private void initHero(String raceId, String classId, int level, int xp) {
        race = DataRegistry.getAs(HeroRace.class, raceId);
        heroClass = DataRegistry.getAs(HeroClass.class, classId);

        heroLevel = new HeroLevel(level, xp);

        passiveSkillSystem = new PassiveSkillSystem(heroClass.getPassiveSkillIds());
        activeSkillSystem = new ActiveSkillSystem(heroClass.getActiveSkillIds());

        // Race goes in before class, because the class applies itself with the race as input.
        race.applyTo(stats);
        heroClass.applyTo(race, stats);

        // Upgrade levels must already be set; read loads them before calling here.
        updateUpgradeBonus();
    }

    private boolean matchesWeaponSlot(String slot) {
        // True only for the currently active weapon slot; changes to the inactive slot send no
        // weapon callbacks.
        return slot.equals(Equipment.weaponSlot) && firstWeapon
                || slot.equals(Equipment.secondWeaponSlot) && !firstWeapon;
    }

    /**
     * Works in hundreds: x1 = x / 100 is clamped to 0..CAP_FACTOR for the series sum, and only the
     * part past the cap adds linearly. Example: x = 500 gives Ftrue 5 and Fdiff 0; x = 1200 gives
     * Ftrue 11 and Fdiff 12 - 11 + 1 = 2. The series result is rounded to one decimal before Fdiff
     * is added.
     */
    public static float softCap(float x) {
        float x1 = x / 100f;
        float Ftrue = MathUtils.clamp(x1, 0, CAP_FACTOR);
        float Ffalse =  GameUtils.arithmeticSeriesSum(CAP_FACTOR - Ftrue, 1, Ftrue);
        float Fdiff = (x1 + 1) >= CAP_FACTOR ? x1 - CAP_FACTOR + 1 : 0;
        return GameUtils.roundToDecimals(Ffalse, 1) + Fdiff;
    }

    public ObjectMap<String, ActiveSkill> getActiveSkills() {
        return activeSkillSystem.getSkills();
    }

    public void resetPassiveSkills() {
        passiveSkillSystem.resetSkills();
        notifyPointsChanged();
    }

    public float getCurrentHp() {
        return currentHp;
    }

    public void setSkin(String skin) {
        heroSkin = skin;
    }

    public float getCurrentMp() {
        return currentMp;
    }

    private void notifyLevelChanged() {
        for (HeroListener l : listeners) {
            l.onLevelChanged(heroLevel);
        }
    }

    /**
     * Add equipment
     */
    public void equipItem(String slot, ThingModel item) {

        equipment.setItem(slot, item);

        applyItemStats(slot, item);

        notifyItemChanged(item, slot);
    }

    private void notifyHpChanged() {
        for (HeroListener l : listeners) {
            l.onHpChanged(currentHp, getMaxHp());
        }
    }

    public float getDamageStat() {
        return stats.getTotal(StatIds.damage);
    }

    /**
     * Link active skill
     * @param id    Skill ID
     * @param key   Skill key
     */
    public void linkActiveSkill(String id, String key) {
        activeSkillSystem.bind(id, key);
    }

    public Equipment getEquipment() {
        return equipment;
    }

    /**
     * Moves to the other weapon slot when it holds a weapon: stats of the active slot are removed,
     * the other weapon's applied, and firstWeapon flips. Returns false and changes nothing when
     * the other slot is empty.
     */
    public boolean trySwapWeapon() {
        String fk = weaponKey(firstWeapon);
        String sk = weaponKey(!firstWeapon);
        ThingModel sw = getItem(sk);
        if (sw == null) return false;
        performWeaponSwap(sw, sk, fk, false);
        EventSink.emit();
        return true;
    }

    public int getAvailablePoints() {
        // One point per level after the first, minus levels already learned. Example: level 5 with
        // 3 learned levels leaves 1 point.
        return heroLevel.getLevel() - 1 - passiveSkillSystem.getTotalLevel();
    }

    public void toggleWeapon() {
        // Either way firstWeapon flips; with the other slot empty only the flag changes, leaving
        // an empty slot active.
        if (!trySwapWeapon()) {
            firstWeapon = !firstWeapon;
        }
    }

    public HeroLevel getHeroLevel() {
        return heroLevel;
    }

    public float getJump() {
        return stats.getTotal(StatIds.jump);
    }

    public int getLevel() {
        return heroLevel.getLevel();
    }

    /**
     * changeMp adds its argument, so a positive regen value restores mana; both results are capped
     * at max.
     */
    public void regenerate() {
        // apply regeneration of hp and mana
        heal(stats.getTotal(StatIds.hpRegen));
        changeMp(stats.getTotal(StatIds.mpRegen));
    }

    public int getHpUpgradeLevel() {
        return hpUpgrade.getLevel();
    }

    public int getDamageUpgradeLevel() {
        return damageUpgrade.getLevel();
    }

    public void upgradeActiveSkill(String key) {
        activeSkillSystem.upgradeSkill(key);
    }

    public float getMaxHp() {
        return stats.getTotal(StatIds.hp);
    }

    public void upgradeHp(int times) {
        // exceedsHpUpgradeLimit is true when the new level would pass GameConfig.heroUpgradeMax, so the upgrade
        // applies only within that limit. No price is charged here.
        if (!exceedsHpUpgradeLimit(times)) {
            // HP and MP upgrades are raised together
            hpUpgrade.addLevel(times);
            mpUpgrade.addLevel(times);
            updateUpgradeBonus();
        }
    }

    public float getMaxMp() {
        return stats.getTotal(StatIds.mp);
    }


    /**
     * Add hp
     */
    public void heal(float addHP) {
        // Clamped to 0..max HP, so a negative amount damages but never drops below zero; overheal
        // is discarded.
        currentHp = MathUtils.clamp(currentHp + addHP, 0, getMaxHp());
        notifyHpChanged();
    }

    public void upgradeDamage(int times) {
        // Same limit as upgradeHp, checked through exceedsDamageUpgradeLimit.
        if (!exceedsDamageUpgradeLimit(times)) {
            damageUpgrade.addLevel(times);
            updateUpgradeBonus();
        }
    }

    public float getMoveSpeed() {
        return stats.getTotal(StatIds.moveSpeed);
    }

    /**
     * Change mana; fails if the result would be below zero
     */
    public boolean changeMp(float amount) {
        // amount is added, so pass a negative amount to consume. Example: 10 mana with amount -15
        // returns false and leaves 10.
        if (currentMp + amount >= 0) {
            currentMp = MathUtils.clamp(currentMp + amount, 0, getMaxMp());
            notifyMpChanged();
            return true;
        }
        return false;
    }

    public void removeListener(Hero.HeroListener listener) {
        listeners.removeValue(listener, true);
    }

    public boolean learnPassiveSkill(String id) {
        // Needs a free point; the skill's new level only takes effect once updatePassiveStats
        // re-registers its stats.
        if (getAvailablePoints() > 0) {
            passiveSkillSystem.upgradeSkill(id);

            updatePassiveStats();
            notifyPointsChanged();

            return true;

        } else return false;
    }

    private void notifyMpChanged() {
        for (HeroListener l : listeners) {
            l.onMpChanged(currentMp, getMaxMp());
        }
    }

    /**
     * Get all hero's passive skills
     */
    public OrderedMap<String, PassiveSkill> getPassiveSkills() {
        return passiveSkillSystem.getSkills();
    }

    public float getReloadDelay() {
        return stats.getTotal(StatIds.reloadDelay);
    }

    private void notifyPointsChanged() {
        for (HeroListener l : listeners) {
            l.onPointsChanged(getAvailablePoints());
        }
    }


    /**
     * Used on unequip; callbacks fire only for the active weapon slot, the helmet slot or the pet
     * slot.
     */
    private void notifyWeaponChanged(String slot) {
        for (HeroListener l : listeners) {
            if (matchesWeaponSlot(slot)) {
                l.onWeaponUnequipped();
            } else if (slot.equals(Equipment.helmetSlot)) {
                l.onHelmetUnequipped();
            } else if (slot.equals(Equipment.petSlot)) {
                l.onPetUnequipped();
            }
        }
    }

    public float getShotDelay() {
        return stats.getTotal(StatIds.shotDelay);
    }

    public String getHeroSkin() {
        return heroSkin;
    }

    public Stats getStats() {
        return stats;
    }

    public ThingModel getItem(String key) {
        return equipment.getItem(key);
    }

    /**
     * Get active skills of the hero
     */
    public OrderedMap<String, ActiveSkill> getActiveSkillList() {
        return activeSkillSystem.getEquippedSkills();
    }

    public ThingModel getEquippedWeapon() {
        return getItem(weaponKey(firstWeapon));
    }

    /**
     * Weapon keys
     */
    public String weaponKey(boolean isFirstWeapon) {
        return isFirstWeapon ? Equipment.weaponSlot : Equipment.secondWeaponSlot;
    }

    private void notifyItemChanged(ThingModel item, String slot) {
        // A null item sends no callbacks.
        if (item == null) return;
        for (HeroListener l : listeners) {
            if (matchesWeaponSlot(slot)) {
                l.onWeaponEquipped(item);
            } else if (slot.equals(Equipment.helmetSlot)) {
                l.onHelmetEquipped(item);
            } else if (slot.equals(Equipment.petSlot)) {
                l.onPetEquipped(item);
            }
        }
    }

    public boolean isHpAtLeast(float amount) {
        return currentHp >= amount;
    }

    public boolean isMpAtLeast(float amount) {
        return currentMp >= amount;
    }

    /**
     * Add hp without clamping or notifying listeners
     */
    public void addHp(float amount) {
        currentHp += amount;
    }

    private float getUseStatBonus(float totalDamage) {
        // Reads the active weapon slot. Example: 100 damage and a 15% total
        // on the named stat gives 15; 0 when the slot is empty or the key is absent.
        ThingModel weapon = equipment.getItem(weaponKey(firstWeapon));
        if (weapon == null) return 0;

        float value = 0;
        ObjectMap<String, String> texts = weapon.getParamsString();
        if (texts.containsKey(USE_STAT_KEY)) {

            String statName = texts.get(USE_STAT_KEY);
            float mod = stats.getTotalPercent(statName) / 100f;

            value += totalDamage * mod;
        }
        return value;
    }

    private void notifyWeaponUnequipped() {
        for (HeroListener l : listeners) {
            l.onWeaponUnequipped();
        }
    }

    private boolean rollCritical() {
        // MathUtils.random(0, 100) returns an integer from 0 to 100 inclusive, so a chance of 25
        // succeeds on 25 of 101 values.
        float chance = stats.getTotalPercent(StatIds.critChance);
        return MathUtils.random(0, 100) < chance;
    }

    /**
     * Critical damage bonus
     */
    public float getCritMultiplierBonus(float totalDamage) {
        // Returns only the extra amount. Example: critDamage 50% on 200 damage gives 100.
        float bonus = stats.getTotalPercent(StatIds.critDamage);
        bonus /= 100f;
        return totalDamage * bonus;
    }

    public boolean containsActiveSkill(ActiveSkill as) {
        return activeSkillSystem.isUsed(as);
    }

    /**
     * The use-stat bonus is added first, so the critical bonus scales the raised value. Example:
     * 100 damage, 15% use stat and 50% critDamage give 115, then 172.5 on a critical.
     */
    public HitType rollDamageWith(float damage) {
        HitType hit = HitType.COMMON;
        damage += getUseStatBonus(damage);
        if (rollCritical()) {
            hit = HitType.CRITICAL;
            damage += getCritMultiplierBonus(damage);
        }
        hit.setValue(damage);
        return hit;
    }

    public long getBonusGold(float amount) {
        // Returns the bonus only, truncated. Example: 100 gold at 25% gives 25.
        return (long) (amount * (stats.getTotalPercent(StatIds.gold) / 100));
    }

    public HitType rollDamage() {
        return rollDamageWith(getDamageStat());
    }

    public HitType rollPiercingDamage() {
        return rollPiercingDamageWith(getDamageStat());
    }

    public HitType rollPiercingDamageWith(float damage) {
        HitType hit = rollDamageWith(damage);
        // The headshot bonus uses the base damage, not the value after use-stat and critical
        // bonuses. Example: 100 base at 40% adds 40 to whatever rollDamageWith returned.
        float additionalDamage = damage * (stats.getTotalPercent(StatIds.headshotDamage) / 100f);
        hit.setValue(hit.getValue() + additionalDamage);
        return hit;
    }

    /**
     * Get total upgrade price
     */
    public int getTotalUpgradeCost(int times) {
        // HP and MP are upgraded together by upgradeHp, so both prices are charged.
        return hpUpgrade.totalPrice(times) + mpUpgrade.totalPrice(times);
    }

    public float applyCooldownBonus(float cooldown) {
        float buff = stats.getTotalPercent(StatIds.cooldown);
        // The percent is added to the cooldown, so a negative buff shortens it. Example: cooldown
        // 10 with buff -20 gives 8.
        return cooldown + buff * cooldown / 100f;
    }

    /**
     * Chance that a shot keeps its aim
     */
    public boolean rollAccuracy() {
        // Same inclusive 0..100 integer roll as rollCritical.
        float chance = stats.getTotalPercent(StatIds.accuracy);
        return MathUtils.random(0, 100) < chance;
    }

    /**
     * Changes the given hit in place and returns that same object.
     */
    public HitType applyArmor(HitType hit) {
        float armor = softCap(stats.getTotal(StatIds.defense));
        armor = Math.min(armor, MAX_REDUCTION);
        armor /= 100f;

        // armor absorbs a share of the incoming damage
        float rd = hit.getValue() * armor;
        // Example: soft-capped armor 30 on a 200 hit absorbs 60, leaving 140.
        hit.setValue(Math.max(0, hit.getValue() - rd));

        return hit;
    }

    public long getBonusXpAmount(float baseXpReward) {
        // Bonus only; addXp adds it on top of the base reward.
        return (long) (baseXpReward *
                (stats.getTotalPercent(StatIds.xp) / 100));
    }

    @Override
    public void read(Json json, JsonValue jsonData) {
        // Levels are read before initHero so its updateUpgradeBonus sees the saved values. A
        // missing key gives level 1, and values are clamped to 1..heroUpgradeMax.
        damageUpgrade.readLevel(jsonData, DAMAGE_UPGRADE_KEY);
        hpUpgrade.readLevel(jsonData, HP_UPGRADE_KEY);
        mpUpgrade.readLevel(jsonData, MP_UPGRADE_KEY);

        // Unlike FIRST_WEAPON_KEY and HERO_SKIN_KEY, these four keys are read without a has()
        // check.
        String raceId = jsonData.get(RACE_ID_KEY).asString();
        String classId = jsonData.get(CLASS_ID_KEY).asString();
        int level = jsonData.get(LEVEL_KEY).asInt();
        int xp = jsonData.get(XP_KEY).asInt();
        initHero(raceId, classId, level, xp);

        if (jsonData.has(FIRST_WEAPON_KEY)) {
            firstWeapon = json.readValue(boolean.class, jsonData.get(FIRST_WEAPON_KEY));
        }
        if (jsonData.has(HERO_SKIN_KEY)) {
            heroSkin = json.readValue(String.class, jsonData.get(HERO_SKIN_KEY));
        }

        // Saved items and skills are merged into the objects initHero just created.
        equipment.addAll(json.readValue(Equipment.class, jsonData.get(EQUIPMENT_KEY)));
        passiveSkillSystem.mergeSkills(json.readValue(PassiveSkillSystem.class, jsonData.get(PASSIVE_SKILLS_KEY)));
        activeSkillSystem.merge(json.readValue(ActiveSkillSystem.class, jsonData.get(ACTIVE_SKILLS_KEY)));
    }

    /**
     * Set hp pool, count from 0 to 1.0f
     */
    public void setHpRatio(float ratio) {
        // Neither clamped nor sent to listeners. Example: ratio 0.5 with 200 max HP sets 100.
        currentHp = getMaxHp() * ratio;
    }

    public boolean rollDodge() {
        // Uses the same inclusive 0..100 integer roll as rollCritical.
        float dodgeStat = stats.getTotalPercent(StatIds.dodge);

        // but not more than 50%
        dodgeStat = Math.min(dodgeStat, MAX_DODGE_CHANCE);

        return MathUtils.random(0, 100) < dodgeStat;
    }

    public ActiveSkill getActiveSkill(String key) {
        return activeSkillSystem.getSkills().get(key);
    }


    public void clearStatBonuses(String s1weapon, String s2weapon) {
        // Each key names a source whose modifiers are dropped before passive stats are recomputed.
        removeStat(s1weapon);
        removeStat(s2weapon);
    }

    @Override
    public String toString() {
        return "Hero{stats=" + stats + ", currentHp=" + currentHp + ", currentMp=" + currentMp
                + ", heroRace=" + race + ", heroClass=" + heroClass
                + ", heroLevel=" + heroLevel + ", equipment=" + equipment
                + ", passiveSkillSystem=" + passiveSkillSystem + ", activeSkillSystem=" + activeSkillSystem
                + ", damageUpgrade=" + damageUpgrade + ", hpUpgrade=" + hpUpgrade + ", mpUpgrade=" + mpUpgrade
                + ", upgradeBonus=" + upgradeBonus
                + ", listeners=" + listeners + "}";
    }

    public void levelUpLoop() {
        // Loops so that one large XP gain can pass several levels; each level-up refills HP to max
        // and MP.
        while (!heroLevel.isMaxLevel() && heroLevel.canLevelUp()) {
            heroLevel.levelUp();
            notifyLevelUp();
            notifyPointsChanged();
            restoreVitals(1.0f);
        }
    }

    public void restoreVitals(float hpRatio) {
        setHpRatio(hpRatio);
        restoreMpToMax();
    }

    public void removeStat(String weaponKey) {
        // Passive bonus levels may have come from the removed modifiers, so they are recomputed
        // right away.
        stats.removeModifiers(weaponKey);
        updatePassiveStats();
    }

    public boolean exceedsHpUpgradeLimit(int times) {
        return hpUpgrade.getLevel() + times > GameConfig.heroUpgradeMax;
    }

    public void swapWeapon() {
        String fk = weaponKey(firstWeapon);
        String sk = weaponKey(!firstWeapon);

        ThingModel fw = getItem(fk);
        if (fw == null) return;

        performWeaponSwap(fw, fk, sk, true);
    }

    public void unequipItem(String slot) {
        equipment.removeItem(slot);

        removeStat(slot);
        notifyWeaponChanged(slot);
    }

    public void addXp(long amount) {
        // At max level the XP, bonus included, is discarded and no level event fires.
        if (!heroLevel.isMaxLevel()) {
            heroLevel.addXp(amount + getBonusXpAmount(amount));
            levelUpLoop();
            notifyLevelChanged();
        }
    }

    public void applyItemStats(String s, ThingModel item) {
        // Registered under the slot name s, which is the key removeStat and unequipItem later use.
        stats.setModifiers(s, item.getStatModifiers());
        updatePassiveStats();
    }

    public boolean isFirstWeaponKey(String id) {
        return id.equals(Equipment.weaponSlot);
    }

    public boolean isDead() {
        // Below 1, not 0, so 0.5 HP already counts as dead.
        return currentHp < 1f;
    }

    public void addListener(HeroListener listener) {
        // The new listener is brought up to date at once through initListener.
        listeners.add(listener);

        initListener(listener);
    }

    public void switchWeaponSlot(String slot) {
        // Strips the other weapon slot, then applies slot's weapon; with slot empty only the
        // removal happens.
        removeStat(slot.equals(Equipment.weaponSlot)
                ? Equipment.secondWeaponSlot
                : Equipment.weaponSlot);

        ThingModel weapon = getItem(slot);
        if(weapon == null)
            return;

        applyItemStats(slot, weapon);
    }

    private void notifyLevelUp() {
        for (HeroListener l : listeners) {
            l.onLevelUp(heroLevel);
        }
        // Also sent to the global event sink with the new level number.
        EventSink.emitLevel(heroLevel.getLevel());
    }

    public boolean isFirstWeaponSlot() {
        return firstWeapon;
    }

    public void gainLevels(int lvls) {
        // Sums the XP each level from the current one needs to reach the next. Example: level 3
        // with lvls 2 adds xpForLevel(3) + xpForLevel(4). Experience already held is not counted,
        // and addXp adds the XP bonus, so the hero may climb further.
        long globalXp = 0;
        for (int i = getLevel(); i < getLevel() + lvls; i++) {
            globalXp += getHeroLevel().xpForLevel(i);
        }
        addXp(globalXp);
    }

    public boolean exceedsDamageUpgradeLimit(int times) {
        return damageUpgrade.getLevel() + times > GameConfig.heroUpgradeMax;
    }

    public int getTotalUpgradeCostDamage(int times) {
        return damageUpgrade.totalPrice(times);
    }

    public boolean isFullHp() {
        // Exact float comparison; any fractional shortfall counts as not full.
        return getCurrentHp() == getMaxHp();
    }

    /**
     * Sends an unequip and then an equip callback to every listener, whatever slot is involved. A
     * user-initiated swap sets firstWeapon from toSlot; otherwise the flag simply flips.
     */
    public void performWeaponSwap(ThingModel newWeapon, String toSlot,
                                  String fromSlot, boolean userInitiated) {
        notifyWeaponUnequipped();
        removeStat(fromSlot);
        applyItemStats(toSlot, newWeapon);

        for (HeroListener l : listeners) {
            l.onWeaponEquipped(newWeapon);
        }

        if (userInitiated) {
            firstWeapon = isFirstWeaponKey(toSlot);
        } else {
            firstWeapon = !firstWeapon;
        }
    }

    public void restoreMpToMax() {
        // Sets MP directly without notifying listeners.
        currentMp = getMaxMp();
    }

    public Hero(String raceKey, String classKey) {
        loadHero(raceKey, classKey);
    }

    @Override
    public void write(Json json) {
        json.writeValue(RACE_ID_KEY, race.getId());
        json.writeValue(CLASS_ID_KEY, heroClass.getId());
        json.writeValue(LEVEL_KEY, heroLevel.getLevel());
        json.writeValue(XP_KEY, heroLevel.getXp());
        json.writeValue(EQUIPMENT_KEY, equipment);
        json.writeValue(PASSIVE_SKILLS_KEY, passiveSkillSystem);
        json.writeValue(ACTIVE_SKILLS_KEY, activeSkillSystem);

        json.writeValue(DAMAGE_UPGRADE_KEY, damageUpgrade.getLevel());
        json.writeValue(HP_UPGRADE_KEY, hpUpgrade.getLevel());
        json.writeValue(MP_UPGRADE_KEY, mpUpgrade.getLevel());
        json.writeValue(FIRST_WEAPON_KEY, firstWeapon);
        json.writeValue(HERO_SKIN_KEY, heroSkin);
    }

    /**
     * Every callback is an empty default, so a listener overrides just the ones it needs.
     */
    public static class HeroListener {
        public void onLevelChanged(HeroLevel hl) {
        }

        public void onHelmetUnequipped() {
        }

        public void onHelmetEquipped(ThingModel item) {
        }

        public void onHpChanged(float currentHp, float maxHP) {
        }

        public void onLevelUp(HeroLevel hl) {
        }

        public void onMpChanged(float currentMP, float maxMP) {
        }

        public void onPointsChanged(int points) {
        }

        public void onPetUnequipped() {
        }


        public void onPetEquipped(ThingModel item) {
        }

        public void onWeaponUnequipped() {
        }

        public void onWeaponEquipped(ThingModel w) {
        }

    }
}
