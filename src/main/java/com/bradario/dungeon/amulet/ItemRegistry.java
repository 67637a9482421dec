/*
 * Builds item records and puts them into a shared store keyed by id. A subclass first hands over
 * the store through setStore, then fills the static staging maps for one item and calls addItem.
 * addItem copies the stat array and the passed maps onto a new ThingWrapper, stores it and empties
 * the staging maps for the next item.
 */
package com.bradario.dungeon.amulet;

import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.OrderedMap;
import com.bradario.dungeon.data.ThingWrapper;
import com.bradario.dungeon.misc.Stat;
import com.bradario.dungeon.quality.QualityPassive;
import com.bradario.dungeon.quality.QualityStat;

import java.util.Iterator;

public class ItemRegistry {

    // Staging values for the next item; cleared after each addItem
    protected static OrderedMap<String, String> stringStats = new OrderedMap<>();
    /**
     * Because these are static, every registry instance and subclass shares them, so one item's
     * staging has to end with addItem before another's begins.
     */
    protected static OrderedMap<String, Float> floatStats = new OrderedMap<>();
    protected static OrderedMap<String, QualityStat> upgradeCurves = new OrderedMap<>();
    protected static OrderedMap<String, QualityPassive> perkLevels = new OrderedMap<>();

    protected ObjectMap<String, Object> store;

    private void clearStaging() {
        stringStats.clear();
        floatStats.clear();
        upgradeCurves.clear();
        perkLevels.clear();
    }

    /**
     * Callers pass the staging maps themselves as arguments, so every copy loop must finish before
     * clearStaging; clearing first would leave the item's parameter maps empty. The stored item is
     * returned so a caller can chain further setup on it.
     */
    protected ThingWrapper addItem(String id, String name, String description, String type, Stat[] stats, String behavior,
                                   String uiSprite, OrderedMap<String, String> stringParams, OrderedMap<String, Float> floatParams,
                                   OrderedMap<String, QualityStat> generatorStats, OrderedMap<String, QualityPassive> generatorPassives,
                                   String requiredStat, int requiredLevel) {
        ThingWrapper item = new ThingWrapper();
        item.setId(id);
        item.description = description;
        item.name = name;
        item.type = type;
        for (Stat stat : stats) {
            item.stats.put(stat.name, stat);
        }
        item.behavior = behavior;
        item.uiSprite = uiSprite;

        // OrderedMap keys iterate in insertion order, so entries reach the item in the order they
        // were staged.
        Iterator itStrings = stringParams.keys().iterator();
        while (itStrings.hasNext()) {
            String key = (String) itStrings.next();
            item.paramsString.put(key, stringParams.get(key));
        }
        Iterator itFloats = floatParams.keys().iterator();
        while (itFloats.hasNext()) {
            String key = (String) itFloats.next();
            item.paramsFloat.put(key, floatParams.get(key));
        }
        Iterator itSt = generatorStats.keys().iterator();
        while (itSt.hasNext()) {
            String key = (String) itSt.next();
            item.generatorStats.put(key, generatorStats.get(key));
        }
        Iterator itPas = generatorPassives.keys().iterator();
        while (itPas.hasNext()) {
            String key = (String) itPas.next();
            item.generatorPassives.put(key, generatorPassives.get(key));
        }
        item.requiredStat = requiredStat;
        item.requiredLevel = requiredLevel;
        // An existing entry with the same id is replaced. clearStaging runs only after this put,
        // so an exception earlier in the method leaves staged entries behind for the next item.
        store.put(item.getId(), item);
        clearStaging();
        return item;
    }

    protected void setStore(ObjectMap<String, Object> store) {
        this.store = store;
    }
}
