package com.bradario.dungeon.physics;

import com.badlogic.gdx.math.Vector2;
import com.bradario.dungeon.audio.GameObject;
import com.bradario.dungeon.audio.GameRenderer;

//helper for calculate time, when object will hit target
public class Trajectory {
    static Vector2 resultVel = new Vector2();

    public static Placement solveLaunchBetween(GameObject startObj, GameObject targetObj, float velocity, float tolerance) {
        return solveLaunchBetween(
                startObj.position.x,
                targetObj.position.x,
                velocity,
                tolerance);
    }

    public static Placement solveLaunchBetween(float startX, float targetX, float velocity, float tolerance) {
        float delta = GameRenderer.instance.getScaledDelta();
        float deltaGravity = -GameRenderer.GRAVITY.y;
        deltaGravity *= delta * delta;
        float distance = targetX - startX;
        float boxDistance = PhysicsWorld.metersPerPixel * distance;
        float h = 0;
        float directedVelocity = 0;
        float time = 0;
        // Velocity rises by 1 each pass until |h| reaches tolerance; with velocity 0 or zero distance
        // the loop is skipped and zero velocity and time are returned.
        while (Math.abs(h) < tolerance && velocity != 0 && distance != 0) {
            //find correct direction
            directedVelocity = velocity * (distance > 0 ? -1 : 1);
            //find time
            time = boxDistance / (delta * directedVelocity);
            //find time for y
            // (t2+t)/2*gs
            h = deltaGravity * (time * time + time) / 2;
            // (t²+t)/2 · g·dt² is the drop summed over t steps; dividing by t gives the vertical
            // step per frame.
            h /= time;
            //increase velocity until the height reaches the tolerance
            velocity++;
        }
        // resultVel is one static vector shared by every call.
        resultVel.set(directedVelocity, h * 1 / delta);
        return new Placement(resultVel, delta * time);
    }


}
