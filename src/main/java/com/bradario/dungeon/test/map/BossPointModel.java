/*
 * Map point model for boss points that reads drop and quality chances from a BossPointWrapper and
 * keeps one piece of save state of its own, the bonusDrop flag. read and write first call the base
 * methods and then handle the "bonus_boss_drop" key, so the flag is saved and loaded together with
 * the rest of the point. A save without that key leaves the flag at its default of true.
 */
package com.bradario.dungeon.test.map;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.test.jsonwrappers.BossPointWrapper;

public class BossPointModel extends PointModel {

    public static final String TAG = BossPointModel.class.getSimpleName();
    // true until the bonus boss drop has been received, saved as "bonus_boss_drop"
    private boolean bonusDrop = true;

    public BossPointModel() {
    }

    public ObjectMap<String, Float> getDropChances() {
        return getWrapper().dropChances;
    }

    /**
     * Builds a new Array each call from the keys of the drop-chance map, i.e. the ids of the items
     * that can drop, in that map's iteration order.
     */
    public Array<String> getItemsIds(){
        Array<String> ids  = new Array<>();
        final ObjectMap<String, Float> chances = getDropChances();
        for (ObjectMap.Entry<String, Float> chance : chances) {
            ids.add(chance.key);
        }
        return ids;
    }

    public ObjectMap<String, Float> getQualityChances() {
        return getWrapper().qualityChances;
    }

    @Override
    protected Class getWrapperClassType() {
        return BossPointWrapper.class;
    }

    public boolean isBonusDrop() {
        return bonusDrop;
    }

    @Override
    public void read(Json json, JsonValue jsonData) {
        super.read(json, jsonData);
        if (jsonData.has("bonus_boss_drop")) {
            bonusDrop = jsonData.getBoolean("bonus_boss_drop");
        }
    }

    /**
     * The flag only ever moves from true to false here, and write persists it.
     */
    public void setBonusDropIsReceived() {
        bonusDrop = false;
    }

    @Override
    public void write(Json json) {
        super.write(json);
        json.writeValue("bonus_boss_drop", bonusDrop);
    }

    @Override
    public BossPointWrapper getWrapper() {
        return (BossPointWrapper) super.getWrapper();
    }

    public BossPointModel(String id) {
        super(BossPointWrapper.class, id);
    }


}
