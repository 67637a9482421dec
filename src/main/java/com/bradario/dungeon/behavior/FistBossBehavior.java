/*
 * A ground boss with two punch attacks, coordinated through attackState, one timer and Spine
 * animation events. While chasing, a player within horizontal range starts the looping far punch
 * (state 10); otherwise the 3 s attackTimer starts the under-boss punch (state 11). Spine
 * START_ATTACK and END_ATTACK events open and close the window in which onUpdate checks fist
 * hitboxes. Each fist slot's visible flag marks that it has already hit in the current swing.
 * createFists must run in onStart before any update, event or debug draw touches the slots.
 */
package com.bradario.dungeon.behavior;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.bradario.dungeon.audio.AudioManager;
import com.bradario.dungeon.entity.GroundMonsterBehavior;
import com.bradario.dungeon.misc.AssetPaths;
import com.bradario.dungeon.misc.HitType;
import com.bradario.dungeon.misc.SlotGroup;
import com.bradario.dungeon.misc.SpineSlotHolder;
import com.bradario.dungeon.hero.MonsterModel;
import com.bradario.dungeon.ui.CooldownTimer;
import com.bradario.dungeon.util.IntLimit;

/**
 * Поведение босса, бьющего кулаками.
 * Состояние 10 — вторая атака, 11 — первая атака.
 */
public class FistBossBehavior extends GroundMonsterBehavior {
    public static String BEHAVIOR_NAME = "RockmanBossBehavior";

    // Название слота для удара
    private static String FIST_SLOT_NAME = "rfist";

    // Первая анимация (удар под боссом)
    private static String ATTACK1_ANIM = "attack1";

    // Вторая анимация (бей далеко)
    private static String ATTACK2_ANIM = "attack2";

    // Множитель урона одиночного кулака
    private static float knockbackLight = 2;

    // Множитель урона группы кулаков
    private static float knockbackHeavy = 3;

    // Событие начала удара
    private static String START_ATTACK_EVENT = "START_ATTACK";

    // Событие конца удара
    private static String END_ATTACK_EVENT = "END_ATTACK";

    // Интервал между атаками
    private static float attackInterval = 3;

    // Интервал дистанции умения
    static private IntLimit attackRange = new IntLimit(120, 200);

    // Слот руки для удара по гг
    private SpineSlotHolder fistHitbox;
    // Слоты грозных кулаков
    private SlotGroup fistGroup;

    // Таймер до первой атаки
    private CooldownTimer attackTimer;
    // Включена ли атака
    private boolean attacking = false;

    public FistBossBehavior(MonsterModel myDef) {
        super(myDef);
        // The timer only starts the first attack when the far punch is not running and the player
        // is outside the range band, so the two attacks never start from the same check.
        attackTimer = new CooldownTimer(attackInterval, new CooldownTimer.Callback() {
            @Override
            public void onFinished() {
                if (attackState != 10 && !isInAttackRange()) {
                    startFirstAttack();
                }
            }
        });
    }

    /**
     * Обработка кулака
     */
    private void checkMainFistHit() {
        Rectangle bounds = fistHitbox.getSlot().physicsShape.getBoundingRectangle();
        // The visible flag means this swing has already hit, so the main fist damages at most once
        // per swing. The hit is multiplied by knockbackLight (2).
        if (entity.overlaps(bounds)) {
            if (!fistHitbox.isVisible()) {
                HitType hit = stats.createHit();
                hit.multiply(knockbackLight);
                player.takeDamage(hit);
                fistHitbox.setVisible(true);
            }
        }
    }

    /**
     * Проверяет попадание по гг, если да, то наносит ему урон и
     * отмечает слот как уже ударивший
     */
    private void checkFistGroupHits() {
        for (SpineSlotHolder slot : fistGroup.slots) {
            Rectangle bounds = slot.getSlot().physicsShape.getBoundingRectangle();
            // Each group fist keeps its own flag, so every fist can land once per swing, each
            // multiplied by knockbackHeavy (3).
            if (!slot.isVisible()) {
                if (entity.overlaps(bounds)) {
                    HitType hit = stats.createHit();
                    hit.multiply(knockbackHeavy);
                    player.takeDamage(hit);
                    slot.setVisible(true);
                    AudioManager.getInstance().playSound(AssetPaths.rockmanHitSound);
                }
            }
        }
    }

    /**
     * Создает грозные кулаки
     */
    private void createFists() {
        fistHitbox = new SpineSlotHolder(animator, FIST_SLOT_NAME, false);
        fistGroup = new SlotGroup(animator);
        fistGroup.addSlots(stats.getSlotNames(), false);
    }

