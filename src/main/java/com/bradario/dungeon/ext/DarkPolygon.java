package com.bradario.dungeon.ext;

import com.badlogic.gdx.math.GeometryUtils;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Shape2D;
import com.badlogic.gdx.math.Vector2;

/**
 * A Shape2D whose position, origin, rotation and scale are applied lazily to the local vertices.
 * The transformed vertices are cached until a setter or dirty() marks them stale.
 */
public class DarkPolygon implements Shape2D {
    private float[] localVertices;
    private float x, y;
    private float originX, originY;
    private float rotation;
    private float scaleX = 1, scaleY = 1;
    private boolean dirty = true;
    private Rectangle bounds;
    private float[] worldVertices;
    private Polygon polygon = new Polygon();

    /**
     * Starts with no vertices, so setVertices must be called before getBoundingRectangle, which
     * reads the first vertex. contains simply returns false here.
     */
    public DarkPolygon() {
        localVertices = new float[0];
    }

    public DarkPolygon(float[] vertices) {
        if (vertices.length < 6) {
            throw new IllegalArgumentException("polygons must contain at least 3 points.");
        }
        // The array is kept by reference. Writing into it later needs dirty() before the change
        // shows up.
        this.localVertices = vertices;
    }

    /**
     * Calculates the area of the transformed polygon.
     *
     * @see GeometryUtils#polygonArea(float[], int, int)
     */
    public float area() {
        float[] vertices = getTransformedVertices();
        return GeometryUtils.polygonArea(vertices, 0, vertices.length);
    }

    /**
     * Returns true if the specified point is contained in the polygon.
     */
    @Override
    public boolean contains(Vector2 point) {
        return contains(point.x, point.y);
    }

    /**
     * Returns true if the specified point is contained in the polygon (even-odd crossing test).
     */
    @Override
    public boolean contains(float x, float y) {
        float[] vertices = getTransformedVertices();
        int numVertices = vertices.length;
        int crossing = 0;
        for (int i = 0; i < numVertices; i += 2) {
            float x1 = vertices[i];
            float y1 = vertices[i + 1];
            // The modulo wraps the last vertex back to the first, which closes the polygon.
            float x2 = vertices[(i + 2) % numVertices];
            float y2 = vertices[(i + 3) % numVertices];
            // The half-open test [low, high) rejects horizontal edges (y1 == y2), so the slope
            // division never divides by zero. A vertex shared by two edges is also counted only
            // once.
            if (((y1 <= y && y < y2) || (y2 <= y && y < y1)) && x < ((x2 - x1) / (y2 - y1) * (y - y1)
                    + x1)) {
                crossing++;
            }
        }
        // An odd number of crossings means the point is inside.
        return (crossing & 1) == 1;
    }

    /**
     * Mark the polygon vertices as dirty. This must be called if vertex values are manipulated
     * without calling {@link #setVertices(float[])}
     */
    public void dirty() {
        dirty = true;
    }

    /**
     * Returns the bounding axis aligned {@link Rectangle} that bounds this polygon.
     * <p>
     * The instance returned by this method is the internal {@link #bounds} rectangle, so no new object is
     * returned and modifying it is discouraged.
     */
    public Rectangle getBoundingRectangle() {
        float[] vertices = getTransformedVertices();
        float minX = vertices[0];
        float minY = vertices[1];
        float maxX = vertices[0];
        float maxY = vertices[1];

        int numFloats = vertices.length;
        for (int i = 2; i < numFloats; i += 2) {
            minX = minX > vertices[i] ? vertices[i] : minX;
            minY = minY > vertices[i + 1] ? vertices[i + 1] : minY;
            maxX = maxX < vertices[i] ? vertices[i] : maxX;
            maxY = maxY < vertices[i + 1] ? vertices[i + 1] : maxY;
        }

        // The same rectangle is reused, so a reference kept by a caller changes on the next call.
        if (bounds == null) bounds = new Rectangle();
        bounds.x = minX;
        bounds.y = minY;
        bounds.width = maxX - minX;
        bounds.height = maxY - minY;

        return bounds;
    }

    public float getOriginX() {
        return originX;
    }

    public float getOriginY() {
        return originY;
    }

    /**
     * Copies the current transform into one shared Polygon that is overwritten on every call.
     */
    public Polygon getPolygon() {
        polygon.setPosition(x, y);
        polygon.setOrigin(originX, originY);
        polygon.setRotation(rotation);
        polygon.setScale(scaleX, scaleY);
        polygon.setVertices(localVertices);
        return polygon;
    }

