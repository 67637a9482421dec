/*
 * Models one item instance: a ThingWrapper copied from DataRegistry by id supplies base stats and
 * display data, and a ThingQuality sets the level cap, upgrade chance, rollback chance, bonus and
 * colors. Wrapper stats and procedural stats are merged into allStats, which backs every stat
 * lookup and score. Upgrades are chance rolls that can also roll back a level, and costs come from
 * GameConfig tables keyed by the wrapper's required level. Saving keeps the id, level, procedural
 * stats, quality name, count and extra data; reading reloads the wrapper from the id, then
 * reapplies the saved level to all stats.
 */
package com.bradario.dungeon.hero;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.OrderedMap;
import com.bradario.dungeon.combat.ScoreCalculator;
import com.bradario.dungeon.localization.DataRegistry;
import com.bradario.dungeon.misc.GameConfig;
import com.bradario.dungeon.misc.Stat;
import com.bradario.dungeon.data.ThingWrapper;
import com.bradario.dungeon.localization2.Translator;
import com.bradario.dungeon.ui.ObfuscatedLong;
import com.bradario.dungeon.util.GameUtils;

public class ThingModel extends ItemBase implements Json.Serializable {
    /**
     * JSON field names; the "ps_" prefix is how getProceduralStats picks procedural entries out of
     * allStats.
     */
    private static String proceduralStatsKey = "proceduralStats";
    private static String qualityKey = "quality";
    private static String countKey = "count";
    private static String otherDataKey = "otherData";
    private static String proceduralPrefix = "ps_";

    private static String materialType = "material";
    private static String weaponType = "weapon";

    /**
     * Transient: rebuilt from the wrapper and procedural stats on read.
     */
    private transient OrderedMap<String, Stat> allStats = new OrderedMap<>();
    private OrderedMap<String, Stat> proceduralStats = new OrderedMap<>();
    private ThingQuality quality = new ThingQuality();
    /**
     * The stack count starts at 1.
     */
    private ObfuscatedLong count = new ObfuscatedLong(1L);
    private ObjectMap<String, Object> otherData = new ObjectMap<>();

    private transient ThingWrapper wrapper;

    private ThingModel() {
    }

    /**
     * Стоимость для перехода на следующий уровень
     */
    private long levelCost(int level) {
        // Cost = (1 + truncated level^COST_EXPONENT) × the base for the required level; with an
        // exponent of 2, level 3 gives (1 + 9) × base = 10 × base.
        long value = 1 + (long) Math.pow(level, GameConfig.COST_EXPONENT);
        return value * GameConfig.LEVEL_COST_BASE.get(getRequiredLevel());
    }


    private void loadWrapper(String wrapperId) {
        value = wrapperId;
        // The wrapper's stats are added to whatever allStats already holds.
        wrapper = DataRegistry.getCopy(ThingWrapper.class, wrapperId);
        allStats.putAll(wrapper.stats);
    }

    private boolean rollChance(int chance) {
        // Rolls 1..100 inclusive and succeeds when the roll is at or below the chance: 100 always
        // succeeds, 0 or less never does.
        int roll = MathUtils.random(1, 100);
        return (roll <= chance);
    }

    public static ThingModel create(String wrapperId, String qualityId) {
        ThingModel o = new ThingModel();
        o.loadWrapper(wrapperId);
        o.setQuality(qualityId);
        return o;
    }

    public static ThingModel createWithStats(String wrapperId, String qualityId, OrderedMap<String, Stat> s) {
        ThingModel o = new ThingModel();
        o.loadWrapper(wrapperId);
        o.setQuality(qualityId);
        // Added last, so a procedural stat overrides a wrapper stat with the same key in allStats.
        o.addProceduralStats(s);
        return o;
    }

    private float getStatValue(String id, int level) {
        for (Stat st : allStats.values()) {
            // Matches on the stat's name field and default type, and the first match wins; 0 when
            // nothing matches.
            if (st.name.equals(id) && st.type == Stat.defaultType)
                return st.valueAt(level);
        }
        return 0;
    }

    private float getBaseStatValue(String id) {
        return getStatValue(id, 0);
    }

    public String getUiSprite() {
        return wrapper.uiSprite;
    }

    public String getBehavior() {
        return wrapper.behavior;
    }

    public String getType() {
        return wrapper.type;
    }

