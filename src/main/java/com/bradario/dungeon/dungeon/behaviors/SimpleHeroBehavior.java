/*
 * Controls the player hero's game object. Each frame the State enum passes control to onPlay while
 * the hero is alive. onPlay keeps the ragdoll in front, ticks regeneration, and positions the
 * level-up effect, health bar and reload bar. Damage arrives through damage or rageDamage and goes
 * to makeDamage, which lowers HP on the shared Hero model and switches to DIE when it runs out;
 * resurrect turns everything back on and starts a timed invulnerability. A Hero.Listener keeps
 * helmet, pet, weapon and level-up visuals in step with the model. onStart must run before any
 * method that uses ragdoll, headBone or the other behaviors, since it looks them up.
 */
package com.bradario.dungeon.dungeon.behaviors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.common.Colors;
import com.bradario.dungeon.common.DarkUtils;
import com.bradario.dungeon.dungeon.GOFactory;
import com.bradario.dungeon.dungeon.behaviors.handling.HeroHandling;
import com.bradario.dungeon.dungeon.behaviors.handling.HeroWeaponController;
import com.bradario.dungeon.dungeon.behaviors.pet.SimplePetBehavior;
import com.bradario.dungeon.dungeon.behaviors.weapon.BodyBehavior;
import com.bradario.dungeon.dungeon.behaviors.weapon.WeaponBehavior;
import com.bradario.dungeon.dungeon.behaviors.weapon.offer.DamageListener;
import com.bradario.dungeon.engine.Behavior;
import com.bradario.dungeon.engine.Engine;
import com.bradario.dungeon.engine.SoundManager;
import com.bradario.dungeon.ext.DarkTimer;
import com.bradario.dungeon.ext.SpineSkeletonActor;
import com.bradario.dungeon.test.AssetPath;
import com.bradario.dungeon.test.Damage;
import com.bradario.dungeon.test.GameCharacterBar;
import com.bradario.dungeon.test.GameManager;
import com.bradario.dungeon.test.PopTextActor;
import com.bradario.dungeon.test.missions.MissionsModel;
import com.bradario.dungeon.test.model.Hero;
import com.bradario.dungeon.test.model.HeroLevel;
import com.bradario.dungeon.test.model.ThingModel;
import com.bradario.dungeon.tests.HeroSkin;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Bone;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.Skin;
import com.esotericsoftware.spine.Slot;
import com.esotericsoftware.spine.attachments.Attachment;

public class SimpleHeroBehavior extends Behavior implements MovingJumping.StateListener {

    private static Color normalColor = Color.WHITE;
    /**
     * Tint used while invulnerable after a resurrect, drawn at half alpha so the hero looks faded.
     */
    private static Color godColor = new Color(1, .5f, .5f, .5f);

    private static Color poisonColor = Color.GREEN;

    private static String IDLE_ANIM = "idle";
    private static String WALK_ANIM = "walk";
    private static String JUMPUP_ANIM = "jump_up";
    private static String JUMPDOWN_ANIM = "jump_down";
    private static String DODGE_TEXT = "DODGE";
    private static String HEAD_BONE_KEY = "head";
    private static String HEAD_KEY = "head";
    private static String LEVEL_UP_ANIMATION_KEY = "animtion0";


