/*
 * Drives a ground monster as a small state machine. Each update positions the health bar, samples
 * the hero offset, checks contact attacks while both sides live, then acts on the current state:
 * walking toward the hero, waiting to land after a hit, or running the physics-death timers.
 * Damage comes in through damage(), which lowers HP, may push the body away from the hero, and
 * picks a death path by whether the skeleton has a death animation. Spine callbacks come back
 * through onAnimationComplete and onAnimationEvent, which subclasses override. onStart must run
 * first because it looks up the sibling behaviors, the hero and the health bar that the other
 * methods use.
 */
package com.bradario.dungeon.dungeon.behaviors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.bradario.dungeon.common.Colors;
import com.bradario.dungeon.dungeon.GONames;
import com.bradario.dungeon.dungeon.behaviors.weapon.BodyBehavior;
import com.bradario.dungeon.engine.Behavior;
import com.bradario.dungeon.engine.Engine;
import com.bradario.dungeon.engine.GameObject;
import com.bradario.dungeon.engine.SoundManager;
import com.bradario.dungeon.ext.DarkTimer;
import com.bradario.dungeon.physics.SpineRagdollPart;
import com.bradario.dungeon.test.AssetPath;
import com.bradario.dungeon.test.BloodActor;
import com.bradario.dungeon.test.Damage;
import com.bradario.dungeon.test.GameCharacterBar;
import com.bradario.dungeon.test.GameManager;
import com.bradario.dungeon.test.PopTextActor;
import com.bradario.dungeon.test.model.MonsterModel;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.Event;

public class SimpleMonsterLogic extends Behavior {

    public static String TAG = "SimpleMonsterLogic";
    protected static float POP_TEXT_DELTA = 10f;
    /**
     * State codes kept in state. updateStates reacts only to MOVE, DAMAGE and DIE_PHYSIC, so
     * ATTACK and DIE_ANIMATION leave the monster idle until an animation callback changes state.
     */
    protected static final int MOVE_STATE = 0,
            ATTACK_STATE = 1, DAMAGE_STATE = 2, DIE_PHYSIC_STATE = 3, DIE_ANIMATION_STATE = 4;

    protected static final String HEADSHOT_TEXT = "HEADSHOT!";
    protected static final String DEATH_ANIM = "death";
    public MovingJumping movingJumping;
    public RagdollBehavior ragdoll;
    public GameCharacterBar healthBar;
    public BodyBehavior bodyBehavior;
    protected AnimationState animationState;
    public MonsterModel monsterModel;
    protected GameObject hero;
    protected SimpleHeroBehavior heroBehavior;
    private Listener listener;
    protected final String WALK_ANIM = "walk";
    protected String ATTACK_ANIM = "attack";
    /**
     * Shared scratch vector that calcWorldDistanceToHero and calcPushForce both return, so a
     * result must be copied or used before either is called again.
     */
    protected Vector2 tmp = new Vector2();
    protected int state = MOVE_STATE;
    /**
     * Cached horizontal offset (monster minus hero), its absolute value and its sign; all three
     * are rewritten together by updateHeroPositionTimer.
     */
    protected float dstToHeroX = 1000f, dstToHeroAbsX = dstToHeroX, dirToHeroX = dstToHeroX;
    protected Vector2 dstToHero = new Vector2();
    protected boolean canAttack = false;
    protected boolean canFlip = true;
    protected int monsterType = 0;
    /**
     * Physics death only: after one second the ragdoll bodies are reset; this timer advances only
     * through updateDieTimers.
     */
    protected DarkTimer removeOnlyPhysicTimer = new DarkTimer(1, new DarkTimer.TimerListener() {
        @Override
        public void onFinish() {
            ragdoll.resetBodies();
        }
    });
    /**
     * Physics death only: removes the object at four seconds, which lines up with the three-second
     * delay plus one-second fade set in startDie.
     */
    protected DarkTimer removeAllTimer = new DarkTimer(4, new DarkTimer.TimerListener() {
        @Override
        public void onFinish() {
            go.remove();
        }
    });

