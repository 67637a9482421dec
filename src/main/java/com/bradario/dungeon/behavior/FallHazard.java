package com.bradario.dungeon.behavior;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.bradario.dungeon.audio.AudioManager;
import com.bradario.dungeon.audio.Effect;
import com.bradario.dungeon.entity.AnimatedView;
import com.bradario.dungeon.entity.PlayerBehavior;
import com.bradario.dungeon.spawn2.LevelMap;
import com.bradario.dungeon.misc.AssetPaths;
import com.bradario.dungeon.ui.CooldownTimer;
import com.bradario.dungeon.ui.SkeletonActor;
import com.bradario.dungeon.util.GameUtils;

/**
 * Falling pellet. It drops until it touches the ground polygon, then waits 5 s before fading out
 * and removing its owner. While active it can also catch the player.
 */
public class FallHazard extends Effect {
    private Polygon hurtbox;
    // Ссылка на игрока
    private PlayerBehavior player;
    // Анимация
    private AnimatedView animation;
    // Таймер до исчезновения гранулы
    private CooldownTimer timer = new CooldownTimer(5, new CooldownTimer.Callback() {
        @Override
        public void onFinished() {
            // The timer only ticks in state 1, so this fires 5 s after landing. The 0.1 s fade
            // runs before removal.
            actor.addAction(createFadeAction());
        }
    });
    private MakaronaBossBehavior boss;
    // Включена ли гранула
    private boolean active = false;

    /**
     * Scratch quad refilled from the owner's bounds on every check, so nothing is allocated per
     * frame.
     */
    private Polygon bounds = new Polygon(new float[8]);

    /**
     * 0 means falling, 1 means landed.
     */
    private int state = 0;

    private Rectangle attackArea = new Rectangle();

    private SkeletonActor actor;

    /**
     * Обновляет хитбокс и проверяет касание
     */
    private void updateHitbox() {
        final Rectangle bounds1 = owner.getBounds();
        GameUtils.setPolygonToRect(bounds1, bounds);
        // hurtbox is the level's ground polygon, taken in onAttach. Touching it switches to state 1,
        // which stops the descent.
        if (GameUtils.polygonsIntersect(hurtbox, bounds)) {
            onHit();
        }
    }

    /**
     * Если игрок попал в зону попадания
     */
    private void tryGrab() {
        // This runs in both states, so a pellet can catch the player while still falling.
        if (getAttackArea().overlaps(player.owner.getBounds())) {
            if (!player.isInvulnerable()) {
                final GrabEffect grabEffect = player.owner.getBehavior(GrabEffect.class);
                // A player holds only one GrabEffect. A repeat overlap restarts its pulse instead
                // of stacking a second one, and the boss returns to idle only on the first
                // catch.
                if (grabEffect == null) {
                    final GrabEffect grab = new GrabEffect();
                    player.owner.addBehavior(grab);
                    AudioManager.getInstance().playSound(AssetPaths.stickySound);
                    boss.returnToIdle();
                } else {
                    grabEffect.restartPulse();
                }
            }
        }
    }

    /**
     * Падение по оси OY с учетом deltaTime
     *
     * @param delta deltaTime
     */
    private void descend(float delta) {
        // Constant fall of 500 units per second. For example, delta 0.016 lowers the pellet by 8
        // units.
        owner.position.set(owner.position.x, owner.position.y - (500 * delta));
    }

    /**
     * Получает зону попадания
     *
     * @return зона попадания
     */
    private Rectangle getAttackArea() {
        if (state == 0) {
            // While falling, the hit zone is a third of the owner's width at full height, centred
            // on its position. For example, 90x60 bounds give a 30x60 zone. After landing the full
            // bounds count.
            attackArea.set(owner.getBounds().x, owner.getBounds().y, owner.getWidth() / 3, owner.getHeight());
            attackArea.setPosition(owner.position.x - attackArea.getWidth() / 2, owner.position.y - attackArea.getHeight() / 2);
            return attackArea;
        } else return owner.getBounds();
    }

    /**
     * Обновляет таймер
     *
     * @param delta deltaTime
     */
    private void tickTimer(float delta) {
        timer.tick(delta);
    }

