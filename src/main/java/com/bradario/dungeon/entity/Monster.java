/*
 * Drives an enemy that chases the hero, attacks on contact and dies from hits. It works with the
 * sibling behaviours on the same owner (PlayerMotor, Skeleton, PhysicsBodyActor) and with the hero
 * object, all fetched in onStart. Each onUpdate places the health bar, refreshes the owner-to-hero
 * offset, runs the attack check while both sides are alive, then acts on attackState. Spine
 * animation callbacks feed back into that state: a finished attack returns to walking and a
 * finished death removes the owner. CooldownTimer callbacks handle facing, attack readiness and
 * delayed removal, and takeHit is the entry point for damage from outside.
 */
package com.bradario.dungeon.entity;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.audio.AudioManager;
import com.bradario.dungeon.audio.Effect;
import com.bradario.dungeon.audio.GameObject;
import com.bradario.dungeon.audio.GameRenderer;
import com.bradario.dungeon.misc.AssetPaths;
import com.bradario.dungeon.misc.BloodSplash;
import com.bradario.dungeon.misc.FloatingText;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.misc.HitType;
import com.bradario.dungeon.misc.ProgressBar;
import com.bradario.dungeon.hero.MonsterModel;
import com.bradario.dungeon.physics.BodyPart;
import com.bradario.dungeon.spawn.GameIds;
import com.bradario.dungeon.entity.weapon.PhysicsBodyActor;
import com.bradario.dungeon.ui.CooldownTimer;
import com.bradario.dungeon.util.Colors;

public class Monster extends Effect {
    public static String SIMPLE_LOGIC_NAME = "SimpleMonsterLogic";
    /**
     * Damage text is shifted by a random amount in [-10, 10] on each axis.
     */
    protected static float HIT_JITTER = 10.0F;
    protected String attackAnim = "attack";
    /**
     * Shared scratch vector. getOffset and calcKnockback both write it and return it, so a
     * returned value is overwritten by the next call to either.
     */
    protected Vector2 scratch = new Vector2();
    protected int attackState = 0;
    /**
     * These three are filled by facingTimer from velocity.x and hold 1000 until it first runs out.
     */
    protected float lastDeltaX = 1000.0F;
    protected float absDeltaX = 1000.0F;
    protected float facingSign = 1000.0F;
    /**
     * Holds a copy of the owner-minus-hero position offset, refreshed by updateVelocity on each
     * frame while the monster is alive.
     */
    protected Vector2 velocity = new Vector2();
    /**
     * Starts false, so the first attack waits until attackCooldown's 1 s has run out.
     */
    protected boolean readyToAttack = false;
    protected boolean canFlip = true;
    /**
     * Ticked only together with deathTimer in attackState 3. After 1 s it deactivates the skeleton
     * behaviour.
     */
    protected CooldownTimer deactivateTimer = new CooldownTimer(1.0F, new CooldownTimer.Callback() {
        @Override
        public void onFinished() {
            Monster.this.animator.deactivate();
        }
    });
    /**
     * Ticked only in attackState 3, through updateTimers. It removes the owner 4 s into a death
     * without an animation, which is when playDeath's 3 s delay plus its 1 s fade ends.
     */
    protected CooldownTimer deathTimer = new CooldownTimer(4.0F, new CooldownTimer.Callback() {
        @Override
        public void onFinished() {
            Monster.this.owner.markForRemoval();
        }
    });
    protected CooldownTimer attackCooldown = new CooldownTimer(1.0F, new CooldownTimer.Callback() {
        @Override
        public void onFinished() {
            Monster.this.readyToAttack = true;
        }
    });
    /**
     * Each time it runs out it samples velocity.x. Example: velocity.x of -40 gives lastDeltaX
     * -40, absDeltaX 40 and facingSign -1, and the skeleton is flipped when canFlip is set.
     */
    protected CooldownTimer facingTimer = new CooldownTimer(0.5F, new CooldownTimer.Callback() {
        @Override
        public void onFinished() {
            Monster monster = Monster.this;
            float deltaX = monster.lastDeltaX = monster.velocity.x;
            monster.absDeltaX = Math.abs(deltaX);
            float sign = monster.facingSign = monster.lastDeltaX / monster.absDeltaX;
            if (monster.canFlip) {
                monster.animator.setFlipped(sign < 0.0F);
            }

        }
    });
    /**
     * Added to the skeleton's AnimationState in onStart and cleared in onDestroy. It routes Spine
     * events to onAnimEvent and track completions to onAnimEnd.
     */
    protected com.esotericsoftware.spine.AnimationState.AnimationStateAdapter animListener = new com.esotericsoftware.spine.AnimationState.AnimationStateAdapter() {
        @Override
        public void event(com.esotericsoftware.spine.AnimationState.TrackEntry entry, com.esotericsoftware.spine.Event event) {
            Monster.this.onAnimEvent(event);
        }

        @Override
        public void complete(com.esotericsoftware.spine.AnimationState.TrackEntry entry) {
            Monster.this.onAnimEnd(entry);
        }
    };
    /**
     * While true, takeHit halves incoming damage, and setDisabled has paused the animation.
     */
    protected boolean disabled = false;
    public MonsterModel stats;
    public PlayerMotor movement;
    public PhysicsBodyActor body;
    public Skeleton animator;
    protected GameObject entity;
    protected PlayerBehavior player;
    protected com.esotericsoftware.spine.AnimationState animationHandler;
    private Monster.AttackListener attackListener;
    public ProgressBar healthBar;

