/*
 * Runs a thrown grenade from attach to removal. onAttach builds the explosion Spine actor and a
 * dynamic circular body. onUpdate ticks a two-second fuse, and either the fuse or touching a
 * monster sets the launched flag through executeKaboom. On the next update the camera shakes, the
 * sound plays, and acceptKaboom collects the objects inside a square blast area, hides the grenade
 * image, starts the explosion and passes each target to processMonster. The game object is removed
 * when the explosion animation completes, and onResetAfterPool restores the state for reuse.
 */
package com.bradario.dungeon.dungeon.behaviors.weapon;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.dungeon.GONames;
import com.bradario.dungeon.dungeon.behaviors.CameraFollow;
import com.bradario.dungeon.dungeon.behaviors.ImageBehavior;
import com.bradario.dungeon.engine.Behavior;
import com.bradario.dungeon.engine.Engine;
import com.bradario.dungeon.engine.GameObject;
import com.bradario.dungeon.engine.SoundManager;
import com.bradario.dungeon.ext.DarkTimer;
import com.bradario.dungeon.ext.SpineSkeletonActor;
import com.bradario.dungeon.physics.BodyFactory;
import com.bradario.dungeon.test.AssetPath;
import com.bradario.dungeon.test.GameManager;
import com.bradario.dungeon.test.model.Hero;
import com.esotericsoftware.spine.AnimationState;

public class GrenadeBehavior extends Behavior {
    // const
    protected String EXPLOSION_ANIMATION_KEY = "blow";
    protected String EXPLOSION_PATH = AssetPath.FX + "explosion";
    protected String EXPLOSION_SOUND = AssetPath.EXPLOSION;
    // params
    private float kaboomSize = 100;
    /**
     * Derived once from the field above, so a new size must go through setKaboomSize to keep both
     * in step; the default 100 gives 50.
     */
    private float kaboomHalfSize = kaboomSize / 2f;
    // tmp
    private Vector2 tmp = new Vector2();
    // state
    private boolean launched = false;
    // map
    protected Rectangle kaboomRectangle = new Rectangle();
    private Array<GameObject> targets = new Array<>();
    protected SpineSkeletonActor explosionActor;
    // behaviors
    protected ImageBehavior imageBehavior;
    protected BodyBehavior bodyBehavior;
    // timer
    private DarkTimer detonatorTimer = new DarkTimer(2.0f, new DarkTimer.TimerListener() {
        @Override
        public void onFinish() {
            executeKaboom();
        }
    });
    //Camera shake props
    protected float cameraShakeIntensity;
    protected float cameraShakeDuration;
    /**
     * Removes the grenade object once the explosion animation ends. Completions of other
     * animations are ignored.
     */
    AnimationState.AnimationStateAdapter animationStatelistener = new AnimationState.AnimationStateAdapter() {
        @Override
        public void complete(AnimationState.TrackEntry entry) {
            if (entry.getAnimation().getName().equals(EXPLOSION_ANIMATION_KEY)) {
                go.remove();
            }
        }
    };
    //Pop hero props
    Hero hero = GameManager.getInstance().getHero();
    /**
     * When true, the hero is collected as a target as well as monsters, so subclasses see it in
     * processMonster.
     */
    protected boolean pushHero = true;

    public GrenadeBehavior(float cameraShakeIntensity, float cameraShakeDuration) {
        this.cameraShakeIntensity = cameraShakeIntensity;
        this.cameraShakeDuration = cameraShakeDuration;
    }

    /**
     * Works from a fresh target search. The explosion actor is placed after it is added to the
     * stage, and the body is switched off so the spent grenade stops colliding.
     */
    protected void acceptKaboom() {
        findTargets();
        Actor a = imageBehavior.getActor();
        a.setVisible(false);
        //show explosion
        Engine.instance.gameStage.addActor(explosionActor);
        // Anchors the bottom of the explosion 50 units below the grenade centre.
        explosionActor.setPosition(go.position.x, go.position.y - 50, Align.bottom);
        explosionActor.playAnimation(EXPLOSION_ANIMATION_KEY, false);
        //Affect monsters
        bodyBehavior.setActive(false);
        for (int i = 0; i < targets.size; i++) {
            processMonster(targets.get(i));
        }
    }

