/*
 * Loads a Tiled map for a dungeon and keeps its layout in static fields that other code reads: the
 * border rectangle, three spawn points, the ground outline, and the names of the background atlas
 * and front image. load reads named objects from the "objects" layer and creates the border and
 * ground physics bodies through GOFactory. Map pixels become physics units by dividing by ppt.
 * Before load runs, borderRect is an empty rectangle at the origin, so the border queries return
 * zeros. unload releases the atlas and map named by the most recent load or backAtlasNameOfTmx.
 */
package com.bradario.dungeon.dungeon.model;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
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
import com.bradario.dungeon.dungeon.GOFactory;
import com.bradario.dungeon.dungeon.GONames;
import com.bradario.dungeon.engine.Assets;
import com.bradario.dungeon.engine.GameObject;
import com.bradario.dungeon.physics.PhUtils;
import com.bradario.dungeon.physics.Physics;

public class DungeonBuilder {
    /**
     * mapName is written by both load and backAtlasNameOfTmx, and the path helpers and unload read
     * whichever was set last.
     */
    public static String mapName, frontName, backAtlasName;
    /**
     * load replaces this reference with the map's own border rectangle object rather than copying
     * values into it.
     */
    public static Rectangle borderRect = new Rectangle();
    public static Vector2 spawn0Position = new Vector2();
    public static Vector2 spawn1Position = new Vector2();
    public static Vector2 heroSpawnPosition = new Vector2();
    public static TiledMap map;
    // Фигура "земли"
    public static Polygon groundPolygon = new Polygon();
    /**
     * Pixels per physics unit. Every shape helper divides map coordinates by it.
     */
    private static float ppt = Physics.BOX_TO_WORLD;

    /**
     * Sets mapName as a side effect, which changes what unload releases. For example,
     * "maps/green/level.tmx" yields "maps/green/back.atlas".
     */
    public static String backAtlasNameOfTmx(String mapName) {
        DungeonBuilder.mapName = mapName;
        backAtlasName = getPathWithoutMapName() + "back.atlas";
        return backAtlasName;
    }

    /**
     * Keeps x between the border's left and right edges in pixels.
     */
    public static float borderClampX(float value) {
        return MathUtils.clamp(value, getLeftX(), getRightX());
    }

    public static boolean contains(GameObject go) {
        return borderRect.contains(go.position);
    }

    public static boolean containsPoint(Vector2 point) {
        return borderRect.contains(point);
    }

    /**
     * The chain goes up the left side, across the top and down the right side, so the bottom stays
     * open. Its coordinates start at (0,0) rather than at rect.x and rect.y, and are converted by
     * PhUtils.toBox.
     */
    private static Shape createBorderShape(Rectangle rect) {
        ChainShape shape = new ChainShape();
        shape.createChain(new float[]{
                0, 0,
                0, PhUtils.toBox(rect.height),
                PhUtils.toBox(rect.width), PhUtils.toBox(rect.height),
                PhUtils.toBox(rect.width), 0
        });
        return shape;
    }

    private static ChainShape createChainShapeFromVertices(float[] vertices) {
        ChainShape chain = new ChainShape();
        // Vertices come as flat x,y pairs, so the point count is half the array length, and an odd
        // trailing value is ignored.
        Vector2[] v2 = new Vector2[vertices.length / 2];

        for (int i = 0; i < vertices.length / 2; i++) {
            Vector2 cur = new Vector2();
            cur.x = vertices[i * 2] / ppt;
            cur.y = vertices[i * 2 + 1] / ppt;
            v2[i] = cur;
        }
        chain.createChain(v2);
        return chain;
    }

    private static void createPolygonFromVertices(float[] vertices, Polygon outGround) {
        // Closes the ground outline by adding a point at y = 0 below the first and last polyline
        // vertices. For example, (10,50, 90,60) becomes (10,0, 10,50, 90,60, 90,0). The values
        // stay in pixels and are not divided by ppt.
        float[] vertices2 = new float[vertices.length + 4];
        vertices2[0] = vertices[0];
        vertices2[1] = 0;

        for (int i = 2; i < vertices2.length - 2; i++) {
            vertices2[i] = vertices[i - 2];
        }

        vertices2[vertices2.length - 2] = vertices[vertices.length - 2];
        vertices2[vertices2.length - 1] = 0;
        outGround.setVertices(vertices2);
    }

    /**
     * Returns null for any other kind of map object, such as a plain MapObject without geometry.
     */
    private static Shape createShape(MapObject mapObject) {
        if (mapObject instanceof RectangleMapObject) {
            return getRectangle((RectangleMapObject) mapObject);
        } else if (mapObject instanceof PolygonMapObject) {
            return getPolygon((PolygonMapObject) mapObject);
        } else if (mapObject instanceof PolylineMapObject) {
            return getChainShapeFromPolylineObject((PolylineMapObject) mapObject);
        } else if (mapObject instanceof CircleMapObject) {
            return getCircle((CircleMapObject) mapObject);
        }

        return null;
    }

    private static ChainShape getChainShapeFromPolylineObject(PolylineMapObject object) {
        // Transformed vertices include the object's position, scale and rotation, so the chain
        // sits where it appears in the map.
        float[] vertices = object.getPolyline().getTransformedVertices();

        return createChainShapeFromVertices(vertices);
    }

