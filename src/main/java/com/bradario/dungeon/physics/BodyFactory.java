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

public class BodyFactory {
    BodyDef bodyDef;
    FixtureDef fixtureDef;
    Shape shape;
    private BodyType type = BodyType.StaticBody;
    private Material mat = new Material(1, 1, 1);
    private float x = 0, y = 0, angle = 0, center_x = 0, center_y = 0;
    private short categoryBits = (short) 0xFFFF;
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

    public static BodyFactory create() {
        return new BodyFactory();
    }

    private void createBodyDef() {
        bodyDef = new BodyDef();
        bodyDef.type = type;
        Vector2 pos = new Vector2(PhUtils.toBox(x), PhUtils.toBox(y));
        bodyDef.position.set(pos);
        bodyDef.angle = angle;
    }

    private void createFixtureDef() {
        fixtureDef = new FixtureDef();
        fixtureDef.shape = shape;
        fixtureDef.density = mat.density;
        fixtureDef.friction = mat.friction;
        fixtureDef.restitution = mat.bounce;
        fixtureDef.isSensor = isSensor;

        // The default 0xFFFF cast to short is -1, which skips the assignment and keeps the Box2D
        // default category 0x0001. Category(-1) does the same.
        if (categoryBits != -1) {
            fixtureDef.filter.categoryBits = categoryBits;
        }
        // The default mask of 0 is applied, so the fixture collides with nothing unless Mask is
        // set; Mask(-1) keeps the Box2D default 0xFFFF.
        if (maskBits != -1) {
            fixtureDef.filter.maskBits = maskBits;
        }

    }

    private void createShape() {
        if (isEdge()) {
            EdgeShape edgeShape = new EdgeShape();
            Vector2 loc = new Vector2(PhUtils.toBox(edgeX0), PhUtils.toBox(edgeY0));
            Vector2 loc2 = new Vector2(PhUtils.toBox(edgeX1), PhUtils.toBox(edgeY1));
            edgeShape.set(loc, loc2);
            shape = edgeShape;
        } else if (isCircle()) {
            CircleShape circleShape = new CircleShape();
            circleShape.setRadius(PhUtils.toBox(circleRadius));
            shape = circleShape;
        } else if (isPolygon()) {
            PolygonShape polygonShape = new PolygonShape();
            // Vertices are passed on unscaled, so they must already be in Box2D units, unlike the
            // other shapes.
            polygonShape.set(polygonVerts);
            shape = polygonShape;
        } else {
            PolygonShape polygonShape = new PolygonShape();
            Vector2 loc = new Vector2(PhUtils.toBox(center_x), PhUtils.toBox(center_y));
            // setAsBox takes half sizes: with BOX_TO_WORLD 20, Box(20, 10) gives a 2 by 1 box in
            // Box2D units, or 40 by 20 world units.
            polygonShape.setAsBox(PhUtils.toBox(boxW), PhUtils.toBox(boxH), loc, 0);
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

    public BodyFactory Box(float w, float h) {
        shapeType = ShapeType.Box;
        boxW = w;
        boxH = h;
        return this;
    }

    public BodyFactory Bullet(boolean status) {
        this.bullet = status;
        return this;
    }

    public BodyFactory Category(short bits) {
        categoryBits = bits;
        return this;
    }

    public BodyFactory Circle(float radius) {
        shapeType = ShapeType.Circle;
        circleRadius = radius;
        return this;
    }

    public BodyFactory Edge(float x0, float y0, float x1, float y1) {
        shapeType = ShapeType.Edge;
        edgeX0 = x0;
        edgeY0 = y0;
        edgeX1 = x1;
        edgeY1 = y1;
        return this;
    }

    public BodyFactory FixedRotation(boolean status) {
        fixedRotation = status;
        return this;
    }

    public BodyFactory IsSensor(boolean is) {
        isSensor = is;
        return this;
    }

    public BodyFactory Mask(short bits) {
        maskBits = bits;
        return this;
    }

    public BodyFactory Mat(float density, float friction, float bounce) {
        mat.density = density;
        mat.friction = friction;
        mat.bounce = bounce;
        return this;
    }

    public BodyFactory Mat(Material mat) {
        // Values are copied, so later edits to the passed material don't reach this factory.
        this.mat.copyFrom(mat);
        return this;
    }

    /**
     * Only used as the box centre, in world units; circles, edges and polygons ignore it.
     */
    public BodyFactory Orig(float x, float y) {
        center_x = x;
        center_y = y;
        return this;
    }

    public BodyFactory Polygon(Vector2[] verts) {
        shapeType = ShapeType.Polygon;
        polygonVerts = verts;
        return this;
    }

    public BodyFactory Pos(float x, float y) {
        this.x = x;
        this.y = y;
        return this;
    }

    /**
     * Radians, as BodyDef.angle expects.
     */
    public BodyFactory Rot(float angle) {
        this.angle = angle;
        return this;
    }

    public BodyFactory Shape(Shape sp) {
        shape = sp;
        return this;
    }

    public BodyFactory Type(BodyType type) {
        this.type = type;
        return this;
    }

    public Body build() {
        createBodyDef();
        if (shape == null) {
            createShape();
        }
        createFixtureDef();
        Body b = Physics.instance.world.createBody(bodyDef);
        b.createFixture(fixtureDef);
        b.setBullet(bullet);
        b.setFixedRotation(fixedRotation);
        // Box2D copies the shape into the fixture, so the shape is disposed here. A shape passed
        // to Shape() is owned and disposed by this call too.
        shape.dispose();
        return b;
    }


}
