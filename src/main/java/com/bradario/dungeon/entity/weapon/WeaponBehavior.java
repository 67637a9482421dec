/*
 * WeaponBehavior is the base gun effect. It builds a Spine gun actor, attaches it to the owner's
 * skeleton at the gun_anchor slot with skin-based hand sprites, and runs a small shoot state
 * machine with ammo. In state 0 the gun is ready, in 1 it waits on the shot delay, in 2 it
 * reloads. tryShoot starts a short charge whose timer calls fireShot, and the shot delay or reload
 * timer sets state back to 0. Ammo is kept in the ThingModel across attach, pause and destroy, and
 * changes go to an optional AmmoListener.
 */
package com.bradario.dungeon.entity.weapon;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.bradario.dungeon.audio.Assets;
import com.bradario.dungeon.audio.AudioManager;
import com.bradario.dungeon.audio.Effect;
import com.bradario.dungeon.audio.GameRenderer;
import com.bradario.dungeon.misc.AssetPaths;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.data.ThingWrapper;
import com.bradario.dungeon.hero.Hero;
import com.bradario.dungeon.hero.StatIds;
import com.bradario.dungeon.hero.ThingModel;
import com.bradario.dungeon.ui.hud.AmmoPanel;
import com.bradario.dungeon.data.DefaultNames;
import com.bradario.dungeon.entity.Skeleton;
import com.bradario.dungeon.ui.CooldownTimer;
import com.bradario.dungeon.ui.SkeletonActor;

public class WeaponBehavior extends Effect {
    /**
     * isRangeMode uses contains, so any mode string containing RANGE counts as ranged.
     */
    public static String RANGE_MODE = "RANGE", MELEE_MODE = "MELEE";
    public SkeletonActor gunActor;
    public float shakeIntensity = 10f, shakeDuration = 2f;
    public float pushForceScale = 1f;
    public ThingModel thingModel;
    public String currentMode = RANGE_MODE;
    /**
     * 0 is ready, 1 is from trigger until the shot delay ends, 2 is reloading; canShoot needs 0
     * and isReloading tests 2.
     */
    public int state = 0;
    /**
     * The duration starts at 0 and is set to the hero's reload delay by refreshTimers in onAttach
     * and onResume.
     */
    public CooldownTimer reloadTimer = new CooldownTimer(0, new CooldownTimer.Callback() {
        @Override
        public void onFinished() {
            resetAmmo();
            state = 0;
        }
    });
    public com.esotericsoftware.spine.Bone shootAnchor;
    protected com.esotericsoftware.spine.Slot gunAnchor;
    protected boolean idleLoop = false;
    protected Skeleton skeleton;
    protected Vector2 scratchPosition = new Vector2();
    protected Hero hero;
    protected String shotSound = AssetPaths.magnumShootSound;
    /**
     * (1,1) until setAim runs. Only its angle is changed later, by setAim and jitterAim, and
     * setAngle keeps the length of √2, so callers needing a unit vector must normalise it.
     */
    protected Vector2 aimDirection = new Vector2(1, 1);
    protected CooldownTimer shotDelayTimer = new CooldownTimer(0, new CooldownTimer.Callback() {
        @Override
        public void onFinished() {
            state = 0;
        }
    });
    com.esotericsoftware.spine.Bone gunBone;
    AmmoPanel ammoPanel;
    /**
     * Set in onAttach from saved data or the maximum; tryShoot only starts a shot while it is
     * above 0.
     */
    int ammo = 0;
    private com.esotericsoftware.spine.Slot rightHand, leftHand;
    private AmmoListener ammoListener;
    private String shootAnimation = "shoot";
    private Vector2 shootPosition = new Vector2();
    private boolean charging = false;
    /**
     * The 0.05 delay between tryShoot and fireShot; it only ticks while charging is true.
     */
    private CooldownTimer chargeTimer = new CooldownTimer(0.05f, new CooldownTimer.Callback() {
        @Override
        public void onFinished() {
            charging = false;
            fireShot();
        }
    });
    /**
     * Registered on the gun actor's AnimationState in onAttach. It forwards Spine events to
     * onAnimEvent and completed animations to onShootAnimation.
     */
    com.esotericsoftware.spine.AnimationState.AnimationStateAdapter animationListener = new com.esotericsoftware.spine.AnimationState.AnimationStateAdapter() {

        @Override
        public void event(com.esotericsoftware.spine.AnimationState.TrackEntry entry, com.esotericsoftware.spine.Event event) {
            onAnimEvent(event);
        }

        @Override
        public void complete(com.esotericsoftware.spine.AnimationState.TrackEntry entry) {
            onShootAnimation(entry);
        }
    };

