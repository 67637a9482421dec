package com.bradario.dungeon.dungeon.behaviors.weapon;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.bradario.dungeon.dungeon.behaviors.RagdollBehavior;
import com.bradario.dungeon.engine.Assets;
import com.bradario.dungeon.engine.Behavior;
import com.bradario.dungeon.engine.Engine;
import com.bradario.dungeon.engine.SoundManager;
import com.bradario.dungeon.ext.DarkTimer;
import com.bradario.dungeon.ext.SpineSkeletonActor;
import com.bradario.dungeon.test.AssetPath;
import com.bradario.dungeon.test.GameManager;
import com.bradario.dungeon.test.dungeongame.WeaponView;
import com.bradario.dungeon.test.jsonwrappers.ThingWrapper;
import com.bradario.dungeon.test.model.EStats;
import com.bradario.dungeon.test.model.Hero;
import com.bradario.dungeon.test.model.ThingModel;
import com.bradario.dungeon.tests.HeroSkin;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.Bone;
import com.esotericsoftware.spine.Event;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.Slot;
import com.esotericsoftware.spine.attachments.RegionAttachment;
import com.esotericsoftware.spine.attachments.SkeletonAttachment;

/**
 * Weapon state machine: SHOOT_READY goes to SHOOT_DELAY on tryShoot and back when shootDelayTimer
 * finishes. RELOAD goes back to SHOOT_READY when reloadDelayTimer finishes. The gun skeleton is
 * drawn through the hero ragdoll's gun_anchor slot.
 */
public class WeaponBehavior extends Behavior {

    /**Максимальный угол неточности(в градусах) при стрельбе(для анимации прицела).*/
    private static final float ACCURACY_ANGLE = 2f;
    private static final float DEFAULT_PUSH_FORCE_SCALE_FACTOR = 1f;
    /**
     * Only the timer that matches the current state advances in onUpdate.
     */
    public static final int SHOOT_READY = 0;
    public static final int SHOOT_DELAY = 1;
    public static final int RELOAD = 2;
    private static String L_HAND_KEY = "l_hand";

    private static String R_HAND_KEY = "r_hand";


    public static String RANGE = "RANGE";
    public static String MELEE = "MELEE";
    /** Хранит данные об оружии.*/
    public ThingModel thingModel;
    /** Анимация выстрел. Меняется в зависимости от оружия.*/
    private String shoot_animation_key = "shoot";

    public String weaponType = RANGE;
    /** Рагдолл главного героя.*/
    protected RagdollBehavior ragdoll;
    /** По умолчанию анимация не зациклена.*/
    protected boolean loopIdle = false;
    /** Вспомогательный вектор для мат.вычислений.  */
    protected Vector2 tmp = new Vector2();
    /** Текущее количество патронов.  */
    int ammo = 0;
    /**Позиция выстрела.*/
    private Vector2 shootPos = new Vector2();
    /** Направление стрельбы.*/
    protected Vector2 shootDir = new Vector2(1, 1);
    /**Состояние оружия.*/
    public int state = SHOOT_READY;
    /** Оружие с помощью которого будет вестись огонь.*/
    public SpineSkeletonActor gun;
    /** Упрощает проверку состояния кулдауна выстрела.*/
    protected DarkTimer shootDelayTimer = new DarkTimer(0, new DarkTimer.TimerListener() {
        @Override
        public void onFinish() {
            state = SHOOT_READY;
        }
    });
    /** Упрощает проверку состояния кулдауна перезарядки.*/
    public DarkTimer reloadDelayTimer = new DarkTimer(0, new DarkTimer.TimerListener() {
        @Override
        public void onFinish() {
            // Ammo is refilled before the state returns to ready, so the reload listener reports a
            // full clip before shooting can resume.
            reload();
            state = SHOOT_READY;
        }
    });

