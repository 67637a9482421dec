/*
 * Drives a boss that alternates contact hits with a timed ray attack. Outside the ray state a
 * 10-unit timer leads to the ray state, which plays the attack animation. In the ray state each
 * frame syncs the ray ragdoll part to its slot and tests it against the hero. A hit deals scaled
 * damage and turns the hero into a half-speed mushroom for 5 units, and during that time damage
 * taken by the boss is divided by 100. The ray's flag blocks hits while true, and the animation
 * event clears it.
 */
package com.bradario.dungeon.dungeon.behaviors.bosses;

import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Vector2;
import com.bradario.dungeon.common.DarkUtils;
import com.bradario.dungeon.dungeon.behaviors.RagdollBehavior;
import com.bradario.dungeon.dungeon.behaviors.SimpleBossBehavior;
import com.bradario.dungeon.engine.SoundManager;
import com.bradario.dungeon.ext.DarkTimer;
import com.bradario.dungeon.physics.SpineRagdoll;
import com.bradario.dungeon.physics.SpineRagdollPart;
import com.bradario.dungeon.test.AssetPath;
import com.bradario.dungeon.test.Damage;
import com.bradario.dungeon.test.GameManager;
import com.bradario.dungeon.test.PoofActor;
import com.bradario.dungeon.test.model.MonsterModel;
import com.bradario.dungeon.tests.HeroSkin;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.Event;

public class MushroomBaronBehavior extends SimpleBossBehavior {
    public static final  String TAG = "MushroomBaronBehavior";
    private static final int RAY_ATTACK_STATE = 11;
    /**
     * Factor passed to Damage.scale for a ray hit, for example 3 times the base damage.
     */
    protected static float SUPER_ATTACK_DAMAGE_PERCENT_IN_HUNDREDS = 3;


    private GameManager gameManager = GameManager.getInstance();
    private String rayPartName = "ray";
    private String RAY_ATTACK_EVENT = "rayEvent";
    private RagdollBehavior heroRagdoll;


    private boolean isTransmutation = false;
    /**
     * Advances only outside the ray state while both sides are alive.
     */
    private DarkTimer rayAttackStartTimer = new DarkTimer(10, new DarkTimer.TimerListener() {
        @Override
        public void onFinish() {
            startRayAttack();
        }
    });
    /**
     * Advances only while isTransmutation is set.
     */
    private DarkTimer transmutationTimer = new DarkTimer(5, new DarkTimer.TimerListener() {
        @Override
        public void onFinish() {
            endTransmutation();
        }
    });
    private RayTarget rayAttack;
    private Polygon heroPolygon = new Polygon(new float[8]);

    public MushroomBaronBehavior(MonsterModel enemy) {
        super(enemy);
    }


    @Override
    protected void onAnimationComplete(AnimationState.TrackEntry animationName) {
        // Exact match, unlike Makarona's contains.
        if (animationName.getAnimation().getName().equals(ATTACK_ANIM)) {
            startMove();
        }
    }


