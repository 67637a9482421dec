/*
 * A game item such as a weapon, ring or material, built from a ThingWrapper cloned from Database
 * by id, plus a quality, a stack count, procedurally added stats and free-form otherData. allStats
 * merges the wrapper's base stats with the procedural ones, and stat lookups, DPS and
 * passive-skill mods read from it. Only procedural stats, the quality name, the count and
 * otherData are written; read rebuilds everything else through init. Prices come from Balance maps
 * keyed by required level. upgrade rolls a chance, may roll back on failure, and reports the
 * result to Analytic.
 */
package com.bradario.dungeon.test.model;

import com.talmetec.Analytic;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.OrderedMap;
import com.bradario.dungeon.common.DarkUtils;
import com.bradario.dungeon.db.Database;
import com.bradario.dungeon.ext.DarkLongXor;
import com.bradario.dungeon.test.Balance;
import com.bradario.dungeon.test.StatMod;
import com.bradario.dungeon.test.jsonwrappers.ThingWrapper;
import com.bradario.dungeon.test.translation.Tr;
import com.bradario.dungeon.tests.WeaponBalancer;

public class ThingModel extends UpgradableStats {
    public static final String TAG = ThingModel.class.getSimpleName();
    /**
     * These are compared against wrapper.type by isWeapon, isRing and isMaterial.
     */
    private static String WEAPON = "weapon", RING = "ring", MATERIAL = "material";
    private static String PASSIVE_SKILL_PREFIX = "ps_",
            COUNT_JSON = "count", QUALITY_JSON = "quality", PROCEDURAL_STATS_JSON = "proceduralStats", OTHER_DATA_JSON = "otherData";
    private transient ThingWrapper wrapper;
    /**
     * все статистики вещи: базовые и процедурные
     */
    private transient OrderedMap<String, StatMod> allStats = new OrderedMap<>();
    /**
     * Kept apart from allStats so that only the rolled stats are saved, while base stats come back
     * from the wrapper.
     */
    private OrderedMap<String, StatMod> proceduralStats = new OrderedMap<>();
    private ThingQuality quality = new ThingQuality();
    /**
     * A stack starts with a count of 1.
     */
    private DarkLongXor count = new DarkLongXor(1L);
    /**
     * Разные другие данные, которые вещь может хранить
     */
    private ObjectMap<String, Object> otherData = new ObjectMap<>();

    private ThingModel() {
    }

    public static ThingModel create(String thingId, String qualityName) {
        ThingModel model = new ThingModel();
        model.init(thingId);
        model.setQuality(qualityName);

        return model;
    }

    /**
     * Значение первой обычной статистики с именем Stat на уровне улучшения upLevel, иначе 0
     */
    private float findAllStatValueOrNull(String Stat, int upLevel) {
        for (StatMod mod : allStats.values()) {
            if (mod.name.equals(Stat)) {
                if (mod.type == StatMod.COMMON)
                    return mod.getValue(upLevel);
            }
        }
        return 0;
    }

    private float fingAllStatBaseValueOrNull(String Stat) {
        return findAllStatValueOrNull(Stat, 0);
    }


    /**
     * init runs in both create and read, before procedural stats are added, so a procedural stat
     * with the same key as a base stat replaces it in allStats.
     */
    private void init(String id) {
        this.id = id;

        wrapper = Database.getClone(ThingWrapper.class, id);

        allStats.putAll(wrapper.stats);
    }

    /**
     * с шансом = chance вернет true
     *
     * @param chance в диапазоне [0;100]
     * @return возвращает TRUE, если сработал 100%-шанс
     */
    private boolean try100PercentChance(int chance) {
        // MathUtils.random(1, 100) is inclusive, so 100 always passes, 0 never does, and 30 passes
        // for 30 of the 100 values.
        return MathUtils.random(1, 100) <= chance;
    }

    /**
     * Увеличивает количество итемов в стаке.
     */
    public void addCount(int c) {
        count.add(c);
    }

    public void addProceduralStats(OrderedMap<String, StatMod> stats) {
        // putAll overwrites entries with equal keys in both maps.
        allStats.putAll(stats);
        proceduralStats.putAll(stats);
    }

    public ThingModel copy() {
        // Id, quality name and procedural stats are the only values passed on, so the copy has
        // count 1 and empty otherData.
        return create(getId(), quality.shortName, proceduralStats);
    }

    public String getAdditionalDescription() {
        return wrapper.additionalDescription;
    }

    public String getBehavior() {
        return wrapper.behavior;
    }

    public long getBuyPrice() {
        // Required levels missing from THING_BUY_MAP give a buy price of 0.
        return Balance.THING_BUY_MAP.containsKey(wrapper.requiredLevel) ? Balance.THING_BUY_MAP.get(wrapper.requiredLevel) : 0;
    }

