/*
 * Draws a Tiled map as a scene2d group whose size is the map's pixel extent. The constructor
 * multiplies the map's tile counts by its tile size. Each draw pauses the stage batch and renders
 * the map through the engine's orthogonal renderer, using the stage projection combined with this
 * group's transform. It then restarts the batch and draws the child actors over the map.
 * setViewBounds sets the rectangle the renderer culls tiles against.
 */
package com.bradario.dungeon.dungeon;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.maps.MapProperties;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.renderers.BatchTiledMapRenderer;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Rectangle;
import com.bradario.dungeon.engine.Engine;
import com.bradario.dungeon.ext.DarkGroup;
import com.bradario.dungeon.ext.DarkStage;

public class MapActor extends DarkGroup {

    private TiledMap map;
    private Matrix4 mat = new Matrix4();
    /**
     * Starts as one stage-sized rectangle at the origin; only tiles inside the view bounds are
     * drawn.
     */
    private Rectangle viewBounds = new Rectangle(0, 0, DarkStage.w, DarkStage.h);

    public MapActor(TiledMap map) {
        this.map = map;
        MapProperties prop = map.getProperties();
        int mapWidth = prop.get("width", Integer.class);
        int mapHeight = prop.get("height", Integer.class);
        // For example, a 20 by 15 tile map with 32 pixel tiles gives a 640 by 480 group.
        setSize(mapWidth * prop.get("tilewidth", Integer.class), mapHeight * prop.get("tileheight", Integer.class));
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The map renderer begins and ends its own batch, so the stage batch is ended first to
        // avoid nesting begin calls.
        batch.end();

        mat.set(batch.getProjectionMatrix());
        // Projection times group transform, so the map follows this group's position, scale and
        // rotation.
        mat.mul(computeTransform());

        BatchTiledMapRenderer renderer = Engine.instance.orthogonalTiledMapRenderer;
        // The renderer is shared through the engine, so this actor's map is set on every draw.
        renderer.setMap(map);

        renderer.setView(mat, viewBounds.x, viewBounds.y, viewBounds.width, viewBounds.height);

        renderer.render();

        batch.begin();
        super.draw(batch, parentAlpha);
    }

    public void setViewBounds(float x, float y, float w, float h) {
        viewBounds.set(x, y, w, h);
    }
}
