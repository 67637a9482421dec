/*
 * Drives one shooter character: a Spine body with a weapon skeleton hung on its gun slot, plus a
 * nick label and health bar that follow it. In update, a networked copy glides toward the target
 * last given to setTargetPosition. A local player instead moves by its velocity, derives its flags
 * and ticks its shoot cooldown. Both modes then choose facing and animation from the flags. Health
 * changes go through changeHp, which clamps, flashes and pops up the delta.
 */
package com.bradario.dungeon.multiplayer.shooter;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.common.Colors;
import com.bradario.dungeon.engine.LabelStyles;
import com.bradario.dungeon.ext.DarkLabel;
import com.bradario.dungeon.ext.DarkStage;
import com.bradario.dungeon.ext.DarkTimer;
import com.bradario.dungeon.ext.SpineSkeletonActor;
import com.bradario.dungeon.multiplayer.net.Player;
import com.bradario.dungeon.test.AssetPath;
import com.bradario.dungeon.test.GameCharacterBar;
import com.bradario.dungeon.test.PopTextActor;
import com.bradario.dungeon.data.DefaultNames;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.Bone;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.Slot;
import com.esotericsoftware.spine.attachments.Attachment;
import com.esotericsoftware.spine.attachments.SkeletonAttachment;

public class ShooterPlayer  {


    //constants
    static final float INTERPOLATION_PERIOD_DEFAULT = 0.2f;
    private static String IDLE_ANIM = "idle";
    private static String WALK_ANIM = "walk";
    private static String JUMPUP_ANIM = "jump_up";
    private static String JUMPDOWN_ANIM = "jump_down";
    private static String DEATH_ANIM = "death";
    private static String HEAD_KEY = "head";
    private static String SHOOT_ANIMATION_KEY = "shoot";
    private static String GUN_ANCHOR_BONE = "gun_anchor";
    private static String SHOOT_ANCHOR = "shoot_anchor";
    private static String GUN_ATTACHMENT_NAME = "gun_att";
    public static int MAX_HP = 100;
    /**
     * Also sets the cooldown, the hit-flash length and the fade time of ShootRayActor.
     */
    public static float SHOOT_DELAY = 0.2f;
    /**
     * Shared scratch vector written by getShootDir, getShootPos and update, so a returned vector
     * must be copied before the next such call.
     */
    private Vector2 tmp = new Vector2();
    //render fields
    public DarkLabel nick = new DarkLabel("", LabelStyles.showcard_gothicoutline25);
    public GameCharacterBar healthBar = new GameCharacterBar(Colors.HP_BAR);
    /**
     * addToStage does not add the weapon: it is shown through the body's skeleton attachment and
     * advanced by weapon.act in update.
     */
    public SpineSkeletonActor weapon;
    public SpineSkeletonActor actor;
    public Vector2 oldPosition = new Vector2(DarkStage.halfW, DarkStage.halfH);
    public Vector2 targetPosition = new Vector2(DarkStage.halfW, DarkStage.halfH);
    /**
     * Seconds a networked copy takes to move from oldPosition to targetPosition; interpolationTime
     * counts up toward it.
     */
    public float interpolationPeriod = INTERPOLATION_PERIOD_DEFAULT;
    public float interpolationTime = 0;
    public long lastTimeStamp = 0;
    public Player player;
    /**
     * Applied once per update without scaling by delta, so it is in units per frame.
     */
    public Vector2 velocity = new Vector2(0f, 0f);
    public PlayerState state = new PlayerState();
    public boolean fromNet = true;
    public float oldWeaponRotation = 0;
    public float currentWeaponRotation = 0;
    public float targetWeaponRotation = 0;
    public int hp = 100;
    public boolean onGround = false;
    public int kills = 0;
    public boolean canShoot = true;
    private Slot gunAnchorSlot;
    private Bone shoot_anchor;
    //hats
    private int headSlotIndex;
    private Slot headSlot;
    /**
     * Ticked only while canShoot is false in local mode, and it sets canShoot back to true when it
     * finishes.
     */
    private DarkTimer canShootTimer = new DarkTimer(SHOOT_DELAY, new DarkTimer.TimerListener() {
        @Override
        public void onFinish() {
            canShoot = true;
        }
    });
    /**
     * After a shoot animation ends, the weapon plays its idle pose once.
     */
    private AnimationState.AnimationStateAdapter animationStatelistener = new AnimationState.AnimationStateAdapter() {
        @Override
        public void complete(AnimationState.TrackEntry entry) {
            if (entry.getAnimation().getName().equals(SHOOT_ANIMATION_KEY)) {
                weapon.playAnimation(IDLE_ANIM, false);
            }
        }
    };


