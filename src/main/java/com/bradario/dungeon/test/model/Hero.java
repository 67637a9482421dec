/*
 * Models a player hero by merging race base stats, class setup, level, equipped things, passive
 * skills and three purchasable upgrades into one Stats object, from which max HP/MP, damage,
 * speeds and percent chances are read. Things, weapons and upgrades are added to or removed from
 * Stats as named modifiers. Every add or remove through addStatsModifier or removeStatsModifier
 * then reapplies the passive skill modifiers. Registered listeners are told about HP, MP, XP,
 * level, free passive points and weapon, helmet or pet changes, and a newly added listener at once
 * receives the current state. Saving and loading use libGDX Json, and read rebuilds the hero
 * through init before copying in the saved equipment and skills.
 */
package com.bradario.dungeon.test.model;

import com.talmetec.Analytic;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.OrderedMap;
import com.bradario.dungeon.common.DarkUtils;
import com.bradario.dungeon.db.Database;
import com.bradario.dungeon.test.Balance;
import com.bradario.dungeon.test.Damage;
import com.bradario.dungeon.test.StatMod;
import com.bradario.dungeon.test.StatModMapFabric;
import com.bradario.dungeon.test.Stats;
import com.bradario.dungeon.test.jsonwrappers.HeroClass;
import com.bradario.dungeon.test.jsonwrappers.HeroRace;
import com.bradario.dungeon.tests.HeroSkin;

public class Hero implements Json.Serializable {
    /**
     * Keys written by write and looked up by read; FIRST_WEAPON and HERO_SKIN are optional on
     * read, while the others are read without a presence check.
     */
    static String JSON_RACEID = "raceId";
    static String JSON_CLASSID = "classId";
    static String JSON_LEVEL = "level";
    static String JSON_XP = "xp";
    static String JSON_EQUIP = "equipment";
    static String JSON_PSS = "passiveSkills";
    static String JSON_ASS = "activeSkills";
    static String JSON_DAMAGE_UPGRADE = "damageUpgrade";
    static String JSON_HP_UPGRADE = "hpUpgrade";
    static String JSON_MP_UPGRADE = "mpUpgrade";
    static String UPGRADE_BONUS_ID = "upgradeBonus";
    static String FIRST_WEAPON = "FIRST_WEAPON";
    static String HERO_SKIN = "HERO_SKIN";
    /**
     * Weapon parameter key whose value names a stat; that stat's full percent adds extra damage in
     * calcUseStatDamage.
     */
    static String useStatKey = "useStat0";
    /**
     * Caps: dodge chance stops at 50 percent, defense absorption at 60 percent, and scaled defense
     * (raw defense divided by 100) is clamped to 0..11.
     */
    private static float MAX_DODGE_PERCENT = 50;
    private static float MAX_DEF_ABSORB_PERCENT = 60;
    private static float MAX_SCL_DEF_SUM = 11;
    private String skin = HeroSkin.HERO;
    private transient Stats stats = new Stats();
    /**
     * Current HP and MP stay at 0 after init until resetHp, resetMp or changeHp/changeMp sets
     * them.
     */
    private transient float currentHp = 0;
    private transient float currentMp = 0;
    private transient HeroRace heroRace;
    private transient HeroClass heroClass;
    private HeroLevel heroLevel;
    private Equipment equipment = new Equipment();
    private PassiveSkillSystem passiveSkillSystem;
    private ActiveSkillSystem activeSkillSystem;
    private HeroUpgrade damageUpgrade = new HeroUpgrade(1, Balance.DAMAGE_UPGRADE_BONUS_STEP, Balance.DAMAGE_UPGRADE_START_PRICE, Balance.HERO_UPGRADE_PRICE_EXP);
    private HeroUpgrade hpUpgrade = new HeroUpgrade(1, Balance.HP_UPGRADE_BONUS_STEP, Balance.HP_UPGRADE_START_PRICE, Balance.HERO_UPGRADE_PRICE_EXP);
    private HeroUpgrade mpUpgrade = new HeroUpgrade(1, Balance.MP_UPGRADE_BONUS_STEP, Balance.MP_UPGRADE_START_PRICE, Balance.HERO_UPGRADE_PRICE_EXP);
    /**
     * One modifier each for HP, MP and DAMAGE, rewritten from the upgrade levels in
     * updateUpgradeBonus and registered in stats under UPGRADE_BONUS_ID.
     */
    private transient OrderedMap<String, StatMod> upgradeBonus = StatModMapFabric.create(StatMod.create(EStats.HP, StatMod.COMMON, 0, 0, 0),
            StatMod.create(EStats.MP, StatMod.COMMON, 0, 0, 0),
            StatMod.create(EStats.DAMAGE, StatMod.COMMON, 0, 0, 0));
    /**
     * true means the WEAPON slot is in hands, false means SECOND_WEAPON; getWeaponSlotName maps
     * the flag to the slot name.
     */
    private boolean firstWeaponInHands = true;
    private transient Array<Listener> listeners = new Array<Listener>();

