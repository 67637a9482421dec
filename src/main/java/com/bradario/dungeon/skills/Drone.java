/*
 * Spawns a skeleton-animated drone that hovers by the hero and fires two lasers whenever its shoot
 * animation emits the target event. onStart adds the sprite to the world stage, builds one anchor
 * per shoot bone, registers the animation listener, snaps into place and plays birth once. When
 * birth completes, shoot loops and the shooting flag starts the death timer, whose length comes
 * from the skill's duration stat. When that timer finishes, death plays once and its completion
 * removes the effect. onRemove then detaches the sprite, the listeners and both laser sprites.
 */
package com.bradario.dungeon.skills;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.audio.AudioManager;
import com.bradario.dungeon.audio.Effect;
import com.bradario.dungeon.audio.GameObject;
import com.bradario.dungeon.audio.GameRenderer;
import com.bradario.dungeon.entity.Monster;
import com.bradario.dungeon.entity.PlayerBehavior;
import com.bradario.dungeon.entity.weapon.RayWeapon;
import com.bradario.dungeon.hero.ActiveSkill;
import com.bradario.dungeon.hero.StatIds;
import com.bradario.dungeon.misc.AssetPaths;
import com.bradario.dungeon.misc.HitType;
import com.bradario.dungeon.physics.BodyPart;
import com.bradario.dungeon.spawn.GameIds;
import com.bradario.dungeon.ui.CooldownTimer;
import com.bradario.dungeon.ui.SkeletonActor;

import com.esotericsoftware.spine.Event;

public class Drone extends Effect {
    private static String BIRTH_ANIMATION = "birth";
    private static String DEATH_ANIMATION = "death";
    private static String SHOOT_ANIMATION = "shoot";
    private static String SHOOT_ANCHOR_PREFIX = "shoot_anchor";
    private static String TARGET_TAG = "EVE1";
    private static float HOVER_HEIGHT = 250;
    private static float SIDE_OFFSET = 50;
    private static float FOLLOW_SPEED = 0.05f;
    private static float LASER_LENGTH = 600f;
    private SkeletonActor sprite = SkeletonActor.create(AssetPaths.otherDir + "dron");
    private Vector2 position = new Vector2();
    private Vector2 target = new Vector2();
    protected Vector2 laserEnd = new Vector2();
    private Vector2 anchorPosition = new Vector2();
    private Vector2 direction = new Vector2();
    private Array<Anchor> anchors = new Array<>();

    /**
     * The initial 10 is replaced in the constructor by the skill's duration stat.
     */
    CooldownTimer deathTimer = new CooldownTimer(10, new CooldownTimer.Callback() {
        @Override
        public void onFinished() {
            sprite.setAnimation(DEATH_ANIMATION, false);
            // Clearing the flag stops onUpdate ticking the timer, so the death animation starts
            // only once.
            shooting = false;
        }
    });


    private boolean shooting = false;
    private GameObject heroObject;
    private PlayerBehavior playerComponent;
    private ActiveSkill skill;

    public Drone(ActiveSkill skill) {
        this.skill = skill;
        deathTimer.setDuration(skill.getStat(StatIds.duration).getCurrentValue());
    }

    private void registerEvents() {
        com.esotericsoftware.spine.AnimationState state = sprite.getAnimationState();
        com.esotericsoftware.spine.EventData targetEvent = sprite.getSkeleton().getData().findEvent(TARGET_TAG);
        state.addListener(new com.esotericsoftware.spine.AnimationState.AnimationStateAdapter() {
            @Override
            public void event(com.esotericsoftware.spine.AnimationState.TrackEntry entry, Event event) {
                // Each occurrence of the target event fires both anchors' lasers and plays a
                // single laser sound.
                if (event.getData() == targetEvent) {
                    for (Anchor a : anchors) {
                        a.aimLaser();
                    }
                    AudioManager.getInstance().playSound(AssetPaths.laserSound);
                }
            }

            @Override
            public void complete(com.esotericsoftware.spine.AnimationState.TrackEntry entry) {
                // A looping animation reports complete at the end of every loop, so shoot's loops
                // reach here too but match neither name and are ignored.
                if (entry.getAnimation().getName().equals(BIRTH_ANIMATION)) {
                    sprite.setAnimation(SHOOT_ANIMATION, true);
                    shooting = true;
                } else if (entry.getAnimation().getName().equals(DEATH_ANIMATION))
                    remove();
            }
        });
    }