    private static float MIX_TIME = 0.2f;
    private static float GOD_TIME_OUT = 3;
    public MovingJumping movingJumping;
    public RagdollBehavior ragdoll;
    public BodyBehavior bodyBehavior;
    public WeaponBehavior weaponBehavior;
    public GameCharacterBar healthBar = new GameCharacterBar(Colors.HP_BAR);
    public GameCharacterBar weaponReloadBar = new GameCharacterBar(Colors.RELOAD_BAR);
    public GameManager gameMan = GameManager.getInstance();
    public Hero hero = GameManager.getInstance().getHero();
    /**
     * Regeneration is ticked only from onPlay, so HP and MP do not regenerate while the hero is in
     * the DIE state.
     */
    DarkTimer regenTimer = new DarkTimer(1, new DarkTimer.TimerListener() {
        @Override
        public void onFinish() {
            hero.updateRegen();
        }
    });
    private State state = State.PLAY;
    private HeroHandling heroHandling;
    private HeroWeaponController weaponController;
    private DamageListener damageListener;
    private String damageSound = "";
    /**
     * Mirrors Hero model events onto this object. It is registered in onStart and removed in
     * onFinish, so callbacks only arrive between the two.
     */
    private Hero.Listener heroListener = new Hero.Listener() {
        @Override
        public void onHelmetRemove() {
            headSlot.setAttachment(headAtt);
        }

        @Override
        public void onHelmetSet(ThingModel model) {
            String key = model.getId();
            // Helmet art is looked up in the head slot of the current skin, using the item id as
            // the attachment name. If there is no such attachment, the current head stays.
            Attachment newAtt = skin.getAttachment(slotIndex, key);
            if (newAtt != null) headSlot.setAttachment(newAtt);
        }

        @Override
        public void onLevelUp(HeroLevel heroLevel) {
            Engine.instance.gameStage.addActor(levelUpActor);
            levelUpActor.playAnimation(LEVEL_UP_ANIMATION_KEY, false);
            SoundManager.ins().playSound(AssetPath.LEVELUP);
        }

        @Override
        public void onPetRemove() {
            petBehavior.go.remove();
            petBehavior = null;
        }

        @Override
        public void onPetSet(ThingModel model) {
            petBehavior = GOFactory.createPet(model);
        }

        @Override
        public void onWeaponRemove() {
            go.removeBehavior(weaponBehavior);
            weaponBehavior = null;
        }

        @Override
        public void onWeaponSet(ThingModel model) {
            // Any existing weapon behavior is detached first, so the game object carries at most
            // one weapon behavior from this listener.
            onWeaponRemove();
            weaponBehavior = go.addBehavior(DarkUtils.createWeaponBehavior(model));
        }
    };
    private SpineSkeletonActor levelUpActor = SpineSkeletonActor.create(AssetPath.FX + "lvl_up");
    /**
     * When the one-shot level-up animation completes, the actor is taken off the stage. onLevelUp
     * adds it back each time.
     */
    AnimationState.AnimationStateAdapter levelUpAnimationStateListener = new AnimationState.AnimationStateAdapter() {
        @Override
        public void complete(AnimationState.TrackEntry entry) {
            levelUpActor.remove();
        }
    };
    private SimplePetBehavior petBehavior;
    /**
     * Ends invulnerability after GOD_TIME_OUT (3). It is only ticked in onPlay while isGod is set.
     */
    private DarkTimer godAfterResurrectTimer = new DarkTimer(GOD_TIME_OUT, new DarkTimer.TimerListener() {
        @Override
        public void onFinish() {
            endGod();
        }
    });
    private Bone headBone;
    private Slot headSlot;
    private Attachment headAtt;
    private int slotIndex;
    private Skin skin;


    private boolean isGod = false;

    private MissionsModel missionsModel = GameManager.getInstance().getMissions();
    private boolean needPushHeroToFront = true;

    private boolean hasWeaponBeh() {
        return weaponBehavior != null;
    }

    /**
     * HP is lowered by the damage value before the damage listener is told. Death is checked
     * afterwards, so a killing hit is still reported to the listener.
     */
    private void makeDamage(Damage damage) {
        hero.changeHp(-damage.getValue());
        onDamage(damage.getValue());
        if (hero.isDie()) {
            startDie();
        }
    }

    private void onDamage(float damage) {
        if (damageListener != null) damageListener.onDamage(damage);
    }

    private void onDie(float dt) {

    }

    /**
     * One switch for death (false) and resurrection (true). It breaks or restores the ragdoll,
     * shows or hides the health bar, and toggles input handling, movement, the weapon and the
     * weapon controller. The reload bar is only hidden here; updateReloadBar decides when it is
     * shown again. On resurrect, the controller's handling logic is refreshed.
     */
    private void setActiveForDieOrResurrect(boolean value) {
        ragdoll.setBreak(!value);
        healthBar.setVisible(value);
        if (!value) weaponReloadBar.setVisible(false);

        heroHandling.setActive(value);
        movingJumping.setActive(value);
        if (weaponBehavior != null)
            weaponBehavior.setActive(value);
        weaponController.setActive(value);
        if (value) weaponController.updateHandlingLogic();
    }

