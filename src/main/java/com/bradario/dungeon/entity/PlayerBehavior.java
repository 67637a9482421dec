/*
 * Controls the player: it keeps the Hero model, the skeleton and the on-stage bars in step with
 * gameplay. onStart fetches sibling behaviours (motor, skeleton, body, aim) and registers this
 * object as the motor's state listener and as a Hero listener; onAttach puts the health and reload
 * bars on the world stage. Each frame onUpdate hands control to PlayerState, whose PLAY branch
 * ticks regeneration and invulnerability and repositions the bars and the level-up effect.
 * Incoming damage goes through takeDamage or takeDirectDamage into takeHit, which may switch to
 * DIE, and revive returns to PLAY with temporary invulnerability. The weapon-facing helpers read
 * weapon without a null check.
 */
package com.bradario.dungeon.entity;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.audio.AudioManager;
import com.bradario.dungeon.audio.Effect;
import com.bradario.dungeon.audio.GameObject;
import com.bradario.dungeon.audio.GameRenderer;
import com.bradario.dungeon.misc.AssetPaths;
import com.bradario.dungeon.misc.FloatingText;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.misc.HitType;
import com.bradario.dungeon.misc.ProgressBar;
import com.bradario.dungeon.hero.Hero;
import com.bradario.dungeon.hero.HeroLevel;
import com.bradario.dungeon.hero.ThingModel;
import com.bradario.dungeon.mission.MissionManager;
import com.bradario.dungeon.data.DefaultNames;
import com.bradario.dungeon.spawn.EntityFactory;
import com.bradario.dungeon.e.e.aim.AimModeController;
import com.bradario.dungeon.e.e.aim.AimSystem;
import com.bradario.dungeon.enemy.behavior.EnemyBehavior;
import com.bradario.dungeon.entity.weapon.PhysicsBodyActor;
import com.bradario.dungeon.entity.weapon.WeaponBehavior;
import com.bradario.dungeon.entity.weapon.ranged.UpdateCallback;
import com.bradario.dungeon.ui.CooldownTimer;
import com.bradario.dungeon.ui.SkeletonActor;
import com.bradario.dungeon.util.Colors;
import com.bradario.dungeon.util.GameUtils;

