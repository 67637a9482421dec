/*
 * A map point whose saved state is only its id and captured flag; its static settings live in a
 * wrapper of type T looked up in DataRegistry by that id. The wrapper is set either by the id
 * constructor with an explicit class or in read, which uses getDataClass so subclasses can name
 * their own wrapper type. Every data getter reads that wrapper, so it must be set first.
 */
package com.bradario.dungeon.map;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;
import com.bradario.dungeon.localization.DataRegistry;
import com.bradario.dungeon.data.PointWrapper;
import com.bradario.dungeon.spawn2.BiomeResolver;

public class PointModel<T extends PointWrapper> implements Json.Serializable {
    /**
     * The wrapper is left out of the JSON because it is rebuilt from the registry on read.
     */
    protected transient T data;
    protected boolean captured = false;
    protected String id;

    /**
     * Json needs this constructor to create instances before read; data stays null until read
     * runs.
     */
    public PointModel() {
    }

    public Array<String> getBosses() {
        return data.bosses;
    }

    public String getId() {
        return id;
    }

    public int getMaxMonsterOnScreen() {
        return data.maxMonsterOnScreen;
    }

    public int getMicrowaveCount() {
        return data.microwaveCount;
    }

    public Array<String> getMonsters() {
        return data.monsters;
    }

    public String getMusic() {
        return data.music;
    }

    public String getName() {
        return data.name;
    }

    public int getPower() {
        return data.power;
    }

    public String getTmxFile() {
        return data.tmxFile;
    }

    public String getKind() {
        return data.type;
    }

    protected T getData() {
        return data;
    }

    /**
     * Subclasses override this; the base returns PointWrapper.class as the generic lookup type.
     */
    protected Class<T> getDataClass() {
        return (Class<T>) PointWrapper.class;
    }

    public String getZone() {
        // ZoneScreen unlocks a point when this zone is in the color chain.
        return BiomeResolver.resolve(getId());
    }

    public boolean isCaptured() {
        return captured;
    }

    public boolean isUber() { return data.uber;}

    public void setCaptured(boolean captured) {
        this.captured = captured;
    }

    protected void setData(T data) {
        this.data = data;
    }

    @Override
    public void write(Json json) {
        json.writeValue("id", id);
        json.writeValue("captured", captured);
    }

    @Override
    public void read(Json json, JsonValue jsonData) {
        id = jsonData.getString("id");
        captured = jsonData.getBoolean("captured");

        // This runs after id is read, since the lookup is keyed by it.
        setData(DataRegistry.getAs(getDataClass(), id));
    }

    @Override
    public String toString() {
        return "PointModel{" +
                "wrapper=" + data +
                ", captured=" + captured +
                ", id='" + id + '\'' +
                '}';
    }

    public PointModel(Class<T> clazz, String id) {
        this.id = id;

        setData((T) DataRegistry.getAs(clazz, this.id));
    }

}
