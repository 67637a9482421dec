/*
 * Loads a tiled level map and turns it into static physics bodies and shared level geometry. load
 * reads named objects from the objects layer for the two spawn points, the hero spawn and the
 * border, builds a border chain and a ground body through EntityFactory, keeps a ground polygon
 * closed down to y 0, and loads the background atlas from the map's directory. All state is
 * static, so one level is held at a time and the getters and the random and clamp helpers read
 * whatever load set last. Physics shapes are converted to meters, while bounds and the ground
 * polygon stay in map pixels.
 */
package com.bradario.dungeon.spawn2;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.maps.MapLayer;
import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.maps.MapObjects;
import com.badlogic.gdx.maps.objects.CircleMapObject;
import com.badlogic.gdx.maps.objects.PolygonMapObject;
import com.badlogic.gdx.maps.objects.PolylineMapObject;
import com.badlogic.gdx.maps.objects.RectangleMapObject;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.ChainShape;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;
import com.bradario.dungeon.audio.Assets;
import com.bradario.dungeon.audio.GameObject;
import com.bradario.dungeon.physics.PhysicsUnits;
import com.bradario.dungeon.physics.PhysicsWorld;
import com.bradario.dungeon.spawn.EntityFactory;
import com.bradario.dungeon.spawn.GameIds;

public class LevelMap {
    /**
     * Each spawn vector takes the x and y of its named rectangle.
     */
    public static Vector2 spawnPoint0 = new Vector2();
    public static Vector2 spawnPoint1 = new Vector2();

    public static Vector2 heroSpawn = new Vector2();
    /**
     * Replaced in load by the map's border rectangle, in map pixels.
     */
    public static Rectangle bounds = new Rectangle();

    public static TiledMap map;
    public static String currentPath;
    public static String atlasPath;
    public static String pngPath;

    public static Polygon groundPolygon = new Polygon();
    /**
     * Read once at class initialization, so later changes to PhysicsWorld.pixelsPerMeter are not
     * seen here.
     */
    private static float scale = PhysicsWorld.pixelsPerMeter;

    /**
     * Also sets currentPath, so getDirectory and getLevelName then use this path:
     * levels/forest/a.tmx gives levels/forest/back.atlas.
     */
    public static String atlasPathFor(String levelPath) {
        currentPath = levelPath;
        atlasPath = getDirectory() + "back.atlas";
        return atlasPath;
    }

    public static float randomX() {
        return MathUtils.random(bounds.x, bounds.x + bounds.width);
    }

    public static float clampX(float x) {
        // With bounds x 0 and width 800, an x of 900 gives 800 and -5 gives 0.
        return MathUtils.clamp(x, getLeft(), getRight());
    }

    public static boolean isInside(GameObject gameObject) {
        return bounds.contains(gameObject.position);
    }

    private static Shape createBorderShape(Rectangle border) {
        ChainShape chainShape = new ChainShape();
        float width = border.width;
        float height = border.height;
        // The chain starts at the local origin, not the border's x and y, and runs up the left
        // side, across the top and down the right side, leaving the bottom open.
        float[] verts = {0, 0,
                0, PhysicsUnits.toMeters(height),
                PhysicsUnits.toMeters(width), PhysicsUnits.toMeters(height),
                PhysicsUnits.toMeters(width), 0};
        chainShape.createChain(verts);
        return chainShape;
    }

    private static ChainShape toChainShape(float[] poly) {
        // poly holds x,y pairs, so n floats give n/2 vertices, each divided by scale to go from
        // pixels to meters; an odd trailing value is dropped.
        Vector2[] vertices = new Vector2[poly.length / 2];
        for (int i = 0; i < poly.length / 2; i++) {
            vertices[i] = new Vector2();
            vertices[i].x = poly[i * 2] / scale;
            vertices[i].y = poly[i * 2 + 1] / scale;
        }
        ChainShape chainShape = new ChainShape();
        chainShape.createChain(vertices);
        return chainShape;
    }

    private static void setGroundVertices(float[] poly, Polygon polygon) {
        // Adds a vertex at each end so the ground closes down to y 0: a polyline 0,10 50,20
        // becomes 0,0 0,10 50,20 50,0.
        float[] verts = new float[poly.length + 4];
        verts[0] = poly[0];
        verts[1] = 0;

        for (int i = 2; i < verts.length - 2; i++) {
            verts[i] = poly[i - 2];
        }

        verts[verts.length - 2] = poly[poly.length - 2];
        verts[verts.length - 1] = 0;

        polygon.setVertices(verts);
    }


    private static Shape toShape(MapObject item) {
        // Any other object type yields null, which load passes straight to createGround.
        if (item instanceof RectangleMapObject) {
            return rectangleShape((RectangleMapObject) item);
        }

        if (item instanceof PolygonMapObject) {
            return polygonShape((PolygonMapObject) item);
        }

        if (item instanceof PolylineMapObject) {
            return polylineShape((PolylineMapObject) item);
        }

        if (item instanceof CircleMapObject) {
            return circleShape((CircleMapObject) item);
        }

        return null;
    }

    private static ChainShape polylineShape(PolylineMapObject item) {
        return toChainShape(item.getPolyline().getTransformedVertices());
    }

