/*
 * Drives one player's on-screen character: a Spine body skeleton with a gun skeleton mounted in
 * its gun_anchor slot, plus a name label and health bar that follow it. Each act call either
 * interpolates a remote player toward the last network position and aim, or moves a local player
 * by its velocity and derives PlayerState flags from it. Both paths then update facing, body
 * animation and the label and bar positions. Health changes go through takeDamage, and
 * getAimDirection and getMuzzle return one shared scratch vector.
 */
package com.bradario.dungeon.player;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.audio.GameStyles;
import com.bradario.dungeon.data.DefaultNames;
import com.bradario.dungeon.misc.AssetPaths;
import com.bradario.dungeon.misc.FloatingText;
import com.bradario.dungeon.misc.ProgressBar;
import com.bradario.dungeon.multiplayer.net.Player;
import com.bradario.dungeon.ui.CooldownTimer;
import com.bradario.dungeon.ui.GameStage;
import com.bradario.dungeon.ui.SkeletonActor;
import com.bradario.dungeon.ui.TouchableLabel;
import com.bradario.dungeon.util.Colors;

import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.Bone;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.Slot;
import com.esotericsoftware.spine.attachments.Attachment;
import com.esotericsoftware.spine.attachments.SkeletonAttachment;

/**
 * Representing player `body`.
 */
public class PlayerActor {
    private static String IDLE_ANIM = "idle";
    private static String WALK_ANIM = "walk";
    private static String JUMP_UP_ANIM = "jump_up";
    private static String JUMP_DOWN_ANIM = "jump_down";
    private static String DEATH_ANIM = "death";

    private static String GUN_ANCHOR = "gun_anchor";
    private static String GUN_ATTACH = "gun_att";
    private static String SHOOT_ANCHOR = "shoot_anchor";
    private static String SHOOT_ANIM = "shoot";
    private static String HEAD_SLOT = "head";

    public static float HIT_DURATION = 0.2f;
    public static int MAX_HEALTH = 100;
    /**
     * Cached because skin attachments are looked up by slot index.
     */
    private int headSlotIndex;
    private Slot headSlot;
    /**
     * Scratch vector used by act, getAimDirection and getMuzzle, so a value returned by either
     * getter is overwritten by the next use.
     */
    private Vector2 tmp = new Vector2();

    // component
    public SkeletonActor body;
    public TouchableLabel nameLabel = new TouchableLabel("", GameStyles.outlineStyle);
    public ProgressBar healthBar = new ProgressBar(Colors.RED);
    public Player player;

    // move
    public Vector2 moveFrom = new Vector2(GameStage.centerX, GameStage.centerY);
    public Vector2 moveTo = new Vector2(GameStage.centerX, GameStage.centerY);
    public float syncInterval = 0.2f;
    public float moveTimer = 0;
    public long lastTimestamp = 0;
    /**
     * Added to the body position once per act call on local players, so it is a distance per
     * frame, not per second.
     */
    public Vector2 velocity = new Vector2(0, 0);

    // state
    public PlayerState state = new PlayerState();
    /**
     * True for remote players, which are interpolated; false for the local player, which is moved
     * by velocity.
     */
    public boolean interpolated = true;
    /**
     * prevAngle is where the aim lerp starts, angle the value currently shown and aimAngle the
     * target.
     */
    public float prevAngle = 0;
    public float angle = 0;
    public float aimAngle = 0;
    public int health = MAX_HEALTH;
    public boolean hitFlag = false;
    public int deaths = 0;
    public int kills = 0;
    public boolean onGround = false;

    public boolean canShoot = true;
    /**
     * Ticked only in the local branch of act while canShoot is false; once HIT_DURATION has
     * elapsed it re-enables shooting.
     */
    private CooldownTimer shootCooldown = new CooldownTimer(HIT_DURATION, new CooldownTimer.Callback() {
        @Override
        public void onFinished() {
            canShoot = true;
        }
    });

    // GUN
    public SkeletonActor gun;
    private Slot gunAnchor;
    private Bone shootAnchor;

    private AnimationState.AnimationStateAdapter animationListener = new AnimationState.AnimationStateAdapter() {
        @Override
        public void complete(AnimationState.TrackEntry event) {
            if (event.getAnimation().getName().equals(SHOOT_ANIM)) {
                gun.setAnimation(IDLE_ANIM, false);
            }
        }
    };

    public PlayerActor(Player player) {
        // Runs the no-argument constructor first, so the body and head slot exist before
        // applyHelmet uses them.
        this();
        this.player = player;
        // getNick reads player.nick, so it needs a player; actors built with the no-argument
        // constructor have none.
        nameLabel.setText(getNick());

        applyHelmet(player.playerId);
    }

