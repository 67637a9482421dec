/*
 * Map point state that pairs a saved id and captured flag with static point data looked up from
 * Database by that id. Most getters read straight through to the wrapper, so the two-argument
 * constructor or read must have set it before they are called. Saving writes only id and captured.
 * Loading reads both back and fetches the wrapper again, so static data comes from Database rather
 * than from the save.
 */
package com.bradario.dungeon.test.map;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;
import com.bradario.dungeon.db.Database;
import com.bradario.dungeon.dungeon.model.EZoneType;
import com.bradario.dungeon.test.jsonwrappers.PointWrapper;

public class PointModel<T extends PointWrapper> implements Json.Serializable {
    /**
     * Transient and never written by write, so the wrapper is rebuilt from Database on each read.
     */
    protected transient T wrapper;
    protected boolean captured = false;
    protected String id;

    /**
     * Left empty so Json can create the instance before read fills it.
     */
    public PointModel() {
    }

    public PointModel(Class<T> wrapperClassType, String uberDotId) {
        this.id = uberDotId;
        setWrapper(Database.get(wrapperClassType, uberDotId));
    }

    public Array<String> getBosses() {
        return wrapper.bosses;
    }

    public String getDescription() {
        return wrapper.description;
    }

    public String getId() {
        return id;
    }

    public int getMaxMonsterOnScreen() {
        return wrapper.maxMonsterOnScreen;
    }

    public int getMicrowaveCount() {
        return wrapper.microwaveCount;
    }

    public Array<String> getMonsters() {
        return wrapper.monsters;
    }

    public String getMusicPath() {
        return wrapper.music;
    }

    public String getName() {
        return wrapper.name;
    }

    public int getPower() {
        return wrapper.power;
    }

    public String getTmxFile() {
        return wrapper.tmxFile;
    }

    public String getType() {
        return wrapper.type;
    }

    protected T getWrapper() {
        return wrapper;
    }

    /**
     * Used by read to choose which Database type the saved id is looked up in.
     */
    protected Class<T> getWrapperClassType() {
        return (Class<T>) PointWrapper.class;
    }

    /**
     * Derives the zone from the point id rather than from wrapper data.
     */
    public String getZone() {
        return EZoneType.checkZoneName(getId());
    }

    public boolean isCaptured() {
        return captured;
    }

    public boolean isUber() {
        return wrapper.uber;
    }

    @Override
    public void read(Json json, JsonValue jsonData) {
        id = jsonData.getString("id");
        captured = jsonData.getBoolean("captured");
        T findPoint = Database.get(getWrapperClassType(), id);
        setWrapper(findPoint);
    }

    public void setCaptured(boolean captured) {
        this.captured = captured;
    }

    protected void setWrapper(T wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public String toString() {
        return "PointModel{" +
                "wrapper=" + wrapper +
                ", captured=" + captured +
                ", id='" + id + '\'' +
                '}';
    }

    @Override
    public void write(Json json) {
        json.writeValue("id", id);
        json.writeValue("captured", captured);
    }
}
