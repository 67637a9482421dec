/*
 * Draws a Tiled map as an actor inside the stage's scene graph. The constructor sizes the actor to
 * the map's pixel dimensions. draw hands the map to the shared renderer in GameRenderer, using the
 * stage projection combined with the actor's own transform and limited to viewBounds, then draws
 * any child actors.
 */
package com.bradario.dungeon.spawn;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.maps.MapProperties;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.renderers.BatchTiledMapRenderer;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Rectangle;
import com.bradario.dungeon.audio.GameRenderer;
import com.bradario.dungeon.ui.BaseGroup;
import com.bradario.dungeon.ui.GameStage;

public class TiledMapActor extends BaseGroup {

    private TiledMap map;
    private Matrix4 transform = new Matrix4();
    /**
     * Starts at the world size from GameStage; setViewBounds changes it, and this rectangle is
     * what the renderer receives as the visible area.
     */
    private Rectangle viewBounds = new Rectangle(0, 0, GameStage.worldWidth, GameStage.worldHeight);


    public TiledMapActor(TiledMap map) {
        this.map = map;
        MapProperties props = map.getProperties();
        // Each of these properties must exist as an Integer; a missing one unboxes null and
        // throws.
        int w = props.get("width", Integer.class);
        int h = props.get("height", Integer.class);
        int tileW = props.get("tilewidth", Integer.class);
        int tileH = props.get("tileheight", Integer.class);
        // Size is tiles times tile size; for example, 40 by 20 tiles of 32 pixels gives 1280 by
        // 640.
        setSize(w * tileW, h * tileH);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The stage batch is ended so its pending sprites are drawn before the map renderer draws,
        // and it is begun again afterwards.
        batch.end();

        transform.set(batch.getProjectionMatrix());
        // Projection times the actor's transform, so moving, scaling or rotating the actor moves
        // the map with it.
        transform.mul(computeTransform());

        BatchTiledMapRenderer mapRenderer = GameRenderer.instance.mapRenderer;
        // setMap is called on each draw because the renderer is a single instance reached through
        // GameRenderer.instance.
        mapRenderer.setMap(map);
        mapRenderer.setView(transform, viewBounds.x, viewBounds.y, viewBounds.width, viewBounds.height);
        mapRenderer.render();

        batch.begin();

        // Children are drawn after the map, so they appear over it.
        super.draw(batch, parentAlpha);
    }

    public void setViewBounds(float x, float y, float width, float height) {
        viewBounds.set(x, y, width, height);
    }
}
