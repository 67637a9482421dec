/*
 * Blinks the hero sideways onto the ground. onStart picks a landing point 500 units in the facing
 * direction, hides the hero, makes it invulnerable and sets a fixed push toward that point.
 * onUpdate repeats the same push every frame and advances a timer. When the timer finishes, onEnd
 * shows the hero again, ends invulnerability, applies a last weaker push and removes the behavior.
 * The tmp vector is shared by all three steps, so onStart must run before onUpdate or onEnd.
 */
package com.bradario.dungeon.dungeon.behaviors.activeskills;

import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Vector2;
import com.bradario.dungeon.common.DarkUtils;
import com.bradario.dungeon.dungeon.behaviors.SimpleHeroBehavior;
import com.bradario.dungeon.dungeon.behaviors.weapon.Ray;
import com.bradario.dungeon.dungeon.model.DungeonBuilder;
import com.bradario.dungeon.engine.Behavior;
import com.bradario.dungeon.ext.DarkTimer;
import com.bradario.dungeon.test.PoofActor;

public class TeleportBehavior extends Behavior {

    private static final float IN_TELEPORT_SPEED = 50;
    private static final float OUT_TELEPORT_SPEED = 0.25f;
    private Polygon groundPolygon;
    private SimpleHeroBehavior simpleHeroBehavior;
    private Vector2 tmp = new Vector2(), anchor = new Vector2();
    private Ray ray = new Ray();
    private float BLINK_LENGHT = 500;
    /**
     * OUT_TELEPORT_SPEED is used twice: as this timer's length and, in onEnd, as the scale of the
     * final push.
     */
    private DarkTimer teleportTimer = new DarkTimer(OUT_TELEPORT_SPEED, new DarkTimer.TimerListener() {
        @Override
        public void onFinish() {
            onEnd();
        }
    });

    public TeleportBehavior() {

    }

    public void onEnd() {
        PoofActor.create(go.position.x, go.position.y);

        simpleHeroBehavior.ragdoll.getActor().setVisible(true);
        simpleHeroBehavior.setHealthBarVisible(true);
        simpleHeroBehavior.endGod();

        // The last push is a quarter of the per-frame push, so a length of 50 becomes 12.5.
        tmp.scl(OUT_TELEPORT_SPEED);
        simpleHeroBehavior.movingJumping.push(tmp);

        remove();
    }

    @Override
    public void onStart() {
        simpleHeroBehavior = go.getBehavior(SimpleHeroBehavior.class);
        groundPolygon = DungeonBuilder.groundPolygon;

        // A flipped ragdoll sends the blink right (+500), otherwise left; for example, a hero at
        // x=200 that is flipped gives an anchor x of 700.
        float direction = simpleHeroBehavior.ragdoll.getFlipX() ? BLINK_LENGHT : -BLINK_LENGHT;
        anchor.set(simpleHeroBehavior.go.position.x + direction, 1000);
        // A downward ray from y=1000 of length 2000 probes the ground polygon below the anchor.
        // The returned value is subtracted from the anchor height and the object's height is
        // added.
        ray.create(anchor.x, anchor.y, Ray.DIRECTION_BOTTOM, 2000);
        float dst = DarkUtils.intersectSegmentPolygon(ray.start, ray.end, groundPolygon);
        anchor.set(anchor.x, anchor.y - dst + go.size.y);

        // Only the direction to the anchor is kept, and its length is fixed at 50, so the push is
        // the same whatever the distance.
        tmp.set(anchor).sub(go.position).nor().scl(IN_TELEPORT_SPEED);
        simpleHeroBehavior.movingJumping.push(tmp);

        simpleHeroBehavior.ragdoll.getActor().setVisible(false);
        simpleHeroBehavior.setHealthBarVisible(false);
        simpleHeroBehavior.startGod();

        PoofActor.create(go.position.x, go.position.y);
    }

    @Override
    public void onUpdate(float delta) {
        // Pushing again every frame keeps the hero moving along the same vector until the timer
        // ends.
        simpleHeroBehavior.movingJumping.push(tmp);

        teleportTimer.update(delta);
    }
}