public class PlayerBehavior extends Effect implements PlayerMotor.StateListener {
    // Constant values
    private static String ANIM_IDLE = "idle";
    private static String ANIM_WALK = "walk";
    private static String ANIM_JUMP_UP = "jump_up";
    private static String ANIM_JUMP_DOWN = "jump_down";
    private static String DODGE_TEXT = "DODGE";
    private static String HEAD_BONE = "head";
    private static String LEVEL_UP_ANIM = "animtion0";
    private static float MIX_TIME = 0.2F;
    private static String HEAD_SLOT = "head";
    private static float INVULNERABILITY_TIME = 3.0F;
    private static Color NORMAL_COLOR = Color.WHITE;
    private static Color INVULNERABLE_COLOR = new Color(1.0F, 0.5F, 0.5F, 0.5F);
    private static Color HEAL_COLOR = Color.GREEN;
    /**
     * Starts in PLAY. die switches it to DIE, and revive switches it back.
     */
    private PlayerState state = PlayerState.PLAY;
    /**
     * Both bars are added to the world stage in onAttach and repositioned on every PLAY frame.
     */
    public ProgressBar healthBar = new ProgressBar(Colors.RED);
    public ProgressBar reloadBar = new ProgressBar(Colors.GREEN);
    public GameProfile profile;
    public Hero hero;
    public PlayerMotor motor;
    public Skeleton animator;
    public WeaponBehavior weapon;
    public PhysicsBodyActor body;
    /**
     * Ticked every frame while in PLAY. When its 1 s runs out it calls hero.regenerate().
     */
    CooldownTimer regenTimer = new CooldownTimer(1.0F, new CooldownTimer.Callback() {
        @Override
        public void onFinished() {
            PlayerBehavior.this.hero.regenerate();
        }
    });
    /**
     * Attached in onAttach after the effect's other listeners are cleared. It takes the level-up
     * effect off the stage when its animation completes.
     */
    com.esotericsoftware.spine.AnimationState.AnimationStateAdapter effectRemoveListener = new com.esotericsoftware.spine.AnimationState.AnimationStateAdapter() {
        @Override
        public void complete(com.esotericsoftware.spine.AnimationState.TrackEntry entry) {
            PlayerBehavior.this.levelUpEffect.remove();
        }
    };
    /**
     * Registered in onStart and removed in onDestroy. Keeps the owner's weapon behaviour, pet and
     * head attachment in step with what the Hero has equipped.
     */
    private Hero.HeroListener heroListener = new Hero.HeroListener() {
        @Override
        public void onHelmetUnequipped() {
            PlayerBehavior.this.headSlot.setAttachment(PlayerBehavior.this.defaultHeadAttachment);
        }

        @Override
        public void onHelmetEquipped(ThingModel item) {
            // The item id names an attachment in the head slot of the current skin. An id with no
            // attachment leaves the current head as it is.
            String itemName = item.getId();
            com.esotericsoftware.spine.attachments.Attachment data = PlayerBehavior.this.skeletonSkin.getAttachment(PlayerBehavior.this.slotIndex, itemName);
            if (data != null) {
                PlayerBehavior.this.headSlot.setAttachment(data);
            }
        }

        @Override
        public void onLevelUp(HeroLevel level) {
            // The effect is played once and not looped, so effectRemoveListener takes it off the
            // stage afterwards.
            GameRenderer.instance.worldStage.addActor(PlayerBehavior.this.levelUpEffect);
            PlayerBehavior.this.levelUpEffect.setAnimation(PlayerBehavior.LEVEL_UP_ANIM, false);
            AudioManager.getInstance().playSound(AssetPaths.levelUpSound);
        }

        @Override
        public void onPetUnequipped() {
            // Precondition: a pet was equipped before, so pet is set.
            PlayerBehavior.this.pet.owner.markForRemoval();
            PlayerBehavior.this.pet = null;
        }

        @Override
        public void onPetEquipped(ThingModel item) {
            // The created pet is kept so that onPetUnequipped can mark its owner for removal.
            PlayerBehavior.this.pet = EntityFactory.createPet(item);
        }

        @Override
        public void onWeaponUnequipped() {
            // With weapon null, hasWeapon is false and updatePlay stops refreshing the reload bar.
            PlayerBehavior.this.owner.removeBehavior(PlayerBehavior.this.weapon);
            PlayerBehavior.this.weapon = null;
        }

        @Override
        public void onWeaponEquipped(ThingModel item) {
            // Drops the previous weapon first, so only the new WeaponBehavior stays on the owner
            // and weapon matches it.
            this.onWeaponUnequipped();
            GameObject gameObject = PlayerBehavior.this.owner;
            WeaponBehavior weapon = GameUtils.createWeapon(item);
            gameObject.addBehavior(weapon);
            PlayerBehavior.this.weapon = weapon;
        }
    };
    private AimSystem aimSystem;
    private com.esotericsoftware.spine.Bone headBone;
    private AimModeController aimModeController;
    private EnemyBehavior pet;
    private com.esotericsoftware.spine.Skin skeletonSkin;
    /**
     * Index of headSlot within the skeleton's slots, set in initSkeleton and used to look up head
     * attachments in skeletonSkin.
     */
    private int slotIndex;
    private com.esotericsoftware.spine.Slot headSlot;
    private com.esotericsoftware.spine.attachments.Attachment defaultHeadAttachment;
    private SkeletonActor levelUpEffect = SkeletonActor.create(AssetPaths.fxDir + "lvl_up");
    private UpdateCallback damageListener;
    /**
     * Ticked only while invulnerable, inside updatePlay.
     */
    private CooldownTimer invulnerabilityTimer = new CooldownTimer(INVULNERABILITY_TIME, new CooldownTimer.Callback() {
        @Override
        public void onFinished() {
            PlayerBehavior.this.endInvulnerability();
        }
    });
    private boolean invulnerable = false;
    /**
     * Empty means getHitSound picks a sound by skeleton name.
     */
    private String hitSound = "";
    private MissionManager missions;
    /**
     * While true, the skeleton view is moved to the front on each PLAY frame.
     */
    private boolean bringToFront = true;