    public PlayerActor() {
        nameLabel.setAlignment(Align.bottom);
        nameLabel.setOrigin(Align.bottom);

        body = SkeletonActor.create(DefaultNames.playerSkeleton);
        body.setColor(Color.WHITE);
        body.setRotation(0);


        gun = SkeletonActor.create(AssetPaths.weaponDir + "autopistol");
        gun.getAnimationState().addListener(animationListener);

        // Mounting the gun skeleton as an attachment of the body's gun_anchor slot makes it follow
        // the body's bones when drawn.
        gunAnchor = body.getSkeleton().findSlot(GUN_ANCHOR);
        SkeletonAttachment gunAtt = new SkeletonAttachment(GUN_ATTACH);
        gunAtt.setSkeleton(gun.getSkeleton());
        gunAnchor.setAttachment(gunAtt);

        shootAnchor = gun.getSkeleton().findBone(SHOOT_ANCHOR);
        // Starts with only the IDLE bit set.
        state.copyFrom(PlayerState.IDLE);
        findHeadSlot();
    }

    /**
     * Set current velocity `0`.
     */
    public void resetVelocity() {
        velocity.set(0, 0);
    }

    /**
     * Find head's slot.
     */
    private void findHeadSlot() {
        Skeleton skeleton = body.getSkeleton();
        this.headSlot = skeleton.findSlot(HEAD_SLOT);
        this.headSlotIndex = skeleton.getSlots().indexOf(headSlot, true);
    }

    /**
     * Define head's picture from helmetNames through assets atlas.
     */
    private void applyHelmet(int seed) {
        String[] names = GameConfig.helmetNames;
        // The sign of seed % length follows the seed, so Math.abs keeps the index in range: with
        // 15 names, seed 17 and seed -17 both give index 2, cap_helmet.
        String helmetName = names[Math.abs(seed % names.length)];
        Attachment attachment = body.getSkin().getAttachment(headSlotIndex, helmetName);
        headSlot.setAttachment(attachment);
    }

    /**
     * Correct aim angle and flips for `gun` and aiming point .
     */
    private void updateAim(float angle) {
        // Subtracts the world rotation of the anchor bone's parent so the gun ends up at the
        // requested world angle; when flipped, that rotation is negated and 180 added to mirror
        // the calculation.
        float aimAngle = angle - (gunAnchor.getBone().getParent().getWorldRotationX()
                * (gun.isFlipped() ? -1 : 1)
                + (gun.isFlipped() ? 180 : 0));
        gun.setRotation(aimAngle);
        // Angles strictly between 90 and 270 point left, so the gun is mirrored; 90 and 270
        // themselves are not.
        gun.setFlipX(angle > 90 && angle < 270);
        body.updatePosition();
    }

    /**
     * Add all sub-actors to {@param stage}.
     */
    public void addToStage(GameStage stage) {
        nameLabel.setPosition(GameStage.centerX, GameStage.centerY, Align.center);
        body.setPosition(GameStage.centerX, GameStage.centerY, Align.center);
        // The gun is positioned but not added to the stage; it is drawn through the body's
        // attachment and advanced in act.
        gun.setPosition(body.getX(Align.center), body.getY(Align.center));
        stage.addActor(body);
        stage.addActor(nameLabel);
        stage.addActor(healthBar);
    }

    /**
     * Change player `health`.
     */
    public void takeDamage(int value) {
        // Negative values damage and positive values heal; health 10 plus -20 clamps to 0, which
        // counts as dead, hides the bar and stops movement.
        health = MathUtils.clamp(health + value, 0, MAX_HEALTH);

        healthBar.setProgress(health, MAX_HEALTH);
        healthBar.setVisible(!isDead());

        // Tints the body red for half of HIT_DURATION and back to white for the other half.
        body.addAction(Actions.sequence(Actions.color(Color.RED, HIT_DURATION / 2), Actions.color(Color.WHITE, HIT_DURATION / 2)));
        // Negative values show in yellow and zero or positive values in green, at the top of the
        // body bounds.
        FloatingText.obtain(value + "", value < 0 ? Color.YELLOW : Color.GREEN, getX(), getY() + body.getBounds().height);
        if (isDead()) {
            resetVelocity();
        }
    }

    public String getNick() {
        return player.nick;
    }

    /**
     * Obtain aiming vector.
     */
    public Vector2 getAimDirection() {
        // setAngle keeps the length of (1,1), about 1.414, and turns it to aimAngle degrees.
        return tmp.set(1, 1).setAngle(aimAngle);
    }

    /**
     * Obtain shooting start point.
     */
    public Vector2 getMuzzle() {
        // Read from the gun skeleton's shoot_anchor bone in world coordinates.
        return tmp.set(shootAnchor.getWorldX(), shootAnchor.getWorldY());
    }

    public float getX() {
        return body.getX();
    }

    public float getY() {
        return body.getY();
    }

    public boolean isDead() {
        return health <= 0;
    }


    /**
     * Plays the gun's shoot animation; animationListener puts it back to idle.
     */
    public void playShootAnimation() {
        gun.setAnimation(SHOOT_ANIM, false);
    }