    public int getCount() {
        return (int) count.get();
    }

    public String getCountLabel() {
        // Empty when the count is 1 or less, so single items show no number.
        return count.get() > 1 ? "" + count.get() : "";
    }

    public float getDPS() {
        return getDPS(upgradeLevel);
    }

    public String getDescription() {
        // An empty wrapper description falls back to the text of the current stats.
        return wrapper.description.isEmpty() ? currentStatsString() : wrapper.description;
    }

    @Override
    public int getMaxUpgrade() {
        return quality.upgradeMax;
    }

    public String getName() {
        String name = "" + wrapper.name;
        // The quality short name is added in parentheses unless it is empty.
        if (!quality.shortName.isEmpty()) name += " (" + quality.shortName + ")";
        return name;
    }

    public String getNameWithUpgradeLevel() {
        return getName() + getPlusUpgradeLabel();
    }

    public String getOnlyName() {
        return wrapper.name;
    }

    public Object getOtherData(String key) {
        return otherData.containsKey(key) ? otherData.get(key) : null;
    }

    public OrderedMap<String, Float> getParamsFloat() {
        return wrapper.paramsFloat;
    }

    public OrderedMap<String, String> getParamsString() {
        return wrapper.paramsString;
    }

    public Array<StatMod> getPassiveSkillMods() {
        Array<StatMod> result = new Array<>();
        for (ObjectMap.Entry<String, StatMod> item : getStatsMap()) {
            // Only entries whose key starts with "ps_" are collected; the key itself is dropped.
            if (item.key.startsWith(PASSIVE_SKILL_PREFIX)) {
                result.add(item.value);
            }
        }
        return result;
    }

    public String getPlusUpgradeLabel() {
        if (upgradeLevel > 0) return "+" + upgradeLevel;
        return "";
    }

    public Color getQualityColor() {
        return quality.uiColor;
    }

    public Color getQualityDropColor() {
        return quality.dropColor;
    }

    public String getQualityName() {
        return quality.shortName;
    }

    public int getRequiredLevel() {
        return wrapper.requiredLevel;
    }

    public long getSellPrice() {
        // The base price from THING_SELL_MAP is raised by half of each upgrade price paid, from
        // level 0 up to upgradeLevel - 1, then multiplied by the count. Example: base 100 and
        // upgrade prices 40 and 60 at upgradeLevel 2 give 100 + 20 + 30 = 150, which is 450 for a
        // stack of 3. Integer division rounds an odd price of 41 down to 20.
        long sellPrice = Balance.THING_SELL_MAP.get(getRequiredLevel());
        for (int i = 1; i < upgradeLevel + 1; i++) {
            sellPrice += getUpgradePrice(i - 1) / 2;
        }
        return sellPrice * count.get();
    }

    public String getSellPriceLabel() {
        return "" + getSellPrice();
    }

    @Override
    public OrderedMap<String, StatMod> getStatsMap() {
        return allStats;
    }

    public String getTrAdditionalDescription() {
        return Tr.has(getAdditionalDescription()) ? Tr.get(getAdditionalDescription()) : "";
    }

    public String getType() {
        return wrapper.type;
    }

    public String getUiSprite() {
        return wrapper.uiSprite;
    }

    public int getUpgradeChance() {
        return 100;
    }

    public String getUpgradeChanceLabel() {
        return getUpgradeChance() + "%";
    }

    public int getUpgradeHashPrice() {
        // Example: upgradeLevel 7 with divider 3 adds floor(2.33) = 2 to the quality's start
        // price.
        int plus = MathUtils.floor((float) upgradeLevel / quality.upgradeHashPriceDivider);
        return quality.startUpgradeHashPrice + plus;
    }

    public String getUpgradeHashPriceLabel() {
        return "" + getUpgradeHashPrice();
    }

    public String getUpgradeLabel() {
        if (upgradeLevel > 0) return "+" + upgradeLevel;
        return "";
    }

    public Color getUpgradeLabelColor() {
        // Upgraded items get a white label; others use their quality color.
        if (upgradeLevel > 0) return Color.WHITE;
        return getQualityColor();
    }

    public long getUpgradePrice() {
        return getUpgradePrice(upgradeLevel);
    }

    public String getUpgradePriceLabel() {
        return "" + getUpgradePrice();
    }

    public ThingWrapper getWrapper() {
        return wrapper;
    }

    public boolean hasDpsStats() {
        // All three of ammo, shot delay and reload delay must be present; damage is not checked.
        return hasStat(EStats.AMMO) && hasStat(EStats.SHOT_DELAY) && hasStat(EStats.RELOAD_DELAY);
    }

    public boolean isMaterial() {
        return getType().equals(MATERIAL);
    }