    /**
     * Создает действие исчезновения
     *
     * @return действие исчезновения
     */
    private Action createFadeAction() {
        return Actions.sequence(Actions.fadeOut(0.1f), Actions.run(createRemoveTask()));
    }

    /**
     * Создает действие для удаления
     *
     * @return действие для удаления
     */
    private Runnable createRemoveTask() {
        return new Runnable() {
            @Override
            public void run() {
                owner.markForRemoval();
            }
        };
    }

    /**
     * Запускает таймер и анимацию удара
     */
    private void onHit() {
        state = 1;
        animation.playAnimation("hit", false);
        AudioManager.getInstance().playSound(AssetPaths.stickySound);
    }

    /**
     * Запускает эффект гранулы
     *
     * @param position позиция гранулы
     * @param owner    игрок
     */
    public void launch(Vector2 position, PlayerBehavior owner, MakaronaBossBehavior boss) {
        // Relies on onAttach having already fetched animation and actor.
        this.owner.position.set(position);
        animation.playAnimation("fall", false);
        player = owner;
        this.boss = boss;
        // Resets the colour that the fade action lowers, so a reused actor shows again.
        actor.setColor(Color.WHITE);
        AudioManager.getInstance().playSound(AssetPaths.makaronaDropSound);
        active = true;
    }

    @Override
    public void onAttach() {
        animation = owner.getBehavior(AnimatedView.class);
        actor = animation.getView();
        hurtbox = LevelMap.groundPolygon;
    }

    @Override
    public void drawDebug(ShapeRenderer renderer) {
        renderer.rect(owner.getBounds().x, owner.getBounds().y, owner.getBounds().getWidth(), owner.getBounds().getHeight());
        renderer.rect(attackArea.x, attackArea.y, attackArea.getWidth(), attackArea.getHeight());
        renderer.polygon(LevelMap.groundPolygon.getTransformedVertices());
    }

    @Override
    public void onReset() {
        active = false;
        // Drops any pending fade, so a reset pellet is not removed afterwards.
        actor.clearActions();
        animation.playAnimation("fall", false);
        animation.resetAnimation();
        state = 0;
    }

    @Override
    public void onUpdate(float delta) {
        if (!active) return;
        if (state == 0) {
            updateHitbox();
            descend(delta);
        }
        // Checked after the state 0 block, so the landing frame already counts toward the timer.
        if (state == 1) tickTimer(delta);
        tryGrab();
    }

    /**
     * Поймавшая игрока гранула
     */
    private class GrabEffect extends Effect {
        // Таймер снятия эффекта; перезапускается, пока игрок остается в грануле
        private CooldownTimer pulseTimer = new CooldownTimer(0.125f, new CooldownTimer.Callback() {
            @Override
            public void onFinished() {
                // tryGrab restarts this timer every frame the player stays inside, so the effect
                // ends 0.125 s after the last overlap.
                remove();
            }
        });
        // Таймер нанесения урона игроку
        private CooldownTimer releaseTimer = new CooldownTimer(1, new CooldownTimer.Callback() {
            @Override
            public void onFinished() {
                // Deals the boss's hit once the player has been held for 1 s.
                player.takeDamage(boss.stats.createHit());
            }
        });

        @Override
        public void onAttach() {
            // Замедляем игрока
            player.motor.setSpeedScale(0.25f);
            // Speed and animation drop to a quarter, and movement is locked. onRemove undoes each
            // of these four changes, so they must stay in pairs.
            player.motor.setJumpLocked(true);
            player.animator.getAnimationState().setTimeScale(0.25f);
            player.setHealTint();
        }

        @Override
        public void onRemove() {
            player.motor.setSpeedScale(1f);
            player.animator.getAnimationState().setTimeScale(1f);
            player.motor.setJumpLocked(false);
            player.resetTint();
        }

        @Override
        public void onUpdate(float delta) {
            pulseTimer.tick(delta);
            releaseTimer.tick(delta);
        }

        public void restartPulse() {
            pulseTimer.restart();
        }
    }
}
