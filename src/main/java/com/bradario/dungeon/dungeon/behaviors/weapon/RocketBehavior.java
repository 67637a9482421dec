/*
 * Drives a fired rocket. Until it touches something, it is forced to the launcher's velocity every
 * frame, and the first contact marks it launched. The next update shakes the camera, plays the
 * sound and runs the blast once: it collects the monsters and heroes inside a square around the
 * rocket, hides the image, plays the explosion skeleton, disables the body, then damages live
 * monsters or pushes the others. The object is removed when the explosion animation completes, and
 * onResetAfterPool restores state for reuse.
 */
package com.bradario.dungeon.dungeon.behaviors.weapon;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.dungeon.GONames;
import com.bradario.dungeon.dungeon.behaviors.CameraFollow;
import com.bradario.dungeon.dungeon.behaviors.ImageBehavior;
import com.bradario.dungeon.dungeon.behaviors.MovingJumping;
import com.bradario.dungeon.dungeon.behaviors.SimpleMonsterLogic;
import com.bradario.dungeon.engine.Behavior;
import com.bradario.dungeon.engine.Engine;
import com.bradario.dungeon.engine.GameObject;
import com.bradario.dungeon.engine.SoundManager;
import com.bradario.dungeon.ext.SpineSkeletonActor;
import com.bradario.dungeon.physics.BodyFactory;
import com.bradario.dungeon.test.AssetPath;
import com.bradario.dungeon.test.Damage;
import com.bradario.dungeon.test.GameManager;
import com.bradario.dungeon.test.model.Hero;
import com.esotericsoftware.spine.AnimationState;

public class RocketBehavior extends Behavior {
    private static String EXPLOSION = "blow";
    private static int MAX_PUSH_UP_POWER = 50;
    private static int MIN_PUSH_LEN = 30;
    BodyBehavior bodyBehavior;
    private ImageBehavior imageBehavior;
    private float KABOOM_SIZE = 300;
    private float KABOOM_HALF_SIZE = KABOOM_SIZE / 2;
    private Vector2 tmp = new Vector2();
    private boolean launched = false;
    private Rectangle kaboomRectangle = new Rectangle();
    private Array<GameObject> targets = new Array<>();
    /**
     * Removes the rocket's game object when the non-looping explosion animation finishes.
     */
    AnimationState.AnimationStateAdapter animationStatelistener = new AnimationState.AnimationStateAdapter() {

        @Override
        public void complete(AnimationState.TrackEntry entry) {
            String animName = entry.getAnimation().getName();
            if (animName.equals(EXPLOSION)) {
                go.remove();
            }
        }
    };
    private Vector2 velocity = new Vector2();
    Hero hero = GameManager.getInstance().getHero();
    private SpineSkeletonActor explosionActor = new SpineSkeletonActor().init(AssetPath.FX + "explosion");
    private float damageScale = 1;
    WeaponBehavior weaponBeh;

    public RocketBehavior(WeaponBehavior weaponBeh) {
        this.weaponBeh = weaponBeh;
    }

    private void acceptKaboom() {
        findTargets();

        imageBehavior.getActor().setVisible(false);

        //play kaboom animation.
        Engine.instance.gameStage.addActor(explosionActor);
        // The explosion is bottom-aligned 50 units below the rocket and turned to the rocket's
        // rotation plus 90 degrees.
        explosionActor.setPosition(go.position.x, go.position.y - 50, Align.bottom);
        float rotation = go.rotation + 90;
        explosionActor.setRotation(rotation);
        explosionActor.toFront();
        explosionActor.updateSkeletonWorldTransform();
        explosionActor.playAnimation(EXPLOSION, false);
        //deactivate body
        bodyBehavior.setActive(false);

        for (int i = 0; i < targets.size; i++) {
            addDamageAndPushToTargetMonster(targets.get(i));
        }
    }