    public PlayerBehavior() {
        this.profile = GameProfile.getInstance();
        this.hero = GameProfile.getInstance().getHero();
        this.missions = GameProfile.getInstance().getMissions();
    }

    private boolean hasWeapon() {
        return this.weapon != null;
    }

    private void takeHit(HitType hit) {
        // heal with a negative value lowers HP, while damageListener receives the positive hit
        // amount.
        this.hero.heal(-hit.getValue());
        this.notifyHealthChanged(hit.getValue());
        if (this.hero.isDead()) {
            this.die();
        }

    }

    private void notifyHealthChanged(float hitPoints) {
        if (this.damageListener != null) {
            this.damageListener.update(hitPoints);
        }

    }

    private void setPlayerVisible(boolean visible) {
        // The reload bar is only hidden here, never shown; updateReloadBar decides its visibility
        // from the weapon state. The aim is recreated on each show.
        this.animator.setDead(!visible);
        this.healthBar.setVisible(visible);
        if (!visible) {
            this.reloadBar.setVisible(false);
        }
        this.aimModeController.setVisible2(visible);
        this.motor.setVisible2(visible);
        if (this.weapon != null) {
            this.weapon.setVisible2(visible);
        }

        this.aimSystem.setVisible2(visible);
        if (visible) {
            this.aimSystem.createAim();
        }

    }

    /**
     * Must run after onStart has fetched animator. Saves the head slot's index and its default
     * attachment (defaultHeadAttachment) for onHelmetUnequipped, then applies that default now.
     */
    private void initSkeleton() {
        SkeletonActor av = this.animator.getView();
        com.esotericsoftware.spine.Skeleton skeleton = av.getSkeleton();
        this.skeletonSkin = av.getSkin();
        this.headBone = skeleton.findBone(HEAD_BONE);
        this.headSlot = skeleton.findSlot(HEAD_SLOT);
        this.slotIndex = skeleton.getSlots().indexOf(this.headSlot, true);
        this.defaultHeadAttachment = this.skeletonSkin.getAttachment(this.slotIndex, HEAD_SLOT);
        this.headSlot.setAttachment(this.defaultHeadAttachment);
    }

    /**
     * Sets 0.2 s crossfades between the jump, walk and idle animations for the listed pairs; pairs
     * not listed use the data's default mix. setSkin runs this again.
     */
    private void setupMixes() {
        com.esotericsoftware.spine.AnimationStateData data = this.animator.getView().getAnimationState().getData();
        data.setMix(ANIM_JUMP_UP, ANIM_JUMP_DOWN, MIX_TIME);
        data.setMix(ANIM_JUMP_DOWN, ANIM_JUMP_UP, MIX_TIME);
        data.setMix(ANIM_JUMP_DOWN, ANIM_WALK, MIX_TIME);
        data.setMix(ANIM_JUMP_DOWN, ANIM_IDLE, MIX_TIME);
        data.setMix(ANIM_WALK, ANIM_JUMP_UP, MIX_TIME);
        data.setMix(ANIM_WALK, ANIM_IDLE, MIX_TIME);
        data.setMix(ANIM_IDLE, ANIM_WALK, MIX_TIME);
        data.setMix(ANIM_IDLE, ANIM_JUMP_UP, MIX_TIME);
    }

    private void die() {
        // Switching to DIE stops updatePlay, so regeneration, bar updates and invulnerability
        // ticking all halt.
        this.state = PlayerState.DIE;
        this.setPlayerVisible(false);
        this.missions.recordHeroDeath();
    }

