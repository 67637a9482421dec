/*
 * Drives a flying boss that, besides the common attack from the base class, picks a special attack
 * whenever a five-second timer fires: a hammer swing when the hero is within 200 units
 * horizontally, or a bow shot otherwise. The hammer swing moves a physics part along with its
 * animation slot and damages the hero at most once per swing when their bounds overlap. The bow
 * shot is fired by an animation event, spawning an arrow at the bow bone aimed at the hero. When
 * either special animation completes, the boss goes back to moving, and a looping wing sound plays
 * from start until death.
 */
package com.bradario.dungeon.dungeon.behaviors.bosses;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.bradario.dungeon.dungeon.behaviors.SimpleBossBehavior;
import com.bradario.dungeon.dungeon.behaviors.weapon.BodyBehavior;
import com.bradario.dungeon.engine.GameObject;
import com.bradario.dungeon.engine.SoundManager;
import com.bradario.dungeon.ext.DarkTimer;
import com.bradario.dungeon.physics.SpineRagdoll;
import com.bradario.dungeon.physics.SpineRagdollPart;
import com.bradario.dungeon.test.AssetPath;
import com.bradario.dungeon.test.model.MonsterModel;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.Bone;
import com.esotericsoftware.spine.Event;

public class KupidonBehavior extends SimpleBossBehavior {
    public static String TAG = KupidonBehavior.class.getSimpleName();
    /**Super attack images, sounds, animation names*/
    private static String HAMMER_ATTACK_KEY = "attack2";
    private static String BOW_ATTACK_KEY = "attack1";
    /**
     * Scale factors given to the model's damage for each special attack.
     */
    private static float HAMMER_ATTACK_DAMAGE_PERCENT_IN_HUNDREDS = 3;
    private static float BOW_ATTACK_DAMAGE_PERCENT_IN_HUNDREDS = 1f;
    private static String BOW = "arrow";
    private static String HAMMER = "hammer";
    private static String BOW_EVENT = "bow_event";
    /**
     * Horizontal distance under which the hammer is chosen instead of the bow.
     */
    private static float NEAR_DISTANCE = 200;
    private static float SHOOT_VELOCITY = 70;

    private static String DEFAULT_PROJECTILE_TEXTURE = "kupidon_arrow";

    private static final int HAMMER_ATTACK_STATE = 10;
    private static final int BOW_ATTACK_STATE = 11;

    private Bone crossbowBone;

    private Vector2 heroPosition = new Vector2();

    /**
     * Полигоны, которые прокручиваются вместе с аниммацией для нанесения урона герою
     */
    private HammerPart hammerAttack;

    /**
     * Both choices set a state and play a one-shot animation; onAnimationComplete returns to
     * moving.
     */
    private DarkTimer.TimerListener superAttackFunc = new DarkTimer.TimerListener() {
        @Override
        public void onFinish() {
            if (isHeroNear()) {
                startHammerAttack();
            } else {
                startBowAttack();
            }
        }
    };
    private DarkTimer superAttackTimer = new DarkTimer(5, superAttackFunc);

    public KupidonBehavior(MonsterModel model) {
        super(model);
    }

    private void checkHammerAttack() {
        // The part's polygon bounding rectangle is used, so overlap is tested against an
        // axis-aligned box, not the exact shape.
        Rectangle hammerAttackRectangle = hammerAttack.getPart().polygon.getBoundingRectangle();
        if (hero.overlaps(hammerAttackRectangle) && !hammerAttack.isHit()) {
            heroBehavior.damage(monsterModel.calcDamage().scale(HAMMER_ATTACK_DAMAGE_PERCENT_IN_HUNDREDS));
            hammerAttack.setHit(true);
        }
    }

    /**
     * Returns the first ragdoll part whose slot name contains the given text, wrapped with hit
     * cleared, or null if none matches.
     */
    private HammerPart getAttack(String attackPartName) {
        for (SpineRagdollPart part : ragdoll.getParts()) {
            if (part.slotName.contains(attackPartName)) {
                return new HammerPart(part, false);
            }
        }
        return null;
    }

    /**
     * Only the hammer state counts here, so during the bow state common attacks and the timer keep
     * running.
     */
    private boolean inSuperAttackState() {
        return state == HAMMER_ATTACK_STATE;
    }

    /**
     * Each call builds a new HammerPart, which clears its hit flag.
     */
    private void initHammerAttack() {
        hammerAttack = getAttack(HAMMER);
    }

    private boolean isHeroNear() {
        return Math.abs(hero.position.x - go.position.x) < NEAR_DISTANCE;
    }

    private void startBowAttack() {
        state = BOW_ATTACK_STATE;
        ragdoll.playAnimation(BOW_ATTACK_KEY, false);
    }