    /**
     * A live monster takes the hero's damage scaled by damageScale, with no body part. Any other
     * target, such as a hero or a dead monster, gets a push with x equal to its offset from the
     * rocket and y equal to 50, then set to length 30. A target 40 units to the right gets
     * (40,50), scaled to about (18.7, 23.4).
     */
    private void addDamageAndPushToTargetMonster(GameObject go) {
        SimpleMonsterLogic simpleMonsterLogic = go.getBehavior(SimpleMonsterLogic.class);
        if (simpleMonsterLogic != null && !simpleMonsterLogic.isDie()) {
            simpleMonsterLogic.damage(hero.calcDamage().scale(damageScale), null, weaponBeh.pushForceScaleFactor, Damage.EXPLOSION);
        } else {
            //push up to barrier
            tmp.set(go.position.x - this.go.position.x, RocketBehavior.MAX_PUSH_UP_POWER);
            tmp.setLength(RocketBehavior.MIN_PUSH_LEN);
            MovingJumping movingJumping = go.getBehavior(MovingJumping.class);
            movingJumping.push(tmp);
        }
    }

    /**
     * Only sets the flag; the blast waits for onUpdate and does not run inside the contact
     * callback.
     */
    private void executeKaboom() {
        launched = true;
    }

    /**
     * Appends to targets without clearing them; only onResetAfterPool empties the list.
     */
    private void findTargets() {
        updateKaboomRectangle();

        for (int i = 0; i < GameObject.gameObjects.size; i++) {
            GameObject candidate = GameObject.gameObjects.get(i);
            if (candidate.name.equals(GONames.MONSTER) || candidate.name.equals(GONames.HERO)) {
                if (candidate.getRectangle().overlaps(kaboomRectangle)) {
                    targets.add(candidate);
                }
            }
        }
    }

    /**
     * A KABOOM_SIZE square centred on the rocket: at (500,200) it spans x 350 to 650 and y 50 to
     * 350.
     */
    private void updateKaboomRectangle() {
        kaboomRectangle.set(go.position.x - KABOOM_HALF_SIZE, go.position.y - KABOOM_HALF_SIZE, KABOOM_SIZE, KABOOM_SIZE);
    }

    @Override
    public void onAttach() {
        // Clearing first leaves only this listener on the animation state, even if onAttach runs
        // again.
        explosionActor.getAnimationState().clearListeners();
        explosionActor.getAnimationState().addListener(animationStatelistener);
        imageBehavior = go.getBehavior(ImageBehavior.class);
        //add body
        BodyDef.BodyType type = BodyDef.BodyType.DynamicBody;
        // Dynamic circle body whose radius is a quarter of the object's width; its rotation is not
        // fixed.
        Body body = BodyFactory.create().Type(type).Circle(go.size.x / 4).Mat(1, 1, 0.3f).Category((short) 128).Mask((short) 2061).FixedRotation(false).build();
        bodyBehavior = go.addBehavior(new BodyBehavior(body, false));
    }

    /**
     * Any contact sets the flag; more contacts before the next update change nothing.
     */
    @Override
    public void onContactBegin(GameObject contact, Object fixture) {
        executeKaboom();
    }

    /**
     * Debug outline of the blast square, recomputed from the current position.
     */
    @Override
    public void onRenderShapes(ShapeRenderer shapeRenderer) {
        updateKaboomRectangle();
        shapeRenderer.rect(kaboomRectangle.x, kaboomRectangle.y, kaboomRectangle.width, kaboomRectangle.height);
    }

    /**
     * Undoes the blast for a pooled rocket: shows the image, re-enables the body and updates, and
     * clears the flag and the target list.
     */
    @Override
    public void onResetAfterPool() {
        imageBehavior.getActor().setVisible(true);
        bodyBehavior.setActive(true);

        launched = false;

        targets.clear();

        setActive(true);
    }

    /**
     * setActive(false) after the blast stops further updates, so the blast runs once per launch.
     * Before impact the stored velocity is applied again every frame.
     */
    @Override
    public void onUpdate(float delta) {
        if (launched) {
            //shake camera
            CameraFollow.getInstance().shake(weaponBeh.cameraShakeIntensity, weaponBeh.cameraShakeDuration);
            //play sound
            SoundManager.ins().playSound(AssetPath.EXPLOSION);
            //execute damage
            acceptKaboom();

            setActive(false);
        } else {
            bodyBehavior.setLinearVelocity(velocity);
        }
    }

    public void setDamageScale(float damageScale) {
        this.damageScale = damageScale;
    }

    public void setVelocity(Vector2 v) {
        velocity.set(v);
    }
}