    public float getRotation() {
        return rotation;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    /**
     * Returns the local vertices scaled and rotated around the origin and then translated by the position.
     * The result is cached until the polygon is marked dirty.
     */
    public float[] getTransformedVertices() {
        if (!dirty) return worldVertices;
        dirty = false;

        float[] localVertices = this.localVertices;
        // Also reallocates when the cache is the local array itself, which happens after
        // rewriteVerts. Writing into it then would overwrite the inputs while they are still being
        // read.
        if (worldVertices == null || worldVertices.length != localVertices.length || worldVertices == localVertices) {
            worldVertices = new float[localVertices.length];
        }

        float[] worldVertices = this.worldVertices;
        float positionX = x;
        float positionY = y;
        float originX = this.originX;
        float originY = this.originY;
        float scaleX = this.scaleX;
        float scaleY = this.scaleY;
        // Skips the multiply when both factors are 1.
        boolean scale = scaleX != 1 || scaleY != 1;
        float rotation = this.rotation;
        float cos = MathUtils.cosDeg(rotation);
        float sin = MathUtils.sinDeg(rotation);
        for (int i = 0, n = localVertices.length; i < n; i += 2) {
            // Subtracting the origin makes scale and rotation pivot around it; the order is scale,
            // rotate, translate. Example: local (2,0), origin (0,0), scale 2, rotation 90,
            // position (10,5) gives (4,0), then about (0,4), then (10,9).
            float x = localVertices[i] - originX;
            float y = localVertices[i + 1] - originY;

            // scale if needed
            if (scale) {
                x *= scaleX;
                y *= scaleY;
            }

            // rotate if needed
            if (rotation != 0) {
                float oldX = x;
                x = cos * x - sin * y;
                y = sin * oldX + cos * y;
            }

            // Adds the origin back along with the position.
            worldVertices[i] = positionX + x + originX;
            worldVertices[i + 1] = positionY + y + originY;
        }
        return worldVertices;
    }

    /**
     * @return the vertices defining this polygon. The vertices are relative to the origin (see {@link #getX()} and {@link
     * #getY()}).
     */
    public float[] getVertices() {
        return localVertices;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    /**
     * Clears only the transform; the vertices stay as they are.
     */
    public DarkPolygon reset() {
        x = 0;
        y = 0;
        originX = 0;
        originY = 0;
        rotation = 0;
        scaleX = 1;
        scaleY = 1;
        dirty = true;
        return this;
    }

    /**
     * Makes the transformed vertices the local vertices and resets position, origin, rotation and scale.
     */
    public DarkPolygon rewriteVerts() {
        // The cached world array becomes the local vertices. reset() must come after setVertices
        // so the transform is not applied twice. The next getTransformedVertices then allocates a
        // fresh array because of the alias check.
        float[] vertices = getTransformedVertices();
        setVertices(vertices);
        reset();
        return this;
    }

    /**
     * Sets the polygon to rotation this much additional degrees.
     */
    public DarkPolygon rotate(float degrees) {
        // Accumulates in degrees without wrapping.
        rotation += degrees;
        dirty = true;
        return this;
    }

    /**
     * Sets the polygon to change his scale by this much values.
     */
    public DarkPolygon scale(float scaleFactor) {
        // Adds to the factors instead of multiplying: scale(0.5) on a factor of 1 gives 1.5.
        this.scaleX += scaleFactor;
        this.scaleY += scaleFactor;
        dirty = true;
        return this;
    }

    /**
     * Sets the origin point to which all of the polygon's local vertices are relative to.
     */
    public DarkPolygon setOrigin(float originX, float originY) {
        this.originX = originX;
        this.originY = originY;
        dirty = true;
        return this;
    }

    /**
     * Sets the polygon's position relative to its origin.
     */
    public DarkPolygon setPosition(float x, float y) {
        this.x = x;
        this.y = y;
        dirty = true;
        return this;
    }

    /**
     * Sets the polygon to the given rotation, in degrees.  Rotation is relative to the polygon's origin.
     */
    public DarkPolygon setRotation(float degrees) {
        this.rotation = degrees;
        dirty = true;
        return this;
    }

    /**
     * Sets the polygon scale to the given values
     */
    public DarkPolygon setScale(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        dirty = true;
        return this;
    }

    /**
     * @param vertices the vertices describing the polygon, in the form ( x1, y1, ..., xn, yn ).
     *                 Cannot be null or less than 6 elements. vertices will be referenced in this polygon and not copied!
     */
    public DarkPolygon setVertices(float[] vertices) {
        if (vertices.length < 6)
            throw new IllegalArgumentException("polygons must contain at least 3 points.");
        this.localVertices = vertices;
        dirty = true;
        return this;
    }

    /**
     * Sets the polygon to translate additional this much values.
     */
    public DarkPolygon translate(float x, float y) {
        this.x += x;
        this.y += y;
        dirty = true;
        return this;
    }
}