    public WeaponBehavior(ThingModel thingModel) {
        // The hero is fetched once, and all later stat reads go through this reference.
        this.thingModel = thingModel;
        hero = GameProfile.getInstance().getHero();
    }

    private void reloadIfEmpty() {
        if (!hasAmmo()) {
            startReload();
        }
    }

    private com.esotericsoftware.spine.attachments.RegionAttachment createAttachmentSprite(com.esotericsoftware.spine.Slot currentAttachment, String post) {
        // The region key is the skin's prefix plus the suffix, such as _r for the right hand. The
        // new attachment keeps the slot's attachment name and uses the region's pixel size at
        // scale 1.
        String k = DefaultNames.prefixFor(hero.getHeroSkin()) + post;
        TextureRegion imgRegion = Assets.findRegion(k);
        com.esotericsoftware.spine.attachments.RegionAttachment sa = new com.esotericsoftware.spine.attachments.RegionAttachment(currentAttachment.getData().getName());
        sa.setRegion(imgRegion);
        sa.setScaleX(1);
        sa.setScaleY(1);
        sa.setHeight(sa.getRegion().getRegionHeight());
        sa.setWidth(sa.getRegion().getRegionWidth());
        // updateOffset runs after size and scale are set so the attachment's vertices use them.
        sa.updateOffset();
        return sa;
    }

    private String skeletonName() {
        // Falls back to the model's id when the config has no skeleton entry.
        return thingModel.getWrapper().getStringParam("skeleton", thingModel.getId());
    }

    private void saveAmmo() {
        thingModel.putOtherData(StatIds.ammo, ammo);
    }

    private void loadAmmo() {
        Object obj = thingModel.getOtherData(StatIds.ammo);
        if (obj != null) {
            // saveAmmo stores the count as an Integer, unboxed here. With nothing saved, the
            // weapon starts full.
            ammo = (int) obj;
        } else {
            ammo = getMaxAmmo();
        }
    }

    private void attachHands() {
        com.esotericsoftware.spine.Skeleton skeleton = gunActor.getSkeleton();
        String RIGHT_HAND_NAME = "r_hand", LEFT_HAND_NAME = "l_hand";
        rightHand = skeleton.findSlot(RIGHT_HAND_NAME);
        leftHand = skeleton.findSlot(LEFT_HAND_NAME);
        // A missing hand slot is skipped, so a gun skeleton without it gets no sprite for that
        // hand.
        if (rightHand != null)
            rightHand.setAttachment(createAttachmentSprite(rightHand, "_r"));

        if (leftHand != null)
            leftHand.setAttachment(createAttachmentSprite(leftHand, "_l"));
        gunActor.updatePosition();
    }

    private void refreshTimers() {
        // Delays are re-read from the hero on each call, so stat changes apply at the next attach
        // or resume.
        shotDelayTimer.setDuration(hero.getShotDelay());
        reloadTimer.setDuration(hero.getReloadDelay());
    }

    /**
     * When rollAccuracy returns false the aim turns by a random angle in [-2, 2] degrees. This runs
     * inside fireShot, so subclasses reading the aim after super.fireShot() see the jittered
     * direction.
     */
    private void jitterAim() {
        boolean inaccurate = !hero.rollAccuracy();
        if (inaccurate) {
            float range = 2f;
            float jitter = MathUtils.random(-range, range);
            // setAngle keeps the vector's length and only turns it.
            aimDirection.setAngle(aimDirection.angle() + jitter);
        }
    }

    public int getAmmo() {
        return ammo;
    }

    public boolean canShoot() {
        return state == 0 && !charging;
    }

    /**
     * Loads parameters from the weapon config.
     */
    public void loadConfig() {
        ThingWrapper config = thingModel.getWrapper();
        shakeIntensity = config.getFloatParam("cameraShakeIntensity", 10f);
        shakeDuration = config.getFloatParam("cameraShakeDuration", 2f);
        pushForceScale = config.getFloatParam("pushForceScaleFactor", 1f);
        shotSound = config.getStringParam("shot_sound", AssetPaths.magnumShootSound);
    }

    public boolean isFlipped() {
        return gunActor.isFlipped();
    }

    public float getGunAngle() {
        // Adds 90 degrees to the actor's rotation.
        return gunActor.getRotation() + 90;
    }

