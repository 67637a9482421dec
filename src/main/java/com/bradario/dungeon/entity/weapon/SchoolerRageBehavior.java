/*
 * Weapon whose behavior follows the hero's current HP through three stages, rechecked on every
 * update. Above 500 HP it is idle, from 101 to 500 it warns, and at 100 or less it malfunctions.
 * Idle shots fire a rage bullet, spend MP on a push against the aim and may shock the hero.
 * Warning shots fire and may shock, with the shot delay doubled and an orange tint. Malfunction
 * shots only play a sound, under a red tint and the malfunction idle animation. Each enter method
 * returns early when already in its stage, so stage setup runs only on a transition.
 */
package com.bradario.dungeon.entity.weapon;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.bradario.dungeon.audio.AudioManager;
import com.bradario.dungeon.audio.ColorShaderEffect;
import com.bradario.dungeon.misc.AssetPaths;
import com.bradario.dungeon.misc.HitType;
import com.bradario.dungeon.hero.ThingModel;
import com.bradario.dungeon.spawn.EntityFactory;
import com.bradario.dungeon.entity.PlayerBehavior;
import com.bradario.dungeon.ui.Colors;
import com.bradario.dungeon.ui.SkeletonActor;

public class SchoolerRageBehavior extends WeaponBehavior {
    private static String RAGE_BULLET_PATH = AssetPaths.weaponDir + "rage_bullet";
    public static String rageName = "SchoolersRageBehavior";

    private static float RAGE_BULLET_SPEED = 1500;
    private static float MP_STEP = 10;
    private static float CRITICAL_DAMAGE = 5;
    private static float LOW_HP = 100;
    private static float HIGH_HP = 500;
    private static int PUSH_SCALE = -20;
    private static String
            IDLE_ANIM = "idle",
            MALFUNCTION_ANIM = "malfunction";

    private PlayerBehavior player;

    private ColorShaderEffect colorEffect;

    private String currentAnim = IDLE_ANIM;
    /**
     * Because the stage starts as IDLE, the enterIdle call in onAttach changes nothing on the
     * first attach.
     */
    private int stage = RageState.IDLE;
    private Vector2 pushVelocity = new Vector2();

    public SchoolerRageBehavior(ThingModel item) {
        super(item);
        // playIdle loops whichever animation the current stage selected.
        idleLoop = true;
    }

    /**
     * The three conditions do not overlap, and exactly one holds for any HP; 300 HP selects
     * warning.
     */
    private void updateRageState() {
        if (isHealthy()) {
            enterIdle();
        } else if (isWarning()) {
            enterWarning();
        } else if (isMalfunctioning()) {
            enterMalfunction();
        }
    }

    private void fireRageBullet() {
        super.fireShot();
        Vector2 dir = getAimDirection();

        // MathUtils.random with ints gives a whole-degree offset from -15 to 15, so bullets
        // scatter around the aim.
        float angle = MathUtils.random(-15, 15) + dir.angle();
        Vector2 from = getShootPosition();
        dir.setAngle(angle);

        EntityFactory.createSpriteAnimation(RAGE_BULLET_PATH, pushForceScale, dir, from, RAGE_BULLET_SPEED, false)
                .playAnimation("fly", true);
    }

    private boolean isMalfunctioning() {
        return hero.getCurrentHp() <= LOW_HP;
    }

    private boolean isHealthy() {
        return hero.getCurrentHp() > HIGH_HP;
    }

    private boolean isWarning() {
        // 100 HP counts as malfunction, 101 and 500 count as warning, and 501 counts as idle.
        return hero.getCurrentHp() <= HIGH_HP && hero.getCurrentHp() > LOW_HP;
    }

    private void shootMalfunction() {
        AudioManager.getInstance().playSound(AssetPaths.kykarekySound);
    }

    private void shootIdle() {
        fireRageBullet();
        pushCheck();
        shockCheck();
    }

    private void shootWarning() {
        fireRageBullet();
        shockCheck();
    }

    private void enterMalfunction() {
        if (stage != RageState.MALFUNCTION) {
            stage = RageState.MALFUNCTION;
            currentAnim = MALFUNCTION_ANIM;

            SkeletonActor sa = skeleton.getView();
            colorEffect.setColor(Color.RED);
            sa.setEffect(colorEffect);
        }
    }

    private void enterIdle() {
        if (stage != RageState.IDLE) {
            stage = RageState.IDLE;
            this.currentAnim = IDLE_ANIM;
            skeleton.getView().setEffect(null);
            // Restores the hero's normal shot delay, which warning doubles.
            shotDelayTimer.setDuration(hero.getShotDelay());
        }
    }

    private void enterWarning() {
        if (stage != RageState.WARNING) {
            stage = RageState.WARNING;
            this.currentAnim = IDLE_ANIM;
            SkeletonActor sa = skeleton.getView();
            // Orange dimmed to 0.75 brightness marks the warning stage.
            colorEffect.setColor(Colors.scaleBrightness(Color.ORANGE, 0.75f));
            sa.setEffect(colorEffect);
            shotDelayTimer.setDuration(hero.getShotDelay() * 2f);
        }
    }

    /**
     * Each idle or warning shot deals 5 critical direct damage to the player while
     * isHpAtLeast(100) holds.
     */
    private void shockCheck() {
        if (hero.isHpAtLeast(LOW_HP)) {
            HitType hitType = HitType.CRITICAL;
            hitType.setValue(CRITICAL_DAMAGE);
            player.takeDirectDamage(hitType);
        }
    }

    private void pushCheck() {
        if (hero.isMpAtLeast(MP_STEP)) {
            hero.changeMp(-MP_STEP);
            // Normalised aim times -20 pushes against the aim: aim (3, 4) becomes (0.6, 0.8), then
            // (-12, -16). It costs 10 MP and is skipped when less is available.
            pushVelocity.set(aimDirection).nor().scl(PUSH_SCALE);
            player.motor.move(pushVelocity);
        }
    }

    @Override
    protected void playIdle() {
        gunActor.setAnimation(currentAnim, idleLoop);
    }

    @Override
    public void fireShot() {
        // Only fireRageBullet calls the base fireShot, so a malfunction shot skips it.
        switch (stage) {
            case RageState.IDLE:
                shootIdle();
                break;
            case RageState.WARNING:
                shootWarning();
                break;
            case RageState.MALFUNCTION:
                shootMalfunction();
                break;
            default:
                break;
        }
    }

    @Override
    public void onAttach() {
        super.onAttach();

        player = owner.getBehavior(PlayerBehavior.class);
        enterIdle();

        // Obtained after enterIdle, which does not use it; the warning and malfunction stages set
        // it on the view.
        colorEffect = ColorShaderEffect.obtain(Color.WHITE);
    }

    @Override
    public void onRemove() {
        // Returning to idle first clears the effect from the view and restores the shot delay
        // before the effect is freed.
        enterIdle();
        colorEffect.free();

        super.onRemove();
    }

    @Override
    public void onUpdate(float delta) {
        super.onUpdate(delta);

        updateRageState();
    }

    /**
     * Distinct codes that fireShot switches on; any other value fires nothing.
     */
    private class RageState {
        final static int IDLE = 10;
        final static int WARNING = 11;
        final static int MALFUNCTION = 12;
    }
}