    /**
     * Attack cooldown, ticked by checkCommonAttack only while canAttack is false; canAttack starts
     * false, so even the first contact waits for it.
     */
    protected DarkTimer canAttackTimer = new DarkTimer(1, new DarkTimer.TimerListener() {
        @Override
        public void onFinish() {
            canAttack = true;
        }
    });

    /**
     * Samples the hero offset every half second instead of every frame. Example: monster x 300 and
     * hero x 100 give dstToHeroX 200 and dirToHeroX 1, with no flip; monster x 0 against 100 gives
     * -1, and the ragdoll flips.
     */
    protected DarkTimer updateHeroPositionTimer = new DarkTimer(0.5f, new DarkTimer.TimerListener() {
        @Override
        public void onFinish() {
            dstToHeroAbsX = Math.abs(dstToHeroX = dstToHero.x);
            dirToHeroX = dstToHeroX / dstToHeroAbsX;
            if(canFlip) ragdoll.setFlipX(dirToHeroX < 0);
        }
    });

    protected AnimationState.AnimationStateAdapter animationStatelistener = new AnimationState.AnimationStateAdapter() {
        @Override
        public void complete(AnimationState.TrackEntry entry) {
            onAnimationComplete(entry);
        }

        @Override
        public void event(AnimationState.TrackEntry entry, Event event) {
            onAnimationEvent(event);
        }
    };
    /**
     * Set by freeze(); while it is true, incoming damage is halved.
     */
    protected boolean inFreeze = false;

    public SimpleMonsterLogic(MonsterModel monsterModel) {
        this.monsterModel = monsterModel;
    }

    /**
     * Pushes away from the hero: the x part is the sign of monster minus hero times 5, and the y
     * part is a random whole number from 5 to 10, all scaled by pushScl. Example: monster right of
     * the hero, pushScl 2 and a roll of 7 give (10, 14).
     */
    private Vector2 calcPushForce(float pushScl) {
        float sign = Math.signum(calcWorldDistanceToHero().x);
        float clr = MathUtils.random(5, 10);
        tmp.set(sign * 5f, clr).scl(pushScl);
        return tmp;
    }

    /**
     * Jitters the text by up to POP_TEXT_DELTA on each axis and places it over the middle of the
     * hit part, or over half the object height when there is no part; a killing head hit shows
     * HEADSHOT! instead of the number.
     */
    private void createPop(Damage damage, boolean isHeadshot, boolean isDie, SpineRagdollPart part) {
        float dX = MathUtils.random(-POP_TEXT_DELTA, POP_TEXT_DELTA);
        float dY = MathUtils.random(-POP_TEXT_DELTA, POP_TEXT_DELTA);

        CharSequence sequence = isHeadshot && isDie ? HEADSHOT_TEXT : damage.getValueCharSequence();
        if (part == null) {
            Color color = damage.getColor();
            PopTextActor.create(sequence, color, go.position.x + dX, go.position.y + go.size.y / 2 + dY);
        } else {
            PopTextActor.create(sequence, damage.getColor(), part.getWorldX() + dX, part.getWorldY() + part.attachment.getHeight() / 2 + dY);
        }

    }

    private void updateHealthBar() {
        healthBar.setValue(monsterModel.getCurrentHp(), monsterModel.getMaxHp());
    }

    protected Vector2 calcWorldDistanceToHero() {
        Vector2 position = hero.position;
        return tmp.set(go.position.x - position.x, go.position.y - position.y);
    }

    /**
     * On contact with the cooldown open, forces the position timer to finish before attacking so
     * the facing is fresh, then closes the cooldown.
     */
    protected void checkCommonAttack(float dt) {
        if (overlapsHero() && canAttack) {
            updateHeroPositionTimer.finish();
            startAttack();
            canAttack = false;
        }

        if (!canAttack) {
            canAttackTimer.update(dt);
        }
    }

    protected void checkOnGroundAfterDamage() {
        //check on ground
        if (movingJumping.onGround) {
            startMove();
        }
    }

