package com.bradario.dungeon.behavior;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Vector2;
import com.bradario.dungeon.audio.Effect;
import com.bradario.dungeon.audio.GameObject;
import com.bradario.dungeon.entity.AnimatedView;
import com.bradario.dungeon.entity.CameraFollower;
import com.bradario.dungeon.entity.PlayerBehavior;
import com.bradario.dungeon.spawn2.LevelMap;
import com.bradario.dungeon.misc.HitType;
import com.bradario.dungeon.misc.SpriteBounds;
import com.bradario.dungeon.ui.SkeletonActor;
import com.bradario.dungeon.util.GameUtils;

/**
 * Logical controller for a single falling star.
 * <p>
 * It uses the owner's {@link AnimatedView} to show the star and damages
 * the player once when the star overlaps them.
 */
public class StarDropBehavior extends Effect {
    // Полигон зоны
    private Polygon hitbox;
    // Параметры тряски камеры при падении
    private float fallDistance = 50;
    /**
     * fallDistance and fallSpeed are used only as the camera shake parameters in dropStar.
     */
    private float fallSpeed = 500;
    // Вектор падения
    private Vector2 downDirection = new Vector2(0, -1);
    // Временный вектор
    private Vector2 scratch = new Vector2();

    // Длина луча вниз для поиска земли
    private float rayLength = 2000;

    // Данные урона
    private HitType hitData;
    // Цель падения
    private PlayerBehavior player;
    // Анимация звезды
    private AnimatedView animation;
    // Актер звезды
    private SkeletonActor actor;

    // Включение падения
    private boolean active;

    // Контроллер для проверки попадания по игроку
    private SpriteBounds detector;

    // Контроллер анимации
    private com.esotericsoftware.spine.AnimationState animState;

    // Слушатель анимации
    private com.esotericsoftware.spine.AnimationState.AnimationStateAdapter stateListener = new com.esotericsoftware.spine.AnimationState.AnimationStateAdapter() {
        @Override
        public void event(com.esotericsoftware.spine.AnimationState.TrackEntry track, com.esotericsoftware.spine.Event event) {
            onAnimationEvent(event);
        }

        @Override
        public void complete(com.esotericsoftware.spine.AnimationState.TrackEntry trackEntry) {
            onAnimationComplete(trackEntry);
        }
    };

    /**
     * Наносит урон игроку при касании звезды
     */
    private void checkDetection() {
        // The detector flag limits a star to one hit per fall. START_FALL clears it, and a hit or
        // END_FALL sets it.
        if (player.owner.overlaps(detector.getBounds())) {
            if (!detector.isFlag()) {
                player.takeDamage(hitData);
                detector.setFlag(true);
            }
        }
    }

    /**
     * Прячет актер и удаляет
     *
     * @param trackEntry завершившаяся запись анимации
     */
    private void onAnimationComplete(com.esotericsoftware.spine.AnimationState.TrackEntry trackEntry) {
        // Only the end of "fall" hides and removes the star. Other tracks are ignored.
        if (trackEntry.getAnimation().getName().equals("fall")) {
            actor.setVisible(false);
            owner.markForRemoval();
        }
    }

    /**
     * Обрабатывает события анимации падения
     */
    private void onAnimationEvent(com.esotericsoftware.spine.Event event) {
        if (event.getData().getName().contains("START_FALL")) {
            detector.setFlag(false);
        }
        if (event.getData().getName().contains("END_FALL")) {
            dropStar();
        }
    }

    private void dropStar() {
        CameraFollower.getInstance().startShake(fallDistance, fallSpeed);
        detector.setFlag(true);
        // After END_FALL the star stops checking for hits until launched again.
        active = false;
    }

    /**
     * Конец луча заданной длины из точки start в направлении dir
     */
    private Vector2 computeRayEnd(Vector2 start, Vector2 dir) {
        scratch.set(dir);
        // For example, dir (0,-1) from (300,2000) gives an end point of (300,0).
        scratch.setLength(rayLength);
        scratch.add(start);
        return scratch;
    }

    /**
     * Activates this effect, placing the star on the ground below the position
     *
     * @param position  start position
     * @param owner     player to target
     * @param dropData  hit to deal
     */
    public void launch(Vector2 position, PlayerBehavior owner, HitType dropData) {
        this.hitData = dropData;
        this.player = owner;
        this.owner.position.set(position);

        // Distance from the spawn point down to the ground polygon, along a 2000-unit ray.
        float dist = GameUtils.rayPolygonDistance(position, computeRayEnd(position, downDirection), hitbox);
        float x = position.x;
        // Places the centre half the owner's height above the ground, then 25 lower. For example,
        // y 2000, dist 1600 and height 100 give y = 2000 - 1600 + 50 - 25 = 425.
        float y = this.owner.position.y - dist + (this.owner.getHeight() / 2) - 25;
        this.owner.position.set(x, y);

        actor.setVisible(true);
        actor.setAnimation("fall", false);

        active = true;
    }


    /**
     * Acquire references for variables and add the animation listener
     */
    @Override
    public void onAttach() {
        hitbox = LevelMap.groundPolygon;
        animation = owner.getBehavior(AnimatedView.class);
        animation.getView().setAnimation("fall", false);
        actor = animation.getView();
        animState = actor.getAnimationState();
        detector = new SpriteBounds(actor.skeleton, "star", false);
        // Add state listener to know when we should drop stars and hide once falling animation ended.
        animState.addListener(stateListener);
        actor.setAnimation("fall", false);
    }

    /**
     * Debug drawing
     * @param renderer
     */
    @Override
    public void drawDebug(ShapeRenderer renderer) {
        renderer.rect(detector.getBounds().x, detector.getBounds().y, detector.getBounds().width, detector.getBounds().height);
        GameObject o2 = player.owner;
        float x2 = o2.position.x - o2.getWidth() / 2;
        float y2 = o2.position.y - o2.getHeight() / 2;
        renderer.rect(x2, y2, player.owner.getWidth(), player.owner.getHeight());
    }

    @Override
    public void onReset() {
        animState.clearListeners();
        // The listener is added again after h(), so a reset star still receives its events.
        animState.addListener(stateListener);
    }

    /**
     * Checks for a hit on the player while the star is falling
     * @param deltaTime
     */
    @Override
    public void onUpdate(float deltaTime) {
        // Hits are checked only between launch and END_FALL.
        if (!active) {
            return;
        }
        checkDetection();
    }
}
