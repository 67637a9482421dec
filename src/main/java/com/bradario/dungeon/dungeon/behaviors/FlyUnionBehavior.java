/*
 * A state machine for a flying monster. FLY_TO_HERO chases the hero until within 250 units and
 * then switches to ATTACK. ATTACK dives at the hero at the attack speed scale until the flight is
 * close to its goal. FLY_TO_POINT then retreats to a random point away from the hero inside the
 * camera view, and the cycle returns to chasing. Motion comes from a FlyMonsterBehavior added in
 * onStart and animation from the object's RagdollBehavior. SimpleMonsterLogic supplies the hero,
 * move speed and flip permission. startDie stops flight and removes the helper point.
 */
package com.bradario.dungeon.dungeon.behaviors;

import com.badlogic.gdx.math.MathUtils;
import com.bradario.dungeon.common.DarkUtils;
import com.bradario.dungeon.dungeon.behaviors.pet.FlyMonsterBehavior;
import com.bradario.dungeon.dungeon.model.DungeonBuilder;
import com.bradario.dungeon.engine.Behavior;
import com.bradario.dungeon.engine.GameObject;

/**
 * Этот класс - сборка базовых поведений для летучего монстра.
 */

public class FlyUnionBehavior extends Behavior {
    private FlyMonsterBehavior flyBehavior;

    private RagdollBehavior ragdollBehavior;
    private SimpleMonsterLogic monsterLogic;
    private CameraFollow cameraFollow;

    /**
     * A helper game object whose position serves as the retreat target.
     */
    private GameObject point;

    private float flyMoveScale;
    private float attackMoveScale;

    public FlyUnionBehavior(SimpleMonsterLogic monsterLogic, float flyMoveScale, float attackMoveScale) {
        // CameraFollow.getInstance must already be set when this is built; otherwise maxY and
        // randomX would fail on a null camera.
        cameraFollow = CameraFollow.getInstance();

        point = GameObject.create("Point");

        this.monsterLogic = monsterLogic;
        this.flyMoveScale = flyMoveScale;
        this.attackMoveScale = attackMoveScale;
    }

    private float maxY() {
        return cameraFollow.getTopPointY();
    }

    private float minY() {
        // The lowest flight Y is ground height plus 0.6 of the monster's height.
        return DungeonBuilder.getGroundHeight() + go.size.y * 0.6f;
    }

    private int state;
    private final int FLY_TO_HERO_STATE = 0;
    private final int ATTACK_STATE = 1;
    private final int FLY_TO_POINT_STATE = 2;

    private void onAttackState() {
        // Also leaves the attack if something else changed the fly target away from the hero.
        if (flyBehavior.closeToGoal() || flyBehavior.getTarget() != monsterLogic.hero) {
            setFlyToPointState();
            return;
        }
        flyBehavior.flyToNew(monsterLogic.hero, 0, 50, monsterLogic.monsterModel.getMoveSpeed() * attackMoveScale, 10);
    }

    private void onFlyToHeroState() {
        if (flyBehavior.getDistanceToTarget() > 250) {
            flyBehavior.fly(monsterLogic.hero, monsterLogic.monsterModel.getMoveSpeed() * flyMoveScale, 10);
        } else {
            setAttackState();
        }
    }

    private void onFlyToPointState() {
        // Also returns to the chase if the target is no longer the point.
        if (flyBehavior.closeToGoal() || flyBehavior.getTarget() != point) {
            setFlyToHeroState();
            return;
        }
        flyBehavior.flyToNew(point, 0, 0, monsterLogic.monsterModel.getMoveSpeed() * 1.2f, 10);
    }

    private float randomX() {
        // ld is the distance from the monster to the dungeon's right X; rd is the signed, usually
        // negative, distance to the left X.
        float ld = DungeonBuilder.getRightX() - go.position.x;
        float rd = DungeonBuilder.getLeftX() - go.position.x;

        // A side is used only when it has more than 400 units of dungeon beyond the monster.
        boolean toLeft = rd < -400;
        boolean toRight = ld > 400;

        // Pulls the range in from each camera edge by 0.6 of the monster's width.
        float lx = cameraFollow.getLeftViewX() + go.size.x * 0.6f;
        float rx = cameraFollow.getRightViewX() - go.size.x * 0.6f;

        if (toLeft && toRight) {
            // Passes the view bounds with a 600-unit gap left and right of the hero. For example,
            // with the hero at x 1000 the inner bounds are 400 and 1600.
            return DarkUtils.random4(lx, monsterLogic.hero.position.x - 600, monsterLogic.hero.position.x + 600, rx);
        } else if (toLeft) {
            return MathUtils.random(lx, monsterLogic.hero.position.x - 600);
        } else {
            // This is also the result when neither side has room.
            return MathUtils.random(monsterLogic.hero.position.x + 600, rx);
        }
    }

    private float randomY() {
        return MathUtils.random(minY(), maxY());
    }

    private void setAttackState() {
        // Flipping is locked during the attack and unlocked in the other two states.
        monsterLogic.canFlip = false;
        state = ATTACK_STATE;
        ragdollBehavior.playAnimation(monsterLogic.ATTACK_ANIM, true);
    }

    private void setFlyToHeroState() {
        monsterLogic.canFlip = true;
        state = FLY_TO_HERO_STATE;
        flyBehavior.setTarget(monsterLogic.hero);
    }

    private void setFlyToPointState() {
        monsterLogic.canFlip = true;
        state = FLY_TO_POINT_STATE;
        // X goes through DungeonBuilder.borderClampX; Y lies between minY and the top of the
        // camera view.
        point.position.set(DungeonBuilder.borderClampX(randomX()), randomY());
        flyBehavior.setTarget(point);
    }

    @Override
    public void onStart() {
        super.onStart();
        flyBehavior = go.addBehavior(new FlyMonsterBehavior());
        // RagdollBehavior must already be on the object, since setAttackState uses it.
        ragdollBehavior = go.getBehavior(RagdollBehavior.class);

        // Each monster gets its own limits: minimum 150 to 200 and maximum 300 to 350.
        flyBehavior.setMinAndMaxHeight(MathUtils.random(150, 200), MathUtils.random(300, 350));

        // Every monster starts by chasing the hero.
        setFlyToHeroState();
    }

    @Override
    public void onUpdate(float dt) {
        super.onUpdate(dt);
        switch (state) {
            case ATTACK_STATE:
                onAttackState();
                break;
            case FLY_TO_HERO_STATE:
                onFlyToHeroState();
                break;
            case FLY_TO_POINT_STATE:
                onFlyToPointState();
                break;
        }
    }

    public void startDie() {
        flyBehavior.setActive(false);
        point.remove();
    }

}
