/*
 * A boss that alternates a plain melee hit with a timed starfall super attack. Outside the super
 * attack, and while both fighters live, onUpdate feeds the super attack countdown; when it
 * finishes, the boss enters IN_SUPER_ATTACK_STATE, inverts the hero's controls and drops stars. In
 * that state a one-second timer hurts the hero on overlap and a half-second timer spawns more
 * stars through createSpell and PonySpell. The super attack ends when ATTACK_ANIM completes or
 * when an explosion hits the boss, and endSuperAttack then restores controls and resumes movement.
 */
package com.bradario.dungeon.dungeon.behaviors.bosses;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.bradario.dungeon.dungeon.GONames;
import com.bradario.dungeon.dungeon.behaviors.SimpleBossBehavior;
import com.bradario.dungeon.dungeon.behaviors.SkeletonBehavior;
import com.bradario.dungeon.engine.Engine;
import com.bradario.dungeon.engine.GameObject;
import com.bradario.dungeon.engine.SoundManager;
import com.bradario.dungeon.ext.DarkTimer;
import com.bradario.dungeon.physics.SpineRagdollPart;
import com.bradario.dungeon.test.AssetPath;
import com.bradario.dungeon.test.Damage;
import com.bradario.dungeon.test.model.MonsterModel;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;

/**
 * Пони, имеет супер атаку, в виде падающих звезд, и спец абилку, в виде
 * переключения управления.
 */

public class PonyBossBehavior extends SimpleBossBehavior {
    public static final String TAG = "PonyBossBehavior";
    /**
     * Value kept distinct from the base class states so onUpdate can tell the super attack apart.
     */
    protected static final int IN_SUPER_ATTACK_STATE = 10;
    protected static float MIX_TIME = 0.2f;
    /**
     * Multiplier passed to Damage.scale for both the contact damage and each star, so 3 gives
     * three times calcDamage.
     */
    protected static float SUPER_ATTACK_DAMAGE_PERCENT_IN_HUNDREDS = 3;
    protected static float SUPER_ATTACK_TIME = 15;
    private Camera camera;
    private String STAR_PATH = AssetPath.FX + "starfall";
    /**
     * Reused for every star; this is safe because PonySpell.set only copies its coordinates.
     */
    Vector2 spellPos = new Vector2();
    //Super attack
    private DarkTimer superAttackTimer = new DarkTimer(SUPER_ATTACK_TIME, new DarkTimer.TimerListener() {
                @Override
                public void onFinish() {
                    startSuperAttack();
                }
            }
    );
    //Calls each second
    private DarkTimer superAttackDotTimer = new DarkTimer(1, new DarkTimer.TimerListener() {
            @Override
            public void onFinish() {
                checkSuperAttackDamage();
            }
        }
    );
    //Calls each half second
    private DarkTimer starfallTimer = new DarkTimer(0.5f, new DarkTimer.TimerListener() {
            @Override
            public void onFinish() {
                summonStarts();
            }
        }
    );
    /**
     * Mirrors the hero's control inversion; setDotActive keeps the two in step, and damage() uses
     * it to ignore ordinary hits.
     */
    private boolean isDot = false;

    public PonyBossBehavior(MonsterModel monsterModel) {
        super(monsterModel);
        this.camera = Engine.instance.gameStage.getCamera();
    }

    /**
     * Damages the hero only on the ticks when the boss body overlaps it, so standing clear avoids
     * the damage.
     */
    private void checkSuperAttackDamage() {
        if (overlapsHero())
            heroBehavior.damage(monsterModel.calcDamage().scale(SUPER_ATTACK_DAMAGE_PERCENT_IN_HUNDREDS));
    }

    /**
     * Pooled spell objects already carry both behaviors, so path only matters for a newly built
     * object; either way set() is called last because it relies on the actor that PonySpell
     * prepared when attached.
     */
    private void createSpell(String path, Vector2 pos) {
        GameObject spell = GameObject.create(GONames.SPELL, true);

        SkeletonBehavior skeletonBehavior;
        PonySpell ponySpell;
        if (spell.fromPool) {
            skeletonBehavior = spell.getBehavior(SkeletonBehavior.class);
            ponySpell = spell.getBehavior(PonySpell.class);
        } else {
            skeletonBehavior = spell.addBehavior(new SkeletonBehavior(path));
            ponySpell = spell.addBehavior(new PonySpell());
        }
        // Parks the skeleton off screen and refreshes its bones before set() places the star.
        skeletonBehavior.getActor().setPosition(-1000, -1000);
        skeletonBehavior.getActor().updateSkeletonWorldTransform();

        float damagePercent = SUPER_ATTACK_DAMAGE_PERCENT_IN_HUNDREDS;
        Damage damage = monsterModel.calcDamage().scale(damagePercent);

        ponySpell.set(pos, heroBehavior, damage);
    }

