/*
 * Holds one element's scale, anchor point and alignment, applies them to an actor, and round-trips
 * them through libGDX Json. A fresh instance defaults to scale 1 centred on the stage.
 */
package com.bradario.dungeon.test.settings;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;
import com.bradario.dungeon.ext.DarkStage;

public class ImageStats implements Json.Serializable {
    public float scale = 1, x = DarkStage.halfW, y = DarkStage.halfH;
    public int align = Align.center;
    static final String JSON_SCALE = "scale", JSON_X = "x", JSON_Y = "y", JSON_ALIGN = "align";

    public ImageStats(float scale, float x, float y, int align) {
        this.scale = scale;
        this.x = x;
        this.y = y;
        this.align = align;
    }

    /**
     * A scale of 0 marks stats that were never stored, since PositionSaver loads missing keys as
     * 0.
     */
    public boolean isValid() {
        return scale != 0;
    }

    /**
     * Keys match the ones read back in read().
     */
    @Override
    public void write(Json json) {
        json.writeValue(JSON_SCALE, scale);
        json.writeValue(JSON_X, x);
        json.writeValue(JSON_Y, y);
        json.writeValue(JSON_ALIGN, align);
    }

    @Override
    public void read(Json json, JsonValue jsonValue) {
        scale = jsonValue.getFloat(JSON_SCALE);
        x = jsonValue.getFloat(JSON_X);
        y = jsonValue.getFloat(JSON_Y);
        align = jsonValue.getInt(JSON_ALIGN);
    }

    /**
     * Scale is set first; setPosition with an alignment places that point of the actor at (x, y).
     */
    public void setTo(Actor a) {
        a.setScale(scale);
        a.setPosition(x, y, align);
    }

    /**
     * No-argument constructor that Json needs to create an instance before calling read().
     */
    public ImageStats() {
        super();
    }

    public String toString() {
        return "ImageStats{" +
                "scale=" + scale +
                ", x=" + x +
                ", y=" + y +
                ", align=" + align +
                '}';
    }
}