    /**
     * Only stores the stats. Everything that touches the owner waits for onStart, which also
     * restores HP.
     */
    public Monster(MonsterModel stats) {
        this.stats = stats;
    }

    /**
     * The text is anchored at the hit part's vertical centre when a part is given, otherwise at
     * mid-height of the owner.
     */
    private void showDamageText(HitType hit, boolean headShot, boolean dead, BodyPart part) {
        float xDiff = MathUtils.random(-HIT_JITTER, HIT_JITTER);
        float yDiff = MathUtils.random(-HIT_JITTER, HIT_JITTER);
        CharSequence text;
        if (headShot && dead) {
            text = "HEADSHOT!";
        } else {
            text = hit.getText();
        }

        if (part == null) {
            FloatingText.obtain(text, hit.getColor(), this.owner.position.x + xDiff, this.owner.position.y + this.owner.size.y / 2.0F + yDiff);
        } else {
            FloatingText.obtain(text, hit.getColor(), part.getX() + xDiff, part.getY() + part.attachment.getHeight() / 2.0F + yDiff);
        }

    }

    private void updateHealthBar() {
        this.healthBar.setProgress(this.stats.getCurrentHp(), this.stats.getMaxHp());
    }

    private Vector2 calcKnockback(float force) {
        // The sign of the x offset pushes the monster away from the hero: a monster to the right
        // of the hero gets +1. Example: force 2 with a random y of 7 yields (10, 14).
        float xDiff = Math.signum(this.getOffset().x);
        float xStrength = 5.0F;
        int yStrength = MathUtils.random(5, 10);
        this.scratch.set(xStrength * xDiff, yStrength).scl(force);
        return this.scratch;
    }

    protected void checkLandedAfterHit() {
        // Ends the hit state (2) once the motor reports the owner landed; playWalk resets the
        // state to chasing.
        if (this.movement.landed) {
            this.playWalk();
        }

    }

