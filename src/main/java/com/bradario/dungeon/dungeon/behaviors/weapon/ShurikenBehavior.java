/*
 * Throws a boomerang-style projectile that damages each monster it touches at most once per throw,
 * then returns it to the weapon's anchor bone. A small state machine drives it. In idle, the
 * projectile follows the anchor every frame. shoot switches to launch and plays the launch
 * animation, after which the held gun is hidden. While the projectile moves, onUpdate advances it
 * and tests live monsters for overlap, and once it stops the weapon goes back to idle. The
 * projectile is created in onAttach, so onUpdate, setActive, shoot and onDetach depend on attach
 * having run first.
 */
package com.bradario.dungeon.dungeon.behaviors.weapon;

import com.bradario.dungeon.dungeon.GONames;
import com.bradario.dungeon.dungeon.behaviors.SimpleMonsterLogic;
import com.bradario.dungeon.dungeon.model.DungeonBuilder;
import com.bradario.dungeon.engine.GameObject;
import com.bradario.dungeon.engine.SoundManager;
import com.bradario.dungeon.test.AssetPath;
import com.bradario.dungeon.test.Damage;
import com.bradario.dungeon.test.model.ThingModel;
import com.esotericsoftware.spine.Animation;
import com.esotericsoftware.spine.AnimationState;

public class ShurikenBehavior extends WeaponBehavior {
    public static String TAG = ShurikenBehavior.class.getSimpleName();
    private static String DEFAULT_FLY_SKELETON = "skeletons/weapon/shuriken_fly";
    private static String LAUNCH_ANIMATION_KEY = "launch";
    private static String HIDE_ANIMATION_KEY = "hide";
    private String flySkeleton = DEFAULT_FLY_SKELETON;
    /**
     * Only these two states are stored: the hidden look set after the launch animation leaves
     * state at LAUNCH.
     */
    private int IDLE = 0, LAUNCH = 1;
    private int state;
    private Boomerang boomerang;

    public ShurikenBehavior(ThingModel thingModel) {
        super(thingModel);
        weaponType = MELEE;
    }

    private void checkCollisionAndAddDamage(GameObject monster, SimpleMonsterLogic logic) {
        // The cheap overlap test runs before the per-throw hit lookup.
        if (!monster.overlaps(boomerang.getRectangle())) {
            return;
        }

        // each monster is hit only once per throw
        if (boomerang.isHit(logic)) {
            return;
        }

        // Deals the hero's normal damage with no ragdoll part. Recording the monster afterwards is
        // what stops repeat hits on later frames of the same throw.
        logic.damage(hero.calcDamage(), null, pushForceScaleFactor, Damage.RAINBOW);
        boomerang.addTargets(logic);
        SoundManager.ins().playSound(AssetPath.SHURIKEN_HIT);
    }

    private void checkTargets() {
        for (GameObject go : GameObject.gameObjects) {
            // Only objects named as monsters and contained in the current dungeon are considered.
            // Those not yet started or already dead are skipped.
            if (go.name.equals(GONames.MONSTER) && DungeonBuilder.contains(go)) {
                SimpleMonsterLogic monster = go.getBehavior(SimpleMonsterLogic.class);
                if (!monster.needStart && !monster.isDie()) {
                    checkCollisionAndAddDamage(go, monster);
                }
            }
        }
    }

    private void setIdleState() {
        state = IDLE;
        gun.playAnimation("idle", true);
    }

    private void setLaunchState() {
        state = LAUNCH;
        gun.playAnimation(LAUNCH_ANIMATION_KEY, false);
    }

    private void setWaitState() {
        gun.playAnimation(HIDE_ANIMATION_KEY, true);
        gun.setVisible(false);
    }

    @Override
    public void addGunToHero() {
        super.addGunToHero();
        // addGunToHero can run before onAttach has created the projectile, hence the null check.
        // When it runs later, the projectile follows the new anchor bone.
        if (boomerang != null) {
            boomerang.setAnchorBone(weaponAnchorBone);
        }
    }

    @Override
    public void checkJsonParams() {
        super.checkJsonParams();
        flySkeleton = thingModel.getWrapper().getParamString("fly_skeleton", DEFAULT_FLY_SKELETON);
    }

    @Override
    protected void onAnimationComplete(AnimationState.TrackEntry trackEntry) {
        Animation animation = trackEntry.getAnimation();
        String animationName = animation.getName();

        // Only the end of the launch animation acts, hiding the gun while the projectile is away.
        if (animationName.equals(LAUNCH_ANIMATION_KEY)) {
            setWaitState();
        }
    }

    @Override
    public void onAttach() {
        super.onAttach();
        boomerang = new Boomerang(flySkeleton);
        boomerang.setAnchorBone(weaponAnchorBone);
        setIdleState();

    }

    @Override
    public void onDetach() {
        super.onDetach();
        boomerang.remove();
    }

    @Override
    public void onUpdate(float dt) {
        super.onUpdate(dt);

        if (state == IDLE) {
            boomerang.attachToAnchor();
        }

        if (state == LAUNCH) {
            // The projectile moves before targets are checked, so overlaps use its new position.
            // Once it stops, idle makes it follow the anchor again.
            if (boomerang.isMoving()) {
                boomerang.onMove(dt);
                checkTargets();
            } else {
                setIdleState();
            }
        }

        boomerang.toFront();
    }

    @Override
    public void setActive(boolean active) {
        super.setActive(active);
        boomerang.setVisible(active);
    }

    @Override
    public void shoot() {
        // A throw cannot restart while the projectile is still flying. A new throw uses the
        // current angle of shootDir.
        if (boomerang.isMoving()) {
            return;
        }
        setLaunchState();
        boomerang.prepare(shootDir.angle());
    }
}
