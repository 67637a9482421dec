/*
 * Keeps the queue of Bezier curves the worm head follows, and moves the head along them and each
 * follower straight toward its predecessor.
 */
package com.bradario.dungeon.dungeon.behaviors.bosses.worm;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

/**
 * Describes path with BezierSegments
 */
public class WormPath {
    /**
     * checkSize frees only the oldest curve per call, so an overflow drains one curve per frame.
     */
    private static int SEGMENTS_COUNT = 10;

    private Vector2 tmp = new Vector2();
    public Array<BezierSegment> segments = new Array<>();

    /**
     * Removes unnecessary bezier segments
     */
    public void checkSize() {
        if (segments.size > SEGMENTS_COUNT) {
            BezierSegment bezierSegment = segments.removeIndex(0);
            bezierSegment.free();
        }
    }

    /**
     * Moves headPart forward.
     */
    public void moveHead(WormSegment head, float speed, float nextPointDistance) {
        BezierSegmentMovement movement = head.movement;

        if (movement.segment == null) {
            movement.setSegment(segments.first());
        } else if (movement.finished()) {
            int segmentIndex = segments.indexOf(movement.segment, true) + 1;
            if (segmentIndex < segments.size) {
                movement.setSegment(segments.get(segmentIndex));
            }
        }

        Vector2 next = movement.getPosition();

        if (head.position.epsilonEquals(next, nextPointDistance / 2)) {
            movement.next(nextPointDistance);
        }

        next = movement.getPosition();
        Vector2 normal = tmp.set(next).sub(head.position).nor();

        head.position.add(normal.scl(speed));
    }

    /**
     * Moves segmentB towards segmentA.
     */
    public void moveSegment(WormSegment segmentA, WormSegment segmentB, float speed) {
        Vector2 normal = tmp.set(segmentA.position).sub(segmentB.position).nor();
        segmentB.position.add(normal.scl(speed));
    }

}
