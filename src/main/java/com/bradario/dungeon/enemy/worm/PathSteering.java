/*
 * Holds the queue of curves the worm head travels and moves parts along it. advance steps the
 * head's follower through the queue in order, and follow pulls a trailing part straight toward the
 * part ahead.
 */
package com.bradario.dungeon.enemy.worm;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

public class PathSteering {
    private static int MAX_PATHS = 10;
    private Vector2 tmp = new Vector2();
    public Array<BezierPath> paths = new Array<>();

    public void trimPaths() {
        // Only the oldest path is dropped per call, and it goes back to the pool.
        if (paths.size > MAX_PATHS) {
            paths.removeIndex(0).free();
        }
    }

    public void advance(SegmentState state, float speed, float stepSize) {
        // get the path follower
        PathFollower follower = state.pathFollower;
        // update the follower
        if (follower.path == null) {
            follower.setPath(paths.first());
        } else if (follower.isFinished()) {
            int curent = paths.indexOf(follower.path, true);
            int nextIndex = curent + 1;
            if (nextIndex < paths.size) {
                follower.setPath(paths.get(nextIndex));
            }
        }

        Vector2 target = follower.getPosition();
        // check if the target is reached
        if (state.position.epsilonEquals(target, stepSize / 2f)) {
            // advance the head of the path
            follower.advance(stepSize);
        }

        Vector2 position = follower.getPosition();
        Vector2 delta = tmp.set(position).sub(state.position).nor();
        state.position.add(delta.scl(speed));
    }

    public void follow(SegmentState ahead, SegmentState state, float speed) {
        Vector2 direction = tmp.set(ahead.position).sub(state.position).nor();
        state.position.add(direction.scl(speed));
    }
}
