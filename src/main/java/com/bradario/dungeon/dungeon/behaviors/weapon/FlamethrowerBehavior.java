/*
 * Flamethrower weapon that keeps a particle effect at the gun muzzle and damages monsters touched
 * by particles of its "collision" emitter. shoot() switches the effect to continuous emission.
 * onUpdate turns continuity off once the hero stops handling the weapon or reloads, letting the
 * flame die out. A timer advanced in onUpdate runs the hit scan, and each monster it hits gets a
 * colour tint behavior. Monsters carrying that behavior are skipped, which limits how often one
 * monster is damaged. onAttach must run before update or render, because both use the effect
 * objects it creates.
 */
package com.bradario.dungeon.dungeon.behaviors.weapon;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.dungeon.GONames;
import com.bradario.dungeon.dungeon.behaviors.RagdollBehavior;
import com.bradario.dungeon.dungeon.behaviors.SimpleMonsterLogic;
import com.bradario.dungeon.dungeon.behaviors.handling.HeroWeaponController;
import com.bradario.dungeon.engine.Assets;
import com.bradario.dungeon.engine.Engine;
import com.bradario.dungeon.engine.GameObject;
import com.bradario.dungeon.ext.DarkTimer;
import com.bradario.dungeon.ext.particles.DarkParticleEffect;
import com.bradario.dungeon.ext.particles.DarkParticleEmitter;
import com.bradario.dungeon.test.Damage;
import com.bradario.dungeon.test.dungeongame.ParticleEffectActor;
import com.bradario.dungeon.test.model.ThingModel;

public class FlamethrowerBehavior extends WeaponBehavior {
    /**
     * Duration handed to the tint effect placed on a monster that was hit.
     */
    private final static float effectRemoveTime = 0.25f;
    /**
     * Name of the emitter whose particles count for hits and for the debug circles.
     */
    private static String COLLISION_EMITTER_KEY = "collision";
    protected String FIRE_PARTICLE_PATH = "particles/fire_test2";
    protected Color effectColor = Color.ORANGE;
    private ParticleEffectActor effectActor;
    private DarkParticleEffect darkParticleEffect;
    private DarkParticleEmitter collisionEmitter;
    private HeroWeaponController heroWeaponController;
    /**
     * Calls checkTargets once its 0.1 interval elapses; it is advanced only from onUpdate.
     */
    private DarkTimer checkTargetsTimer = new DarkTimer(0.1f, new DarkTimer.TimerListener() {
        @Override
        public void onFinish() {
            checkTargets();
        }
    });

    public FlamethrowerBehavior(ThingModel thingModel) {
        super(thingModel);
    }

    private void checkTargets() {
        // The particle and active arrays are parallel: index i of each refers to the same particle
        // slot.
        Sprite[] allFlameParticle = collisionEmitter.getParticles();
        boolean[] particleIsActive = collisionEmitter.getActive();

        for (GameObject go : GameObject.gameObjects) {
            if (!GONames.MONSTER.equals(go.name)) continue;
            // A monster still carrying a tint from an earlier hit is not checked again.
            if (go.getBehavior(MonsterColorEffect.class) != null) {
                continue;
            }
            SimpleMonsterLogic monster = go.getBehavior(SimpleMonsterLogic.class);
            if (monster.needStart) continue;
            if (monster.isDie()) continue;

            Rectangle monsterRect = go.getRectangle();


            for (int i = 0; i < allFlameParticle.length; i++) {
                Sprite particle = allFlameParticle[i];
                if (!particleIsActive[i]) continue;

                float anchorX = particle.getWidth();
                float anchorY = particle.getHeight();

                //получаем центр частицы
                anchorX = particle.getX() + anchorX / 2f;
                anchorY = particle.getY() + anchorY / 2f;

                //проверяем попал ли центр частицы внутрь прямоугольника монстра
                if (monsterRect.contains(tmp.set(anchorX, anchorY))) {
                    // The monster must have a RagdollBehavior, whose actor is the one tinted.
                    MonsterColorEffect c = MonsterColorEffect.create(go.getBehavior(RagdollBehavior.class).getActor(), effectColor, effectRemoveTime);
                    go.addBehavior(c);
                    // Fire deals the hero's normal damage, tagged as explosion damage, with no
                    // specific part.
                    monster.damage(hero.calcDamage(), null, pushForceScaleFactor, Damage.EXPLOSION);
                    // One touching particle is enough; the remaining particles are not checked for
                    // this monster.
                    break;
                }

            }
        }
    }

    @Override
    public void onAttach() {
        super.onAttach();
        // The effect is loaded synchronously and drawn as an actor on the game stage.
        effectActor = new ParticleEffectActor(Assets.loadNow(FIRE_PARTICLE_PATH, DarkParticleEffect.class));
        Engine.instance.gameStage.addActor(effectActor);
        darkParticleEffect = effectActor.getParticleEffect();
        // Starts non-continuous so no flame is emitted until shoot() is called.
        darkParticleEffect.setContinuous(false);
        collisionEmitter = darkParticleEffect.findEmitter(COLLISION_EMITTER_KEY);
    }


    @Override
    public void onFinish() {
        super.onFinish();
        // The effect actor is taken off the stage when the weapon finishes.
        effectActor.remove();
    }

    @Override
    public void onRenderShapes(ShapeRenderer shapes) {
        //отображаем круги
        Sprite[] allFlameParticle = collisionEmitter.getParticles();
        boolean[] particleIsActive = collisionEmitter.getActive();

        for (int i = 0; i < allFlameParticle.length; i++) {
            Sprite particle = allFlameParticle[i];
            if (!particleIsActive[i]) continue;

            // Debug circles use the scaled size, with the full width as the radius.
            float width = particle.getWidth() * particle.getScaleX();
            float height = particle.getHeight() * particle.getScaleY();

            float x = particle.getX() + width / 2f;
            float y = particle.getY() + height / 2f;
            shapes.circle(x, y, width);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onUpdate depends on this controller, so onStart must have run first.
        heroWeaponController = go.getBehavior(HeroWeaponController.class);
    }

    @Override
    public void onUpdate(float dt) {
        super.onUpdate(dt);
        Vector2 pos = getShootPos();
        effectActor.setPosition(pos.x, pos.y, Align.center);
        // rotateBy adds to the actor's current rotation rather than setting it.
        effectActor.rotateBy(getGunRotation());
        // Keeps the flame drawn above the other stage actors.
        effectActor.toFront();
        checkTargetsTimer.update(dt);

        // Dropping continuity lets the particles already emitted finish instead of cutting them
        // off.
        if (!heroWeaponController.isHandling() || isReload()) {
            if (darkParticleEffect.isContinuous())
                darkParticleEffect.setContinuous(false);

        }

    }

    @Override
    public void shoot() {
        super.shoot();
        // Only restarts the effect when it is not already continuous, so repeated shoot calls
        // while firing do not restart it.
        if (!darkParticleEffect.isContinuous()) {
            darkParticleEffect.setContinuous(true);
            darkParticleEffect.allowCompletion();
            darkParticleEffect.start();

        }
    }
}