    private void updateHealthBar() {
        // The bar's bottom sits one full owner height above the body's centre.
        this.healthBar.setPosition(this.body.getPixelX(), this.body.getPixelY() + this.owner.getHeight(), Align.bottom);
        this.healthBar.setProgress(this.hero.getCurrentHp(), this.hero.getMaxHp());
    }

    private void updateLevelUpEffect() {
        // Height follows the player only while landed, while x always follows. Example: during a
        // jump the effect tracks sideways but stays at the last ground height.
        if (this.motor.landed) {
            this.levelUpEffect.setPosition(this.owner.position.x, this.owner.position.y - this.owner.size.y / 2.0F - 20.0F, Align.bottom);
        }

        this.levelUpEffect.setPosition(this.owner.position.x, this.levelUpEffect.getY(Align.bottom), Align.bottom);
        this.levelUpEffect.toFront();
    }

    // Shows the held weapon's cooldown progress above the health bar while it is in state 2.
    private void updateReloadBar() {
        this.reloadBar.setPosition(this.body.getPixelX(), this.body.getPixelY() + this.owner.getHeight() + 25.0F, Align.bottom);
        boolean visible = this.weapon.state == 2;
        CooldownTimer t = this.weapon.reloadTimer;
        // Elapsed time fills the bar: a 2 s duration with 0.5 s remaining shows 1.5 of 2. The
        // caller guarantees weapon is non-null.
        float max = t.getDuration();
        float value = max - t.getRemaining();
        this.reloadBar.setVisible(visible);
        this.reloadBar.setProgress(value, max);
    }

    public void setDamageListener(UpdateCallback damageListener) {
        this.damageListener = damageListener;
    }

    public void takeDamage(HitType hit) {
        // When GameRenderer.showGrid is set, no damage is taken at all.
        if (!this.isDead() && !this.invulnerable && !GameRenderer.showGrid) {
            CharSequence text = DODGE_TEXT;
            Color color = Color.WHITE;
            // A successful dodge leaves HP untouched and shows white "DODGE" text; otherwise the
            // armour-reduced hit is applied and its own text and colour are shown.
            if (!this.hero.rollDodge()) {
                this.hero.applyArmor(hit);
                this.takeHit(hit);
                text = hit.getText();
                color = hit.getColor();
                // The hit sound is whatever getHitSound returns. The vibration length in ms is
                // profile.getVibration().
                AudioManager.getInstance().playSound(this.getHitSound());
                Gdx.input.vibrate(this.profile.getVibration());
            }

            FloatingText.obtain(text, color, this.owner.position.x, this.owner.position.y + this.owner.size.y);
        }

    }

    /**
     * invulnerabilityTimer calls this once INVULNERABILITY_TIME (3 s) has been ticked.
     */
    public void endInvulnerability() {
        this.invulnerable = false;
        this.resetTint();
    }

    public boolean isFacingLeft() {
        // With a weapon this defers to the weapon's flip. Without one, an unflipped skeleton means
        // left, matching onStateChanged, which clears the flip for MOVE_LEFT.
        return this.weapon != null ? this.weapon.isFlipped() : !this.animator.isFlipped();
    }

    public boolean isDead() {
        return this.hero.isDead();
    }

    public boolean isInvulnerable() {
        return this.invulnerable;
    }

    public void updatePlay(float delta) {
        // Ticks and repositioning for the live player. The reload bar is refreshed only with a
        // weapon, because updateReloadBar reads weapon fields directly.
        this.bringToFrontIfNeeded();
        this.regenTimer.tick(delta);
        this.updateLevelUpEffect();
        this.updateHealthBar();
        if (this.hasWeapon()) {
            this.updateReloadBar();
        }

        if (this.invulnerable) {
            this.invulnerabilityTimer.tick(delta);
        }

    }

    public void bringToFrontIfNeeded() {
        if (this.bringToFront) {
            this.animator.getView().toFront();
        }

    }