    /**
     * The target sits 250 above the hero and 50 to its right when facing left, or 50 to its left
     * otherwise. Smoothing covers 5% of the remaining gap per call, e.g. 100 away moves 5, so the
     * speed depends on frame rate.
     */
    private void updatePosition(boolean smooth) {
        boolean facingLeft = playerComponent.isFacingLeft();
        float offsetX = facingLeft ? SIDE_OFFSET : -SIDE_OFFSET;

        sprite.setFlipX(facingLeft);
        // Reads the current centre back from the sprite, so the sprite alone holds the drone's
        // position between frames.
        position.set(sprite.getX(Align.center), sprite.getY(Align.center));
        target.set(heroObject.position).add(offsetX, HOVER_HEIGHT);

        if (smooth)
            position.lerp(target, FOLLOW_SPEED);
        else
            position.set(target);

        sprite.setPosition(position.x, position.y, Align.center);
    }

    @Override
    public void onRemove() {
        sprite.remove();
        // Clearing listeners stops a pending event from firing lasers after removal.
        sprite.getAnimationState().clearListeners();
        for (Anchor a : anchors) a.stop();
    }

    @Override
    public void onStart() {
        heroObject = GameObject.find(GameIds.heroName);
        playerComponent = heroObject.getBehavior(PlayerBehavior.class);
        GameRenderer.instance.worldStage.addActor(sprite);

        anchors.clear();
        // Builds anchors from the bones shoot_anchor1 and shoot_anchor2.
        for (int i = 1; i <= 2; i++)
            anchors.add(new Anchor(sprite.getSkeleton().findBone(SHOOT_ANCHOR_PREFIX + i)));

        registerEvents();

        // Snapping first keeps the drone from gliding in from the sprite's default position.
        updatePosition(false);

        sprite.setAnimation(BIRTH_ANIMATION, false);
    }

    @Override
    public void onUpdate(float delta) {
        updatePosition(true);

        // The timer runs only while shooting, so the birth animation does not use up the duration.
        if (shooting) {
            deathTimer.tick(delta);
        }
    }

    /**
     * Each anchor shares the drone's anchorPosition, direction and laserEnd vectors, which works
     * because anchors aim one after another.
     */
    public class Anchor {
        public com.esotericsoftware.spine.Bone body;
        public DroneLaser laser = new DroneLaser(LASER_LENGTH);

        public Anchor(com.esotericsoftware.spine.Bone b) {
            body = b;
            laser.setBeamColor(Color.RED);
        }

        public void stop() {
            laser.removeSprite();
        }

        public void aimLaser() {
            anchorPosition.set(body.getWorldX(), body.getWorldY());
            // A non-zero vector is needed for setAngle to rotate; setLength then fixes the length,
            // so bone rotation 90 gives an end 600 straight above the anchor.
            direction.set(1, 1).setAngle(body.getWorldRotationX());
            laserEnd.set(direction);
            laserEnd.setLength(LASER_LENGTH);
            laserEnd.add(anchorPosition);
            laser.fire(anchorPosition, laserEnd);
        }
    }

    public class DroneLaser extends RayWeapon {

        public DroneLaser(float length) {
            super(length);
        }

        @Override
        protected void applyHit(Monster m, BodyPart part) {
            // Damage is read from the skill's stat modifiers at each hit, so later changes to the
            // stat apply.
            float damage = skill.getStatModifiers().get(StatIds.damage).getCurrentValue();
            HitType type = HitType.COMMON;
            type.setValue(damage);
            m.takeHit(type, part, 0, HitType.typeThree);
        }

        @Override
        public void applyHitsAlong(Vector2 start, Vector2 end) {
            // Only the first target along the beam is hit.
            hitFirstTarget(getFirstTarget(), start, end);
        }

    }
}
