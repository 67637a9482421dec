/*
 * A boss with two melee attacks driven by animation events. During moveToHero, a hero 120 to 200
 * units away horizontally starts the looping punch; a 3-second timer starts the one-shot super
 * punch when the hero is outside that band. START_ATTACK and END_ATTACK events open and close the
 * active window (isAttack) and re-arm every hit flag. Inside the window, onUpdate moves the hit
 * areas to the current facing and damages an overlapping hero once per part. Completion of the
 * punch outside range, or of the super punch, returns the boss to moving.
 */
package com.bradario.dungeon.dungeon.behaviors.bosses;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.bradario.dungeon.common.DarkLimit;
import com.bradario.dungeon.dungeon.behaviors.SimpleBossBehavior;
import com.bradario.dungeon.engine.SoundManager;
import com.bradario.dungeon.ext.DarkTimer;
import com.bradario.dungeon.test.AssetPath;
import com.bradario.dungeon.test.AttackPart;
import com.bradario.dungeon.test.MultiPartAttack;
import com.bradario.dungeon.test.model.MonsterModel;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.Event;

public class RockmanBossBehavior extends SimpleBossBehavior {

    public static String TAG = "RockmanBossBehavior";
    private static String PUNCH = "rfist";
    private static float PUNCH_ATTACK_DAMAGE_PERCENT_IN_HUNDREDS = 2;
    private static String PUNCH_ATTACK_KEY = "attack2";
    private static final int PUNCH_ATTACK_STATE = 10;
    private static float SUPER_PUNCH_ATTACK_DAMAGE_PERCENT_IN_HUNDREDS = 3;
    private static String SUPER_PUNCH_ATTACK_KEY = "attack1";
    private static final int SUPER_PUNCH_ATTACK_STATE = 11;
    /**
     * Horizontal distance only, both ends inclusive: a hero 150 away is punched, one 250 away is
     * not.
     */
    private static DarkLimit distanceForPunch = new DarkLimit(120, 200);
    private static String START_ATTACK = "START_ATTACK";
    private static String END_ATTACK = "END_ATTACK";
    private static float SUPER_ATTACK_TIME = 3;
    //Punch attacks
    private AttackPart punchAttack;
    /**
     * Several ragdoll parts, each able to hit once per attack window.
     */
    private MultiPartAttack superMPunchAttack;
    private boolean isAttack = false;
    //Super attack
    private DarkTimer superAttackTimer = new DarkTimer(SUPER_ATTACK_TIME, new DarkTimer.TimerListener() {
            @Override
            public void onFinish() {
                // The super punch fires only when the boss is not punching and the hero is outside
                // punch range; otherwise the timer finishes without effect.
                if (state != PUNCH_ATTACK_STATE && !isDistanceForPunch()) {
                    startSuperPunchAttack();
                }
            }
        }
    );

    public RockmanBossBehavior(MonsterModel monsterModel) {
        super(monsterModel);
    }

    /**
     * Uses the bounding box of the fist's polygon; the hit flag limits the punch to one damage per
     * window.
     */
    private void checkPunchAttack() {
        Rectangle rectangle = punchAttack.getRagdollPart().polygon.getBoundingRectangle();
        if (hero.overlaps(rectangle)) {
            if (!punchAttack.isHit()) {
                heroBehavior.damage(monsterModel.calcDamage().scale(PUNCH_ATTACK_DAMAGE_PERCENT_IN_HUNDREDS));
                punchAttack.setHit(true);
            }
        }
    }

    /**
     * Each part is checked on its own, so two parts overlapping the hero in one window deal two
     * scaled hits and play the sound twice.
     */
    private void checkSuperPunchAttack() {
        for (AttackPart part : superMPunchAttack.parts) {
            Rectangle rectangle = part.getRagdollPart().polygon.getBoundingRectangle();
            if (!part.isHit()) {
                if (hero.overlaps(rectangle)) {
                    heroBehavior.damage(monsterModel.calcDamage().scale(SUPER_PUNCH_ATTACK_DAMAGE_PERCENT_IN_HUNDREDS));
                    part.setHit(true);
                    SoundManager.ins().playSound(AssetPath.ROCKMAN_HIT);
                }
            }
        }
    }

