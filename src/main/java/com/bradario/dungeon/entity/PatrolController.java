/*
 * Drives a monster's owner through three states using an ApproachBehavior that onStart adds. State
 * 0 follows monster.entity until within 250 units horizontally. State 1 plays monster.attackAnim
 * in place and follows with a 50-unit offset until aligned. State 2 flies to a random point in the
 * visible camera area, then returns to state 0. onUpdate dispatches on state every update, and
 * stop ends the approach and removes the helper point object.
 */
package com.bradario.dungeon.entity;

import com.badlogic.gdx.math.MathUtils;
import com.bradario.dungeon.audio.Effect;
import com.bradario.dungeon.audio.GameObject;
import com.bradario.dungeon.enemy.behavior.ApproachBehavior;
import com.bradario.dungeon.spawn2.LevelMap;
import com.bradario.dungeon.util.GameUtils;

public class PatrolController extends Effect {

    /**
     * Read at construction, so the CameraFollower must have run onStart before this is created.
     */
    private CameraFollower cameraRef = CameraFollower.getInstance();
    /**
     * Each controller creates its own target object; moveToPoint moves it and stop marks it for
     * removal.
     */
    private GameObject pointRef = GameObject.create("Point");

    private ApproachBehavior approach;
    private Skeleton skeleton;
    private int state;
    private Monster monster;

    private float speedX = 1f;
    private float speedY = 1f;

    public PatrolController(Monster monster, float speedX, float speedY) {
        this.monster = monster;
        this.speedX = speedX;
        this.speedY = speedY;
    }

    private void updateFar() {
        float distX = approach.getDistanceX();
        if (distX > 250) {
            approach.startPatrol(monster.entity, monster.stats.getSpeed() * speedX, 10);
        } else {
            playIdle();
        }
    }

    private void updateToPoint() {
        // Arriving at the point, or finding the target was changed elsewhere, hands control back
        // to state 0.
        if (approach.isAligned() || approach.getTarget() != pointRef) {
            followOwner();
        } else {
            approach.startFollow(pointRef, 0, 0, monster.stats.getSpeed() * 1.2f, 10);
        }
    }

    private float pickTargetX() {
        float distRight = LevelMap.getRight() - owner.position.x;
        float distLeft = LevelMap.getLeft() - owner.position.x;
        // distRight > 400 and distLeft < -400 mean each level edge is more than 400 units away; at
        // x 500 in a level from 0 to 2000 both hold. The branches below draw x at least 600 units
        // left or right of monster.entity, within the camera view inset by 0.6 of the owner's
        // width.
        boolean farFromRight = distRight > 400;
        boolean farFromLeft = distLeft < -400;
        boolean bothFar = farFromLeft && farFromRight;
        float minX = cameraRef.getLeft() + owner.size.x * 0.6f;
        float maxX = cameraRef.getRight() - owner.size.x * 0.6f;
        if (bothFar) {
            return GameUtils.randomRange(minX, monster.entity.position.x - 600, monster.entity.position.x + 600, maxX);
        } else if (farFromLeft) {
            return MathUtils.random(minX, monster.entity.position.x - 600);
        } else {
            return MathUtils.random(monster.entity.position.x + 600, maxX);
        }
    }

    private float randomHeight() {
        // The height lies between 0.6 of the owner's height above the ground top and the camera's
        // top edge.
        float minY = getMinHeight();
        float maxY = getCameraTop();
        return MathUtils.random(minY, maxY);
    }

    private void updateFollowOwner() {
        if (approach.isAligned() || approach.getTarget() != monster.entity) {
            moveToPoint();
        } else {
            approach.startFollow(monster.entity, 0, 50, monster.stats.getSpeed() * speedY, 10);
        }
    }

    private void playIdle() {
        monster.canFlip = false;
        state = 1;
        skeleton.playAnimation(monster.attackAnim, true);
    }

    private void followOwner() {
        monster.canFlip = true;
        state = 0;
        approach.setTarget(monster.entity);
    }

    private void moveToPoint() {
        monster.canFlip = true;
        state = 2;
        pointRef.position.set(LevelMap.clampX(pickTargetX()), randomHeight());
        approach.setTarget(pointRef);
    }

    private float getCameraTop() {
        return cameraRef.getTop();
    }

    private float getMinHeight() {
        return LevelMap.getGroundTop() + owner.size.y * 0.6f;
    }

    public void stop() {
        approach.setActive(false);
        pointRef.markForRemoval();
    }

    @Override
    public void onStart() {
        super.onStart();
        approach = owner.addBehavior(new ApproachBehavior());
        skeleton = owner.getBehavior(Skeleton.class);
        // The limits are random integers from 150 to 200 and from 300 to 350.
        approach.setLimits(MathUtils.random(150, 200), MathUtils.random(300, 350));
        followOwner();
    }

    @Override
    public void onUpdate(float delta) {
        super.onUpdate(delta);
        switch (state) {
            case 0:
                updateFar();
                break;
            case 1:
                updateFollowOwner();
                break;
            case 2:
                updateToPoint();
                break;
        }
    }
}