    public Vector2 getGunPosition() {
        return scratchPosition.set(gunAnchor.getBone().getWorldX(), gunAnchor.getBone().getWorldY());
    }

    public Vector2 getAimDirection() {
        // Returns the shared scratchPosition, as getGunPosition does, so the next call to either
        // overwrites the vector; copy it if it must survive.
        return scratchPosition.set(aimDirection);
    }

    public Vector2 getShootPosition() {
        // Returns the shared shootPosition vector, so shootAnchor must be set by attachToSkeleton
        // first.
        return shootPosition.set(shootAnchor.getWorldX(), shootAnchor.getWorldY());
    }

    public boolean hasAmmo() {
        return ammo > 0;
    }

    public boolean isFull() {
        // Compares with the current maximum, so a change to the ammo stat can make a full weapon
        // not full.
        return ammo == getMaxAmmo();
    }

    public boolean isRangeMode() {
        return currentMode.contains(RANGE_MODE);
    }

    public boolean isReloading() {
        return state == 2;
    }

    public int getMaxAmmo() {
        // The hero's total ammo stat, truncated to int.
        return (int) hero.getStats().getTotal(StatIds.ammo);
    }

    protected void onShootAnimation(com.esotericsoftware.spine.AnimationState.TrackEntry entry) {
        String name = entry.getAnimation().getName();
        // Only the end of the shoot animation switches back to idle; other animations are ignored
        // here.
        if (name.equals(shootAnimation)) {
            playIdle();
        }
    }

    public void notifyAmmoReset(int current, int max) {
        if (ammoListener != null) {
            ammoListener.onAmmoRefill(current, max);
        }
    }

    public void notifyAmmoUsed(int current, int max) {
        if (ammoListener != null) {
            ammoListener.onAmmoSpent(current, max);
        }
    }

    /**
     * Sets number of shots the weapon can do before reload.
     */
    public void resetAmmo() {
        // Called when the reload timer finishes; the listener then receives current equal to max.
        ammo = getMaxAmmo();
        notifyAmmoReset(ammo, getMaxAmmo());
    }

    public void clearListener() {
        ammoListener = null;
    }

    protected void playIdle() {
        // idleLoop is false unless a subclass changes it, so idle plays once.
        gunActor.setAnimation("idle", idleLoop);
    }

    /**
     * Sets ammo resetListener.
     *
     * @param resetListener
     */
    public void setAmmoListener(AmmoListener resetListener) {
        this.ammoListener = resetListener;
    }

    /**
     * Starts reload timer.
     */
    public void startReload() {
        // The state check keeps a second request from restarting the timer or replaying the sound.
        if (state != 2) {
            AudioManager.getInstance().playSound(AssetPaths.gunReloadSound);
            reloadTimer.restart();
            state = 2;
        }
    }

    /**
     * Sets aim direction, and rotates weapon accordingly.
     *
     * @param angle aim angle in deg.
     */
    public void setAim(float angle) {
        aimDirection.setAngle(angle);
        updateGunRotation(angle);
    }

    public void setShootAnimation(String shootAnimation) {
        this.shootAnimation = shootAnimation;
    }

    /**
     * Implements single shot, minus one bullet.
     */
    public void fireShot() {
        // Order: spend a round, start the shoot animation, maybe jitter the aim, notify, play the
        // sound, then reload if empty. With 1 round left, ammo becomes 0 and state moves to 2.
        ammo--;
        gunActor.setAnimation(shootAnimation, false);
        jitterAim();
        notifyAmmoUsed(ammo, getMaxAmmo());
        AudioManager.getInstance().playSound(shotSound);
        reloadIfEmpty();
    }

    /**
     * Tries to shoot.
     */
    public void tryShoot() {
        // Nothing happens while charging, waiting on the shot delay or reloading.
        if (!canShoot()) {
            return;
        }
        if (hasAmmo()) {
            // No round is spent yet; fireShot spends it when chargeTimer finishes.
            charging = true;
            state = 1;
        } else {
            // Pulling the trigger with no ammo starts a reload instead of firing.
            startReload();
        }
    }

    public void updateGunRotation(float angle) {
        float gunBoneAngle = gunBone.getParent().getWorldRotationX();
        // Angles strictly between 90 and 270 degrees face left and flip the gun; exactly 90 or 270
        // do not flip.
        gunActor.setFlipX(angle > 90 && angle < 270);
        boolean isFliped = isFlipped();
        // Cancels the parent bone's world rotation, mirrored when flipped. Unflipped, angle 45
        // with parent 10 gives 35. Flipped, angle 180 with parent 10 gives 180 - (-10 + 180) = 10.
        float rotation = angle - (gunBoneAngle * (isFliped ? -1f : 1f) + (isFliped ? 180 : 0));
        gunActor.setRotation(rotation);
        // skeleton and gunBone come from attachToSkeleton, so this only works after onAttach.
        skeleton.getView().updatePosition();
    }

