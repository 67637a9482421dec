/*
 * Web drop the spider boss throws: it flies as a beam until findTarget sees it land on the ground,
 * reach the hero or leave the level. On ground it switches to a hit pose and lingers, calling
 * attachWebEffect while the hero overlaps it until the stick timer ends. Reaching the hero
 * directly calls attachWebEffect and fades the drop at once. The boss comes from init, and
 * fadeAndRemove clears alive so nothing else runs during the short fade before removal.
 */
package com.bradario.dungeon.spider;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.bradario.dungeon.audio.GameObject;
import com.bradario.dungeon.spawn.GameIds;
import com.bradario.dungeon.entity.AnimatedView;
import com.bradario.dungeon.entity.PlayerBehavior;
import com.bradario.dungeon.entity.weapon.BeamBehavior;
import com.bradario.dungeon.spawn2.LevelMap;
import com.bradario.dungeon.ui.CooldownTimer;

public class SpiderDrop extends BeamBehavior {
    private PlayerBehavior player;
    private SpiderBoss boss;
    private AnimatedView animation;
    private boolean isHit = false;
    /**
     * Time a landed drop lingers; init replaces the 1-second default with the stick duration.
     */
    private CooldownTimer fadeTimer = new CooldownTimer(1, new CooldownTimer.Callback() {
        @Override
        public void onFinished() {
            fadeAndRemove();
        }
    });
    private boolean alive = true;

    /**
     * Clears alive first so onUpdate stops at once; only after the 0.1-second fade does it stop
     * the beam and mark the object for removal.
     */
    private void fadeAndRemove() {
        alive = false;
        animation.getView().addAction(Actions.sequence(Actions.fadeOut(0.1f), Actions.run(new Runnable() {
            @Override
            public void run() {
                stop();
                owner.markForRemoval();
            }
        })));
    }

    private void startFall() {
        animation.playAnimation("fall", true);
        isHit = false;
        alive = true;
    }

    private void startHit() {
        isHit = true;
        animation.playAnimation("hit", false);
        owner.rotation = 0;
    }

    @Override
    public void start(float maxSpeed, Vector2 origin, Vector2 target, float acceleration, boolean homing) {
        super.start(maxSpeed, origin, target, acceleration, homing);
        // Quarter turn added after the base start, on top of whatever rotation that leaves.
        owner.rotation += 90;
    }

    public void init(SpiderBoss boss, float stickDuration) {
        this.boss = boss;
        this.fadeTimer.setDuration(stickDuration);
    }

    @Override
    public void drawDebug(ShapeRenderer shape) {
        super.drawDebug(shape);
        Rectangle r = owner.getBounds();
        shape.rect(r.x, r.y, r.width, r.height);
    }

    /**
     * Readies the drop for reuse: restarts the stick timer, undoes the fade's transparency with
     * full white, and returns to falling.
     */
    @Override
    public void onReset() {
        super.onReset();
        fadeTimer.restart();
        animation.getView().setColor(Color.WHITE);
        startFall();
    }

    @Override
    public void onStart() {
        super.onStart();
        player = GameObject.find(GameIds.heroName).getBehavior(PlayerBehavior.class);
        animation = owner.getBehavior(AnimatedView.class);
        startFall();
    }

    @Override
    public void onUpdate(float delta) {
        // Landed drops skip the beam update and stay put; every frame the hero overlaps one, the
        // web is applied or refreshed.
        if (!alive) {
            return;
        }

        if (isHit) {
            if (player.owner.overlaps(owner)) {
                boss.attachWebEffect();
            }
            fadeTimer.tick(delta);
        } else {
            super.onUpdate(delta);
        }
    }

    @Override
    protected void findTarget() {
        // Ground is tested first, so a drop touching ground and hero at once lands instead of
        // webbing directly. The hero test only checks whether the drop's position point lies
        // inside the hero bounds.
        Rectangle myRect = owner.getBounds();
        boolean isPlayerHit = player.owner.getBounds().contains(owner.position);
        boolean hitGround = LevelMap.groundPolygon.contains(owner.position);
        boolean isOutside = !LevelMap.bounds.overlaps(myRect);

        if (hitGround) {
            startHit();
        } else if (isPlayerHit || isOutside) {
            fadeAndRemove();
            if (isPlayerHit) {
                boss.attachWebEffect();
            }
        }
    }
}