    public void removeAll() {
        body.remove();
        nameLabel.remove();
        gun.remove();
        healthBar.remove();
    }

    /**
     * Respawn
     */
    public void spawnAt(Vector2 point) {
        // Adding 100 always restores full health because the clamp stops at MAX_HEALTH; it also
        // shows a green "100" and makes the health bar visible again.
        takeDamage(100);
        body.setPosition(point.x, point.y);
        velocity.set(0, 0);
    }

    public void setRemote(boolean value) {
        interpolated = value;
        // Remote players get a red bar and white name, the local one a green bar and yellow name.
        healthBar.setColor(interpolated ? Color.RED : Color.GREEN);
        nameLabel.setColor(interpolated ? Color.WHITE : Color.YELLOW);
    }

    /**
     * Change moving calculations.
     */
    public void setNetPosition(float x, float y) {
        // Starting from the body's current position instead of the old moveTo avoids a jump when
        // an update arrives mid-step.
        moveFrom.set(body.getX(), body.getY());
        moveTo.set(x, y);
        moveTimer = 0;
    }

    public void setWeaponRotation(float value) {
        // The displayed angle becomes the lerp start, so the aim turns from where it is now.
        prevAngle = angle;
        aimAngle = value;
    }

    public void act(float delta) {
        if (interpolated) {
            // interpolate position and aim between the last targets
            if (moveTimer <= syncInterval) {
                moveTimer = moveTimer + delta;
                // With syncInterval 0.2 and a 0.05 frame, the first frame gives t = 0.25; the min
                // caps t at 1 on the frame that overshoots.
                float t = Math.min(moveTimer / syncInterval, 1f);
                tmp.set(moveFrom).lerp(moveTo, t);
                body.setPosition(tmp.x, tmp.y);
                // lerpAngleDeg takes the shorter way round, so 350 to 10 passes through 0 rather
                // than 180.
                angle = MathUtils.lerpAngleDeg(prevAngle, aimAngle, t);
                updateAim(angle);
            }
        } else {
            // move by the current velocity
            body.moveBy(velocity.x, velocity.y);
            // State flags must come from velocity before facing and animation read them.
            updateState();
            updateAim(aimAngle);
            if (!canShoot) {
                shootCooldown.tick(delta);
            }
        }
        updateFacing();
        updateAnimation();
        // The name label sits 50 units above the body's top and the health bar 50 above the label.
        nameLabel.setPosition(body.getX(Align.center)
                , body.getY(Align.top) + 50, Align.bottom);
        healthBar.setPosition(nameLabel.getX(Align.center)
                , nameLabel.getY(Align.top) + 50, Align.bottom);
        // The gun is not on the stage, so its animation is advanced here.
        gun.act(delta);
    }

    /**
     * Define player's current animation.
     */
    public void updateAnimation() {
        String newAnimation = IDLE_ANIM;
        boolean loop = true;
        // Order sets priority: jumping beats walking, walking beats idle, and the non-looping
        // death animation plays only when no jump or move flag is set.
        if (state.intersects(PlayerState.JUMP_UP)) {
            newAnimation = JUMP_UP_ANIM;
        } else if (state.intersects(PlayerState.JUMP_DOWN)) {
            newAnimation = JUMP_DOWN_ANIM;
        } else if (state.intersects(PlayerState.MOVE_LEFT)
                || state.intersects(PlayerState.MOVE_RIGHT)) {
            newAnimation = WALK_ANIM;
        } else if (isDead()) {
            newAnimation = DEATH_ANIM;
            loop = false;
        }
        // Switching only on change keeps the current animation from restarting every frame.
        if (!body.isPlaying(newAnimation)) {
            body.setAnimation(newAnimation, loop);
        }
    }

    /**
     * Define flips for body.
     */
    public void updateFacing() {
        // Flipped means facing right; with no horizontal flag the last facing is kept.
        if (state.intersects(PlayerState.MOVE_RIGHT)) {
            body.setFlipX(true);
        } else if (state.intersects(PlayerState.MOVE_LEFT)) {
            body.setFlipX(false);
        }
    }

    /**
     * Derive state flags from the current velocity.
     */
    public void updateState() {
        // Vertical velocity replaces the whole mask, so IDLE is dropped while rising or falling.
        state.copyFrom(PlayerState.IDLE);
        if (velocity.y > 0) {
            state.copyFrom(PlayerState.JUMP_UP);
        } else if (velocity.y < 0) {
            state.copyFrom(PlayerState.JUMP_DOWN);
        }

        // xor adds the direction bit to what the vertical step left: moving right on the ground
        // gives IDLE|MOVE_RIGHT (5), and rising while moving right gives JUMP_UP|MOVE_RIGHT (12).
        if (velocity.x > 0) {
            state.xorWith(PlayerState.MOVE_RIGHT);
        } else if (velocity.x < 0) {
            state.xorWith(PlayerState.MOVE_LEFT);
        }
    }


    public void dispose() {
    }
}