    /**
     * Leaves race, class, level and both skill systems null, so read (or init) must run before
     * most methods, which dereference them.
     */
    public Hero() {
    }

    public Hero(String raceId, String classId) {
        init(raceId, classId);
    }

    /**
     * Scales defense by 1/100 and clamps it to 0..11, then feeds the remaining headroom (11 minus
     * scaled defense) and the scaled defense to DarkUtils helpers. From scaled defense 10 upward
     * an extra term of def minus 10 is added, e.g. raw 1050 gives def 10.5 and adds 0.5, while raw
     * 1200 is clamped to 11 and adds 1.
     */
    public static float calcAbsorbDamagePercentFromDefense(float def) {
        def /= 100.0f;
        float result = 0;
        def = MathUtils.clamp(def, 0, MAX_SCL_DEF_SUM);

        float mPC = MAX_SCL_DEF_SUM - def;

        float sum = DarkUtils.sumOfArithmeticProgression(mPC, 1, def);
        if (def + 1 >= MAX_SCL_DEF_SUM) {
            result += def - MAX_SCL_DEF_SUM + 1;
        }

        return DarkUtils.cutFractionFloat(sum, 1) + result;
    }

    /**
     * Only the weapon in hands counts, and no weapon gives 0. If its params name a stat, the bonus
     * is originalDamage times that stat's percent, e.g. 40 damage with 25 percent gives 10.
     */
    private float calcUseStatDamage(float originalDamage) {
        float result = 0;
        ThingModel weapon = equipment.getThing(getWeaponSlotName(firstWeaponInHands));
        if (weapon == null) return 0;

        ObjectMap<String, String> params = weapon.getParamsString();

        if (params.containsKey(useStatKey)) {
            String stat = params.get(useStatKey);
            result += originalDamage * (stats.getFullPercent(stat) / 100.0f);
        }
        return result;
    }

    /**
     * MathUtils.random(0, 100) returns an int from 0 to 100 inclusive, so a 30 percent chance
     * succeeds on 30 of 101 outcomes, 0 never crits and anything above 100 always crits.
     */
    private boolean canDoCrit() {
        float crit = stats.getFullPercent(EStats.CRIT_CHANCE);
        return MathUtils.random(0, 100) < crit;
    }

    private void init(String raceId, String classId) {
        init(raceId, classId, 1, 0);
    }

    /**
     * Order matters: race base stats go in first, the class then initialises on top of them, and
     * the upgrade modifier is registered last. Skill systems are rebuilt fresh from the class's
     * skill ids.
     */
    private void init(String raceId, String classId, int level, int xp) {
        heroRace = Database.get(HeroRace.class, raceId);
        heroClass = Database.get(HeroClass.class, classId);
        heroLevel = new HeroLevel(level, xp);

        passiveSkillSystem = new PassiveSkillSystem(heroClass.getPassiveSkillIds());
        activeSkillSystem = new ActiveSkillSystem(heroClass.getActiveSkillIds());

        heroRace.initBaseStats(stats);
        heroClass.init(heroRace, stats);

        updateUpgradeBonus();
    }

    /**
     * True only when the slot is the weapon slot currently in hands, so events for the weapon not
     * in hands are skipped.
     */
    private boolean isEquippedWeaponEqualsLastOne(String type) {
        return type.equals(Equipment.WEAPON) && firstWeaponInHands || type.equals(Equipment.SECOND_WEAPON) && !firstWeaponInHands;
    }

