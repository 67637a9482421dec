package com.bradario.dungeon.ui;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Shape2D;
import com.badlogic.gdx.math.Vector2;

/**
 * Local vertices stay as given. World vertices are computed on demand and cached until a setter
 * sets dirty.
 */
public class TransformPolygon implements Shape2D {
    private float[] localVertices;
    private float[] worldVertices;
    private float positionX, positionY;
    private float originX, originY;
    private float rotation;
    private float scaleX = 1, scaleY = 1;
    private boolean dirty = true;

    private Polygon polygon = new Polygon();

    /**
     * Constructs a new polygon from the given vertices and
     * this vertices describing a polygon in the following order: x1, y1, x2, y2, ... xi, yi
     *
     * @param vertices vertices.
     */
    public TransformPolygon(float[] vertices) {
        if (vertices.length < 6)
            throw new IllegalArgumentException("polygons must contain at least 3 points.");
        // The array is kept, not copied; editing it afterwards does not mark the cache dirty.
        this.localVertices = vertices;
    }

    /**
     * Reuses one Polygon instance, so each call overwrites the previous result.
     */
    public Polygon getPolygon() {
        polygon.setPosition(positionX, positionY);
        polygon.setOrigin(originX, originY);
        polygon.setRotation(rotation);
        polygon.setScale(scaleX, scaleY);
        polygon.setVertices(localVertices);
        return polygon;
    }

    /**
     * Returns the transformed vertices for the bounds.
     *
     * @return the world vertices.
     */
    public float[] getWorldVertices() {
        // Returns the internal cache, so a caller that keeps it sees it change on the next
        // recompute.
        if (!dirty) return worldVertices;

        dirty = false;
        float[] localVertices = this.localVertices;
        float[] worldVertices = this.worldVertices;
        // After applyTransform the cache is the local array, so a fresh buffer keeps the source
        // from being overwritten while it is read.
        if (worldVertices == null || worldVertices.length != localVertices.length || worldVertices == localVertices) {
            worldVertices = new float[localVertices.length];
            this.worldVertices = worldVertices;
        }
        float positionX = this.positionX, positionY = this.positionY;
        float originX = this.originX, originY = this.originY;
        float scaleX = this.scaleX, scaleY = this.scaleY;

        // Scaling is skipped when both factors are 1.
        boolean scaleAndRotate = scaleX != 1 || scaleY != 1;
        float rotation = this.rotation;
        float cos = 1, sin = 0;
        if (rotation != 0) {
            cos = MathUtils.cosDeg(rotation);
            sin = MathUtils.sinDeg(rotation);
        }
        for (int i = 0, n = localVertices.length; i < n; i += 2) {
            // Order is origin offset, scale, rotate, then position. Vertex (2,0) with origin
            // (0,0), rotation 90 and position (10,5) gives (10,7).
            float x = localVertices[i] - originX, y = localVertices[i + 1] - originY;
            if (scaleAndRotate) {
                x *= scaleX;
                y *= scaleY;
            }
            if (rotation != 0) {
                float oldX = x;
                x = cos * x - sin * y;
                y = sin * oldX + cos * y;
            }
            worldVertices[i] = positionX + x + originX;
            worldVertices[i + 1] = positionY + y + originY;
        }
        return worldVertices;
    }

    public TransformPolygon reset() {
        positionX = 0;
        positionY = 0;
        originX = 0;
        originY = 0;
        rotation = 0;
        scaleX = 1;
        scaleY = 1;
        dirty = true;
        return this;
    }


    /**
     * @param x x
     * @param y y
     * @return true if contains
     */
    @Override
    public boolean contains(float x, float y) {
        float[] vertices = getWorldVertices();
        int numFloats = vertices.length;
        int intersects = 0;

        // Even-odd ray cast toward +x. The half-open y test skips horizontal edges, so the slope
        // never divides by zero; the modulo joins the last vertex to the first.
        for (int i = 0; i < numFloats; i += 2) {
            float x1 = vertices[i];
            float y1 = vertices[i + 1];
            float x2 = vertices[(i + 2) % numFloats];
            float y2 = vertices[(i + 3) % numFloats];
            if (((y1 <= y && y < y2) || (y2 <= y && y < y1)) && x < ((x2 - x1) / (y2 - y1) * (y - y1) + x1))
                intersects++;
        }
        return (intersects & 1) == 1;
    }

    @Override
    public boolean contains(Vector2 point) {
        return contains(point.x, point.y);
    }

    public TransformPolygon applyTransform() {
        // Bakes the transform into the vertices and returns to identity; the cached array becomes
        // the new local array.
        setVertices(getWorldVertices());
        reset();
        return this;
    }

    /**
     * Sets the polygon's position.
     *
     * @param x position.x
     * @param y position.y
     * @return poly
     */
    public TransformPolygon setPosition(float x, float y) {
        this.positionX = x;
        this.positionY = y;
        dirty = true;
        return this;
    }


    /**
     * Sets the polygon's rotation.
     *
     * @param degrees rotation.
     * @return poly
     */
    public TransformPolygon setRotation(float degrees) {
        this.rotation = degrees;
        dirty = true;
        return this;
    }

    /**
     * Sets the polygon's scale.
     * @return poly
     */
    public TransformPolygon setScale(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        dirty = true;
        return this;
    }

    /**
     * Sets the polygon's vertices as x,y pairs describing a closed polygon.
     * The original vertices
     * are not changed.
     *
     * @param vertices vertices.
     * @return poly
     */
    public TransformPolygon setVertices(float[] vertices) {
        if (vertices.length < 6)
            throw new IllegalArgumentException("polygons must contain at least 3 points.");
        // The array is kept, not copied.
        this.localVertices = vertices;
        dirty = true;
        return this;
    }

}
