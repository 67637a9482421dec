/*
 * Wraps a boss map point whose loaded data is a BossPointWrapper, and exposes that wrapper's drop
 * chance and quality chance maps.
 */
package com.bradario.dungeon.map;

import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.data.BossPointWrapper;

public class BossPoint extends PointModel {
    public BossPoint() {
    }

    @Override
    protected Class getDataClass() {
        return BossPointWrapper.class;
    }

    /**
     * BossWindow looks up each key as a ThingWrapper item and prints its value with a percent
     * sign.
     */
    public ObjectMap<String, Float> getDropChances() {
        return getModel().dropChances;
    }

    public ObjectMap<String, Float> getQualityChances() {
        return getModel().qualityChances;
    }

    /**
     * The cast matches the BossPointWrapper type named by getDataClass and the constructor.
     */
    public BossPointWrapper getModel() {
        return (BossPointWrapper) super.getData();
    }

    public BossPoint(String data) {
        super(BossPointWrapper.class, data);
    }
}
