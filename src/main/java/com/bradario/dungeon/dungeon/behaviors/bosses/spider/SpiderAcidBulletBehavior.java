/*
 * Moves an acid drop fired by the spider boss and decides how it ends. While flying it runs the
 * inherited bullet update, and checkTargets turns it into a ground splash or removes it on a hero
 * hit or when it leaves the map; a hit applies the boss's acid debuff. A splash stays in place,
 * debuffs the hero on every frame of overlap, and is removed when removeTimer runs out. Removal
 * fades the sprite, then stops and removes the object, and onResetAfterPool restores the drop for
 * reuse.
 */
package com.bradario.dungeon.dungeon.behaviors.bosses.spider;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.bradario.dungeon.dungeon.GONames;
import com.bradario.dungeon.dungeon.behaviors.SimpleHeroBehavior;
import com.bradario.dungeon.dungeon.behaviors.SkeletonBehavior;
import com.bradario.dungeon.dungeon.behaviors.weapon.BulletBehaviour;
import com.bradario.dungeon.dungeon.model.DungeonBuilder;
import com.bradario.dungeon.engine.GameObject;
import com.bradario.dungeon.ext.DarkTimer;

public class SpiderAcidBulletBehavior extends BulletBehaviour {
    private static final String HIT_ANIMATION = "hit", FALL_ANIMATION = "fall";

    private SkeletonBehavior skeletonBehavior;
    private SneakySpiderBehavior bossBehavior;
    private SimpleHeroBehavior heroBehavior;
    /**
     * Set after landing; onUpdate then skips the inherited bullet movement.
     */
    private boolean inPlash = false;
    /**
     * The default of 1 second is replaced by setNewParams.
     */
    private DarkTimer removeTimer = new DarkTimer(1, new DarkTimer.TimerListener() {
        @Override
        public void onFinish() {
            removeDrop();
        }
    });
    /**
     * Cleared when removal begins, so frames during the fade do nothing and removal is not queued
     * twice.
     */
    private boolean isReady = true;

    private void removeDrop() {
        isReady = false;
        // The fade lowers the actor's alpha, which onResetAfterPool restores by setting white.
        skeletonBehavior.getActor().addAction(Actions.sequence(Actions.fadeOut(0.1f),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        stopBullet();
                        go.remove();
                    }
                })));
    }

    private void startFly() {
        skeletonBehavior.playAnimation(FALL_ANIMATION, true);
        inPlash = false;
        isReady = true;
    }

    private void startPlash() {
        inPlash = true;
        skeletonBehavior.playAnimation(HIT_ANIMATION, false);
        // Levels the splash, undoing the extra rotation added in set.
        go.rotation = 0;
    }

    @Override
    protected void checkTargets() {
        Rectangle drop = go.getRectangle();
        // The hit test uses the drop's position point, while the map test uses the whole drop
        // rectangle.
        boolean isHit = heroBehavior.go.getRectangle().contains(go.position);
        boolean inGround = DungeonBuilder.groundPolygon.contains(go.position);
        boolean outOfMap = !DungeonBuilder.borderRect.overlaps(drop);
        // Ground is checked first, so a drop landing in the ground splashes even while on the
        // hero, and the splash then applies the debuff.
        if (inGround) {
            startPlash();
        } else if (isHit || outOfMap) {
            removeDrop();
            if (isHit) {
                bossBehavior.createAcidDebuff();
            }
        }
    }

    @Override
    public void onRenderShapes(ShapeRenderer shapes) {
        super.onRenderShapes(shapes);
        Rectangle r = go.getRectangle();
        shapes.rect(r.x, r.y, r.width, r.height);
    }

    @Override
    public void onResetAfterPool() {
        super.onResetAfterPool();
        removeTimer.reset();
        skeletonBehavior.getActor().setColor(Color.WHITE);
        startFly();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The hero is looked up by name once, at start.
        GameObject hero = GameObject.find(GONames.HERO);
        heroBehavior = hero.getBehavior(SimpleHeroBehavior.class);
        skeletonBehavior = go.getBehavior(SkeletonBehavior.class);
        startFly();
    }

    @Override
    public void onUpdate(float delta) {
        if (!isReady) {
            return;
        }
        if (inPlash) {
            // Every overlapping frame calls createAcidDebuff, which restarts the debuff's timer,
            // so standing in the splash keeps the hero debuffed.
            if (heroBehavior.go.overlaps(go)) {
                bossBehavior.createAcidDebuff();
            }
            removeTimer.update(delta);
        } else {
            super.onUpdate(delta);
        }
    }

    @Override
    public void set(float b, Vector2 dir, Vector2 startPos, float speed, boolean player) {
        super.set(b, dir, startPos, speed, player);
        // Extra quarter turn so the sprite lines up with the flight direction.
        go.rotation += 90;
    }

    /**
     * Sets the owning boss and how long the splash stays before removal.
     */
    public void setNewParams(SneakySpiderBehavior bossBehavior, float removeTimerMax) {
        // Must be called before the drop can hit, since checkTargets and onUpdate call
        // bossBehavior.
        this.bossBehavior = bossBehavior;
        removeTimer.setMaxTimerValue(removeTimerMax);
    }

}
