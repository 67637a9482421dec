/*
 * Holds one shared Box2D world behind a static instance, with the pixel-to-meter scale and the
 * stepping settings as static fields. createWorld must run first, since world stays null until
 * then and every other member reaches through it. Ray casts take either meters directly or pixel
 * vectors that are converted on the way in.
 */
package com.bradario.dungeon.physics;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.RayCastCallback;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;

public class PhysicsWorld {
    public static PhysicsWorld instance = new PhysicsWorld();
    /**
     * At 20, one meter spans 20 pixels, so metersPerPixel is 0.05.
     */
    public static float pixelsPerMeter = 20f;
    /**
     * Computed once at class load; changing pixelsPerMeter later leaves this stale.
     */
    public static float metersPerPixel = 1 / pixelsPerMeter;
    /**
     * Fixed step used by update and updateOneIteration, whatever dt they are given.
     */
    public static float timeStep = 1f / 30f;
    public static int velocityIterations = 5;
    public static int positionIterations = 5;
    public static FixtureMaterial defaultMaterial = new FixtureMaterial(0, 0, 0);
    private static StringBuilder stringBuilder = new StringBuilder(100);
    private static String BODIES_STRING = "\n*bodies: ";
    private static String FIXTURES_STRING = "\n*fixtures: ";
    private static String JOINTS_STRING = "\n*joints: ";
    private static String CONTACTS = "\n*contacts: ";
    public World world;
    private Array<Body> bodyArray = new Array<Body>();

    private int calcActiveBodies() {
        // getBodies refills the reused array with every body, so counting needs no new array.
        world.getBodies(this.bodyArray);
        int count = 0;
        for (int i = 0; i < bodyArray.size; i++) {
            if (bodyArray.get(i).isActive())
                count++;
        }
        return count;
    }

    public static void destroyBody(Body body) {
        instance.world.destroyBody(body);
    }

    public static void rayCastBox(float x0, float y0, float x1, float y1, RayCastCallback callback) {
        //for box
        instance.world.rayCast(callback, x0, y0, x1, y1);
    }

    public static void raycastWorld(Vector2 from, Vector2 to, RayCastCallback callback) {
        // Both pixel points are converted to meters first; from (100, 40) becomes (5, 2) at 20
        // pixels per meter.
        rayCastBox(PhysicsUnits.toMeters(from.x), PhysicsUnits.toMeters(from.y), PhysicsUnits.toMeters(to.x), PhysicsUnits.toMeters(to.y), callback);
    }

    /**
     * Destroy the physics world
     */
    public void dispose() {
        world.dispose();
    }

    /**
     * Used for debug
     */
    public StringBuilder getStats() {
        // The one static builder is cleared and refilled on every call, so the returned text is
        // replaced by the next call.
        stringBuilder.setLength(0);
        // Shows active bodies over all bodies, e.g. 3/5.
        stringBuilder.append(BODIES_STRING).append(calcActiveBodies()).append('/').append(world.getBodyCount());
        stringBuilder.append(FIXTURES_STRING).append(world.getFixtureCount());
        stringBuilder.append(JOINTS_STRING).append(world.getJointCount());
        stringBuilder.append(CONTACTS).append(world.getContactCount());
        return stringBuilder;
    }

    /**
     * Create a new physics World
     *
     * @param gravity
     * @param ccdAbled
     */
    public void createWorld(Vector2 gravity, boolean ccdAbled) {
        // The second argument lets resting bodies sleep.
        world = new World(gravity, true);
        world.setContinuousPhysics(ccdAbled);
    }

    /**
     * Update the physics one iteration
     */
    public void update(float dt) {
        world.step(timeStep, velocityIterations, positionIterations);

    }

    public void updateOneIteration(float dt) {
        // Advances a fifth of the normal step at the defaults, 1/150 s, with one velocity and one
        // position iteration.
        world.step(timeStep / velocityIterations, 1, 1);

    }

    public void step(float dt, int v, int p) {
        world.step(dt, v, p);

    }
}