    public int getChance() {
        // Chance falls by chanceStep per level; for example, base 90 with step 5 gives 75 at level
        // 3.
        return quality.baseChance - level * quality.chanceStep;
    }

    public String getChanceText() {
        return getChance() + "%";
    }

    public int getBonus() {
        // Bonus rises by one every bonusInterval levels; with interval 3, level 7 gives
        // floor(2.33) = 2 over the base.
        int lvl = MathUtils.floor(level / (float) quality.bonusInterval);
        return quality.baseBonus + lvl;
    }

    public String getBonusText() {
        return getBonus() + "";
    }

    public String getCategory() {
        return wrapper.uiSprite;
    }

    public String getSignedLevelText() {
        return level > 0 ? ("+" + (level)) : "";
    }

    @Override
    public int getMaxLevel() {
        return quality.maxLevel;
    }

    public String getNextCostText() {
        return "" + getNextCost();
    }

    public long getNextCost() {
        return levelCost(level);
    }

    public ThingWrapper getWrapper() {
        return wrapper;
    }

    public int getCount() {
        return (int) count.getValue();
    }

    public String getCountText() {
        return count.getValue() > 1 ? ("" + count.getValue()) : "";
    }

    public boolean hasAllRequired() {
        // These three are the stats that getScoreAt reads at base level.
        return hasStat(StatIds.ammo)
                && hasStat(StatIds.shotDelay)
                && hasStat(StatIds.reloadDelay);
    }

    public long getBaseValue() {
        // 0 when the required level has no entry in the table.
        return GameConfig.BASE_VALUES.containsKey(wrapper.requiredLevel) ? GameConfig.BASE_VALUES.get(wrapper.requiredLevel) : 0;
    }

    public String getTotalCostText() {
        return "" + getTotalCost();
    }

    public long getTotalCost() {
        long cost = GameConfig.TOTAL_COST_BASE.get(getRequiredLevel());
        // Adds half of each step's cost from level 0 up to level−1: at level 2 this is base +
        // lc(0)/2 + lc(1)/2, each halved with integer division.
        for (int i = 1; i < level + 1; i++) {
            cost += levelCost(i - 1) / 2;
        }
        // Scaled by the stack size.
        return cost * count.getValue();
    }

    public Color getUiColor() {
        return quality.uiColor;
    }

    public Color getDropColor() {
        return quality.dropColor;
    }

    public String getQualityName() {
        return quality.shortName;
    }

    public String getMaterialKey() {
        return wrapper.param;
    }

    public String getMaterialText() {
        return Translator.hasTranslation(getMaterialKey()) ? Translator.translate(getMaterialKey()) : "";
    }

    public int getRequiredLevel() {
        return wrapper.requiredLevel;
    }

    @Override
    public OrderedMap<String, Stat> getStats() {
        return allStats;
    }

    public float getScore() {
        return getScoreAt(level);
    }


    public float getScoreAt(int level) {
        // Only damage follows the given level; ammo, delays and reload use level 0, and a missing
        // stat counts as 0.
        float d = getStatValue(StatIds.damage, level);
        float s = getBaseStatValue(StatIds.ammo);
        float delay = getBaseStatValue(StatIds.shotDelay);
        float reload = getBaseStatValue(StatIds.reloadDelay);
        return ScoreCalculator.calculate(d, s, delay, reload);
    }

    public String getDisplayName() {
        // Falls back to the stat labels when the wrapper has no description.
        return wrapper.description.isEmpty() ? describeStats() : wrapper.description;
    }

    public String getNameWithQuality() {
        String s = "" + wrapper.name;
        // An empty quality name gives the bare name; otherwise the result reads "name (A)".
        if (quality.shortName.isEmpty()) {
            return s;
        }
        return s + " (" + quality.shortName + ")";
    }

    public String getFullName() {
        return getNameWithQuality() + getSignedLevel();
    }

    public boolean isMaterial() {
        return getType().equals(materialType);
    }

    public boolean isWeapon() {
        return getType().equals(weaponType);
    }

    public String getName() {
        return wrapper.name;
    }

    public Object getOtherData(String key) {
        return otherData.containsKey(key) ? otherData.get(key) : null;
    }

    public void putOtherData(String key, Object v) {
        otherData.put(key, v);
    }