    AnimationState.AnimationStateAdapter animationStatelistener = new AnimationState.AnimationStateAdapter() {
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
     * Слоты рук.
     */
    private Slot lHandSlot, rHandSlot;
    /** Слот оружия, необходим для корректного рисования анимации.*/
    protected Slot gunAnchorSlot;
    /**
     * Кость привязки оружия в скелете героя.
     */
    Bone weaponAnchorBone;
    /** Представление оружия; при отсоединении оружия его иконка скрывается.*/
    WeaponView weaponView;
    /**
     * Точка выстрела.
     */
    public Bone shoot_anchor;
    /** Данные о герое. Нужны для корректной работы геймплейной составляющей.*/
    protected Hero hero = GameManager.getInstance().getHero();

    /**
     * Параметры json-файла, отвечающие за эффекты выстрела оружия.
     */

    /**Интенсивность дрожания камеры при выстреле из данного оружия.*/
    public float cameraShakeIntensity = 10;
    /**Длительность дрожания камеры при выстреле из данного оружия.*/
    public float cameraShakeDuration = 2;
    /**
     * Сила выстрела из данного оружия(на сколько сильно толкнет врага).
     */
    public float pushForceScaleFactor = 1;

    /**
     * Default sound only; checkJsonParams replaces it with the "shot_sound" param when present.
     */
    protected String shotSoundPath = AssetPath.MAGNUM_SHOOT;


    public WeaponBehavior(ThingModel thingModel) {
        this.thingModel = thingModel;
    }

    /**
     * Добавляет случайное отклонение направления выстрела, если герой не стреляет точно.
     */
    private void accuracyAnimation() {
        // Deviation is random within [-2, 2] degrees of the current angle, so 45 becomes anything
        // from 43 to 47. It is applied before listeners are notified of the shot.
        if (!hero.canAccuracyShot()) {
            float accuracyAngle = MathUtils.random(-ACCURACY_ANGLE, ACCURACY_ANGLE);
            shootDir.setAngle(shootDir.angle() + accuracyAngle);
        }
    }

    /**
     * Проверка необходимости перезарядки.
     */
    private void checkNeedReload() {
        if (!hasAmmo()) {
            setReloadState();
        }
    }

    /**
     * create attachment for hands.
     */
    private RegionAttachment createRegionAttachment(Slot slot, String prefix) {
        // The region name is the skin's hands name plus a "_r" or "_l" suffix.
        String regionName = HeroSkin.getHandsName(hero.getSkin()) + prefix;
        RegionAttachment attachment = new RegionAttachment(slot.getData().getName());
        attachment.setRegion(Assets.getRegion(regionName));
        attachment.setScaleX(1);
        attachment.setScaleY(1);
        // Size comes from the texture region in pixels; updateOffset must follow any size or scale
        // change so the vertices are recomputed.
        attachment.setHeight(attachment.getRegion().getRegionHeight());
        attachment.setWidth(attachment.getRegion().getRegionWidth());
        attachment.updateOffset();
        return attachment;
    }

    /**
     * Извлекает имя файла скелета оружия.
     */
    private String getSkeletonFileName() {
        // Falls back to the thing id when the json has no "skeleton" param.
        return thingModel.getWrapper().getParamString("skeleton", thingModel.getId());
    }

    /**
     * Сохраняет количество патронов на момент окончания работы.
     */
    private void processAmmoOnFinish() {
        // Stored in the model so the next onAttach resumes with the same count instead of a full
        // clip.
        thingModel.putOtherData(EStats.AMMO, ammo);
    }

    /**
     * Восстанавливает количество патронов на момент создания.
     */
    private void processAmmoOnStart() {
        Object ammo = thingModel.getOtherData(EStats.AMMO);
        // A null value means the weapon has never been finished or paused, so it starts with a
        // full clip.
        if (ammo != null) {
            this.ammo = (int) ammo;
        } else {
            this.ammo = maxAmmo();
        }
    }

    /**
     * Set hands to default state.
     */
    private void setUpHands() {
        Skeleton skeleton = gun.getSkeleton();
        rHandSlot = skeleton.findSlot(R_HAND_KEY);
        lHandSlot = skeleton.findSlot(L_HAND_KEY);

        // Either hand slot may be missing from the gun skeleton; a missing slot is skipped.
        if (rHandSlot != null) {
            RegionAttachment regionAttachment = createRegionAttachment(rHandSlot, "_r");
            rHandSlot.setAttachment(regionAttachment);
        }

        if (lHandSlot != null) {
            RegionAttachment regionAttachment = createRegionAttachment(lHandSlot, "_l");
            lHandSlot.setAttachment(regionAttachment);
        }
        // Recomputes world transforms so the new hand attachments are placed at once rather than
        // on the next frame.
        gun.updateSkeletonWorldTransform();
    }

    /**
     * Обновляет время ожидания между выстрелами и перезарядки из характеристик героя.
     */
    private void updateTimersMax() {
        // Called on attach and resume so changes to the hero's stats take effect.
        shootDelayTimer.setMaxTimerValue(hero.getShotDelay());
        reloadDelayTimer.setMaxTimerValue(hero.getReloadDelay());
    }


    /**
     * Attaches the gun skeleton to the hero's gun_anchor slot.
     * Also gets shoot_anchor from current weapon.
     */
    public void addGunToHero() {
        // Requires a RagdollBehavior on the same object, with a bone and a slot both named
        // "gun_anchor". Every call creates a fresh attachment and fresh hand attachments.
        ragdoll = go.getBehavior(RagdollBehavior.class);
        weaponAnchorBone = ragdoll.getSkeleton().findBone("gun_anchor");

        SkeletonAttachment attachment = new SkeletonAttachment("gun_att");
        attachment.setSkeleton(gun.getSkeleton());
        gunAnchorSlot = ragdoll.getSkeleton().findSlot("gun_anchor");
        gunAnchorSlot.setAttachment(attachment);


        shoot_anchor = gun.getSkeleton().findBone("shoot_anchor");

        setUpHands();
    }

    public int ammo() {
        return ammo;
    }

    /**
     * Проверяет готовность к выстрелу.
     */
    public boolean canShoot() {
        // Shooting is also blocked while the 0.05 s shot lag is pending.
        return state == SHOOT_READY && !shootLagOn;
    }

    /**
     * Проверка json-файла с данный оружием на наличие интересуемых свойств:
     * эффектов выстрела, силы толчка и звука выстрела.
     */
    public void checkJsonParams() {
        ThingWrapper wr = thingModel.getWrapper();
        // These defaults match the field initializers, so missing params keep the initial values.
        cameraShakeIntensity = wr.getParamFloat("cameraShakeIntensity", 10);
        cameraShakeDuration = wr.getParamFloat("cameraShakeDuration", 2);
        pushForceScaleFactor = wr.getParamFloat("pushForceScaleFactor", 1f);
        shotSoundPath = wr.getParamString("shot_sound", AssetPath.MAGNUM_SHOOT);
    }

    /**
     * Проверяет развернуто ли оружие относительно координатных осей.
     */
    public boolean getGunFlipX() {
        return gun.getFlipX();
    }

    public float getGunRotation() {
        return gun.getRotation() + 90;
    }

    public Vector2 getHandPosition() {
        // Returns the shared tmp vector, which getShootDir and subclasses also overwrite; copy it
        // before the next call.
        return tmp.set(gunAnchorSlot.getBone().getWorldX(), gunAnchorSlot.getBone().getWorldY());
    }

    public Vector2 getShootDir() {
        return tmp.set(shootDir);
    }

    public Vector2 getShootPos() {
        // Returns the reused shootPos field; copy it if it must outlive the next call.
        return shootPos.set(shoot_anchor.getWorldX(), shoot_anchor.getWorldY());
    }

    public boolean hasAmmo() {
        return ammo > 0;
    }

    public boolean isFullAmmo() {
        return ammo == maxAmmo();
    }

    public boolean isRangeType() {
        // Uses contains, so any type string containing "RANGE" counts as ranged.
        return weaponType.contains(RANGE);
    }

    public boolean isReload() {
        return state == RELOAD;
    }

    public int maxAmmo() {
        // The float stat is truncated, so 7.9 gives 7.
        float s = hero.getStats().getFull(EStats.AMMO);
        int ammo = (int) s;
        return ammo;
    }

    /**
     * Действия по окончанию анимации у оружия.
     */
    protected void onAnimationComplete(AnimationState.TrackEntry entry) {
        // Only the current shoot animation, as set through setShootAnimationKey, returns to idle
        // here.
        if (entry.getAnimation().getName().equals(shoot_animation_key)) {
            setIdleAnimation();
        }
    }

    /**
     * Вызывает определенные действия в зависимости от полученного ивента во время анимации оружия.
     */
    protected void onAnimationEvent(Event event) {

    }

    @Override
    public void onAttach() {
        // Ammo must be restored before checkNeedReload runs. The gun must exist before the
        // listener, addGunToHero and the idle animation use it.
        processAmmoOnStart();
        gun = SpineSkeletonActor.create(AssetPath.WEAPON + getSkeletonFileName());
        // The actor itself stays hidden; the gun is shown through the hero skeleton attachment.
        gun.setVisible(false);
        Engine.instance.gameStage.addActor(gun);
        gun.getAnimationState().addListener(animationStatelistener);

        checkJsonParams();
        updateTimersMax();
        addGunToHero();
        setIdleAnimation();
        // A weapon attached with an empty clip enters reload at once and plays the reload sound.
        checkNeedReload();
    }

    /**
     * Отсоединяет оружие от героя и скрывает его иконку.
     */
    @Override
    public void onDetach() {
        // Saves ammo and drops the listener before the gun is unhooked from the hero.
        onFinish();
        gunAnchorSlot.setAttachment(null);
        gun.getAnimationState().removeListener(animationStatelistener);
        gun.remove();
        if (weaponView != null) {
            weaponView.hideIconView();
        }
    }

    /**
     * Действия, которые должны произойти после прекращения работы контроллера.
     */
    @Override
    public void onFinish() {
        processAmmoOnFinish();
        removeListener();
    }

    /**
     * Действия, которые должны произойти в результате постановки на паузу
     * работы контроллера.
     */
    @Override
    public void onPause() {
        // Ammo is saved without removing the listener, so resuming keeps UI updates.
        processAmmoOnFinish();
    }

    /**
     * Действия, которые должны произойти при возобновлении работы контроллера.
     */
    @Override
    public void onResume() {
        updateTimersMax();
    }

    /**
     * Проверка состояния оружия(кулдаун выстрела или перезарядки) по каждому фрейму.
     */
    @Override
    public void onUpdate(float delta) {
        gun.toFront();
        switch (state) {
            case RELOAD:
                reloadDelayTimer.update(delta);
                break;
            case SHOOT_DELAY:
                shootDelayTimer.update(delta);
                break;
            default:
                break;
        }
        // The lag timer runs independently of state, so during SHOOT_DELAY both it and
        // shootDelayTimer tick.
        if (shootLagOn) {
            shootLag.update(delta);
        }
    }

    /**
     * Сообщает слушателю количество текущих и максимально возможных патронов при
     * перезарядке.
     */
    public void onWeaponReload(int ammo, int ammoFull) {
        if (listener != null) {
            listener.onWeaponReload(ammo, ammoFull);
        }
    }

    /**
     * Сообщает слушателю количество текущих и максимально возможных патронов при
     * выстреле.
     */
    public void onWeaponShoot(int ammo, int ammoFull) {
        if (listener != null) {
            listener.onWeaponShoot(ammo, ammoFull);
        }
    }

    /** Перезаряжает оружие.*/
    public void reload() {
        ammo = maxAmmo();
        onWeaponReload(ammo, maxAmmo());
    }

    public void removeListener() {
        listener = null;
    }

    /**
     * If active then attach current gun to hero else remove gun from the hero.
     */
    @Override
    public void setActive(boolean active) {
        if (active) {
            addGunToHero();
        } else {
            // Only the slot is cleared; state, ammo and timers stay as they are.
            gunAnchorSlot.setAttachment(null);
        }
    }

    /**
     * Ставит оружие в режим покоя.
     */
    protected void setIdleAnimation() {
        gun.playAnimation("idle", loopIdle);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Ставит оружие в состояние перезарядки.
     */
    public void setReloadState() {
        // The guard keeps a repeated call from restarting the timer and replaying the sound.
        if (state != RELOAD) {
            SoundManager.ins().playSound(AssetPath.GUN_RELOAD);
            reloadDelayTimer.reset();
            state = RELOAD;
        }
    }

    /**
     * Устанавливает направление стрельбы и поворот оружия.
     *
     * @param angle
     */
    public void setShootAngle(float angle) {
        shootDir.setAngle(angle);
        updateGunTransform(angle);
    }

    public void setShootAnimationKey(String shoot_animation_key) {
        this.shoot_animation_key = shoot_animation_key;
    }

    public void shoot() {
        // There is no bounds check here; tryShoot only schedules a shot when hasAmmo is true.
        ammo--;
        gun.playAnimation(shoot_animation_key, false);
        accuracyAnimation();

        onWeaponShoot(ammo, maxAmmo());
        SoundManager.ins().playSound(shotSoundPath);
        checkNeedReload();
    }


    private boolean shootLagOn = false;
    private DarkTimer shootLag = new DarkTimer(0.05f, new DarkTimer.TimerListener() {
        @Override
        public void onFinish() {
            // The flag is cleared before shoot so canShoot depends only on state afterwards.
            shootLagOn = false;
            shoot();
        }
    });

    /**
     * Запускает выстрел с небольшой задержкой или перезарядку, если патронов нет.
     */
    public void tryShoot() {
        if (!canShoot()) return;
        if (hasAmmo()) {
            // The shot fires 0.05 s later from shootLag, not in this call.
            shootLagOn = true;
            state = SHOOT_DELAY;
        } else {
            setReloadState();
        }
    }
    /**
     * Обновляет угол положения оружия.
     */
    public void updateGunTransform(float angle) {
        // Strictly between 90 and 270, so exactly 90 or 270 stays unflipped.
        boolean flippedByAngle = angle > 90 && angle < 270;
        gun.setFlipX(flippedByAngle);
        //calculate offset
        float anchorRotation = weaponAnchorBone.getParent().getWorldRotationX() * (gun.getFlipX() ? -1f : 1f);
        // Example with the gun already flipped: angle 150 and parent rotation 10 give
        // anchorRotation -10 and offset 150 - 170 = -20. Unflipped, angle 30 gives 30 - 10 = 20.
        float rotationOffset = angle - (anchorRotation + (gun.getFlipX() ? 180 : 0));

        gun.setRotation(rotationOffset);
        //update gun
        ragdoll.getActor().updateSkeletonWorldTransform();
    }


    /**
     * Only one listener is kept; setListener replaces the previous one.
     */
    private Listener listener;

    /**
     * The methods are empty by default so subclasses override only what they need.
     */
    public static class Listener {
        public void onWeaponReload(int ammo, int ammoFull) {

        }

        public void onWeaponShoot(int ammo, int ammoFull) {

        }
    }
}
