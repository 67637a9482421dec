package com.bradario.dungeon.behavior;

import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Rectangle;
import com.bradario.dungeon.audio.AudioManager;
import com.bradario.dungeon.data.DefaultNames;
import com.bradario.dungeon.entity.GroundMonsterBehavior;
import com.bradario.dungeon.entity.Skeleton;
import com.bradario.dungeon.misc.AssetPaths;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.misc.HitType;
import com.bradario.dungeon.misc.PoofEffect;
import com.bradario.dungeon.hero.MonsterModel;
import com.bradario.dungeon.physics.BodyPart;
import com.bradario.dungeon.physics.SkeletonBodies;
import com.bradario.dungeon.ui.CooldownTimer;
import com.bradario.dungeon.util.GameUtils;

/**
 * Boss that fires a ray every 10 s by entering attack state 11. On a hit the player takes the ray
 * skin at half speed for 5 s, and damage to the boss is cut during that time.
 */
public class RayBehavior extends GroundMonsterBehavior {

    protected static float knockback = 3;

    // Кость луча, берется первая найденная
    private RayTarget lockedTarget;
    // Игровой сейв для получения названия скина
    private GameProfile profile = GameProfile.getInstance();
    // Имя слота луча
    private String raySlotName = "ray";
    // Имя события для ловли момента
    private String rayEventName = "rayEvent";
    // Работает ли сейчас луч
    private boolean rayActive = false;
    // Таймер между активациями
    private CooldownTimer rayTimer = new CooldownTimer(10, new CooldownTimer.Callback() {
        @Override
        public void onFinished() {
            startRayPhase();
        }
    });
    // Таймер до окончания луча
    private CooldownTimer endTimer = new CooldownTimer(5, new CooldownTimer.Callback() {
        @Override
        public void onFinished() {
            finishRay();
        }
    });
    // Полигон для проверки попадания луча
    private Polygon hitbox = new Polygon(new float[8]);

    public RayBehavior(MonsterModel model) {
        super(model);
    }

    /**
     * Попадание луча в игрока
     */
    private void checkRayHit() {
        // Relies on findRayTarget having found a bone with the ray slot. Otherwise lockedTarget is
        // null.
        BodyPart bodyPart = lockedTarget.getTarget();
        Rectangle bounds = entity.getBounds();
        GameUtils.setPolygonToRect(bounds, hitbox);
        if (Intersector.overlapConvexPolygons(hitbox, bodyPart.physicsShape)) {
            // The flag set below blocks repeat hits until the next rayEvent clears it, so each ray
            // event deals at most one hit.
            if (!lockedTarget.isActive()) {
                HitType hit = stats.createHit();
                // The ray hits 3 times as hard as a plain attack.
                hit.multiply(knockback);
                player.takeDamage(hit);
                startRay();
                lockedTarget.setActive(true);
            }
        }
    }

    /**
     * Таймер до окончания луча истек
     */
    private void finishRay() {
        if (player.isDead()) return;
        AudioManager.getInstance().playSound(AssetPaths.baronPuffSound);
        PoofEffect.spawn(entity.position.x, entity.position.y);
        // Restores the skin saved in the hero profile and the player's normal speed.
        playAnimation(profile.getHero().getHeroSkin());
        player.motor.setSpeedScale(1f);
        rayActive = false;
    }

    private void findRayTarget() {
        for (BodyPart bodyPart : animator.getBones()) {
            if (bodyPart.slotName.equals(raySlotName)) {
                // Only the first matching bone is used. It starts flagged, so the ray cannot hit
                // before the first rayEvent.
                lockedTarget = new RayTarget(bodyPart, true);
                break;
            }
        }
    }

    private boolean isShooting() {
        // 11 — состояние атаки лучом
        return attackState == 11;
    }

    /**
     * Меняет скин игрока
     *
     * @param name имя скина
     */
    private void playAnimation(String name) {
        player.setSkin(name);
    }

    /**
     * Начинает атаку лучом
     */
    private void startRayPhase() {
        attackState = 11;
        lockedTarget.setActive(true);
        animator.playAnimation(attackAnim, false);
    }

    /**
     * Начинает работу луча
     */
    private void startRay() {
        if (player.isDead()) return;
        AudioManager.getInstance().playSound(AssetPaths.baronPuffSound);
        PoofEffect.spawn(entity.position.x, entity.position.y);
        playAnimation(DefaultNames.MUSHROOM);
        player.motor.setSpeedScale(0.5f);
        rayActive = true;
    }

    private void pullTarget() {
        // Refreshes the ray bone before checkRayHit reads its shape, which is why onUpdate
        // calls this first.
        SkeletonBodies.updateTransform(lockedTarget.getTarget(), false, false);
    }

    /**
     * Обработка получения урона от игрока. Попадания в слот луча игнорируются.
     * Если активен луч, уменьшает получаемый урон в 100 раз
     *
     * @param item     урон от игрока
     * @param bodyPart хитбокс, в который попали
     * @param value    значение
     * @param options  опции
     */
    @Override
    public void takeHit(HitType hit, BodyPart part, float knockBackForce, byte flags) {
        if (part != null) {
            // Hits on the ray bone itself do nothing. A null part skips this check.
            if (part.slotName.equals(raySlotName)) {
                return;
            }
        }
        if (rayActive) {
            // For example, a hit worth 300 lands as 3 while the ray effect lasts.
            hit.setValue(hit.getValue() / 100);
        }
        super.takeHit(hit, part, knockBackForce, flags);
    }

    @Override
    protected void onAnimEnd(com.esotericsoftware.spine.AnimationState.TrackEntry trackEntry) {
        String name = trackEntry.getAnimation().getName();
        // Only the end of the ray animation returns the boss to walking.
        if (name.equals(attackAnim)) {
            playWalk();
        }
    }

    @Override
    protected void onAnimEvent(com.esotericsoftware.spine.Event event) {
        if (event.getData().getName().equals(rayEventName)) {
            // Each rayEvent re-arms the ray for one more hit.
            lockedTarget.setActive(false);
            AudioManager.getInstance().playSound(AssetPaths.baronLaserSound);
        }
    }

    @Override
    protected void startAttack() {
        attackState = 0;
        player.takeDamage(stats.createHit());
    }

    @Override
    public void onStart() {
        super.onStart();
        Skeleton animator = entity.getBehavior(Skeleton.class);
        findRayTarget();
    }

    @Override
    public void onUpdate(float delta) {
        updateHealthBarPosition();
        updateVelocity(delta);
        // The cooldown and chase run only outside the ray state, so the 10 s count pauses while
        // shooting.
        if (!isShooting() && !player.isDead() && !isDead()) {
            rayTimer.tick(delta);
            updateChase(delta);
        }
        if (isShooting() && !player.isDead() && !isDead()) {
            // Restarted every frame, so the boss keeps its facing while shooting.
            facingTimer.restart();
            pullTarget();
            checkRayHit();
        }
        // endTimer ticks whenever the ray effect is on, even if the player or the boss has died.
        if (rayActive) endTimer.tick(delta);
        updateState(delta);
    }

    /**
     * Кость луча и флаг нанесенного ей урона
     */
    private class RayTarget {
        // Сама цель
        private BodyPart target;
        // Нанесен ли уже урон лучом (пока флаг стоит, луч не бьет)
        private boolean active;

        public RayTarget(BodyPart target, boolean active) {
            this.target = target;
            this.active = active;
        }

        private boolean isActive() {
            return active;
        }

        private void setActive(boolean active) {
            this.active = active;
        }

        public BodyPart getTarget() {
            return target;
        }
    }
}