    public boolean isRing() {
        return getType().equals(RING);
    }

    public boolean isTwiceSlot() {
        return isRing() || isWeapon();
    }

    public boolean isWeapon() {
        return getType().equals(WEAPON);
    }

    public void putOtherData(String key, Object value) {
        otherData.put(key, value);
    }

    @Override
    public void read(Json json, JsonValue jsonData) {
        super.read(json, jsonData);

        init(id);

        if (jsonData.has(PROCEDURAL_STATS_JSON)) {
            JsonValue object = jsonData.get(PROCEDURAL_STATS_JSON);
            for (JsonValue i : object) {
                DarkUtils.removeJsonClassTag(i);
            }

            addProceduralStats(json.readValue(OrderedMap.class, StatMod.class, object));
        }

        // The quality key must be present, since the result of get is used directly.
        this.quality.acceptValues(jsonData.get(QUALITY_JSON).asString());

        count = json.readValue(DarkLongXor.class, jsonData.get(COUNT_JSON));
        if (jsonData.has(OTHER_DATA_JSON)) {
            // When the key is absent, otherData keeps its empty map instead of being replaced.
            this.otherData = json.readValue(ObjectMap.class, jsonData.get(OTHER_DATA_JSON));
        }
        // Called last, after quality, procedural stats and count have all been restored.
        updateStats();
    }

    /**
     * Если у вещи есть патроны, то пополняет магазин.
     */
    public void reloadAmmo() {
        if (hasStat(EStats.AMMO)) {
            // The AMMO stat's value is stored as an int under the same key in otherData, which
            // refills the magazine to full.
            int ammo = (int) getStat(EStats.AMMO).getValue();
            otherData.put(EStats.AMMO, ammo);
        }
    }

    public void setCount(int c) {
        count.set(c);
    }

    public void setQuality(String value) {
        quality.acceptValues(value);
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

    @Override
    public boolean upgrade() {
        // On success the level goes up by one and the status is "finish". On failure a second roll
        // against quality.rollbackChance drops one level, only when the level is above 0, and the
        // status becomes "rollback". Analytic receives the status and the level that results.
        if (!canUpgrade()) return false;

        boolean result = try100PercentChance(getUpgradeChance());
        String status;
        if (result) {
            incUpgradeLevel();
            status = "finish";
        } else {
            status = "fail";
            DarkUtils.log(status);
            if (try100PercentChance(quality.rollbackChance)) {
                if (upgradeLevel > 0) {
                    decUpgradeLevel();
                    status = "rollback";
                }
            }
        }
        Analytic.ins.UpgradeItem(getId(), status, getUpgradeLevel());

        return result;
    }

    public void upgradeGod() {
        // Skips both canUpgrade and the chance roll.
        incUpgradeLevel();
    }

    /**
     * Уменьшает количество на c.
     */
    public void useCount(int c) {
        // Adds the negated amount to the count, the reverse of addCount.
        count.add(-c);
    }

    @Override
    public void write(Json json) {
        super.write(json);

        // Base stats are not written; read gets them back from the wrapper through init.
        json.writeValue(PROCEDURAL_STATS_JSON, proceduralStats);
        json.writeValue(QUALITY_JSON, quality.shortName);

        json.writeValue(COUNT_JSON, count);

        json.writeValue(OTHER_DATA_JSON, otherData);
    }

    private long getUpgradePrice(int upgradeLevel) {
        // x = floor(upgradeLevel^exp) + 1. For example, exponent 2 at level 3 gives 10 times the
        // THING_UP_PRICE_MAP entry for the required level. With a positive exponent, level 0 costs
        // the map entry alone.
        long x = (long) Math.pow(upgradeLevel, Balance.THING_MODEL_UPGRADE_PRICE_EXP) + 1;
        return Balance.THING_UP_PRICE_MAP.get(getRequiredLevel()) * x;
    }

    public float getDPS(int upLevel) {
        // Damage is taken at the given upgrade level, while ammo, shot delay and reload delay are
        // read at base level 0, so upgrades change only the damage term.
        return WeaponBalancer.dpsFormula(findAllStatValueOrNull(EStats.DAMAGE, upLevel), fingAllStatBaseValueOrNull(EStats.AMMO),
                fingAllStatBaseValueOrNull(EStats.SHOT_DELAY), fingAllStatBaseValueOrNull(EStats.RELOAD_DELAY));
    }

    /**
     * Procedural stats are applied after init, so they override base stats with the same key.
     */
    public static ThingModel create(String thingId, String qualityName, OrderedMap<String, StatMod> stats) {
        ThingModel model = new ThingModel();
        model.init(thingId);
        model.setQuality(qualityName);
        model.addProceduralStats(stats);
        return model;
    }
}
