/*
 * Drives a kickable ball physics object. On attach it builds a dynamic circular Box2D body and
 * drops it above the hero. Each contact with the hero relaunches the ball and may count an air
 * kick, and touching the ground clears the streak. After three counted kicks in one streak a flag
 * is raised, and the next onUpdate spawns one more ball through GOFactory, limited by a cap that
 * all instances share through a static counter.
 */
package com.bradario.dungeon.test.mainmenu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.bradario.dungeon.dungeon.GOFactory;
import com.bradario.dungeon.dungeon.GONames;
import com.bradario.dungeon.dungeon.behaviors.weapon.BodyBehavior;
import com.bradario.dungeon.engine.Behavior;
import com.bradario.dungeon.engine.GameObject;
import com.bradario.dungeon.physics.BodyFactory;
import com.bradario.dungeon.test.PopTextActor;
import com.bradario.dungeon.test.commoui.CommonUI;
import com.bradario.dungeon.test.translation.Tr;

public class BallBehavior extends Behavior {
    private static final float KICK_LIMIT_TIME = 0.1f;
    /**
     * Shared by all balls, so the MAX_SUMMON_COUNT cap applies to the whole menu; only
     * resetSummonCount sets it back to zero.
     */
    private static int currentSummonBalls;
    private static final int MAX_SUMMON_COUNT = 10;
    private BodyBehavior bodyBehavior;

    private int airKickCount = 0;
    private static final int KICK_TO_SUMMON_BALL = 3;
    private boolean canSummonBall = false;
    /**
     * Set from the spawn until the next ground contact, which blocks a second spawn within the
     * same kick streak.
     */
    private GameObject summonedBallGO = null;

    /**
     * Starts full, so a contact within the first 0.1 s after creation is not counted; onUpdate
     * counts it down.
     */
    private float kickLimitTimer = KICK_LIMIT_TIME;
    private GameObject heroGO;

    public BallBehavior(GameObject heroGO) {
        this.heroGO = heroGO;
    }

    public static void resetSummonCount() {
        currentSummonBalls = 0;
    }

    @Override
    public void onAttach() {
        // The circle radius is half the object's width; the category and mask bits decide which
        // other fixtures this body collides with.
        Body body = BodyFactory.create().Type(BodyDef.BodyType.DynamicBody)
                .Circle(go.size.x / 2f)
                .Mat(1f, 1f, 0.6f)
                .Category((short) 1024)
                .Mask((short) 14)
                .FixedRotation(false)
                .build();

        bodyBehavior = go.addBehavior(new BodyBehavior(body, true));
        // Starts 300 units above the hero with a random whole-number horizontal speed from -10 to
        // 10, keeping its current vertical speed.
        bodyBehavior.setWorldPosition(heroGO.position.x, heroGO.position.y + 300f);
        body.setLinearVelocity(MathUtils.random(-10, 10), body.getLinearVelocity().y);
    }

    @Override
    public void onContactBegin(GameObject object, Object contactType) {
        if (object.name.equals(GONames.HERO)) {
            BodyBehavior b = go.getBehavior(BodyBehavior.class);
            // The relaunch doubles horizontal speed and sends the ball upward at three times its
            // absolute value, e.g. vx -4 gives (-8, 12); a ball with vx 0 gets no lift.
            float vX = b.getLinearVelocityX() * 2f;
            float vY = Math.abs(b.getLinearVelocityX() * 3f);
            bodyBehavior.setLinearVelocity(vX, vY);
            // A kick counts only when the hero is below the ball and the cooldown has run out.
            if (object.position.y < go.position.y && kickLimitTimer <= 0) {
                kickLimitTimer = KICK_LIMIT_TIME;
                airKickCount = airKickCount + 1;
                PopTextActor.create(airKickCount + "", Color.WHITE, go.position.x, go.position.y + go.size.y);
            }
        } else if (object.name.equals(GONames.GROUND)) {
            airKickCount = 0;
            canSummonBall = false;
            summonedBallGO = null;
        }

        // Checked on every contact; once a ball has been spawned, summonedBallGO stays set and
        // keeps the flag down until the ground resets the streak.
        if (airKickCount >= KICK_TO_SUMMON_BALL && summonedBallGO == null) {
            canSummonBall = true;
        }
    }

    @Override
    public void onUpdate(float delta) {
        // While the global cap is reached, the flag stays set and no ball is spawned.
        if (canSummonBall && currentSummonBalls < MAX_SUMMON_COUNT) {
            summonedBallGO = GOFactory.createMenuBall(heroGO);
            canSummonBall = false;
            currentSummonBalls++;
            CommonUI.getInstance().getMessage().show(Tr.get("good_boy"));
        }

        if (kickLimitTimer > 0) {
            kickLimitTimer -= delta;
        }
    }
}