    /**
     * Ignored once the monster is dead or while this behavior is inactive.
     */
    public void damage(Damage damage, SpineRagdollPart part,float pushScl, byte attackState) {
        if (isDie() || !active) return;

        boolean isHeadshot = part != null && part.isHead;
        if (inFreeze) damage.setValue(damage.getValue()/2f);

        healthBar.toFront();
        ragdoll.getActor().toFront();

        // Only a walking monster is staggered; an attacking or dying one keeps its state.
        if (state == MOVE_STATE) {
            state = DAMAGE_STATE;
        }

        // Knockback applies only on the ground and only for a positive pushScl.
        if (movingJumping.onGround && pushScl > 0) {
            movingJumping.push(calcPushForce(pushScl));
        }
        monsterModel.changeHp(-damage.getValue());
        updateHealthBar();

        // Death is checked right after the HP change, so the killing blow starts the death path
        // before its pop text and blood are made.
        if(isDie()) {
            startDie();
            onMonsterDie(isHeadshot);
        }

        createPop(damage, isHeadshot, isDie(), part);

        if (monsterModel.hasBlood() && GameManager.getInstance().getShowBloodState()) {
            BloodActor.create(part != null ? part.getWorldX() : go.position.x, part != null ? part.getWorldY() : go.position.y);
        }

        if(isHeadshot && isDie()) {
            SoundManager.ins().playSound(AssetPath.HEADSHOT);
        }
    }

    public void freeze(boolean freeze){
        inFreeze = freeze;
        this.setActive(!freeze);
        bodyBehavior.setActive(!freeze);
        movingJumping.setActive(!freeze);
        ragdoll.getActor().turnOffAnimationUpdate(freeze);
    }

    public int getMonsterType() {
        return monsterType;
    }

    public boolean isDie() {
        return monsterModel.isDie();
    }

    public boolean isInFreeze() {
        return inFreeze;
    }

    /**
     * Steps toward the hero at move speed but never past the remaining gap. Example: dstToHeroX
     * 200 and speed 50 give vX -50; with dstToHeroX 30 the step is clamped to -30.
     */
    protected void moveToHero() {
        float vX = -dirToHeroX * monsterModel.getMoveSpeed();
        // also taken when vX is NaN (hero at zero distance)
        if (!(Math.abs(vX) < dstToHeroAbsX)) {
            vX = -dstToHeroX;
        }
        movingJumping.move(vX);
    }

    /**
     * Attack end resumes walking; death-animation end removes the object, which is how animated
     * deaths are cleaned up.
     */
    protected void onAnimationComplete(AnimationState.TrackEntry entry) {
        if (entry.getAnimation().getName().equals(ATTACK_ANIM)) {
            startMove();
        } else if (entry.getAnimation().getName().equals(DEATH_ANIM)) {
            go.remove();
        }
    }

    protected void onAnimationEvent(Event event) {

    }

    /**
     * Clears every listener on the ragdoll's animation state, not only this behavior's.
     */
    @Override
    public void onFinish() {
        healthBar.remove();
        ragdoll.getAnimationState().clearListeners();
    }

    protected void onMonsterDie(boolean isHeadshoot) {
        if (listener != null) {
            listener.onMonsterDie(this, isHeadshoot);
        }
    }

    @Override
    public void onRenderShapes(ShapeRenderer sr) {
        Rectangle rectangle = go.getRectangle();
        sr.rect(rectangle.x, rectangle.y, rectangle.width, rectangle.height);
    }

    /**
     * Pool reuse: shows the bar that startDie hid again and drops the previous death listener.
     */
    @Override
    public void onResetAfterPool() {
        healthBar.setVisible(true);
        setListener(null);
    }

    @Override
    public void onStart() {
        // Requires the object to carry MovingJumping, RagdollBehavior and BodyBehavior, and a hero
        // object to exist under GONames.HERO.
        movingJumping = go.getBehavior(MovingJumping.class);
        ragdoll = go.getBehavior(RagdollBehavior.class);
        bodyBehavior = go.getBehavior(BodyBehavior.class);

        hero = GameObject.find(GONames.HERO);
        heroBehavior = hero.getBehavior(SimpleHeroBehavior.class);
        monsterModel.resetHp();

        healthBar = new GameCharacterBar(Colors.HP_BAR);
        // Kept off-screen until the first update positions it.
        healthBar.setPosition(-1000, -1000);
        updateHealthBar();
        Engine.instance.gameStage.addActor(healthBar);

        updateHeroPositionTimer.finish();

        animationState = ragdoll.getAnimationState();
        animationState.addListener(animationStatelistener);
        startMove();
    }