    /**
     * Does nothing here; subclasses such as KryoGrenadeBehavior override it to apply their effect
     * to each target.
     */
    protected void processMonster(GameObject o) {
    }

    /**
     * Only raises the flag, so the fuse and a monster contact share one path. The blast itself
     * runs on the next onUpdate, and a second call before then changes nothing.
     */
    protected void executeKaboom() {
        launched = true;
    }

    /**
     * Appends to targets without clearing it; the list is emptied only in onResetAfterPool.
     */
    protected void findTargets() {
        //For updated rectangle
        updateKaboomRectangle();
        for (int i = 0; i < GameObject.gameObjects.size; i++) {
            GameObject o = GameObject.gameObjects.get(i);
            if (o.name.equals(GONames.MONSTER) || (pushHero && o.name.equals(GONames.HERO))) {
                if (o.getRectangle().overlaps(kaboomRectangle))
                    targets.add(o);
            }
        }
    }

    @Override
    public void onAttach() {
        // EXPLOSION_PATH is read here rather than in the constructor, so a value assigned in a
        // subclass constructor takes effect.
        explosionActor = SpineSkeletonActor.create(EXPLOSION_PATH);
        // Clearing first leaves animationStatelistener as the only listener on this actor's state.
        explosionActor.getAnimationState().clearListeners();
        explosionActor.getAnimationState().addListener(animationStatelistener);
        imageBehavior = go.getBehavior(ImageBehavior.class);
        // The circle radius is half the object's width.
        Body b = BodyFactory.create()
                .Type(BodyDef.BodyType.DynamicBody)
                .Circle(go.size.x / 2)
                .Mat(1, 1, 0.3f)
                .Category((short) 64)
                .Mask((short) 2061)
                .FixedRotation(false)
                .build();
        bodyBehavior = go.addBehavior(new BodyBehavior(b, false));
    }

    @Override
    public void onContactBegin(GameObject another, Object o) {
        // Only contact with an object named as a monster detonates early; other contacts leave the
        // fuse running.
        if (another.name.equals(GONames.MONSTER)) executeKaboom();
    }

    @Override
    public void onRenderShapes(ShapeRenderer sr) {
        // Recomputed before drawing because the grenade moves, so the outline matches the area
        // findTargets would test.
        updateKaboomRectangle();
        sr.rect(kaboomRectangle.x, kaboomRectangle.y, kaboomRectangle.width, kaboomRectangle.height);
    }

    @Override
    public void onResetAfterPool() {
        imageBehavior.getActor().setVisible(true);
        bodyBehavior.setActive(true);
        detonatorTimer.reset();
        launched = false;
        targets.clear();
        setActive(true);
    }

    @Override
    public void onUpdate(float delta) {
        // The blast branch ends with setActive(false), and onResetAfterPool switches the behavior
        // back on.
        if (launched) {
            //add shaking
            CameraFollow.getInstance().shake(cameraShakeIntensity, cameraShakeDuration);
            SoundManager.ins().playSound(EXPLOSION_SOUND);
            acceptKaboom();
            setActive(false);
        } else detonatorTimer.update(delta);
    }

    public void setKaboomSize(float size) {
        this.kaboomSize = size;
        this.kaboomHalfSize = kaboomSize / 2f;
    }

    protected void updateKaboomRectangle() {
        // Centres the square on the grenade. For example, at (300, 200) with size 100 it spans x
        // 250–350 and y 150–250.
        kaboomRectangle.set(go.position.x - kaboomHalfSize, go.position.y - kaboomHalfSize, kaboomSize, kaboomSize);
    }
}
