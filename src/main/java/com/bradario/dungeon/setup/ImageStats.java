/*
 * Holds a scale, a position and a scene2d alignment for one HUD element, and applyTo places an
 * actor with them. The no-argument constructor gives scale 1 at the stage centre. LayoutStorage
 * builds instances from stored preferences, and the Json.Serializable methods map the fields to
 * the keys scale, x, y and align.
 */
package com.bradario.dungeon.setup;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;
import com.bradario.dungeon.ui.GameStage;

/**
 * Здесь хранятся данные для размещения imageUI.
 */
public class ImageStats implements Json.Serializable {
    public float scale = 1f;
    public float positionX = GameStage.centerX;
    public float positionY = GameStage.centerY;
    public int align = Align.center;

    public ImageStats() {

    }

    public ImageStats(float scale, float positionX, float positionY, int align) {
        this.scale = scale;
        this.positionX = positionX;
        this.positionY = positionY;
        this.align = align;
    }

    //if scale == 0, this means, that stats haven't been initialized and omit them
    public boolean isEnabled() {
        return scale != 0f;
    }

    public void applyTo(Actor i) {
        i.setScale(scale);
        // Scale is set first; setPosition with an alignment works from the unscaled width and
        // height, so the anchor point ignores the scale.
        i.setPosition(positionX, positionY, align);
    }

    @Override
    public void read(Json json, JsonValue jsonData) {
        // This expects all four keys that write produces; the position keys are x and y, not the
        // field names.
        scale = jsonData.getFloat("scale");
        positionX = jsonData.getFloat("x");
        positionY = jsonData.getFloat("y");
        align = jsonData.getInt("align");
    }

    @Override
    public String toString() {
        return "ImageStats{" +
                "scale=" + scale +
                ", x=" + positionX +
                ", y=" + positionY +
                ", align=" + align +
                '}';
    }

    @Override
    public void write(Json json) {
        json.writeValue("scale", scale);
        json.writeValue("x", positionX);
        json.writeValue("y", positionY);
        json.writeValue("align", align);
    }


}