    /**
     * Unlike takeDamage, this has no parry roll, armour, sound or vibration, and does not check
     * showGrid.
     */
    public void takeDirectDamage(HitType hit) {
        if (!this.isDead() && !this.invulnerable) {
            this.takeHit(hit);
            CharSequence text = hit.getText();
            Color color = hit.getColor();
            FloatingText.obtain(text, color, this.owner.position.x, this.owner.position.y + this.owner.size.y);
        }

    }

    public void clearDamageListener() {
        this.damageListener = null;
    }

    /**
     * percentHp goes to restoreVitals, as onStart does with 1.0. The player comes back
     * invulnerable until invulnerabilityTimer ends it.
     */
    public void revive(float percentHp) {
        this.hero.restoreVitals(percentHp);
        this.state = PlayerState.PLAY;
        this.startInvulnerability();
        this.setPlayerVisible(true);
    }

    public void setHitSound(String name) {
        this.hitSound = name;
    }

    public void setHealthBarVisible(boolean visible) {
        this.healthBar.setVisible(visible);
    }

    public void setSkin(String skinName) {
        // After the skin changes, the mixes are set up again, the animation for the motor's
        // current state is replayed and the weapon is reattached to the skeleton.
        this.animator.setSkin(skinName);
        this.setupMixes();
        this.onStateChanged(this.motor.getState());
        if (this.weapon != null) {
            this.weapon.attachToSkeleton();
        }

    }

    public void setBringToFront(boolean enable) {
        this.bringToFront = enable;
    }

    public void resetTint() {
        // The tint methods share the view's colour, so the last call wins: endInvulnerability
        // restores white even over a heal tint.
        this.animator.getView().setColor(NORMAL_COLOR);
    }

    public void setHealTint() {
        this.animator.getView().setColor(HEAL_COLOR);
    }

    @Override
    public void onStateChanged(PlayerMotor.MoveState state) {
        // IDLE takes precedence. Walk is played only when the state is exactly one move direction,
        // and jump animations are chosen after that, so moving while jumping ends on a jump
        // animation.
        if (state.intersects(PlayerMotor.MoveState.IDLE)) {
            this.animator.playAnimation(ANIM_IDLE, true);
        } else {
            if (state.intersects(PlayerMotor.MoveState.MOVE_LEFT)) {
                this.animator.setFlipped(false);
            } else if (state.intersects(PlayerMotor.MoveState.MOVE_RIGHT)) {
                this.animator.setFlipped(true);
            }

            if (state.sameAs(PlayerMotor.MoveState.MOVE_LEFT)) {
                this.animator.playAnimation(ANIM_WALK, true);
            } else if (state.sameAs(PlayerMotor.MoveState.MOVE_RIGHT)) {
                this.animator.playAnimation(ANIM_WALK, true);
            }

            if (state.intersects(PlayerMotor.MoveState.JUMP_UP)) {
                this.animator.playAnimation(ANIM_JUMP_UP, true);
            } else if (state.intersects(PlayerMotor.MoveState.JUMP_DOWN)) {
                this.animator.playAnimation(ANIM_JUMP_DOWN, true);
            }
        }

    }

    public void startInvulnerability() {
        this.invulnerable = true;
        // Tints the skeleton a semi-transparent red; updatePlay ticks invulnerabilityTimer until
        // it calls endInvulnerability.
        this.animator.getView().setColor(INVULNERABLE_COLOR);
    }

    public void updateFacing() {
        // The head bone's scaleY is 1 when the weapon and skeleton flips differ and -1 when they
        // match. Example: both flipped gives turn -1 and scaleY -1. weapon must be non-null.
        float turn = this.weapon.isFlipped() ? -1.0F : 1.0F;
        if (this.animator.isFlipped()) {
            this.headBone.setScaleY(turn);
        } else {
            this.headBone.setScaleY(-turn);
        }

    }