    public OrderedMap<String, String> getParamsString() {
        return wrapper.paramsString;
    }

    public Array<Stat> getProceduralStats() {
        Array<Stat> stats = new Array<>();
        // Scans allStats, not proceduralStats, filtering by key prefix.
        for (ObjectMap.Entry<String, Stat> e : getStats()) {
            if (e.key.startsWith(proceduralPrefix))
                stats.add(e.value);
        }
        return stats;
    }

    public String getSignedLevel() {
        return level > 0 ? ("+" + (level)) : "";
    }

    public void storeWeaponValue() {
        if (!hasStat(StatIds.ammo)) return;
        // Stores the current ammo, truncated to int, under the ammo stat id in otherData, which is
        // saved with the item.
        int ammo = (int) getStat(StatIds.ammo).getCurrentValue();
        otherData.put(StatIds.ammo, ammo);
    }

    public void setCount(int v) {
        count.setValue(v);
    }

    public void setQuality(String shortName) {
        quality.setQuality(shortName);
    }

    /**
     * @return If not success, return false
     */
    @Override
    public boolean upgrade() {
        if (!canUpgrade()) {
            return false;
        }

        // Returns only whether the upgrade succeeded; a failed roll may also cost a level through
        // the rollback roll.
        boolean success = rollChance(getChance());
        if (success) {
            levelUp();
            // canUpgrade guaranteed the level was below max, so level−1 here is the previous
            // level.
            GameUtils.log("buy " + (level - 1) + " -> " + level);
        } else {
            GameUtils.log("fail");
            // The rollback needs its own roll and only happens above level 0.
            if (rollChance(quality.rollbackChance) && level > 0) {
                downLevel();
                GameUtils.log("+ rollback " + (level + 1) + " -> " + level);
            }
        }

        return success;
    }

    public void forceUpgrade() {
        // Skips both the chance roll and canUpgrade; the clamp in levelUp still caps the level at
        // max.
        levelUp();
    }

    public void removeCount(int d) {
        count.addToValue(-d);
    }

    @Override
    public void read(Json json, JsonValue jsonData) {
        // Must run first: it sets the id that loadWrapper needs and the level that applyLevel uses
        // at the end.
        super.read(json, jsonData);
        loadWrapper(value);

        if (jsonData.has(proceduralStatsKey)) {
            JsonValue pstats = jsonData.get(proceduralStatsKey);
            // Entries are processed the same way as in PassiveSkillSystem before the typed read
            // into Stat values.
            for (JsonValue j : pstats) GameUtils.removeClassAttribute(j);
            OrderedMap<String, Stat> s = json.readValue(OrderedMap.class, Stat.class, pstats);
            addProceduralStats(s);
        }

        // Quality and count are read unconditionally, so both keys must be present.
        quality.setQuality(jsonData.get(qualityKey).asString());
        count = json.readValue(ObfuscatedLong.class, jsonData.get(countKey));

        if (jsonData.has(otherDataKey)) {
            otherData = json.readValue(ObjectMap.class, jsonData.get(otherDataKey));
        }

        // Runs last, so that wrapper and procedural stats loaded above receive the saved level.
        applyLevel();

    }

    public void addCount(int d) {
        count.addToValue(d);
    }

    public void addProceduralStats(OrderedMap<String, Stat> s) {
        // allStats serves lookups; proceduralStats is kept apart for saving and copying.
        allStats.putAll(s);
        proceduralStats.putAll(s);
    }

    @Override
    public String toString() {
        return "ThingModel{" +
                "wrapper=" + wrapper +
                ", allStats=" + allStats +
                ", proceduralStats=" + proceduralStats +
                ", quality=" + quality +
                ", count=" + count +
                '}';
    }

    public ThingModel copy() {
        // The copy is rebuilt from id, quality and procedural stats only, so it starts at level 0
        // with count 1 and no extra data.
        return createWithStats(getId(), quality.shortName, proceduralStats);
    }

    @Override
    public void write(Json json) {
        super.write(json);

        json.writeValue(proceduralStatsKey, proceduralStats);
        // Only the short name is saved; on read, setQuality rebuilds every other quality field
        // from it.
        json.writeValue(qualityKey, quality.shortName);
        json.writeValue(countKey, count);
        json.writeValue(otherDataKey, otherData);
    }
}