    private static CircleShape circleShape(CircleMapObject item) {

        Circle circle = item.getCircle();
        CircleShape circleShape = new CircleShape();
        // Radius and centre are both divided by scale, so the circle keeps its map position in
        // meters.
        circleShape.setRadius(circle.radius / scale);
        circleShape.setPosition(new Vector2(circle.x / scale, circle.y / scale));
        return circleShape;
    }


    public static Polygon getGroundPolygon() {
        return groundPolygon;
    }

    public static float getGroundTop() {
        // This local hides the static bounds field; it is the ground polygon's box, so the result
        // is the highest ground point in pixels.
        Rectangle bounds = groundPolygon.getBoundingRectangle();
        return bounds.y + bounds.getHeight();
    }

    public static float getLeft() {
        return bounds.x;
    }

    private static String getLevelName() {
        // Takes the text between the last slash and the last .tmx, so levels/forest/a.tmx gives a;
        // a path without .tmx makes substring throw.
        return currentPath.substring(currentPath.lastIndexOf("/") + 1, currentPath.lastIndexOf(".tmx"));
    }

    private static String getDirectory() {
        // Keeps the trailing slash, so levels/forest/a.tmx gives levels/forest/; a path without a
        // slash gives an empty string.
        return currentPath.substring(0, currentPath.lastIndexOf("/") + 1);
    }

    private static PolygonShape polygonShape(PolygonMapObject item) {
        PolygonShape polygonShape = new PolygonShape();
        float[] verticies = item.getPolygon().getTransformedVertices();
        float[] worldVerticies = new float[verticies.length];


        // Every value, x or y alike, is divided by scale, since the array alternates x and y.
        for (int i = 0; i < verticies.length; i++) {
            System.out.println(verticies[i]);
            worldVerticies[i] = verticies[i] / scale;

        }
        polygonShape.set(worldVerticies);
        return polygonShape;
    }

    private static PolygonShape rectangleShape(RectangleMapObject item) {
        Rectangle rec = item.getRectangle();
        return boxShape(rec);
    }


    private static PolygonShape boxShape(Rectangle rec) {
        PolygonShape box = new PolygonShape();
        // setAsBox takes half extents and a centre, so the corner is shifted by half the size:
        // with a scale of 32, a 64 by 32 rectangle at 0,0 gives half extents 1 and 0.5 around
        // 1,0.5.
        Vector2 center = new Vector2((rec.x + rec.width * .5f) / scale,
                (rec.y + rec.height * .5f) / scale);
        box.setAsBox(rec.width * .5f / scale, rec.height * .5f / scale, center, 0);
        return box;
    }

    public static float getRight() {
        return bounds.x + bounds.getWidth();
    }

    public static float getWidth() {
        return getRight() - getLeft();
    }


    /**
     * Loads a map, reads its spawn points, border and ground, and loads its background atlas.
     */
    public static void load(String path) {
        // Set first because getDirectory and getLevelName below read it.
        currentPath = path;
        map = Assets.load(path, TiledMap.class);

        // The map needs an objects layer with rectangles spawn0, spawn1, hero_spawn and border and
        // a polyline ground; get returns null for a missing name and the next call then fails.
        MapLayer objectsLayer = map.getLayers().get("objects");
        MapObjects objects = objectsLayer.getObjects();



        Rectangle spawnRec = ((RectangleMapObject) objects.get("spawn0")).getRectangle();
        // getPosition writes into the vector passed to it and returns it, so set copies the vector
        // onto itself.
        spawnPoint0.set(spawnRec.getPosition(spawnPoint0));

        Rectangle spawnRec1 = ((RectangleMapObject) objects.get("spawn1")).getRectangle();
        spawnPoint1.set(spawnRec1.getPosition(spawnPoint1));

        Rectangle heroSpawnRec = ((RectangleMapObject) objects.get("hero_spawn")).getRectangle();
        heroSpawn.set(heroSpawnRec.getPosition(heroSpawn));

        Rectangle border = ((RectangleMapObject) objects.get("border")).getRectangle();

        bounds = border;
        Shape ridge = createBorderShape(border);
        EntityFactory.createStaticBody(GameIds.borderName, ridge);

        MapObject groundItem = objects.get("ground");
        // toShape makes a chain body from the polyline, and the cast below needs the ground to be
        // a PolylineMapObject.
        Shape groundShape = toShape(groundItem);
        EntityFactory.createGround(groundShape);
        PolylineMapObject polyline = (PolylineMapObject) groundItem;
        setGroundVertices(polyline.getPolyline().getTransformedVertices(), groundPolygon);

        // Recomputed from currentPath, matching atlasPathFor; pngPath uses the level name, so
        // levels/forest/a.tmx gives levels/forest/a.png.
        atlasPath = getDirectory() + "back.atlas";
        pngPath = getDirectory() + getLevelName() + ".png";

        Assets.load(atlasPath, TextureAtlas.class);
    }

    /**
     * Unloads the background atlas and the map.
     */
    public static void unload() {
        // Uses whatever atlasPath and currentPath hold now, as set by the last load or
        // atlasPathFor call.
        Assets.unload(atlasPath);
        Assets.unload(currentPath);
    }


}