    public ShooterPlayer(Player player) {
        // The no-argument constructor runs first, so the skeleton and head slot exist before
        // setHat uses them.
        this();
        this.player = player;
        this.nick.setText(getDisplayName());
        setHat(player.playerId);
    }

    public ShooterPlayer() {
        super();
        nick.setAlignment(Align.bottom);
        nick.setOrigin(Align.bottom);

        actor = SpineSkeletonActor.create(DefaultNames.playerSkeleton);
        actor.setColor(Color.WHITE);
        actor.setRotation(0);

        weapon = SpineSkeletonActor.create(AssetPath.WEAPON + "autopistol");

        weapon.getAnimationState().addListener(animationStatelistener);


        gunAnchorSlot = actor.getSkeleton().findSlot(GUN_ANCHOR_BONE);

        SkeletonAttachment gunAttachment = new SkeletonAttachment(GUN_ATTACHMENT_NAME);

        gunAttachment.setSkeleton(weapon.getSkeleton());

        gunAnchorSlot.setAttachment(gunAttachment);

        shoot_anchor = weapon.getSkeleton().findBone(SHOOT_ANCHOR);

        state.set(PlayerState.IDLE);
        parseHeadSlot();
    }

    private void onDie() {
        velocity.set(0, 0);
    }

    private void parseHeadSlot() {

        Skeleton skeleton = actor.getSkeleton();
        headSlot = skeleton.findSlot(HEAD_KEY);
        // The index is kept because the skin's attachment lookup takes a slot index.
        headSlotIndex = skeleton.getSlots().indexOf(headSlot, true);
    }

    private void setHat(int i) {
        // Math.abs keeps negative ids in range; with 15 hats, id 16 gives index 1 (pan_helmet),
        // and id -17 gives -2, then 2 (cap_helmet).
        String hatName = ShooterConf.HATS[Math.abs(i % ShooterConf.HATS.length)];
        Attachment att = actor.getSkin().getAttachment(headSlotIndex, hatName);
        headSlot.setAttachment(att);
    }

    private void updateWeaponSkeletonRotation(float angle) {
        // Cancels the parent bone's world rotation so the gun points at the absolute angle. With
        // flip already on and a parent rotation of 10, an angle of 120 gives 120 - (-10 + 180) =
        // -50. The flip read here is the one from before this call.
        float deltaParentRotation = gunAnchorSlot.getBone().getParent().getWorldRotationX()
                * (weapon.getFlipX() ? -1 : 1) + (weapon.getFlipX() ? 180 : 0);

        float weaponAngle = angle - deltaParentRotation;
        weapon.setRotation(weaponAngle);
        // The gun is mirrored when it points leftwards, strictly between 90 and 270 degrees.
        weapon.setFlipX(angle > 90 && angle < 270);

        actor.updateSkeletonWorldTransform();
    }

    public void addToStage(DarkStage stage) {
        nick.setPosition(DarkStage.halfW, DarkStage.halfH, Align.center);
        actor.setPosition(DarkStage.halfW, DarkStage.halfH, Align.center);
        weapon.setPosition(actor.getX(Align.center), actor.getY(Align.center));

        stage.addActor(actor);
        stage.addActor(nick);
        stage.addActor(healthBar);
    }

    public void changeHp(int delta) {
        // Clamped to 0..MAX_HP, so hp 10 with delta -20 becomes 0, which counts as dead and zeroes
        // velocity.
        hp = MathUtils.clamp(hp + delta, 0, MAX_HP);
        healthBar.setValue(hp, MAX_HP);
        healthBar.setVisible(!isDie());
        actor.addAction(Actions.sequence(
                Actions.color(Color.RED, SHOOT_DELAY / 2),
                Actions.color(Color.WHITE, SHOOT_DELAY / 2)
        ));
        // Damage pops up in yellow and healing in green, at the body's top edge.
        PopTextActor.create(delta + "", delta < 0 ? Color.YELLOW : Color.GREEN, getX(), getY() + actor.getBoundingBox().height);

        if (isDie()) onDie();
    }

    public String getDisplayName(){
        return player.nick;
    }

    public float getNextX() {
        // Position after the next local update, since moveBy adds the whole velocity each frame.
        return actor.getX() + velocity.x;
    }

    public float getNextY() {
        return actor.getY() + velocity.y;
    }

    public Vector2 getShootDir() {
        // setAngle keeps the length of (1, 1), so this vector points along the aim with length √2,
        // about 1.41.
        return tmp.set(1, 1).setAngle(targetWeaponRotation);
    }

    public Vector2 getShootPos() {
        return tmp.set(shoot_anchor.getWorldX(), shoot_anchor.getWorldY());
    }