    @Override
    public void onAttach() {
        // Order matters. Ammo is loaded first, timers get their durations before reloadIfEmpty
        // may start the reload timer, and the actor must exist before it is attached to the
        // owner's skeleton.
        loadAmmo();
        gunActor = SkeletonActor.create(AssetPaths.weaponDir + skeletonName());
        // The actor stays invisible on the stage; its skeleton is shown through the
        // SkeletonAttachment set in attachToSkeleton.
        gunActor.setVisible(false);
        GameRenderer.instance.worldStage.addActor(gunActor);
        gunActor.getAnimationState().addListener(animationListener);
        loadConfig();
        refreshTimers();
        attachToSkeleton();
        playIdle();
        reloadIfEmpty();
    }

    @Override
    public void onRemove() {
        // onDestroy stores the ammo count and drops the listener before the gun is detached from
        // its anchor.
        onDestroy();
        this.gunAnchor.setAttachment(null);
        gunActor.remove();
        if (ammoPanel != null) {
            ammoPanel.hideAll();
        }
    }

    @Override
    public void onDestroy() {
        // Storing the count lets loadAmmo restore it on the next attach.
        saveAmmo();
        clearListener();
    }

    @Override
    public void onPause() {
        // Keeps the ammo count in the model while paused.
        saveAmmo();
    }

    @Override
    public void onResume() {
        // Re-reads the hero's shot and reload delays.
        refreshTimers();
    }

    @Override
    public void onUpdate(float delta) {
        // Keeps the gun actor above other stage actors every frame.
        gunActor.toFront();
        // Only the current state's timer advances, so shot delay and reload never run together,
        // and state 0 ticks neither.
        switch (state) {
            case 1:
                shotDelayTimer.tick(delta);
                break;
            case 2:
                reloadTimer.tick(delta);
                break;
        }
        // While charging, chargeTimer ticks beside the shot delay, and its finish calls fireShot.
        if (charging) {
            chargeTimer.tick(delta);
        }
    }

    @Override
    public void setVisible2(boolean isVisible) {
        // Showing rebuilds the gun attachment and hand sprites through attachToSkeleton; hiding
        // only empties the gun slot.
        if (isVisible) {
            attachToSkeleton();
        } else {
            this.gunAnchor.setAttachment(null);
        }
    }

    public void attachToSkeleton() {
        // Each call creates a new SkeletonAttachment and new hand sprites, replacing earlier ones.
        skeleton = owner.getBehavior(Skeleton.class);
        String GUN_BONE = "gun_anchor";
        gunBone = skeleton.getSkeleton().findBone(GUN_BONE);
        String GUN_ATTACHMENT = "gun_att";
        com.esotericsoftware.spine.attachments.SkeletonAttachment attachment = new com.esotericsoftware.spine.attachments.SkeletonAttachment(GUN_ATTACHMENT);
        attachment.setSkeleton(gunActor.getSkeleton());
        // The slot is found by the bone's name, so the owner skeleton needs both a bone and a slot
        // named gun_anchor.
        this.gunAnchor = skeleton.getSkeleton().findSlot(GUN_BONE);
        gunAnchor.setAttachment(attachment);
        shootAnchor = gunActor.getSkeleton().findBone("shoot_anchor");
        attachHands();
    }

    /**
     * Empty hook for Spine animation events; subclasses override it.
     */
    protected void onAnimEvent(com.esotericsoftware.spine.Event animEvent) {
    }

    /**
     * Both methods throw NullPointerException unless overridden, so a listener passed to
     * setAmmoListener has to override both; the notify methods skip a null listener.
     */
    public static class AmmoListener {
        /**
         * Called when ammo is refilled.
         *
         * @param ammo number of ammo player has.
         * @param max  max ammo player can have.
         */
        public void onAmmoRefill(int ammo, int max) {
            throw new NullPointerException();
        }

        /**
         * Called when player shoot.
         *
         * @param ammo number of ammo player has.
         * @param max  max ammo player can have.
         */
        public void onAmmoSpent(int ammo, int max) {
            throw new NullPointerException();
        }

    }
}