    private static CircleShape getCircle(CircleMapObject circleObject) {
        Circle circle = circleObject.getCircle();
        CircleShape circleShape = new CircleShape();
        circleShape.setRadius(circle.radius / ppt);
        // The circle's centre is set as an offset in physics units, relative to the body.
        circleShape.setPosition(new Vector2(circle.x / ppt, circle.y / ppt));
        return circleShape;
    }

    public static Polygon getGround() {
        return groundPolygon;
    }


    /**
     * Top edge of the ground's bounding box, which is the highest ground y in pixels.
     */
    public static float getGroundHeight() {
        Rectangle rectangle = groundPolygon.getBoundingRectangle();
        return rectangle.y + rectangle.getHeight();
    }

    public static float getLeftX() {
        return borderRect.x;
    }

    private static String getMapFilenameWithoutPathAndExtension() {
        // "maps/green/level.tmx" gives "level". mapName must contain ".tmx" for the end index to
        // be valid.
        return mapName.substring(mapName.lastIndexOf("/") + 1, mapName.lastIndexOf(".tmx"));
    }

    private static String getPathWithoutMapName() {
        // Keeps the trailing slash, so the file names can be appended directly. A name with no
        // slash gives "".
        return mapName.substring(0, mapName.lastIndexOf("/") + 1);
    }

    private static PolygonShape getPolygon(PolygonMapObject polygonObject) {
        PolygonShape polygon = new PolygonShape();

        float[] vertices = polygonObject.getPolygon().getTransformedVertices();
        float[] scaledVertices = new float[vertices.length];

        for (int i = 0; i < vertices.length; i++) {
            System.out.println(vertices[i]);
            scaledVertices[i] = vertices[i] / ppt;
        }

        polygon.set(scaledVertices);

        return polygon;
    }

    private static PolygonShape getRectangle(RectangleMapObject rectangleObject) {
        return getRectangle(rectangleObject.getRectangle());
    }

    /** Создание физики из хитбокса. Все размеры в пикселях */
    private static PolygonShape getRectangle(Rectangle rectangle) {
        PolygonShape polygon = new PolygonShape();
        // Box2D setAsBox takes half-extents and a centre, so this vector holds the rectangle's
        // centre in physics units, not its size.
        Vector2 size = new Vector2((rectangle.x + rectangle.width * 0.5f) / ppt,
                (rectangle.y + rectangle.height * 0.5f) / ppt);
        polygon.setAsBox(rectangle.width * 0.5f / ppt, rectangle.height * 0.5f / ppt, size, 0.0f);
        return polygon;
    }

    public static float getRightX() {
        return borderRect.x + borderRect.getWidth();
    }

    public static float getWidth() {
        return getRightX() - getLeftX();
    }

    /**
     * The map must have an "objects" layer with rectangle objects named spawn0, spawn1, hero_spawn
     * and border, plus a polyline named ground.
     */
    public static void load(String tmxName) {
        mapName = tmxName;
        map = Assets.loadNow(tmxName, TiledMap.class);

        MapObjects objects = map.getLayers().get("objects").getObjects();

        // getPosition writes into the vector it is given and returns it, so each spawn vector ends
        // up holding the rectangle's lower-left corner.
        spawn0Position.set(((RectangleMapObject) objects.get("spawn0")).getRectangle().getPosition(spawn0Position));
        spawn1Position.set(((RectangleMapObject) objects.get("spawn1")).getRectangle().getPosition(spawn1Position));
        heroSpawnPosition.set(((RectangleMapObject) objects.get("hero_spawn")).getRectangle().getPosition(heroSpawnPosition));
        borderRect = ((RectangleMapObject) objects.get("border")).getRectangle();

        GOFactory.createBorder(GONames.BORDER, createBorderShape(borderRect));
        MapObject newGround = objects.get("ground");
        GOFactory.createGround(createShape(newGround));
        // The physics body uses the ground shape in physics units, while groundPolygon keeps the
        // closed outline in pixels for getGroundHeight and getGround.
        createPolygonFromVertices(((PolylineMapObject) newGround).getPolyline().getTransformedVertices(), groundPolygon);

        String pathWithoutMapName = getPathWithoutMapName();
        backAtlasName = pathWithoutMapName + "back.atlas";
        // The front image is expected in the same folder as the map, with the map's base name and
        // a .png extension. Only the atlas is loaded here.
        frontName = pathWithoutMapName + getMapFilenameWithoutPathAndExtension() +
                ".png";

        Assets.loadNow(backAtlasName, TextureAtlas.class);
    }

    public static float randomX() {
        // Picks a uniform x between the border's left and right edges.
        return MathUtils.random(borderRect.x, borderRect.x + borderRect.width);
    }

    public static float randomY() {
        return MathUtils.random(borderRect.y, borderRect.y + borderRect.height);
    }

    /**
     * Releases the asset names set by the last load, so it should follow that load.
     */
    public static void unload() {
        Assets.unloadNow(backAtlasName);
        Assets.unloadNow(mapName);
    }
}
