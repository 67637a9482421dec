/*
 * Flies a Spine actor out from an anchor bone and back: prepare sets the heading and shows it, and
 * each onMove first checks the distance to the anchor, then steps the actor. Beyond 1200 units on
 * the way out it turns back, and within 25 units on the way back it stops and ends the fly sound.
 * Monsters hit on one leg are kept in targets so each is hit once per leg. setAnchorBone must run
 * before any movement, because distance and placement read the bone.
 */
package com.bradario.dungeon.dungeon.behaviors.weapon;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.dungeon.behaviors.SimpleMonsterLogic;
import com.bradario.dungeon.engine.Engine;
import com.bradario.dungeon.engine.SoundManager;
import com.bradario.dungeon.ext.SpineSkeletonActor;
import com.bradario.dungeon.test.AssetPath;
import com.esotericsoftware.spine.Bone;

public class Boomerang {
    private static final String FLY_ANIMATION_KEY = "fly";
    /**
     * Units per second; at a 1/60 s step the actor moves about 33 units.
     */
    private static final float SPEED = 2000;
    private boolean isMoving = false;
    private boolean isMovingBack = false;
    private float rotation = 0;//deg
    /**
     * 1 while flying out, -1 while returning; it multiplies the step so the same heading math runs
     * in reverse.
     */
    private float fromPlayer = 1;
    private Bone anchorBone = null;
    //position
    private Vector2 shootPos = new Vector2();
    private Vector2 boomerangPos = new Vector2();
    private Array<SimpleMonsterLogic> targets = new Array<>();
    private Rectangle tmpRect = new Rectangle();
    private SpineSkeletonActor spineSkeletonActor;

    public Boomerang(String spineFileName) {
        spineSkeletonActor = SpineSkeletonActor.create(spineFileName);
        spineSkeletonActor.playAnimation(FLY_ANIMATION_KEY, true);
    }

    private float anchorX() {
        return anchorBone.getWorldX();
    }

    private float anchorY() {
        return anchorBone.getWorldY();
    }

    private void checkLen() {
        if (isFar()) {
            moveBack();
        }
        if (isNearest()) {
            stopMoving();
        }
    }

    private float getLen() {
        // Also refreshes shootPos, which move reads as the return target, so getLen has to run
        // before move each frame.
        shootPos.set(anchorX(), anchorY());
        return Vector2.dst(shootPos.x, shootPos.y,
                spineSkeletonActor.getX(Align.center), spineSkeletonActor.getY(Align.center));
    }

    private boolean isFar() {
        // fromPlayer is 1 only on the way out, so the turn-back happens once per throw.
        return getLen() > 1200 && fromPlayer == 1;
    }

    private void moveBack() {
        fromPlayer = -1;
        isMovingBack = true;
        // Emptied so monsters already hit going out can be hit again coming back.
        targets.clear();
    }

    private void stopMoving() {
        isMoving = false;
        isMovingBack = false;
        SoundManager.ins().stopSound(AssetPath.SHURIKEN_FLY);
    }

    public void addTargets(SimpleMonsterLogic monster) {
        targets.add(monster);
    }

    public void attachToAnchor() {
        spineSkeletonActor.setPosition(anchorBone.getWorldX(), anchorBone.getWorldY(), Align.center);
        spineSkeletonActor.setVisible(false);
    }

    /**
     * Returns the shared tmpRect, which the next call overwrites.
     */
    public Rectangle getRectangle() {
        return tmpRect.set(spineSkeletonActor.getX(), spineSkeletonActor.getY(),
                spineSkeletonActor.getWidth(), spineSkeletonActor.getHeight());
    }

    public boolean isHit(SimpleMonsterLogic monster) {
        // Matches by identity, not equals.
        return targets.contains(monster, true);
    }

    public boolean isMoving() {
        return isMoving;
    }

    public boolean isNearest() {
        return getLen() < 25 && isMovingBack;
    }

    public void move(float delta) {
        float step = SPEED * delta;
        if (isMovingBack) {
            boomerangPos.set(spineSkeletonActor.getX(Align.center),
                    spineSkeletonActor.getY(Align.center));
            // Heading is recomputed each frame from the anchor to the actor; with fromPlayer -1
            // the actor moves against it, toward the anchor.
            rotation = boomerangPos.sub(shootPos).angle();
            // Clamping to the remaining distance stops overshoot: 20 units away with a 33-unit
            // step, the actor lands on the anchor and the next checkLen sees a distance under 25.
            step = Math.min(step, boomerangPos.len());
        }
        float x = spineSkeletonActor.getX(Align.center) +
                MathUtils.cosDeg(rotation) * fromPlayer * step;
        float y = spineSkeletonActor.getY(Align.center) +
                MathUtils.sinDeg(rotation) * fromPlayer * step;
        spineSkeletonActor.setPosition(x, y, Align.center);
    }

    /**
     * Moves boomerang.
     * Turns it back when it is far enough and stops it when it is close enough to the anchor.
     */
    public void onMove(float deltaTime) {
        checkLen();
        move(deltaTime);
    }

    /**
     * Resets every flag, so a throw can start even mid-flight; rotation is the outward heading in
     * degrees.
     */
    public void prepare(float rotation) {
        this.rotation = rotation;
        isMoving = true;
        isMovingBack = false;
        fromPlayer = 1;
        targets.clear();
        spineSkeletonActor.setVisible(true);
        SoundManager.ins().playSound(AssetPath.SHURIKEN_FLY);
    }

    public void remove() {
        targets.clear();
        spineSkeletonActor.remove();
    }

    public void setAnchorBone(Bone anchorBone) {
        this.anchorBone = anchorBone;
        // Hides the actor at the anchor until prepare shows it.
        attachToAnchor();
        Engine.instance.gameStage.addActor(spineSkeletonActor);
    }

    public void setVisible(boolean isVisible) {
        spineSkeletonActor.setVisible(isVisible);
    }

    public void toFront() {
        spineSkeletonActor.toFront();
    }
}
