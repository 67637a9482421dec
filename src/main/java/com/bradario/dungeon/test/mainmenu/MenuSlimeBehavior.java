/*
 * Walks a menu slime back and forth across the screen. A 5-second timer picks a random target x at
 * least 100 units inside each screen edge, records the signed distance to it and flips the sprite
 * to face it. Each update moves the slime toward the target while that recorded distance exceeds
 * 150.
 */
package com.bradario.dungeon.test.mainmenu;

import com.badlogic.gdx.math.MathUtils;
import com.bradario.dungeon.dungeon.behaviors.MovingJumping;
import com.bradario.dungeon.dungeon.behaviors.RagdollBehavior;
import com.bradario.dungeon.dungeon.behaviors.weapon.BodyBehavior;
import com.bradario.dungeon.engine.Behavior;
import com.bradario.dungeon.ext.DarkStage;
import com.bradario.dungeon.ext.DarkTimer;

public class MenuSlimeBehavior extends Behavior {
    MovingJumping movingJumping;
    RagdollBehavior ragdoll;

    /**
     * The step passed to move on every update. Its sign comes from the direction to the target.
     */
    int MOVE_VALUE = 5;
    float newX = DarkStage.halfW;

    DarkTimer newPointTimer = new DarkTimer(5f, new DarkTimer.TimerListener() {
        @Override
        public void onFinish() {
            newX = MathUtils.random(100, DarkStage.w - 100);
            // lenX is measured only when a new target is picked, not every frame. The slime keeps
            // stepping in that direction until the next pick. A target picked within 150 units
            // leaves it standing for that round.
            lenX = go.position.x - newX;
            // A negative lenX means the target lies to the right, so the sprite is flipped to face
            // right.
            ragdoll.setFlipX(lenX < 0);
        }
    });

    float lenX;

    @Override
    public void onStart() {
        ragdoll = go.getBehavior(RagdollBehavior.class);
        ragdoll.getActor().playAnimation("walk", true);
        movingJumping = go.getBehavior(MovingJumping.class);
        // The start x ranges from 100 units off the left edge to 100 off the right, so the slime
        // can walk in from offscreen.
        go.getBehavior(BodyBehavior.class).setWorldPosition(MathUtils.random(-100, DarkStage.w + 100), DarkStage.halfH);
        // Finishing the timer at once picks the first target now instead of after 5 seconds.
        newPointTimer.finish();
    }

    @Override
    public void onUpdate(float dt) {
        newPointTimer.update(dt);
        // Example: at x 200 with target 800, lenX is -600 and sx is -1, so move receives +5 and
        // the slime walks right.
        float sx = Math.signum(lenX);
        if (Math.abs(lenX) > 150)
            movingJumping.move(-sx * MOVE_VALUE);
    }
}