    private void onAddXp() {
        for (Listener l : listeners) {
            l.onAddXp(heroLevel);
        }
    }

    private void onHpChanged() {
        for (Listener l : listeners) {
            l.onHpChanged(currentHp, getMaxHp());
        }
    }

    private void onLevelUp() {
        for (Listener l : listeners) {
            l.onLevelUp(heroLevel);
        }
    }

    private void onMpChanged() {
        for (Listener l : listeners) {
            l.onMpChanged(currentMp, getMaxMp());
        }
    }

    private void onPassiveFreePointsChanged() {
        for (Listener l : listeners) {
            l.onPassiveFreePointsChanged(getFreePassivePoints());
        }
    }

    /**
     * The slot check runs once per listener. Removing the weapon not in hands, or from any other
     * slot, fires nothing.
     */
    private void onThingRemove(String slotName) {
        for (Listener l : listeners) {
            if (isEquippedWeaponEqualsLastOne(slotName)) {
                l.onWeaponRemove();
            } else if (slotName.equals(Equipment.HELMET)) {
                l.onHelmetRemove();
            } else if (slotName.equals(Equipment.PET)) {
                l.onPetRemove();
            }
        }
    }

    /**
     * A null thing fires no events.
     */
    private void onThingSet(ThingModel thing, String slotName) {
        if (thing == null) return;

        for (Listener l : listeners) {
            if (isEquippedWeaponEqualsLastOne(slotName)) {
                l.onWeaponSet(thing);
            } else if (slotName.equals(Equipment.HELMET)) {
                l.onHelmetSet(thing);
            } else if (slotName.equals(Equipment.PET)) {
                l.onPetSet(thing);
            }
        }
    }

    private void onWeaponRemove() {
        for (Listener l : listeners) {
            l.onWeaponRemove();
        }
    }

    /**
     * Pushes a full snapshot of the current state to one listener, so late subscribers do not wait
     * for the next change.
     */
    private void updateListener(Listener l) {
        l.onPassiveFreePointsChanged(getFreePassivePoints());
        l.onAddXp(heroLevel);
        l.onHpChanged(currentHp, getMaxHp());
        l.onMpChanged(currentMp, getMaxMp());

        ThingModel weapon = getThing(getWeaponSlotName(firstWeaponInHands));
        if (weapon != null) {
            l.onWeaponSet(weapon);
        }

        if (getThing(Equipment.HELMET) != null) {
            l.onHelmetSet(getThing(Equipment.HELMET));
        }

        if (getThing(Equipment.PET) != null) {
            l.onPetSet(getThing(Equipment.PET));
        }
    }

    /**
     * For each passive skill, the upgrade level is read as the full stat value stored under the
     * skill's own key, and the skill's stats are then added as a modifier under that same key.
     */
    private void updatePassiveStats() {
        for (ObjectMap.Entry<String, PassiveSkill> en : passiveSkillSystem.getSkills()) {
            int level = (int) stats.getFull(en.key);
            en.value.setModUpgradeLevel(level);
            stats.addModifier(en.key, en.value.getStats());
        }
    }

    /**
     * Each upgrade passes its level minus one as the step count, so an upgrade still at its
     * starting level 1 passes 0 steps.
     */
    private void updateUpgradeBonus() {
        upgradeBonus.get(EStats.HP).update(0, hpUpgrade.getBonusStep(), hpUpgrade.getLevel() - 1);
        upgradeBonus.get(EStats.MP).update(0, mpUpgrade.getBonusStep(), mpUpgrade.getLevel() - 1);
        upgradeBonus.get(EStats.DAMAGE).update(0, damageUpgrade.getBonusStep(), damageUpgrade.getLevel() - 1);

        stats.addModifier(UPGRADE_BONUS_ID, upgradeBonus);
    }

    public void addCurrentHp(float count) {
        currentHp += count;
    }

    /**
     * Sums the XP required for each level from the current one up to current+count-1, e.g. level 3
     * with count 2 sums levels 3 and 4. The total goes through addXp, so the XP percent bonus is
     * added on top.
     */
    public void addLevel(int count) {
        long addXp = 0;
        for (int i = getLevel(); i < getLevel() + count; i++) {
            addXp += getHeroLevel().calcLevelUpXp(i);
        }

        addXp(addXp);
    }