    /**
     * Called from onStart; the parts come from the model's attack-part list, and every later
     * attack method dereferences these fields.
     */
    private void initPunchAttack() {
        punchAttack = new AttackPart(ragdoll, PUNCH, false);

        superMPunchAttack = new MultiPartAttack(ragdoll);
        superMPunchAttack.createParts(monsterModel.getAttackParts(), false);
    }

    private boolean isDistanceForPunch() {
        float distance = Math.abs(hero.position.x - go.position.x);
        return distance >= distanceForPunch.min && distance <= distanceForPunch.max;
    }

    private void onPunchAttack() {
        punchAttack.update(ragdoll.getFlipX());
        checkPunchAttack();
    }

    private void onSuperPunchAttack() {
        superMPunchAttack.update(ragdoll.getFlipX());
        checkSuperPunchAttack();
    }

    private void startPunchAttack() {
        state = PUNCH_ATTACK_STATE;
        ragdoll.playAnimation(PUNCH_ATTACK_KEY, true);
    }

    private void startSuperPunchAttack() {
        state = SUPER_PUNCH_ATTACK_STATE;
        superMPunchAttack.setHit(false);
        ragdoll.playAnimation(SUPER_PUNCH_ATTACK_KEY, false);

        superAttackTimer.reset();
    }

    /**
     * Starting the punch does not skip the inherited movement step, which still runs afterwards.
     */
    @Override
    protected void moveToHero() {
        if (isDistanceForPunch() && !heroBehavior.isDie()) {
            startPunchAttack();
        }
        super.moveToHero();
    }

    @Override
    protected void onAnimationComplete(AnimationState.TrackEntry entry) {
        String animationName = entry.getAnimation().getName();

        if (animationName.equals(PUNCH_ATTACK_KEY) && !isDistanceForPunch()) {
            startMove();
        } else if (animationName.equals(SUPER_PUNCH_ATTACK_KEY)) {
            startMove();
        } else if (animationName.equals("death")) {
            go.remove();
        }
    }

    @Override
    protected void onAnimationEvent(Event event) {
        // Both attacks are re-armed on any START_ATTACK, regardless of which animation sent the
        // event.
        String eventName = event.getData().getName();
        if (eventName.contains(START_ATTACK)) {
            isAttack = true;
            superMPunchAttack.setHit(false);
            punchAttack.setHit(false);
            SoundManager.ins().playSound(AssetPath.ROCKMAN_SWING);
        } else if (eventName.contains(END_ATTACK)) {
            isAttack = false;
            if (state == PUNCH_ATTACK_STATE) {
                SoundManager.ins().playSound(AssetPath.ROCKMAN_PUNCH);
            }
        }
    }

    @Override
    public void onRenderShapes(ShapeRenderer shapeRenderer) {
        //Parts
        Color defColor = new Color(shapeRenderer.getColor());

        for (AttackPart part : superMPunchAttack.parts) {
            Rectangle rectangle = part.getRagdollPart().polygon.getBoundingRectangle();
            shapeRenderer.setColor(Color.BROWN);
            shapeRenderer.rect(rectangle.x, rectangle.y, rectangle.width, rectangle.height);
        }
        shapeRenderer.setColor(Color.BLACK);
        Rectangle rectangle = punchAttack.getRagdollPart().polygon.getBoundingRectangle();
        shapeRenderer.rect(rectangle.x, rectangle.y, rectangle.width, rectangle.height);

        shapeRenderer.setColor(defColor);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The boss cannot be pushed, and the hit areas are created only after the base setup.
        movingJumping.setCanPush(false);
        initPunchAttack();
    }

    @Override
    public void onUpdate(float delta) {
        updateHeroTarget(delta);
        // The countdown pauses during the super punch, and startSuperPunchAttack resets it.
        if (!heroBehavior.isDie() && !isDie() && state != SUPER_PUNCH_ATTACK_STATE) {
            superAttackTimer.update(delta);
        }
        if (isAttack) {
            if (state == PUNCH_ATTACK_STATE) {
                // Once the punch has landed, the rest of the window skips repositioning and
                // checks.
                if (!punchAttack.isHit()) {
                    onPunchAttack();
                }
            }

            if (state == SUPER_PUNCH_ATTACK_STATE) {

                onSuperPunchAttack();
            }
        }
        updateStates(delta);
    }
}
