package com.bradario.dungeon.behavior;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.bradario.dungeon.audio.AudioManager;
import com.bradario.dungeon.audio.GameObject;
import com.bradario.dungeon.audio.GameRenderer;
import com.bradario.dungeon.spawn.GameIds;
import com.bradario.dungeon.entity.AnimatedView;
import com.bradario.dungeon.entity.GroundMonsterBehavior;
import com.bradario.dungeon.misc.AssetPaths;
import com.bradario.dungeon.misc.HitType;
import com.bradario.dungeon.hero.MonsterModel;
import com.bradario.dungeon.physics.BodyPart;
import com.bradario.dungeon.ui.CooldownTimer;

/**
 * Every 15 s this boss enters attack state 10 and drops stars near the player. Player hits do no
 * damage while the starfall flag is on.
 */
public class StarfallBehavior extends GroundMonsterBehavior {

    private Camera camera;
    // Таймер между атаками
    private CooldownTimer spawnTimer;
    // Время смешивания анимации атаки с ходьбой
    protected static float animSpeed = 0.2f;
    // Таймер до момента попадания звезд
    private CooldownTimer warnTimer;
    // Таймер спада звезд в игрока
    private CooldownTimer dropTimer;
    // Интервал между атаками звездопадом
    protected static float spawnInterval = 15;
    // Падают ли звезды
    private boolean starfallActive = false;
    // Префаб звезд
    private String starfallName = AssetPaths.fxDir + "starfall";
    // Множитель урона по герою
    protected static float knockbackForce = 3f;

    public StarfallBehavior(MonsterModel myDef) {
        super(myDef);
        camera = GameRenderer.instance.worldStage.getCamera();
        spawnTimer = new CooldownTimer(spawnInterval, new CooldownTimer.Callback() {
            @Override
            public void onFinished() {
                beginStarfall();
            }
        });
        warnTimer = new CooldownTimer(1, new CooldownTimer.Callback() {
            @Override
            public void onFinished() {
                // 1 s into state 10, hits the player at triple strength if they are in range. This
                // comes on top of any star hits.
                impactPlayer();
            }
        });
        dropTimer = new CooldownTimer(0.5f, new CooldownTimer.Callback() {
            @Override
            public void onFinished() {
                // Another star every 0.5 s while in state 10, after the first one spawned by
                // beginStarfall.
                spawnStarAtPlayer();
            }
        });
    }

    /**
     * Наносит урон игроку, если он в зоне досягаемости
     */
    private void impactPlayer() {
        if (isInRange()) {
            HitType hit = stats.createHit();
            hit.multiply(knockbackForce);
            player.takeDamage(hit);
        }
    }

    /**
     * Спавн звезды
     *
     * @param prefabName название префаба
     * @param pos        позиция спавна
     */
    private void spawnStar(String prefabName, Vector2 pos) {
        GameObject o = GameObject.create(GameIds.spellName, true);
        AnimatedView animatedView;
        StarDropBehavior drop;
        // A pooled object already carries both behaviours. A fresh one gets them added here.
        if (o.fromPool) {
            animatedView = o.getBehavior(AnimatedView.class);
            drop = o.getBehavior(StarDropBehavior.class);
        } else {
            animatedView = new AnimatedView(prefabName);
            o.addBehavior(animatedView);
            drop = new StarDropBehavior();
            o.addBehavior(drop);
        }
        // Reset position.
        animatedView.getView().setPosition(-1000, -1000);
        animatedView.getView().updatePosition();
        HitType hit = stats.createHit();
        hit.multiply(knockbackForce);
        drop.launch(pos, player, hit);
    }

    /**
     * Окончание атаки звезд
     */
    private void endStarfall() {
        // Restarted so the next starfall again waits 0.5 s before its second star.
        dropTimer.restart();
        // Also clears the player's attacking flag, through setStarfallActive.
        setStarfallActive(false);
        playWalk();
    }

    /**
     * Начало атаки звезд
     */
    private void beginStarfall() {
        // 10 — состояние атаки звездопадом
        attackState = 10;
        spawnStarAtPlayer();
        animator.playAnimation(attackAnim, false);
        AudioManager.getInstance().playSound(AssetPaths.ponySound);
        setStarfallActive(true);
    }

    /**
     * Во время звездопада обычный урон не проходит, а попадание типа
     * {@link HitType#typeTwo} прерывает атаку.
     *
     * @param item  урон от игрока
     * @param slot  слот попадания
     * @param count значение
     * @param type  тип попадания
     */
    @Override
    public void takeHit(HitType hit, BodyPart part, float knockBackForce, byte flags) {
        if (!starfallActive) {
            super.takeHit(hit, part, knockBackForce, flags);
        } else {
            // Only typeTwo hits end the starfall. Every other hit is dropped entirely.
            if (flags == HitType.typeTwo) {
                endStarfall();
            }
        }
    }

    @Override
    protected void onAnimEnd(com.esotericsoftware.spine.AnimationState.TrackEntry trackEntry) {
        String name = trackEntry.getAnimation().getName();
        if (name.equals(attackAnim)) {
            endStarfall();
        } else if (name.equals("death")) {
            owner.markForRemoval();
        }
    }

    @Override
    protected void startAttack() {
        attackState = 0;
        player.takeDamage(stats.createHit());
    }

    public void setStarfallActive(boolean value) {
        this.starfallActive = value;
        // Mirrors the flag onto the player's monsterLogic, so both must change together through
        // this setter.
        player.motor.setFlipped(value);
    }

    /**
     * Настраивает смешивание анимации атаки с ходьбой
     */
    protected void playWalkAnimation() {
        animator.getView().getAnimationState().getData().setMix(attackAnim, "walk", animSpeed);
    }

    Vector2 spawnPosition = new Vector2();

    /**
     * Спавнит звезду рядом с игроком. Если игрок на земле, позиция
     * ограничивается камерой, иначе звезда падает прямо на игрока.
     */
    protected void spawnStarAtPlayer() {
        float w = camera.viewportWidth;
        final float pX = player.owner.position.x;
        // Рядом с игроком
        float x = MathUtils.random(pX - 400, pX + 400);
        if (player.motor.getState().isMoving()) {
            // В пределах камеры
            x = MathUtils.clamp(x, camera.position.x - w / 2 + 50, camera.position.x + w / 2 - 50);
        } else {
            // Под игроком
            x = player.owner.position.x;
        }
        // Spawned at height 2000. StarDropBehavior then casts downward to find the ground.
        spawnPosition.set(x, 2000);
        spawnStar(starfallName, spawnPosition);
    }

    @Override
    public void onStart() {
        super.onStart();
        playWalkAnimation();
    }


    @Override
    public void onUpdate(float delta) {
        updateHealthBarPosition();
        updateVelocity(delta);
        if (!player.isDead() && !isDead() && attackState != 10) {
            updateChase(delta);
            spawnTimer.tick(delta);
        }
        if (starfallActive) {
            // A dead boss clears the starfall flag, but the state 10 timers below keep ticking.
            if (isDead()) setStarfallActive(false);
        }
        if (attackState == 10) {
            facingTimer.restart();
            warnTimer.tick(delta);
            dropTimer.tick(delta);
        }
        updateState(delta);
    }
}