    /**
     * The new listener is updated immediately with the current state.
     */
    public void addListener(Listener l) {
        listeners.add(l);
        updateListener(l);
    }

    /**
     * Passive stats are reapplied after every modifier change so skills depending on stat values
     * stay current.
     */
    public void addStatsModifier(String key, ThingModel thingModel) {
        stats.addModifier(key, thingModel.getStatsMap());
        updatePassiveStats();
    }

    /**
     * Removes the other weapon slot's modifier first so only one weapon's stats apply; if this
     * slot is empty, the method ends with neither weapon applied.
     */
    public void addWeaponStats(String slotName) {
        //remove another weapon stats
        String another = slotName.equals(Equipment.WEAPON) ? Equipment.SECOND_WEAPON : Equipment.WEAPON;

        removeStatsModifier(another);

        ThingModel weapon = this.getThing(slotName);
        if (weapon == null) return;

        addStatsModifier(slotName, weapon);
    }

    /**
     * Ignored at max level. Otherwise the XP plus its percent bonus is added, any number of
     * level-ups is resolved, and only then are listeners told about the XP.
     */
    public void addXp(long xp) {
        if (heroLevel.isMax()) {
            return;
        }
        heroLevel.addXp(xp + calcXpBonus(xp));

        checkLevelUp();

        onAddXp();
    }

    /**
     * Returns only the extra crit amount, not the total, e.g. 100 damage at 50 percent returns 50.
     */
    public float calcCritDamage(float damage) {
        float percent = stats.getFullPercent(EStats.CRIT_DAMAGE);
        float critValue = damage * (percent / 100.0f);
        return critValue;
    }

    public Damage calcDamage() {
        return calcDamageFromValue(getDamage());
    }

    /**
     * Example: 100 set damage plus a 20 use-stat bonus gives 120; a crit at 50 percent adds 60, so
     * the result is CRITICAL with 180.
     */
    public Damage calcDamageFromValue(float setDamage) {
        Damage damage = Damage.COMMON;
        float finalDamage = setDamage + calcUseStatDamage(setDamage);

        if (canDoCrit()) {
            damage = Damage.CRITICAL;
            float critDamage = calcCritDamage(finalDamage);
            finalDamage += critDamage;
        }

        return damage.setValue(finalDamage);
    }

    /**
     * The bonus is truncated toward zero, e.g. 99 at 5 percent is 4.95 and returns 4.
     */
    public long calcGoldBonus(float value) {
        float percent = stats.getFullPercent(EStats.GOLD);
        float bonus = value * (percent / 100);

        return (long) (bonus);
    }

    public Damage calcHeadshotDamage() {
        return calcHeadshotDamageForValue(getDamage());
    }

    /**
     * The headshot bonus uses the plain set damage, not the crit or use-stat total, e.g. a roll of
     * 120 from 100 with 50 percent headshot gives 170.
     */
    public Damage calcHeadshotDamageForValue(float setDamage) {
        Damage damage = calcDamageFromValue(setDamage);
        float headshotPercent = stats.getFullPercent(EStats.HEADSHOT_DAMAGE);
        float headshotDamage = setDamage * (headshotPercent / 100f);

        return damage.setValue(damage.getValue() + headshotDamage);
    }

    /**
     * HP and MP upgrades are always bought together, so their prices for the same count are
     * summed.
     */
    public int calcPriceBodyUpgrade(int countUpgrade) {
        return hpUpgrade.calcPriceMany(countUpgrade) + mpUpgrade.calcPriceMany(countUpgrade);
    }

    public int calcPriceDamageUpgrade(int countUpgrade) {
        return damageUpgrade.calcPriceMany(countUpgrade);
    }

    public long calcXpBonus(float value) {
        float percent = stats.getFullPercent(EStats.XP);
        float bonus = value * (percent / 100.0f);
        return ((long) bonus);
    }

    /**
     * Same inclusive 0..100 roll as the crit check.
     */
    public boolean canAccuracyShot() {
        float a = stats.getFullPercent(EStats.ACCURACY);
        return MathUtils.random(0, 100) < a;
    }