    /**
     * Stores the head bone, head slot, slot index and default head attachment. The helmet listener
     * and the head flip and rotation methods use them later. indexOf with identity comparison
     * finds the slot's position in the skeleton's slot list.
     */
    private void setUpHat() {
        SpineSkeletonActor xmlSpineActor = ragdoll.getActor();
        Skeleton skeleton = xmlSpineActor.getSkeleton();

        skin = xmlSpineActor.getSkin();

        headBone = skeleton.findBone(HEAD_BONE_KEY);
        headSlot = skeleton.findSlot(HEAD_KEY);

        slotIndex = skeleton.getSlots().indexOf(headSlot, true);

        headAtt = skin.getAttachment(slotIndex, HEAD_KEY);

        headSlot.setAttachment(headAtt);
    }

    /**
     * Sets a 0.2 second crossfade for the listed animation pairs. Pairs not listed use the
     * animation data's default mix.
     */
    private void setUpMix() {
        AnimationState state = ragdoll.getActor().getAnimationState();
        AnimationStateData data = state.getData();
        data.setMix(JUMPUP_ANIM, JUMPDOWN_ANIM, MIX_TIME);
        data.setMix(JUMPDOWN_ANIM, JUMPUP_ANIM, MIX_TIME);

        data.setMix(JUMPDOWN_ANIM, WALK_ANIM, MIX_TIME);
        data.setMix(JUMPDOWN_ANIM, IDLE_ANIM, MIX_TIME);

        data.setMix(WALK_ANIM, JUMPUP_ANIM, MIX_TIME);
        data.setMix(WALK_ANIM, IDLE_ANIM, MIX_TIME);

        data.setMix(IDLE_ANIM, WALK_ANIM, MIX_TIME);
        data.setMix(IDLE_ANIM, JUMPUP_ANIM, MIX_TIME);
    }

    private void startDie() {
        state = State.DIE;
        setActiveForDieOrResurrect(false);
        missionsModel.addHeroDie();
    }

    /**
     * Any exception from the vibrate call is caught and ignored, so damage handling carries on.
     */
    private void tryVibrate(int vibroState) {
        try {
            Gdx.input.vibrate(vibroState);
        } catch (Exception e) {
        }
    }

    /**
     * Places the bar just above the top of the object, measured from the body's world position.
     * The bar is filled with current HP out of max HP.
     */
    private void updateHealthBar() {
        healthBar.setPosition(bodyBehavior.getWorldX(),
                bodyBehavior.getWorldY() + go.getHeight(), Align.bottom);

        healthBar.setValue(hero.getCurrentHp(), hero.getMaxHp());

    }

    /**
     * On the ground, the effect is anchored 20 units below the bottom edge of the object. In the
     * air it keeps its last Y and only follows X. It is then raised above other actors.
     */
    private void updateLevelUpActor() {
        if (movingJumping.onGround) {
            levelUpActor.setPosition(go.position.x, go.position.y - go.size.y / 2f - 20, Align.bottom);
        }
        levelUpActor.setPosition(go.position.x, levelUpActor.getY(Align.bottom), Align.bottom);
        levelUpActor.toFront();
    }

    /**
     * The bar is shown only while the weapon state is 2. Its fill is the elapsed part of the
     * reload delay: for example, a maximum of 2 with a timer value of 0.5 shows 1.5 of 2.
     */
    private void updateReloadBar() {
        weaponReloadBar.setPosition(bodyBehavior.getWorldX(),
                bodyBehavior.getWorldY() + go.getHeight() + 25, Align.bottom);

        boolean visible = weaponBehavior.state == 2;
        DarkTimer reloadTimer = weaponBehavior.reloadDelayTimer;
        weaponReloadBar.setVisible(visible);
        float max = reloadTimer.getMaxTimerValue();
        float value = max - reloadTimer.getTimerValue();
        weaponReloadBar.setValue(value, max);
    }

    /**
     * A sound set through setDamageSound takes priority. Otherwise the sound is chosen by ragdoll
     * skin, with the meow sound used for any skin not listed.
     */
    public String GegDamageSound() {
        if (!damageSound.isEmpty())
            return damageSound;

        String skin = ragdoll.getSkin();
        if (skin.equals(HeroSkin.MOPS)) {
            return AssetPath.DOG;
        } else if (skin.equals(HeroSkin.SQUIRREL)) {
            return AssetPath.SQUIRREL;
        } else if (skin.equals(HeroSkin.RACCOON)) {
            return AssetPath.RACCOON;
        } else {
            return AssetPath.MEOW;
        }
    }

    public void addDamageListener(DamageListener damageListener) {
        this.damageListener = damageListener;
    }