    public void takeHit(HitType hit, BodyPart part, float knockBackForce, byte flags) {
        // Ignored when already dead or not active. While disabled, the passed HitType is halved
        // in place, so the caller sees the reduced value.
        if (!this.isDead() && this.active) {
            boolean headShot = part != null && part.isHead;
            boolean bloodFountain = part != null;
            if (this.disabled) {
                hit.setValue(hit.getValue() / 2.0F);
            }

            this.healthBar.toFront();
            this.animator.getView().toFront();
            // A hit interrupts only chasing; an attack or death state already under way is kept.
            if (this.attackState == 0) {
                this.attackState = 2;
            }

            // Knockback is applied only on the ground, so an airborne monster is not pushed again.
            if (this.movement.landed && knockBackForce > 0.0F) {
                this.movement.move(this.calcKnockback(knockBackForce));
            }

            this.stats.changeHp(-hit.getValue());
            this.updateHealthBar();
            // Death is handled on the hit that brings HP down. Later hits return early through the
            // isDead check, so playDeath and the listener run once.
            if (this.isDead()) {
                this.playDeath();
                this.notifyAttackListener(headShot);
            }

            this.showDamageText(hit, headShot, this.isDead(), part);
            // Blood is spawned only when both stats.bleeds() and isBloodOn() are true, at the
            // hit part if one was given.
            if (this.stats.bleeds() && GameProfile.getInstance().isBloodOn()) {
                BloodSplash.obtain(bloodFountain ? part.getX() : this.owner.position.x, bloodFountain ? part.getY() : this.owner.position.y);
            }

            if (headShot && this.isDead()) {
                AudioManager.getInstance().playSound(AssetPaths.headshotSound);
            }

        }
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
        // Passes the opposite flag to setVisible2 of this behaviour, the body and the motor, then
        // pauses or resumes the skeleton view.
        this.setVisible2(!disabled);
        this.body.setVisible2(!disabled);
        this.movement.setVisible2(!disabled);
        this.animator.getView().setPaused(disabled);
    }

    public boolean isDead() {
        return this.stats.isDead();
    }

    public boolean isDisabled() {
        return this.disabled;
    }

    /**
     * stats.getMoveSpeed() serves as the chase speed, directed toward the hero via -facingSign. If it
     * is not smaller than the x gap, -lastDeltaX is used instead. Example: speed 3 and facingSign
     * 1 give -3 for a gap of 50, and -2 for a gap of 2.
     */
    protected void chasePlayer() {
        float offsetDirection = this.stats.getMoveSpeed() * -this.facingSign;
        float finalSpeed = Math.abs(offsetDirection) < this.absDeltaX ? offsetDirection : -this.lastDeltaX;
        this.movement.setSpeed(finalSpeed);
    }

    protected void onAnimEnd(com.esotericsoftware.spine.AnimationState.TrackEntry entry) {
        // Spine reports completion at the end of each loop as well, so the looping death animation
        // removes the owner after its first pass.
        if (entry.getAnimation().getName().equals(this.attackAnim)) {
            this.playWalk();
        } else if (entry.getAnimation().getName().equals("death")) {
            this.owner.markForRemoval();
        }

    }

    protected void notifyAttackListener(boolean headShot) {
        if (this.attackListener != null) {
            this.attackListener.onMonsterDied(this, headShot);
        }

    }

    protected void onAnimEvent(com.esotericsoftware.spine.Event event) {
    }

    protected boolean isInRange() {
        // In range means the hero's object overlaps the owner.
        return this.entity.overlaps(this.owner);
    }

    protected void setCanFlip(boolean canFlip) {
        this.canFlip = canFlip;
    }

    public void setAttackListener(Monster.AttackListener attackListener) {
        this.attackListener = attackListener;
    }

    /**
     * Damage is dealt at once through player.takeDamage, whether or not an attack animation
     * exists. Without one, attackState goes straight back to 0.
     */
    protected void startAttack() {
        // State 1 stops chasing until onAnimEnd sees the attack finish and calls playWalk.
        this.attackState = 1;
        if (this.animator.hasAnimation(this.attackAnim)) {
            this.animator.playAnimation(this.attackAnim, false);
        } else {
            this.attackState = 0;
        }

        this.player.takeDamage(this.stats.getAttackHit());
    }

    public void playDeath() {
        // Example: a 3 s death animation starts the 1 s fade after 2 s, while one of 1.5 s still
        // waits the 1 s minimum. Without an animation the skeleton is marked dead, and state 3
        // lets deathTimer finish the removal.
        float deleteTime;
        if (this.animator.hasAnimation("death")) {
            this.animator.playAnimation("death", true);
            this.attackState = 4;
            deleteTime = Math.max(1.0F, this.animator.getView().getAnimation("death").getDuration() - 1.0F);
        } else {
            this.animator.setDead(true);
            this.attackState = 3;
            deleteTime = 3.0F;
        }

        this.animator.getView().addAction(Actions.sequence(Actions.delay(deleteTime), Actions.fadeOut(1.0F)));
        this.healthBar.setVisible(false);
    }