    public float getX() {
        return actor.getX();
    }

    public float getY() {
        return actor.getY();
    }

    public boolean isDie() {
        return hp <= 0;
    }

    public void playShootAnimation() {
    }

    public void remove() {
        actor.remove();
        nick.remove();
        weapon.remove();
        healthBar.remove();
    }

    public void respawn(Vector2 pos) {
        // Heals by 100, clamped to MAX_HP, which also plays the flash and a pop-up.
        changeHp(100);
        actor.setPosition(pos.x, pos.y);
        velocity.set(0, 0);
    }

    public void setFromNet(boolean b) {
        this.fromNet = b;
        healthBar.setColor(b ? Color.RED : Color.GREEN);
        nick.setColor(b ? Color.WHITE : Color.YELLOW);
    }

    public void setTargetPosition(float x, float y) {
        // The body's current spot, not the previous target, becomes the new start, so a new update
        // continues from wherever the glide had reached.
        oldPosition.set(actor.getX(), actor.getY());
        targetPosition.set(x, y);
        interpolationTime = 0;
    }

    public void setWeaponRotation(float angle) {
        oldWeaponRotation = currentWeaponRotation;
        targetWeaponRotation = angle;
    }

    public void update(float delta) {
        if (fromNet) {
            // The last step can push the time past the period (0.19 + 0.03 = 0.22 s over 0.2), so
            // phase is capped at 1 and lands on the target. After
            // that nothing moves until setTargetPosition resets the time.
            final boolean val = interpolationTime <= interpolationPeriod;
            if (val) {
                interpolationTime += delta;
                float phase = Math.min(1f, interpolationTime / interpolationPeriod);
                // At 0.1 s of a 0.2 s period the phase is 0.5, so the body sits halfway between
                // the two points.
                tmp.set(oldPosition).lerp(targetPosition, phase);
                actor.setPosition(tmp.x, tmp.y);

                // lerpAngleDeg takes the shorter way round, so 350 to 10 passes through 0.
                currentWeaponRotation = MathUtils.lerpAngleDeg(oldWeaponRotation, targetWeaponRotation, phase);
                updateWeaponSkeletonRotation(currentWeaponRotation);
            }
        } else {
            actor.moveBy(velocity.x, velocity.y);

            updateState();
            updateWeaponSkeletonRotation(targetWeaponRotation);

            if (!canShoot) canShootTimer.update(delta);
        }
        updateFlipX();

        updateAnimation();

        // The nick sits 50 units above the body's top, and the health bar 50 above the nick.
        nick.setPosition(actor.getX(Align.center), actor.getY(Align.top) + 50, Align.bottom);
        healthBar.setPosition(nick.getX(Align.center), nick.getY(Align.top) + 50, Align.bottom);
        weapon.act(delta);
    }

    public void updateAnimation() {
        // Priority runs jump up, jump down, walking, death, then idle.
        String anim = IDLE_ANIM;
        boolean loop = true;
        if (state.has(PlayerState.JUMP_UP)) anim = JUMPUP_ANIM;
        else {

            if (state.has(PlayerState.JUMP_DOWN)) {
                anim = JUMPDOWN_ANIM;
            } else if (state.has(PlayerState.MOVE_LEFT) || state.has(PlayerState.MOVE_RIGHT)) {
                anim = WALK_ANIM;
            } else if (isDie()) {
                anim = DEATH_ANIM;
                loop = false;
            }

        }
        // Restarting only on change keeps a looping animation from resetting every frame.
        if (!actor.isPlayingAnimation(anim)) {
            actor.playAnimation(anim, loop);
        }
    }

    public void updateFlipX() {
        // With neither move flag set, the last facing is kept.
        if (state.has(PlayerState.MOVE_RIGHT)) {
            actor.setFlipX(true);
        } else if (state.has(PlayerState.MOVE_LEFT)) {
            actor.setFlipX(false);
        }
    }

    public void updateState() {
        // IDLE is set first, and a nonzero vertical speed replaces it with a jump flag before a
        // horizontal flag is added on top. For example, vx 10 and vy -5 give JUMP_DOWN plus
        // MOVE_RIGHT, while vx 10 and vy 0 give IDLE plus MOVE_RIGHT.
        state.set(PlayerState.IDLE);

        float vy = velocity.y;
        if (vy > 0) state.set(PlayerState.JUMP_UP);
        else if (vy < 0) state.set(PlayerState.JUMP_DOWN);

        float vx = velocity.x;
        if (vx > 0) state.add(PlayerState.MOVE_RIGHT);
        else if (vx < 0) state.add(PlayerState.MOVE_LEFT);
    }


}