    /**
     * Ignored while the hero is dead, invulnerable after resurrect, or while the global
     * Engine.godMode is on. A successful dodge only shows white DODGE text. Otherwise defense
     * reduces the damage before it is applied, and a sound and vibration follow. Either way, a
     * popup appears above the object.
     */
    public void damage(Damage damage) {
        if (!isDie() && !isGod && !Engine.godMode) {
            Color color;
            CharSequence value;
            if (hero.canDodge()) {
                value = DODGE_TEXT;
                color = Color.WHITE;
            } else {
                Damage reduceDamage = hero.reduceDamageWithDefense(damage);
                makeDamage(reduceDamage);

                value = reduceDamage.getValueCharSequence();
                color = reduceDamage.getColor();

                SoundManager.ins().playSound(GegDamageSound());
                tryVibrate(gameMan.getVibroState());
            }

            PopTextActor.create(value, color, go.position.x, go.position.y + go.size.y);
        }
    }

    public void endGod() {
        isGod = false;
        //end GOD MODE
        setNormalColor();
    }

    /**
     * With a weapon, the gun's flip decides the facing. Without one, the result is the inverse of
     * the ragdoll flip, so walking left (flipX false) returns true.
     */
    public boolean getLookSide() {
        if (weaponBehavior != null)
            return weaponBehavior.getGunFlipX();
        else
            return !ragdoll.getFlipX();
    }

    public boolean isDie() {
        return hero.isDie();
    }

    public boolean isGod() {
        return isGod;
    }

    public boolean isNeedPushHeroToFront() {
        return needPushHeroToFront;
    }

    /**
     * Both bars are parked far off screen until the first onPlay positions them. Listeners are
     * cleared before the level-up listener is added, so attaching again does not register it
     * twice.
     */
    @Override
    public void onAttach() {
        healthBar.setPosition(-1000, -1000);
        weaponReloadBar.setPosition(-1000, -1000);

        weaponReloadBar.setValue(5.f, 10.f);

        Engine.instance.gameStage.addActor(healthBar);
        Engine.instance.gameStage.addActor(weaponReloadBar);

        levelUpActor.getAnimationState().clearListeners();
        levelUpActor.getAnimationState().addListener(levelUpAnimationStateListener);
    }

    /**
     * IDLE returns straight away with the idle loop. Otherwise, left and right movement set the
     * flip, a pure left or right move plays walk, and a jump state, if present, replaces walk with
     * the jump animation.
     */
    @Override
    public void onChangeState(MovingJumping.State state) {
        //SET ANIMATION
        if (state.has(MovingJumping.State.IDLE)) {
            ragdoll.playAnimation(IDLE_ANIM, true);
            return;
        }

        //SET FLIPX
        if (state.has(MovingJumping.State.MOVE_LEFT)) ragdoll.setFlipX(false);
        else if (state.has(MovingJumping.State.MOVE_RIGHT)) ragdoll.setFlipX(true);

        //WALK ANIMATION
        if (state.only(MovingJumping.State.MOVE_LEFT)) ragdoll.playAnimation(WALK_ANIM, true);
        else if (state.only(MovingJumping.State.MOVE_RIGHT)) ragdoll.playAnimation(WALK_ANIM, true);

        if (state.has(MovingJumping.State.JUMP_UP)) ragdoll.playAnimation(JUMPUP_ANIM, true);
        else if (state.has(MovingJumping.State.JUMP_DOWN)) ragdoll.playAnimation(JUMPDOWN_ANIM, true);
    }

    @Override
    public void onFinish() {
        hero.removeListener(heroListener);
    }

    public void onPlay(float dt) {
        pushHeroToFront();

        regenTimer.update(dt);

        updateLevelUpActor();
        updateHealthBar();

        if (hasWeaponBeh()) updateReloadBar();

        if (isGod) godAfterResurrectTimer.update(dt);
    }

    /**
     * Looks up sibling behaviors that must already be on the same game object. It then restores
     * full HP and MP, sets up animation mixes and the head slot, and only after that subscribes to
     * Hero events.
     */
    @Override
    public void onStart() {
        movingJumping = go.getBehavior(MovingJumping.class);
        movingJumping.setListener(this);
        ragdoll = go.getBehavior(RagdollBehavior.class);
        bodyBehavior = go.getBehavior(BodyBehavior.class);
        heroHandling = go.getBehavior(HeroHandling.class);
        weaponController = go.getBehavior(HeroWeaponController.class);

        hero.resetHpMp(1f);
        setUpMix();
        setUpHat();

        hero.addListener(heroListener);
    }

