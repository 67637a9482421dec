/*
 * Weapon whose behaviour follows the hero's current HP, checked on every update. Above 500 HP it
 * fires normally, from 500 down to 101 it slows down, and at 100 or less it breaks. Each state
 * change swaps the idle animation key, the ragdoll colour effect and the shoot delay. shoot acts
 * on the current state: a normal shot spends MP for a recoil push and HP per bullet, a slowdown
 * shot spends only HP, and a broken shot only plays a sound.
 */
package com.bradario.dungeon.dungeon.behaviors.weapon;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.bradario.dungeon.dungeon.GOFactory;
import com.bradario.dungeon.dungeon.behaviors.SimpleHeroBehavior;
import com.bradario.dungeon.engine.Coloring;
import com.bradario.dungeon.engine.SoundManager;
import com.bradario.dungeon.ext.DarkColors;
import com.bradario.dungeon.test.AssetPath;
import com.bradario.dungeon.test.Damage;
import com.bradario.dungeon.test.model.ThingModel;

public class SchoolersRageBehavior extends WeaponBehavior {
    public static String TAG = "SchoolersRageBehavior";
    static final float SLOWDOWN_COLOR_EFFECT_SCALE = 0.75f;
    static final float SLOWDOWN_SHOOT_DELAY_SCALE = 2f;
    private static String BULLET_SKELETON_PATH = AssetPath.WEAPON + "rage_bullet";
    private static float BULLET_SPEED = 1500;
    private static float NEED_MP = 10;
    private static float NEED_HP = 5;
    private static float BROKEN_HP_LIMIT = 100;
    private static float SLOWDOWN_HP_LIMIT = 500;

    private static String SLOWDOWN_IDLE_KEY = "idle";
    private static String BROKEN_IDLE_KEY = "malfunction";
    private static final String ANIMATION_FLY = "fly";

    private static final int NORMAL_STATE = 10;
    private static final int SLOWDOWN_STATE = 11;
    private static final int BROKEN_STATE = 12;

    private static int PUSH_POWER = -20;
    private Coloring coloring;
    private SimpleHeroBehavior simpleHeroBehavior;
    private String currentIdleKey = "idle";
    /**
     * Starts at NORMAL_STATE, so the setNormalState call in onAttach changes nothing until another
     * state has been set.
     */
    private int miniState = NORMAL_STATE;
    private Vector2 pushForce = new Vector2();

    public SchoolersRageBehavior(ThingModel weaponModel) {
        super(weaponModel);
        loopIdle = true;
    }

    /**
     * At the boundaries, HP 501 is normal, HP 500 and 101 are slowdown, and HP 100 is broken.
     */
    private void checkState() {
        if (isRage()) {
            setNormalState();
        } else if (isSlowDown()) {
            setSlowdownState();
        } else if (isBroken()) {
            setBrokenState();
        }
    }

    private void createBullet() {
        // super.shoot is reached only through here, so a broken-state shot skips it.
        super.shoot();
        Vector2 shootDir = getShootDir();
        // MathUtils.random(int,int) returns a whole number from -15 to 15 inclusive, so the spread
        // is in whole degrees around the aim.
        float angle = MathUtils.random(-15, 15) + shootDir.angle();
        Vector2 shootPos = getShootPos();


        shootDir.setAngle(angle);
        GOFactory.createRageBullet(BULLET_SKELETON_PATH, pushForceScaleFactor, shootDir, shootPos, BULLET_SPEED, false)
                .playAnimation(ANIMATION_FLY, true);
    }

    private boolean isBroken() {
        return hero.getCurrentHp() <= BROKEN_HP_LIMIT;
    }

    private boolean isRage() {
        return hero.getCurrentHp() > SLOWDOWN_HP_LIMIT;
    }

    private boolean isSlowDown() {
        return hero.getCurrentHp() <= SLOWDOWN_HP_LIMIT && hero.getCurrentHp() > BROKEN_HP_LIMIT;
    }

    private void onBrokenState() {
        SoundManager.ins().playSound(AssetPath.RAGE_KOKO);
    }

    private void onNormalState() {
        createBullet();
        useMp();
        useHp();
    }

    private void onSlowdownState() {
        createBullet();
        useHp();
    }

    private void setBrokenState() {
        if (miniState != BROKEN_STATE) {
            miniState = BROKEN_STATE;
            currentIdleKey = BROKEN_IDLE_KEY;
            ragdoll.getActor().setEffect(coloring.color(Color.RED));
        }
    }

    private void setNormalState() {
        if (miniState != NORMAL_STATE) {
            miniState = NORMAL_STATE;
            currentIdleKey = "idle";
            ragdoll.getActor().setEffect(null);
            shootDelayTimer.setMaxTimerValue(hero.getShotDelay());
        }
    }

    private void setSlowdownState() {
        if (miniState != SLOWDOWN_STATE) {
            miniState = SLOWDOWN_STATE;
            currentIdleKey = SLOWDOWN_IDLE_KEY;
            // Tints with orange scaled by 0.75 and doubles the hero's shot delay, so 0.2 becomes
            // 0.4.
            ragdoll.getActor().setEffect(coloring.color(DarkColors.scl(Color.ORANGE, SLOWDOWN_COLOR_EFFECT_SCALE)));
            shootDelayTimer.setMaxTimerValue(hero.getShotDelay() * SLOWDOWN_SHOOT_DELAY_SCALE);
        }
    }

    /**
     * Deals 5 rage damage to the hero only while hero.hasHp(BROKEN_HP_LIMIT) holds.
     */
    private void useHp() {
        if (hero.hasHp(BROKEN_HP_LIMIT)) {
            simpleHeroBehavior.rageDamage(Damage.CRITICAL.setValue(NEED_HP));
        }
    }

    /**
     * Spends 10 MP and pushes the hero against the shootDir field with length 20: (3,4) normalises
     * to (0.6,0.8) and gives (-12,-16). With too little MP, neither the cost nor the push happens.
     */
    private void useMp() {
        if (hero.hasMp(NEED_MP)) {
            hero.changeMp(-NEED_MP);
            pushForce.set(shootDir).nor().scl(PUSH_POWER);
            simpleHeroBehavior.movingJumping.push(pushForce);
        }
    }

    @Override
    public void onAttach() {
        super.onAttach();
        simpleHeroBehavior = go.getBehavior(SimpleHeroBehavior.class);
        setNormalState();
        coloring = Coloring.get(Color.WHITE);
    }

    @Override
    public void onDetach() {
        // Going back to normal before free() removes any tint built from coloring and restores the
        // hero's shot delay.
        setNormalState();
        coloring.free();
        super.onDetach();
    }

    @Override
    public void onUpdate(float delta) {
        super.onUpdate(delta);

        // The state is checked after the base update, and shoot uses the state from the latest
        // check.
        checkState();
    }

    @Override
    protected void setIdleAnimation() {
        // Plays the current state's idle key, looping because the constructor sets loopIdle.
        gun.playAnimation(currentIdleKey, loopIdle);
    }

    @Override
    public void shoot() {
        switch (miniState) {
            case NORMAL_STATE:
                onNormalState();
                break;
            case SLOWDOWN_STATE:
                onSlowdownState();
                break;
            case BROKEN_STATE:
                onBrokenState();
                break;
        }
    }
}