    /**
     * The starfall timer is reset so the next super attack starts its half-second spacing from
     * zero.
     */
    private void endSuperAttack() {
        starfallTimer.reset();
        setDotActive(false);
        startMove();
    }

    /**
     * The first star is summoned immediately rather than after the first half-second tick.
     */
    private void startSuperAttack() {
        state = IN_SUPER_ATTACK_STATE;
        summonStarts();
        ragdoll.playAnimation(ATTACK_ANIM, false);
        SoundManager.ins().playSound(AssetPath.PONY);
        setDotActive(true);
    }

    /**
     * While the dot is active, the boss takes no damage at all; only a hit with contactSide
     * EXPLOSION has an effect, and it cancels the super attack early instead of dealing damage.
     */
    @Override
    public void damage(Damage damage, SpineRagdollPart ragdollPart, float mForce, byte contactSide) {
        if (!isDot) {
            super.damage(damage, ragdollPart, mForce, contactSide);
        } else if (contactSide == Damage.EXPLOSION) {
            endSuperAttack();
        }
    }

    @Override
    protected void onAnimationComplete(AnimationState.TrackEntry entry) {
        String animationName = entry.getAnimation().getName();

        if (animationName.equals(ATTACK_ANIM)) {
            endSuperAttack();
        } else if (animationName.equals("death")) {
            go.remove();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        setUpMix();
    }

    @Override
    public void onUpdate(float delta) {
        updateHealthBarPosition();
        updateHeroTarget(delta);

        if (!heroBehavior.isDie() && !isDie() && state != IN_SUPER_ATTACK_STATE) {
            checkCommonAttack(delta);
            superAttackTimer.update(delta);
        }
        if (isDot && isDie()) {
            setDotActive(false);
        }
        if (state == IN_SUPER_ATTACK_STATE) {
            // Resetting every frame keeps the inherited hero-position timer from ever elapsing
            // during the super attack.
            updateHeroPositionTimer.reset();
            superAttackDotTimer.update(delta);
            starfallTimer.update(delta);
        }

        updateStates(delta);
    }

    public void setDotActive(boolean dotActive) {
        isDot = dotActive;
        heroBehavior.movingJumping.setInversion(isDot);
    }

    protected void setUpMix() {
        AnimationState animationState = ragdoll.getActor().getAnimationState();
        AnimationStateData stateData = animationState.getData();
        // Blends the 0.2 s from the attack pose back to walking when endSuperAttack resumes
        // movement.
        stateData.setMix(ATTACK_ANIM, "walk", MIX_TIME);
    }

    @Override
    protected void startAttack() {
        state = 0;
        heroBehavior.damage(monsterModel.calcDamage());
    }

    /**
     * Picks a random x within 400 of the hero; a moving hero gets it clamped 50 inside the camera
     * view, and a standing hero gets a star right above. Example: camera x 1000, width 800, gives
     * range 650 to 1350, so a roll of 1650 becomes 1350.
     */
    protected void summonStarts() {
        float left = camera.position.x - camera.viewportWidth / 2;
        float middle = camera.position.x;

        float heroX = heroBehavior.go.position.x;
        float targetX = MathUtils.random(heroX - 400, heroX + 400);

        float x;
        if (heroBehavior.movingJumping.getState().isMoving()) {
            //нужно не позволить выйти за границы камеры
            x = MathUtils.clamp(targetX, left + 50, middle + camera.viewportWidth / 2 - 50);
        } else {
            x = heroBehavior.go.position.x;
        }
        // y 2000 is the ray start that PonySpell.set casts down to find the ground.
        spellPos.set(x, 2000);
        createSpell(STAR_PATH, spellPos);
    }


}