    @Override
    public void onAttach() {
        // The bars start far off-screen until the first PLAY update places them, and the reload
        // bar starts at half of 5/10.
        this.healthBar.setPosition(-1000.0F, -1000.0F);
        this.reloadBar.setPosition(-1000.0F, -1000.0F);
        this.reloadBar.setProgress(5.0F, 10.0F);
        GameRenderer.instance.worldStage.addActor(this.healthBar);
        GameRenderer.instance.worldStage.addActor(this.reloadBar);
        this.levelUpEffect.getAnimationState().clearListeners();
        this.levelUpEffect.getAnimationState().addListener(this.effectRemoveListener);
    }

    /**
     * Mirrors the gun angle before handing it on. Example: an angle of 30 gives 330 unflipped or
     * 210 flipped, negated when the head's scaleY is not positive.
     */
    public void updateRotation() {
        // Reads weapon without a null check, so a weapon must be equipped before this is called.
        float sign = this.headBone.getScaleY() > 0.0F ? 1.0F : -1.0F;
        float baseAngle = this.weapon.getGunAngle();
        float resultAngle = this.weapon.isFlipped() ? baseAngle + 180.0F : 360.0F - baseAngle;
        resultAngle *= sign;
        this.headBone.setRotation(resultAngle);
    }

    public void updateDirection() {
        float gunAngle = this.weapon.getGunAngle();
        // Right covers [0, 80) and (280, 350), left covers (100, 260). Angles in the gaps, such as
        // 90 or 355, leave the flip unchanged.
        boolean facingRight = gunAngle < 80.0F && gunAngle >= 0.0F || gunAngle > 280.0F && gunAngle < 350.0F;
        boolean facingLeft = gunAngle > 100.0F && gunAngle < 260.0F;
        if (facingLeft) {
            this.animator.setFlipped(false);
        }

        if (facingRight) {
            this.animator.setFlipped(true);
        }

    }

    @Override
    public void onDestroy() {
        // Unregisters from the Hero so its equipment and level callbacks stop reaching this
        // behaviour.
        this.hero.removeListener(this.heroListener);
    }

    @Override
    public void onStart() {
        // Registers as the motor's listener so that onStateChanged drives the walk, idle and jump
        // animations.
        this.motor = this.owner.getBehavior(PlayerMotor.class);
        this.motor.setListener(this);
        this.animator = this.owner.getBehavior(Skeleton.class);
        this.body = this.owner.getBehavior(PhysicsBodyActor.class);
        this.aimModeController = this.owner.getBehavior(AimModeController.class);
        this.aimSystem = this.owner.getBehavior(AimSystem.class);
        // The skeleton is prepared before the hero listener is added, so the helmet callbacks find
        // headSlot and skeletonSkin already set.
        this.hero.restoreVitals(1.0F);
        this.setupMixes();
        this.initSkeleton();
        this.hero.addListener(this.heroListener);
    }

    @Override
    public void onUpdate(float delta) {
        // The per-frame work is chosen by the current PlayerState.
        this.state.update(this, delta);
    }

    /**
     * Returns hitSound when set. Otherwise it returns a sound asset chosen by skin, with meow
     * as the fallback. takeDamage plays the result as the hit sound.
     */
    public String getHitSound() {
        if (!this.hitSound.isEmpty()) {
            return this.hitSound;
        } else {
            String skinName = this.animator.getSkeletonName();
            if (skinName.equals(DefaultNames.dog)) {
                return AssetPaths.dogMp3;
            } else if (skinName.equals(DefaultNames.squirrel)) {
                return AssetPaths.squirrelMp3;
            } else {
                return skinName.equals(DefaultNames.raccoon) ? AssetPaths.raccoonMp3 : AssetPaths.meowMp3;
            }
        }
    }

    private void updateDead(float delta) {
    }

    // Per-frame behaviour depending on whether the player is alive.
    public enum PlayerState {
        PLAY {
            @Override
            public void update(PlayerBehavior context, float delta) {
                context.updatePlay(delta);
            }
        },
        DIE {
            @Override
            public void update(PlayerBehavior context, float delta) {
                context.updateDead(delta);
            }
        };

        public abstract void update(PlayerBehavior context, float delta);
    }
}