    /**
     * The dodge percent is capped before rolling, so even huge dodge stats succeed on at most 50
     * of 101 outcomes.
     */
    public boolean canDodge() {
        //max dodge 50%
        float dodge = Math.min(stats.getFullPercent(EStats.DODGE), MAX_DODGE_PERCENT);
        return MathUtils.random(0, 100) < dodge;
    }

    /**
     * The result is clamped to 0..max HP and listeners are always notified, even when nothing
     * changed.
     */
    public void changeHp(float count) {
        count += currentHp;
        currentHp = MathUtils.clamp(count, 0, getMaxHp());

        onHpChanged();
    }

    /**
     * Rejects a change that would leave MP negative: nothing changes, no event fires and false is
     * returned, e.g. 5 MP with -8 gives -3 and fails. Gains above max are clamped.
     */
    public boolean changeMp(float count) {
        count += currentMp;
        boolean done = count >= 0;
        if (done) {
            currentMp = MathUtils.clamp(count, 0, getMaxMp());
            onMpChanged();
        }
        return done;
    }

    /**
     * Reapplies the weapon already in hands; passing true keeps the in-hands flag pointing at that
     * same slot.
     */
    public void checkAndSetAvailableWeapon() {
        String weaponKey = getWeaponSlotName(firstWeaponInHands);
        String anotherWeaponKey = getWeaponSlotName(!firstWeaponInHands);
        ThingModel weapon = getThing(weaponKey);

        if (weapon != null) {
            checkFirstWeaponAndStats(weapon, weaponKey, anotherWeaponKey, true);
        }
    }

    /**
     * Order: listeners drop the old weapon, the other slot's stats are removed, this weapon's
     * stats are added, and listeners get the new weapon. With saveStatus false the flag is
     * toggled, which is correct when weaponKey is the slot opposite the current one, as in
     * switchWeapon.
     */
    public void checkFirstWeaponAndStats(ThingModel weapon, String weaponKey, String anotherWeaponKey, boolean saveStatus) {
        onWeaponRemove();

        //remove old stats
        removeStatsModifier(anotherWeaponKey);
        //add new stats
        addStatsModifier(weaponKey, weapon);

        for (Listener l : listeners) {
            l.onWeaponSet(weapon);
        }

        if (saveStatus) {
            firstWeaponInHands = isFirstWeapon(weaponKey);
        } else {
            firstWeaponInHands = !firstWeaponInHands;
        }
    }

    /**
     * Each level gained fires level and free-point events and refills HP and MP fully. The
     * analytics event is sent once at the end with the final level.
     */
    public void checkLevelUp() {
        boolean isLevelUp = false;
        while (!heroLevel.isMax() && heroLevel.canLevelUp()) {
            heroLevel.doLevelUp();
            isLevelUp = true;

            onLevelUp();

            onPassiveFreePointsChanged();

            resetHpMp(1);
        }

        if (isLevelUp) {
            Analytic.ins.HeroLevelUp(heroLevel.getLevel());
        }
    }

    public ActiveSkill getActiveSkill(String id) {
        return activeSkillSystem.getSkills().get(id);
    }

    public ObjectMap<String, ActiveSkill> getActiveSkills() {
        return activeSkillSystem.getSkills();
    }

    /**
     * Joins each modifier's text with a trailing space after every entry.
     */
    public String getBodyStatsBonusAsString(String statField) {
        String result = "";
        OrderedMap<String, StatMod> mods = stats.getModifier(statField);

        for (StatMod mod : mods.values()) {
            result += mod.valueAsStringWithName() + " ";
        }
        return result;
    }

    public float getCurrentHp() {
        return currentHp;
    }

    public float getCurrentMp() {
        return currentMp;
    }

    public float getDamage() {
        return stats.getFull(EStats.DAMAGE);
    }

    public Equipment getEquipment() {
        return equipment;
    }

    /**
     * One point per level above 1 minus points already spent, e.g. level 5 with 3 spent gives 1.
     */
    public int getFreePassivePoints() {
        int level = heroLevel.getLevel();
        int pointsFromLevel = level - 1;
        return pointsFromLevel - passiveSkillSystem.getUsePoints();
    }

    public HeroClass getHeroClass() {
        return heroClass;
    }

