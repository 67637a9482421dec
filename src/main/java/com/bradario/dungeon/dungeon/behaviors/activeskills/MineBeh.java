/*
 * A mine that sits at the hero's position with its own sprite and dynamic box body, and explodes
 * when its body touches a monster. Contact only sets launched. The next onUpdate shakes the
 * camera, plays the sound and calls acceptKaboom. acceptKaboom collects the monster and hero
 * objects that overlap a square centred on the mine, pushes and damages them, hides the sprite,
 * disables the body and plays the explosion. When that animation completes, the game object is
 * removed. onResetAfterPool restores the sprite, body, flags and targets so the object can be
 * reused.
 */
package com.bradario.dungeon.dungeon.behaviors.activeskills;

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
import com.bradario.dungeon.dungeon.behaviors.weapon.BodyBehavior;
import com.bradario.dungeon.engine.Behavior;
import com.bradario.dungeon.engine.Engine;
import com.bradario.dungeon.engine.GameObject;
import com.bradario.dungeon.engine.SoundManager;
import com.bradario.dungeon.ext.SpineSkeletonActor;
import com.bradario.dungeon.physics.BodyFactory;
import com.bradario.dungeon.test.AssetPath;
import com.bradario.dungeon.test.Damage;
import com.bradario.dungeon.test.model.ActiveSkill;
import com.bradario.dungeon.test.model.EStats;
import com.esotericsoftware.spine.AnimationState;

public class MineBeh extends Behavior {
    private static String EXPLOSION = "blow";
    private static int
            MAX_PUSH_UP_POWER = 50, MIN_PUSH_LEN = 30;
    BodyBehavior bodyBehavior;
    private ImageBehavior imageBehavior;
    /**
     * Field initialisers run in order, so KABOOM_HALF_SIZE is 125.
     */
    private float
            KABOOM_SIZE = 250,
            KABOOM_HALF_SIZE = KABOOM_SIZE / 2;
    private ActiveSkill skill;
    private Vector2 tmp = new Vector2();
    private boolean launched = false;
    private Rectangle kaboomRectangle = new Rectangle();
    private Array<GameObject> targets = new Array<>();
    AnimationState.AnimationStateAdapter animationStatelistener = new AnimationState.AnimationStateAdapter() {
        @Override
        public void complete(AnimationState.TrackEntry entry) {
            if (entry.getAnimation().getName().equals(EXPLOSION)) {
                go.remove();
            }
        }
    };
    private SpineSkeletonActor explosionActor = new SpineSkeletonActor().init(
            AssetPath.FX + "explosion");

    public MineBeh(ActiveSkill skill) {
        this.skill = skill;
    }

    private void acceptKaboom() {
        findTargets();
        imageBehavior.getActor().setVisible(false);
        Engine.instance.gameStage.addActor(explosionActor);
        // The explosion's bottom edge is placed 50 units below the mine's centre.
        explosionActor.setPosition(go.position.x, go.position.y - 50, Align.bottom);
        // Applies the new position to the bones before the animation plays.
        explosionActor.updateSkeletonWorldTransform();
        explosionActor.playAnimation(EXPLOSION, false);
        for (int i = 0; i < targets.size; i++) {
            addDamageAndPushToTargetMonster(targets.get(i));
        }
        // Clearing launched makes the explosion run once, and disabling the body stops further
        // contacts from setting it again.
        launched = false;
        bodyBehavior.setActive(false);
    }

    private void addDamageAndPushToTargetMonster(GameObject target) {
        // The push always goes upward and away, with length 30. A target 100 units to the right
        // gives (100,50), about (26.8,13.4) after rescaling, and a target straight above gives
        // (0,30).
        tmp.set(target.position.x - go.position.x,
                MAX_PUSH_UP_POWER);
        tmp.setLength(MIN_PUSH_LEN);
        MovingJumping movingJumping = target.getBehavior(MovingJumping.class);
        movingJumping.push(tmp);
        SimpleMonsterLogic targetedMonsterLogic = target.getBehavior(SimpleMonsterLogic.class);
        // Objects without SimpleMonsterLogic, or already dead, are pushed but take no damage.
        if (targetedMonsterLogic != null && !targetedMonsterLogic.isDie()) {
            targetedMonsterLogic.damage(calcDamage(), null, 1, Damage.EXPLOSION);
        }
    }

    private Damage calcDamage() {
        float dmg = skill.getStat(EStats.DAMAGE).getValue();
        return Damage.COMMON.setValue(dmg);
    }

    private void executeKaboom() {
        launched = true;
    }

    private void findTargets() {
        updateKaboomRectangle();
        // The local go shadows the field. targets is cleared only in onResetAfterPool.
        for (int i = 0; i < GameObject.gameObjects.size; i++) {
            GameObject go = GameObject.gameObjects.get(i);
            if ((go.name.equals(GONames.MONSTER) || go.name.equals(GONames.HERO))
                    && go.getRectangle().overlaps(kaboomRectangle)) {
                targets.add(go);
            }
        }
    }

    private void updateKaboomRectangle() {
        kaboomRectangle.set(go.position.x - KABOOM_HALF_SIZE,
                go.position.y - KABOOM_HALF_SIZE, KABOOM_SIZE, KABOOM_SIZE);
    }

    private void updateToHeroPosition() {
        GameObject h = GameObject.find(GONames.HERO);
        bodyBehavior.setWorldPosition(h.position);
    }

    @Override
    public void onAttach() {
        explosionActor.getAnimationState().addListener(animationStatelistener);
        // imageBehavior and bodyBehavior are created here because onResetAfterPool and
        // acceptKaboom use both.
        imageBehavior = go.addBehavior(new ImageBehavior(skill.getGameSprite()));
        // collision category and mask bits
        Body body =
                BodyFactory.create().Type(BodyDef.BodyType.DynamicBody).Box(go.size.x / 2, go.size.y).Mat(1, 1, .3f).Category((short) 64).Mask((short) 2061).FixedRotation(true).build();
        bodyBehavior = go.addBehavior(new BodyBehavior(body, false));
    }

    @Override
    public void onContactBegin(GameObject other, Object data) {
        // Only monster contact arms the mine, so the hero can touch it safely.
        if (other.name.equals(GONames.MONSTER)) {
            executeKaboom();
        }
    }

    @Override
    public void onResetAfterPool() {
        imageBehavior.getActor().setVisible(true);
        bodyBehavior.setActive(true);
        launched = false;
        targets.clear();
        updateToHeroPosition();
    }

    @Override
    public void onStart() {
        updateToHeroPosition();
    }

    @Override
    public void onUpdate(float delta) {
        // The explosion is deferred from the contact callback to here, because Box2D does not
        // allow bodies to change during its callbacks while the world is locked.
        if (launched) {
            CameraFollow.getInstance().shake();
            SoundManager.ins().playSound(AssetPath.EXPLOSION);
            acceptKaboom();
        }
    }
}