    protected void playWalk() {
        // Walk is not restarted when it is already playing, so repeated calls don't reset it. The
        // state always returns to chasing.
        if (!this.animator.isAnimationPlaying("walk")) {
            this.animator.playAnimation("walk", true);
        }

        this.attackState = 0;
    }

    protected void updateTimers(float delta) {
        this.deactivateTimer.tick(delta);
        this.deathTimer.tick(delta);
    }

    protected void updateHealthBarPosition() {
        // The bar's bottom sits at the body centre plus half the owner's height plus 50 px.
        this.healthBar.setPosition(this.body.getPixelX(), this.body.getPixelY() + this.owner.getHeight() / 2.0F + 50.0F, Align.bottom);
    }

    protected void updateVelocity(float delta) {
        // Skipped once dead, so velocity and facing keep their last values.
        if (!this.isDead()) {
            this.velocity.set(this.getOffset());
            this.facingTimer.tick(delta);
        }

    }

    // 0: chasing, 1: attacking, 2: hit, 3: dead without animation, 4: dead with animation
    protected void updateState(float delta) {
        // States 1 and 4 do nothing here; attacks and deaths are ended by the animation callbacks.
        switch (this.attackState) {
            case 0:
                this.chasePlayer();
                break;
            case 1:
            default:
                break;
            case 2:
                this.checkLandedAfterHit();
                break;
            case 3:
                this.updateTimers(delta);
        }

    }

    @Override
    public void onDestroy() {
        // Takes the health bar off the stage and clears every listener on the skeleton's
        // AnimationState, animListener included.
        this.healthBar.remove();
        this.animator.getAnimationState().clearListeners();
    }

    @Override
    public void drawDebug(ShapeRenderer renderer) {
        Rectangle bounds = this.owner.getBounds();
        renderer.rect(bounds.x, bounds.y, bounds.width, bounds.height);
    }

    @Override
    public void onReset() {
        // Shows the health bar again and drops the attack listener, so a listener set before the
        // reset is not notified again.
        this.healthBar.setVisible(true);
        this.setAttackListener(null);
    }

    @Override
    public void onStart() {
        // Sibling behaviours and the hero are looked up first because every later step and every
        // onUpdate depends on them. The health bar starts far off-screen until
        // updateHealthBarPosition places it.
        this.movement = this.owner.getBehavior(PlayerMotor.class);
        this.animator = this.owner.getBehavior(Skeleton.class);
        this.body = this.owner.getBehavior(PhysicsBodyActor.class);
        this.entity = GameObject.find(GameIds.heroName);
        this.player = this.entity.getBehavior(PlayerBehavior.class);
        this.stats.restoreHp();
        this.healthBar = new ProgressBar(Colors.RED);
        this.healthBar.setPosition(-1000.0F, -1000.0F);
        this.updateHealthBar();
        GameRenderer.instance.worldStage.addActor(this.healthBar);
        this.facingTimer.finish();
        this.animationHandler = this.animator.getAnimationState();
        this.animationHandler.addListener(this.animListener);
        this.playWalk();
    }

    @Override
    public void onUpdate(float delta) {
        // updateVelocity runs before the chase and state steps, so a facingTimer expiry this frame
        // is already reflected when chasePlayer reads facingSign.
        this.updateHealthBarPosition();
        this.updateVelocity(delta);
        if (!this.player.isDead() && !this.isDead()) {
            this.updateChase(delta);
        }

        this.updateState(delta);
    }

    protected Vector2 getOffset() {
        // Positive x means the monster is to the right of the hero.
        return this.scratch.set(this.owner.position.x - this.entity.position.x, this.owner.position.y - this.entity.position.y);
    }

    protected void updateChase(float delta) {
        // Attacks only while overlapping the hero and ready: facing is refreshed, damage is dealt
        // and readiness is cleared, so attackCooldown is ticked again from the next check.
        if (this.isInRange()) {
            if (this.readyToAttack) {
                this.facingTimer.finish();
                this.startAttack();
                this.readyToAttack = false;
            }
        }

        if (!this.readyToAttack) {
            this.attackCooldown.tick(delta);
        }

    }

    /**
     * Called from takeHit once per death, with whether the killing hit struck a head part.
     */
    public interface AttackListener {
        void onMonsterDied(Monster monster, boolean headShot);
    }
}