    public HeroLevel getHeroLevel() {
        return heroLevel;
    }

    public HeroRace getHeroRace() {
        return heroRace;
    }

    public float getJump() {
        return stats.getFull(EStats.JUMP);
    }

    public int getLevel() {
        return heroLevel.getLevel();
    }

    public int getLevelBodyUpgrade() {
        return hpUpgrade.getLevel();
    }

    public int getLevelDamageUpgrade() {
        return damageUpgrade.getLevel();
    }

    public float getMaxHp() {
        return stats.getFull(EStats.HP);
    }

    public float getMaxMp() {
        return stats.getFull(EStats.MP);
    }

    public float getMoveSpeed() {
        return stats.getFull(EStats.MOVE_SPEED);
    }

    public OrderedMap<String, PassiveSkill> getPassiveSkills() {
        return passiveSkillSystem.getSkills();
    }

    public float getReloadDelay() {
        return stats.getFull(EStats.RELOAD_DELAY);
    }

    public float getShotDelay() {
        return stats.getFull(EStats.SHOT_DELAY);
    }

    public String getSkin() {
        return skin;
    }

    public void setSkin(String skin) {
        this.skin = skin;
    }

    public Stats getStats() {
        return stats;
    }

    public ThingModel getThing(String slotName) {
        return equipment.getThing(slotName);
    }

    public OrderedMap<String, ActiveSkill> getUsedActiveSkills() {
        return activeSkillSystem.getUsed();
    }

    public ThingModel getWeaponInHands() {
        return getThing(getWeaponSlotName(firstWeaponInHands));
    }

    public String getWeaponSlotName(boolean is) {
        return is ? Equipment.WEAPON : Equipment.SECOND_WEAPON;
    }

    public boolean hasHp(float cost) {
        return currentHp >= cost;
    }

    public boolean hasMp(float cost) {
        return currentMp >= cost;
    }

    /**
     * Anything below 1 HP counts as dead, so 0.5 HP is dead.
     */
    public boolean isDie() {
        return currentHp < 1;
    }

    public boolean isFirstWeapon(String weaponKey) {
        return weaponKey.equals(Equipment.WEAPON);
    }

    public boolean isFirstWeaponInHands() {
        return firstWeaponInHands;
    }

    /**
     * Exact float comparison; it holds after clamping in changeHp or a full resetHp.
     */
    public boolean isFullHp() {
        return getCurrentHp() == getMaxHp();
    }

    /**
     * True when buying count more levels would exceed HERO_UPGRADE_MAX; landing exactly on the max
     * is allowed.
     */
    public boolean isHeroBodyUpgradeMax(int count) {
        return hpUpgrade.getLevel() + count > Balance.HERO_UPGRADE_MAX;
    }

    public boolean isHeroDamageUpgradeMax(int count) {
        return damageUpgrade.getLevel() + count > Balance.HERO_UPGRADE_MAX;
    }

    public boolean isSkillUsed(ActiveSkill skill) {
        return this.activeSkillSystem.isSkillUsed(skill);
    }

    @Override
    public void read(Json json, JsonValue jsonMap) {

        // Upgrade levels are loaded before init so that updateUpgradeBonus inside init uses the
        // saved levels.
        damageUpgrade.load(jsonMap, JSON_DAMAGE_UPGRADE);
        hpUpgrade.load(jsonMap, JSON_HP_UPGRADE);
        mpUpgrade.load(jsonMap, JSON_MP_UPGRADE);

        String race = jsonMap.get(JSON_RACEID).asString();
        String classItem = jsonMap.get(JSON_CLASSID).asString();
        int level = jsonMap.get(JSON_LEVEL).asInt();
        int xp = jsonMap.get(JSON_XP).asInt();

        init(race, classItem, level, xp);

        if (jsonMap.has(FIRST_WEAPON)) {
            firstWeaponInHands = json.readValue(boolean.class, jsonMap.get(FIRST_WEAPON));
        }

        if (jsonMap.has(HERO_SKIN)) {
            skin = json.readValue(String.class, jsonMap.get(HERO_SKIN));
        }

        // Equipment and skills are copied after init because init replaces both skill systems with
        // fresh ones built from the class.
        equipment.copyDataFrom(json.readValue(Equipment.class, jsonMap.get(JSON_EQUIP)));
        passiveSkillSystem.copyDataFrom(json.readValue(PassiveSkillSystem.class, jsonMap.get(JSON_PSS)));
        activeSkillSystem.copyDataFrom(json.readValue(ActiveSkillSystem.class, jsonMap.get(JSON_ASS)));
    }