    /**
     * Проверяет интервал умения
     *
     * @return попадает ли игрок под условие умения
     */
    private boolean isInAttackRange() {
        // Only horizontal distance counts, and both bounds are inclusive. With the boss at x=500
        // and the entity at 650 the distance is 150, which is in range. At 700 it is 200, still in
        // range; at 710 it is out.
        float distance = Math.abs(entity.position.x - owner.position.x);
        return distance >= attackRange.min && distance <= attackRange.max;
    }

    /**
     * Обновляет одну руку
     */
    private void updateMainFist() {
        fistHitbox.setSlotVisibility(animator.isFlipped());
        checkMainFistHit();
    }

    /**
     * Обновляет группу кулаков
     */
    private void updateFistGroup() {
        fistGroup.setAllVisible(animator.isFlipped());
        checkFistGroupHits();
    }

    /**
     * Вторая анимация (бей далеко)
     */
    private void startSecondAttack() {
        attackState = 10;
        // The far punch loops, so onAnimEnd can fire at the end of each loop.
        animator.playAnimation(ATTACK2_ANIM, true);
    }

    /**
     * Первая анимация (удар под боссом)
     */
    private void startFirstAttack() {
        attackState = 11;
        fistGroup.setAllActive(false);
        animator.playAnimation(ATTACK1_ANIM, false);
        // The timer restarts here and does not tick during state 11, so the next countdown starts
        // fresh.
        attackTimer.restart();
    }

    @Override
    protected void chasePlayer() {
        if (isInAttackRange() && !player.isDead()) {
            startSecondAttack();
        }
        super.chasePlayer();
    }

    @Override
    protected void onAnimEnd(com.esotericsoftware.spine.AnimationState.TrackEntry trackEntry) {
        String name = trackEntry.getAnimation().getName();
        if (name.equals(ATTACK2_ANIM)) {
            // While the player stays in range the looping far punch keeps playing; walking resumes
            // only once they leave the band.
            if (!isInAttackRange()) {
                playWalk();
            }
        } else if (name.equals(ATTACK1_ANIM)) {
            playWalk();
        } else if (name.equals("death")) {
            owner.markForRemoval();
        }
    }

    @Override
    protected void onAnimEvent(com.esotericsoftware.spine.Event event) {
        String name = event.getData().getName();
        if (name.contains(START_ATTACK_EVENT)) {
            attacking = true;
            fistGroup.setAllActive(false);
            // Clears the main fist's flag so the new swing can hit again.
            fistHitbox.setVisible(false);
            AudioManager.getInstance().playSound(AssetPaths.rockmanSwingSound);
        } else if (name.contains(END_ATTACK_EVENT)) {
            attacking = false;
            if (attackState == 10) {
                AudioManager.getInstance().playSound(AssetPaths.rockmanPunchSound);
            }
        }
    }

    @Override
    public void drawDebug(ShapeRenderer shapeRenderer) {
        // The copy is restored at the end, so callers keep their renderer color.
        Color oldColor = shapeRenderer.getColor().cpy();

        for (SpineSlotHolder a : fistGroup.slots) {
            Rectangle bounds = a.getSlot().physicsShape.getBoundingRectangle();
            shapeRenderer.setColor(Color.BROWN);
            shapeRenderer.rect(bounds.x, bounds.y, bounds.width, bounds.height);
        }
        shapeRenderer.setColor(Color.BLACK);
        Rectangle bounds = fistHitbox.getSlot().physicsShape.getBoundingRectangle();
        shapeRenderer.rect(bounds.x, bounds.y, bounds.width, bounds.height);

        shapeRenderer.setColor(oldColor);
    }

    @Override
    public void onStart() {
        super.onStart();
        movement.setPushEnabled(false);
        // fistHitbox and fistGroup stay null until this runs.
        createFists();
    }

    @Override
    public void onUpdate(float delta) {
        updateVelocity(delta);
        // The countdown pauses while the first attack plays and after either side dies.
        if (!player.isDead() && !isDead() && attackState != 11) {
            attackTimer.tick(delta);
        }
        if (attacking) {
            // Once the main fist has landed, its check is skipped for the rest of the swing.
            if (attackState == 10 && !fistHitbox.isVisible()) {
                updateMainFist();
            }
            if (attackState == 11) {
                updateFistGroup();
            }
        }
        updateState(delta);
    }
}