    private void startHammerAttack() {
        state = HAMMER_ATTACK_STATE;
        ragdoll.playAnimation(HAMMER_ATTACK_KEY, false);
        // Re-arms the single hit allowed for this swing.
        hammerAttack.setHit(false);
        SoundManager.ins().playSound(AssetPath.HAMMER_ATTACK);
    }

    /**
     * Rebuilds the hammer wrapper before moving its body onto the slot; the hit flag it clears is
     * set again by checkHammerAttack in the same frame if the hero overlaps.
     */
    private void updatePolyForHammer() {
        initHammerAttack();
        boolean flipX = ragdoll.getFlipX();
        SpineRagdoll.updateBodyFollowSlot(hammerAttack.getPart(), false, flipX);
    }

    @Override
    protected void onAnimationComplete(AnimationState.TrackEntry entry) {
        String completedAnimationName = entry.getAnimation().getName();
        if (completedAnimationName.equals(HAMMER_ATTACK_KEY)) {
            startMove();
        } else if (completedAnimationName.equals(BOW_ATTACK_KEY)) {
            startMove();
        }
    }

    @Override
    protected void onAnimationEvent(Event event) {
        String eventName = event.getData().getName();
        // Matches any event whose name contains the bow event text, so each such event fires one
        // arrow.
        if (eventName.contains(BOW_EVENT)) {
            shootArrow();
        }
    }

    @Override
    protected void onMonsterDie(boolean ik) {
        super.onMonsterDie(ik);
        SoundManager.ins().stopLoopSound(AssetPath.WINGS);
    }

    @Override
    public void onStart() {
        super.onStart();

        // The hammer part and bow bone are looked up once here; the hammer part is looked up again
        // every frame of a swing.
        initHammerAttack();
        crossbowBone = ragdoll.getSkeleton().findBone(BOW);
        SoundManager.ins().playSound(AssetPath.WINGS, true);
    }

    @Override
    public void onUpdate(float delta) {
        updateHealthBarPosition();
        updateHeroTarget(delta);
        if (!heroBehavior.isDie() && !isDie()) {
            if (!inSuperAttackState()) {
                checkCommonAttack(delta);
                superAttackTimer.update(delta);
            }
        }
        // Runs only until the hammer has hit, so after a hit the part is no longer moved or tested
        // for the rest of the swing.
        if (state == HAMMER_ATTACK_STATE && !hammerAttack.isHit()) {
            updatePolyForHammer();
            checkHammerAttack();
            updateHeroPositionTimer.reset();
        }
        updateStates(delta);
    }

    public void shootArrow() {
        // Arrow damage is fixed when the arrow is fired, not when it lands.
        float damage = monsterModel.calcDamage().scale(BOW_ATTACK_DAMAGE_PERCENT_IN_HUNDREDS).getValue();

        Vector2 tPosition = tmp.set(crossbowBone.getWorldX(), crossbowBone.getWorldY());
        // heroPosition is reused as scratch space, so shootDir is that field; the arrow copies it
        // into its own vectors. Example: bone at (0, 0) and hero at (30, 40) give direction (0.6,
        // 0.8) and velocity (42, 56).
        Vector2 shootDir = heroPosition.set(hero.position).sub(tPosition).nor().scl(SHOOT_VELOCITY);
        GameObject arrowGO = KupidonArrowBehavior.createKupidonBowArrow(DEFAULT_PROJECTILE_TEXTURE, shootDir, damage);
        KupidonArrowBehavior arrowBehavior = arrowGO.getBehavior(KupidonArrowBehavior.class);
        BodyBehavior bodyBehavior = arrowGO.getBehavior(BodyBehavior.class);

        // Places the arrow body at the bow bone, using the bone's world rotation.
        bodyBehavior.setWorldTransform(tPosition.x, tPosition.y, crossbowBone.getWorldRotationX());
        arrowBehavior.setVelocity(shootDir);
        SoundManager.ins().playSound(AssetPath.BOW);
    }

    /**
     * Pairs the hammer's ragdoll part with a flag that limits it to one hit per swing.
     */
    private class HammerPart {
        /**
         * хит (удар по врагу), нужен для проверки. Чтобы каждый полигон мог нанести урон только один раз за атаку.
         */
        private boolean hit;
        /**
         * слот для полигона, когда идет анимация атаки
         */
        private SpineRagdollPart part;

        public HammerPart(SpineRagdollPart part, boolean hit) {
            this.part = part;
            this.hit = hit;
        }

        private boolean isHit() {
            return hit;
        }

        private void setHit(boolean hit) {
            this.hit = hit;
        }

        public SpineRagdollPart getPart() {
            return part;
        }
    }
}