    /**
     * Adds the cooldown percent of cd, so a negative percent shortens it, e.g. cd 10 with -20
     * percent gives 8.
     */
    public float reduceCooldownWithPS(float cd) {
        float result = cd;
        result += stats.getFullPercent(EStats.COOLDOWN) * cd / 100.0f;
        return result;
    }

    /**
     * Absorption is capped at 60 percent and the value is floored at 0, e.g. a 75 percent absorb
     * becomes 60, so 200 damage becomes 80. The passed Damage is updated through setValue and
     * returned.
     */
    public Damage reduceDamageWithDefense(Damage damage) {
        //calc defense
        float defPercent = calcAbsorbDamagePercentFromDefense(stats.getFull(EStats.DEFENSE));
        defPercent = Math.min(defPercent, MAX_DEF_ABSORB_PERCENT);
        defPercent /= 100.0f;

        //calc damage for hero
        float baseValue = damage.getValue();
        float defValue = baseValue * defPercent;

        return damage.setValue(Math.max(0, baseValue - defValue));
    }

    /**
     * Leaves no weapon stats applied.
     */
    public void removeAllWeaponsStats(String weaponKey, String anotherWeaponKey) {
        removeStatsModifier(weaponKey);
        removeStatsModifier(anotherWeaponKey);
    }

    public void removeListener(Listener l) {
        listeners.removeValue(l, true);
    }

    public void removeStatsModifier(String key) {
        stats.removeModifier(key);
        updatePassiveStats();
    }

    /**
     * The equipment is emptied first, then the modifier is dropped and listeners are told.
     */
    public void removeThing(String slotName) {
        this.equipment.removeThing(slotName);
        this.removeThingModifier(slotName);
    }

    public void removeThingModifier(String slotName) {
        removeStatsModifier(slotName);
        onThingRemove(slotName);
    }

    /**
     * Sets HP to a fraction of max with no clamp and no listener event; level-ups pass 1 for a
     * full refill.
     */
    public void resetHp(float modifier) {
        currentHp = getMaxHp() * modifier;
    }

    public void resetHpMp(float modifier) {
        resetHp(modifier);
        resetMp();
    }

    public void resetMp() {
        currentMp = getMaxMp();
    }

    /**
     * Reapplies passive stats after the reset and reports the refunded free points.
     */
    public void resetPassiveSkills() {
        passiveSkillSystem.reset();
        updatePassiveStats();

        onPassiveFreePointsChanged();
    }

    public void setFirstWeaponInHands(boolean firstWeaponInHands) {
        this.firstWeaponInHands = firstWeaponInHands;
    }

    /**
     * The thing's stats are applied for any slot, including the weapon slot not in hands.
     */
    public void setThing(String slotName, ThingModel thingModel) {
        equipment.setThing(slotName, thingModel);
        this.setThingModifier(slotName, thingModel);
    }

    public void setThingModifier(String slotName, ThingModel thingModel) {
        addStatsModifier(slotName, thingModel);
        onThingSet(thingModel, slotName);
    }

    public void setUseSkill(String key, String value) {
        activeSkillSystem.setUseSkill(key, value);
    }

    /**
     * Swaps to the weapon in the opposite slot if one is there, toggling the in-hands flag through
     * checkFirstWeaponAndStats. If that slot is empty, nothing changes and false is returned.
     */
    public boolean switchWeapon() {
        String weaponKey = getWeaponSlotName(firstWeaponInHands);
        String anotherWeaponKey = getWeaponSlotName(!firstWeaponInHands);
        ThingModel weapon = getThing(anotherWeaponKey);

        if (weapon != null) {
            checkFirstWeaponAndStats(weapon, anotherWeaponKey, weaponKey, false);
            return true;
        }

        return false;
    }