    @Override
    public void onUpdate(float deltaTime) {
        state.update(this, deltaTime);
    }

    public void pushHeroToFront() {
        if (needPushHeroToFront) ragdoll.getActor().toFront();
    }

    /**
     * Unlike damage, this ignores Engine.godMode and skips both the dodge check and defense
     * reduction, applying the value as given.
     */
    public void rageDamage(Damage rageDamage) {
        if (!isDie() && !isGod) {
            makeDamage(rageDamage);

            CharSequence value = rageDamage.getValueCharSequence();
            Color color = rageDamage.getColor();
            PopTextActor.create(value, color, go.position.x, go.position.y + go.size.y);
        }
    }

    public void removeDamageListener() {
        this.damageListener = null;
    }

    /**
     * relTime is passed to resetHpMp. onStart passes 1f for a full restore. The order matters:
     * state goes back to PLAY, invulnerability starts, and then the behaviors are turned back on.
     */
    public void resurrect(float relTime) {
        hero.resetHpMp(relTime);
        state = State.PLAY;
        startGod();
        setActiveForDieOrResurrect(true);
    }

    public void setDamageSound(String damageSound) {
        this.damageSound = damageSound;
    }

    public void setHealthBarVisible(boolean value) {
        healthBar.setVisible(value);
    }

    /**
     * After a skin change, mixes are set again, the current movement state is replayed so the
     * right animation plays, and an equipped gun is attached again.
     */
    public void setHeroSkin(String skinId) {
        ragdoll.setSkin(skinId);
        setUpMix();
        onChangeState(movingJumping.getState());
        if (weaponBehavior != null)
            weaponBehavior.addGunToHero();
    }

    public void setNeedPushHeroToFront(boolean needPushHeroToFront) {
        this.needPushHeroToFront = needPushHeroToFront;
    }

    public void setNormalColor() {
        ragdoll.getActor().setColor(normalColor);
    }

    public void setPoisionColor() {
        ragdoll.getActor().setColor(poisonColor);
    }

    public void startGod() {
        isGod = true;
        //Start GOD MODE
        ragdoll.getActor().setColor(godColor);
    }

    /**
     * The head bone's Y scale becomes +1 when the ragdoll flip and the gun flip differ, and -1
     * when they match. For example, a ragdoll flipped with a gun that is not flipped gives +1.
     */
    public void updateHeadFlip() {
        boolean fliped = weaponBehavior.getGunFlipX();
        float dir = 1;
        if (ragdoll.getFlipX()) {
            headBone.setScaleY(fliped ? -1 : dir);
        } else {
            headBone.setScaleY(fliped ? dir : -1);
        }
    }

    /**
     * Turns the head to follow the gun angle, and negates it when the head is mirrored. For
     * example, a gun at 30 with no flip and a positive scale gives 330; a flipped gun at 30 with a
     * negative scale gives (30+180)*-1 = -210.
     */
    public void updateHeadRotation() {
        float dir = headBone.getScaleY() > 0 ? 1 : -1;
        float rot = weaponBehavior.getGunRotation();

        if (weaponBehavior.getGunFlipX()) {
            rot += 180;
            rot *= dir;
        } else {
            rot = 360 - rot;
            rot *= dir;
        }

        headBone.setRotation(rot);
    }

    public void updateHeroFlipFromWeapon() {
        float rot = weaponBehavior.getGunRotation();

        // Right covers [0,80) and (280,350); left covers (100,260). Angles in neither range, such
        // as 90, 270 or 355, leave the flip unchanged.
        boolean r = rot < 80 && rot >= 0 || rot > 280 && rot < 350;
        boolean l = rot > 100 && rot < 260;

        if (l) ragdoll.setFlipX(false);
        if (r) ragdoll.setFlipX(true);
    }

    /**
     * Per-frame dispatch: PLAY runs onPlay, and DIE runs onDie while the hero is dead.
     */
    public enum State {
        PLAY {
            @Override
            public void update(SimpleHeroBehavior logic, float dt) {
                logic.onPlay(dt);
            }
        },
        DIE {
            @Override
            public void update(SimpleHeroBehavior behaviour, float dt) {
                behaviour.onDie(dt);
            }
        };

        public abstract void update(SimpleHeroBehavior behaviour, float dt);
    }
}