    @Override
    public void onUpdate(float dt) {

        updateHealthBarPosition();
        updateHeroTarget(dt);

        // Attacks only while both the hero and this monster are alive; states still update either
        // way, so the die timers keep running.
        if (!heroBehavior.isDie() && !isDie()) {
            checkCommonAttack(dt);
        }

        updateStates(dt);
    }

    protected boolean overlapsHero() {
        return hero.overlaps(go);
    }

    protected void setCanFlip(boolean canFlip) {
        this.canFlip = canFlip;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * The hero takes damage when the attack starts, not on an animation event. With no attack
     * animation, the monster is back to walking in the same frame.
     */
    protected void startAttack() {
        state = ATTACK_STATE;


        if (ragdoll.hasAnimation(ATTACK_ANIM)) {
            ragdoll.playAnimation(ATTACK_ANIM, false);
        } else {
            state = MOVE_STATE;
        }
        heroBehavior.damage(monsterModel.calcDamage());
    }

    /**
     * Chooses the death path. With a death animation, the fade starts one second before the end
     * but no earlier than one second in: a duration of 2.5 gives a delay of 1.5, and 1.2 gives 1.
     * Without one, the ragdoll breaks, fades out from second three to four, and the die timers
     * finish the cleanup.
     */
    public void startDie() {
        float delay;
        float fadeOut = 1;
        if (ragdoll.hasAnimation(DEATH_ANIM)) {
            ragdoll.playAnimation(DEATH_ANIM, true);
            state = DIE_ANIMATION_STATE;
            delay = Math.max(1, ragdoll.getActor().getAnimation(DEATH_ANIM).getDuration() - fadeOut);
        } else {
            ragdoll.setBreak(true);
            state = DIE_PHYSIC_STATE;
            delay = 3;
        }

        ragdoll.getActor().addAction(Actions.sequence(
                Actions.delay(delay),
                Actions.fadeOut(fadeOut)));

        healthBar.setVisible(false);
    }

    /**
     * Restarts the walk only when it is not already playing, so repeated calls don't reset the
     * loop.
     */
    protected void startMove() {
        if (!ragdoll.isPlayingAnimation(WALK_ANIM)) {
            ragdoll.playAnimation(WALK_ANIM, true);
        }
        state = MOVE_STATE;
    }

    /**
     * Called only from DIE_PHYSIC_STATE, so these timers never run on an animated death.
     */
    protected void updateDieTimers(float dt) {
        removeOnlyPhysicTimer.update(dt);
        removeAllTimer.update(dt);
    }

    protected void updateHealthBarPosition() {
        // Align value 4 is bottom in libGDX, so the bar's bottom sits 50 units above half the
        // object height over the body position.
        healthBar.setPosition(bodyBehavior.getWorldX(), bodyBehavior.getWorldY() + go.getHeight() / 2f + 50, 4);
    }

    /**
     * Stops after death, so the last facing is kept.
     */
    protected void updateHeroTarget(float dt) {
        if (!isDie()) {
            dstToHero.set(calcWorldDistanceToHero());
            updateHeroPositionTimer.update(dt);
        }
    }

    protected void updateStates(float dt) {
        switch (state) {
            case MOVE_STATE:
                moveToHero();
                break;
            case DAMAGE_STATE:
                checkOnGroundAfterDamage();
                break;
            case DIE_PHYSIC_STATE:
                updateDieTimers(dt);
                break;
        }
    }


    /**
     * Notified when a hit kills the monster; setListener(null) on pool reuse detaches it.
     */
    public interface Listener {
        void onMonsterDie(SimpleMonsterLogic monster, boolean isHeadshoot);
    }
}