    /**
     * Flips only the flag; no stats or listener events change.
     */
    public boolean switchWeaponInHands() {
        firstWeaponInHands = !firstWeaponInHands;
        return firstWeaponInHands;
    }

    /**
     * When the opposite slot is empty, the flag is flipped anyway so the hero holds the empty
     * slot.
     */
    public void switchWeaponInInventory() {
        if (!switchWeapon()) {
            switchWeaponInHands();
        }
    }

    @Override
    public String toString() {
        return "Hero{" +
                "stats=" + stats +
                ", currentHp=" + currentHp +
                ", currentMp=" + currentMp +
                ", heroRace=" + heroRace +
                ", heroClass=" + heroClass +
                ", heroLevel=" + heroLevel +
                ", equipment=" + equipment +
                ", passiveSkillSystem=" + passiveSkillSystem +
                ", activeSkillSystem=" + activeSkillSystem +
                ", damageUpgrade=" + damageUpgrade +
                ", hpUpgrade=" + hpUpgrade +
                ", mpUpgrade=" + mpUpgrade +
                ", upgradeBonus=" + upgradeBonus +
                ", listeners=" + listeners +
                '}';
    }

    /**
     * One regen tick: HP is clamped and notified, while negative MP regen that would push MP below
     * zero is dropped by changeMp.
     */
    public void updateRegen() {
        changeHp(stats.getFull(EStats.HP_REGEN));
        changeMp(stats.getFull(EStats.MP_REGEN));
    }

    public void upgradeActiveSkill(String key) {
        activeSkillSystem.upgrade(key);
    }

    /**
     * Only the HP upgrade level is checked against the max; HP and MP are raised together and the
     * bonus modifier is then rebuilt.
     */
    public void upgradeBodyUpgrade(int count) {
        if (isHeroBodyUpgradeMax(count))
            return;

        hpUpgrade.upgradeMany(count);
        mpUpgrade.upgradeMany(count);

        updateUpgradeBonus();
    }

    public void upgradeDamageUpgrade(int count) {
        if (isHeroDamageUpgradeMax(count))
            return;
        this.damageUpgrade.upgradeMany(count);

        updateUpgradeBonus();
    }

    /**
     * Spends a point only when at least one is free, then reapplies passive stats and reports the
     * new count.
     */
    public boolean upgradePassiveSkill(String key) {
        if (getFreePassivePoints() > 0) {
            passiveSkillSystem.upgrade(key);
            updatePassiveStats();
            onPassiveFreePointsChanged();
            return true;
        }
        return false;
    }

    /**
     * Upgrades are stored by level only; read rebuilds their bonuses through init.
     */
    @Override
    public void write(Json json) {
        json.writeValue(JSON_RACEID, heroRace.getId());
        json.writeValue(JSON_CLASSID, heroClass.getId());
        json.writeValue(JSON_LEVEL, heroLevel.getLevel());
        json.writeValue(JSON_XP, heroLevel.getXp());
        json.writeValue(JSON_EQUIP, equipment);
        json.writeValue(JSON_PSS, passiveSkillSystem);
        json.writeValue(JSON_ASS, activeSkillSystem);

        json.writeValue(JSON_DAMAGE_UPGRADE, damageUpgrade.getLevel());
        json.writeValue(JSON_HP_UPGRADE, hpUpgrade.getLevel());
        json.writeValue(JSON_MP_UPGRADE, mpUpgrade.getLevel());

        json.writeValue(FIRST_WEAPON, firstWeaponInHands);
        json.writeValue(HERO_SKIN, skin);
    }

    /**
     * Every callback is an empty default, so subscribers override only the events they need.
     */
    public static class Listener {
        public void onAddXp(HeroLevel heroLevel) {
        }

        public void onHelmetRemove() {
        }

        public void onHelmetSet(ThingModel item) {
        }

        public void onHpChanged(float currentHp, float maxHp) {
        }

        public void onLevelUp(HeroLevel heroLevel) {
        }

        public void onMpChanged(float currentMp, float maxMp) {
        }

        public void onPassiveFreePointsChanged(int freePassivePoints) {
        }

        public void onPetRemove() {
        }

        public void onPetSet(ThingModel item) {
        }

        public void onWeaponRemove() {
        }

        public void onWeaponSet(ThingModel weapon) {
        }
    }
}