    @Override
    protected void onAnimationEvent(Event event) {
        // Clearing the flag allows one ray hit from this point in the animation.
        if (event.getData().getName().equals(RAY_ATTACK_EVENT)) {
            rayAttack.setActive(false);
            SoundManager.ins().playSound(AssetPath.BARON_LASER);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        heroRagdoll = hero.getBehavior(RagdollBehavior.class);
        // Requires a ragdoll part whose slotName is "ray", because the ray logic uses the
        // RayTarget found here.
        getRayAttackPath();
    }

    @Override
    public void onUpdate(float delta) {
        updateHealthBarPosition();
        updateHeroTarget(delta);
        if (!isRayAttackState() && !heroBehavior.isDie() && !isDie()) {
            rayAttackStartTimer.update(delta);
            checkCommonAttack(delta);
        }
        if (isRayAttackState() && !heroBehavior.isDie() && !isDie()) {
            // Reset every frame in the ray state, so it does not run out during the attack.
            updateHeroPositionTimer.reset();
            updateRayAttackParts();
            checkSuperAttack();
        }
        if(isTransmutation){
            transmutationTimer.update(delta);
        }
        updateStates(delta);
    }

    /**
     * The hero rectangle becomes a 4-vertex polygon for the convex overlap test. After a hit the
     * flag is set again, so each ray event allows one hit.
     */
    private void checkSuperAttack() {
        SpineRagdollPart part = rayAttack.getPart();
        heroPolygon = DarkUtils.rectToPoly(hero.getRectangle(), heroPolygon);
        if (Intersector.overlapConvexPolygons(heroPolygon, part.polygon) && !rayAttack.isActive()) {
            heroBehavior.damage(monsterModel.calcDamage().scale(SUPER_ATTACK_DAMAGE_PERCENT_IN_HUNDREDS));
            transmutation();
            rayAttack.setActive(true);
        }
    }

    @Override
    protected void startAttack() {
        // Contact hit, which also writes state 0.
        state = 0;
        heroBehavior.damage(monsterModel.calcDamage());
    }

    private boolean isRayAttackState() {
        return state == RAY_ATTACK_STATE;
    }

    private void setHeroSkin(String skin) {
        heroBehavior.setHeroSkin(skin);
    }

    private void startRayAttack() {
        state = RAY_ATTACK_STATE;
        rayAttack.setActive(true);
        ragdoll.playAnimation(ATTACK_ANIM, false);
    }

    /**
     * Does nothing if the hero is dead. Otherwise it shows a poof, swaps the skin to the mushroom
     * and halves move speed.
     */
    private void transmutation() {
        if (heroBehavior.isDie()) {
            return;
        }
        SoundManager.ins().playSound(AssetPath.BARON_PUFF);
        Vector2 p = hero.position;
        PoofActor.create(p.x, p.y);
        setHeroSkin(HeroSkin.MUSHROOM);
        heroBehavior.movingJumping.setMoveScale(0.5f);
        isTransmutation = true;
    }

    /**
     * Restores the skin from GameManager's hero model and full speed. It returns without clearing
     * the flag while the hero is dead.
     */
    private void endTransmutation() {
        if (heroBehavior.isDie()) {
            return;
        }
        SoundManager.ins().playSound(AssetPath.BARON_PUFF);
        Vector2 p = hero.position;
        PoofActor.create(p.x, p.y);
        setHeroSkin(gameManager.getHero().getSkin());
        heroBehavior.movingJumping.setMoveScale(1);
        isTransmutation = false;
    }

    private void getRayAttackPath() {
        for (SpineRagdollPart part : ragdoll.getParts()) {
            if (part.slotName.equals(rayPartName)) {
                rayAttack = new RayTarget(part, true);
                return;
            }
        }
    }

    private void updateRayAttackParts() {
        SpineRagdoll.updateBodyFollowSlot(rayAttack.getPart(), false, false);
    }

    /**
     * Pairs the ray part with a flag that blocks hits while true.
     */
    private class RayTarget {
        private SpineRagdollPart part;
        private boolean active;

        public RayTarget(SpineRagdollPart part, boolean active) {
            this.part = part;
            this.active = active;
        }

        private boolean isActive() {
            return active;
        }

        private void setActive(boolean active) {
            this.active = active;
        }

        public SpineRagdollPart getPart() {
            return part;
        }
    }

    /**
     * Hits on the ray part are ignored. While the hero is transmuted, the passed Damage is changed
     * in place, so 250 becomes 2.5.
     */
    @Override
    public void damage(Damage value, SpineRagdollPart part, float area, byte bodyShot) {
        if (part != null && part.slotName.equals(rayPartName)) {
            return;
        }
        if (isTransmutation) {
            value.setValue(value.getValue() / 100f);
        }
        super.damage(value, part, area, bodyShot);
    }
}
