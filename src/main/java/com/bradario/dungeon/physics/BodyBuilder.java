/*
 * Fluent builder for Box2D bodies with a single fixture. Setters record the body type, position,
 * rotation, material, collision filter and shape choice. build() turns them into a BodyDef, a
 * Shape and a FixtureDef and creates the body in PhysicsWorld.instance.world. Positions, box,
 * circle and edge sizes are converted with PhysicsUnits.toMeters, but polygon vertices are passed
 * as given. A shape passed to setShape replaces the generated one for one build only, because
 * build disposes the shape and clears it.
 */
package com.bradario.dungeon.physics;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.EdgeShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;

public class BodyBuilder {
    BodyDef bodyDef;
    FixtureDef fixtureDef;
    Shape shape;
    private BodyType type = BodyType.StaticBody;
    /**
     * The builder owns this material: setMaterial copies values into it and does not keep the
     * caller's object.
     */
    private FixtureMaterial mat = new FixtureMaterial(1, 1, 1);
    private float x = 0, y = 0, angle = 0, center_x = 0, center_y = 0;
    /**
     * (short) 0xFFFF is -1, which createFixtureDef skips, so the fixture keeps Box2D's default
     * category 0x0001.
     */
    private short categoryBits = (short) 0xFFFF;
    /**
     * Unlike the category, 0 is written to the filter, so a fixture collides with nothing until
     * setMaskBits is called. Passing -1 keeps Box2D's default mask of all bits.
     */
    private short maskBits = 0;
    private boolean bullet = false;
    private ShapeType shapeType = ShapeType.Box;
    private float boxW = 1;
    private float boxH = 1;
    private float circleRadius = 1;
    private float edgeX0 = 0, edgeX1 = 0;
    private float edgeY0 = 0, edgeY1 = 0;
    private Vector2[] polygonVerts;
    private boolean fixedRotation = false;
    private boolean isSensor = false;

    public static BodyBuilder create() {
        return new BodyBuilder();
    }

    private void createBodyDef() {
        bodyDef = new BodyDef();
        bodyDef.type = type;
        Vector2 pos = new Vector2(PhysicsUnits.toMeters(x), PhysicsUnits.toMeters(y));
        bodyDef.position.set(pos);
        // Box2D takes the angle in radians, and it is passed without conversion.
        bodyDef.angle = angle;
    }

    private void createFixtureDef() {
        fixtureDef = new FixtureDef();
        fixtureDef.shape = shape;
        fixtureDef.density = mat.density;
        fixtureDef.friction = mat.friction;
        fixtureDef.restitution = mat.bounce;
        fixtureDef.isSensor = isSensor;

        // -1 is the marker for leaving the FixtureDef's own filter value untouched.
        if (categoryBits != -1) {
            fixtureDef.filter.categoryBits = categoryBits;
        }
        if (maskBits != -1) {
            fixtureDef.filter.maskBits = maskBits;
        }

    }

    private void createShape() {
        if (isEdge()) {
            EdgeShape edgeShape = new EdgeShape();
            Vector2 loc = new Vector2(PhysicsUnits.toMeters(edgeX0), PhysicsUnits.toMeters(edgeY0));
            Vector2 loc2 = new Vector2(PhysicsUnits.toMeters(edgeX1), PhysicsUnits.toMeters(edgeY1));
            edgeShape.set(loc, loc2);
            shape = edgeShape;
        } else if (isCircle()) {
            CircleShape circleShape = new CircleShape();
            circleShape.setRadius(PhysicsUnits.toMeters(circleRadius));
            shape = circleShape;
        } else if (isPolygon()) {
            PolygonShape polygonShape = new PolygonShape();
            // The vertices are not converted, so they must already be in Box2D units.
            polygonShape.set(polygonVerts);
            shape = polygonShape;
        } else {
            PolygonShape polygonShape = new PolygonShape();
            Vector2 loc = new Vector2(PhysicsUnits.toMeters(center_x), PhysicsUnits.toMeters(center_y));
            // setAsBox takes half sizes: with pixelsPerMeter 20, setBox(20, 10) gives a 2 by 1 box in
            // Box2D units, or 40 by 20 world units.
            polygonShape.setAsBox(PhysicsUnits.toMeters(boxW), PhysicsUnits.toMeters(boxH), loc, 0);
            shape = polygonShape;
        }

    }

    private boolean isBox() {
        return shapeType == ShapeType.Box;
    }

    private boolean isCircle() {
        return shapeType == ShapeType.Circle;
    }

    private boolean isEdge() {
        return shapeType == ShapeType.Edge;
    }

    private boolean isPolygon() {
        return shapeType == ShapeType.Polygon;
    }

    public BodyBuilder setBox(float w, float h) {
        shapeType = ShapeType.Box;
        boxW = w;
        boxH = h;
        return this;
    }

    public BodyBuilder setBullet(boolean status) {
        this.bullet = status;
        return this;
    }

    public BodyBuilder setCategoryBits(short bits) {
        categoryBits = bits;
        return this;
    }

    public BodyBuilder setCircle(float radius) {
        shapeType = ShapeType.Circle;
        circleRadius = radius;
        return this;
    }

    public BodyBuilder Edge(float x0, float y0, float x1, float y1) {
        shapeType = ShapeType.Edge;
        edgeX0 = x0;
        edgeY0 = y0;
        edgeX1 = x1;
        edgeY1 = y1;
        return this;
    }

    public BodyBuilder setFixedRotation(boolean status) {
        fixedRotation = status;
        return this;
    }

    public BodyBuilder setSensor(boolean is) {
        isSensor = is;
        return this;
    }

    public BodyBuilder setMaskBits(short bits) {
        maskBits = bits;
        return this;
    }

    public BodyBuilder setMaterialValues(float density, float friction, float bounce) {
        mat.density = density;
        mat.friction = friction;
        mat.bounce = bounce;
        return this;
    }

    public BodyBuilder setMaterial(FixtureMaterial mat) {
        this.mat.copyFrom(mat);
        return this;
    }

    public BodyBuilder Orig(float x, float y) {
        center_x = x;
        center_y = y;
        return this;
    }

    public BodyBuilder setPolygon(Vector2[] verts) {
        shapeType = ShapeType.Polygon;
        polygonVerts = verts;
        return this;
    }

    public BodyBuilder Pos(float x, float y) {
        this.x = x;
        this.y = y;
        return this;
    }

    public BodyBuilder Rot(float angle) {
        this.angle = angle;
        return this;
    }

    public BodyBuilder setShape(Shape sp) {
        shape = sp;
        return this;
    }

    public BodyBuilder setBodyType(BodyType type) {
        this.type = type;
        return this;
    }

    public Body build() {
        createBodyDef();
        // Only a shape set through setShape skips generation; otherwise the shape comes from the
        // recorded shape type.
        if (shape == null) {
            createShape();
        }
        createFixtureDef();
        Body b = PhysicsWorld.instance.world.createBody(bodyDef);
        // Box2D copies the shape into the fixture, which is why the shape can be disposed right
        // after.
        b.createFixture(fixtureDef);
        b.setBullet(bullet);
        b.setFixedRotation(fixedRotation);
        shape.dispose();
        // Cleared so the next build generates a fresh shape from the recorded settings instead of
        // using a disposed one.
        shape = null;
        return b;
    }


}
