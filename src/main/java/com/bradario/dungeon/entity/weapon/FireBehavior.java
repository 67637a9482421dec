/*
 * Runs a flame weapon as a particle effect on the world stage, kept at the shoot position and
 * rotated by the gun angle. A shot enables the effect; it is disabled when the aim system reports
 * no aim or the weapon is reloading. Every 0.1 s the cooldown runs applyFireDamage, which scans
 * live monsters. It hits each monster whose bounds contain the centre of any active particle from
 * the "collision" emitter. A burned monster receives a TintEffect and is skipped while it carries
 * one. onAttach loads the effect, onStart fetches the aim system that onUpdate uses, and onRemove
 * takes the actor off the stage.
 */
package com.bradario.dungeon.entity.weapon;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.audio.Assets;
import com.bradario.dungeon.audio.GameObject;
import com.bradario.dungeon.audio.GameRenderer;
import com.bradario.dungeon.misc.HitType;
import com.bradario.dungeon.hero.ThingModel;
import com.bradario.dungeon.ui.hud.SkeletonActor;
import com.bradario.dungeon.spawn.GameIds;
import com.bradario.dungeon.entity.Monster;
import com.bradario.dungeon.entity.Skeleton;
import com.bradario.dungeon.e.e.aim.AimSystem;
import com.bradario.dungeon.ui.CooldownTimer;
import com.bradario.dungeon.ui.custom.CustomAsset;
import com.bradario.dungeon.ui.custom.EffectEmitter;

public class FireBehavior extends WeaponBehavior {
    private static String

            COLLISION_EMITTER = "collision";

    /**
     * Set in onStart and read by onUpdate.
     */
    private AimSystem aimSystem;

    private SkeletonActor effectActor;
    /**
     * Path of the effect loaded in onAttach, and the tint applied to burning monsters.
     */
    protected String effectPath = "particles/fire_test2";
    protected Color effectColor = Color.ORANGE;
    private CustomAsset asset;
    private EffectEmitter collisionEmitter;
    /**
     * Fire damage is applied each time this 0.1 s cooldown finishes; onUpdate ticks it.
     */
    private CooldownTimer cooldown =
            new CooldownTimer(0.1f, new CooldownTimer.Callback() {
                @Override
                public void onFinished() {
                    applyFireDamage();
                }
            });

    public FireBehavior(ThingModel item) {
        super(item);
    }

    private void applyFireDamage() {
        // The particles and active flags are parallel arrays indexed together.
        EffectEmitter.EmitterParticle[] quads = collisionEmitter.getParticles();
        boolean[] active_quads = collisionEmitter.getActive();

        Rectangle monsterBounds;
        for (GameObject go : GameObject.allObjects) {
            // Пропускаем объекты, которые не являются монстрами.
            if (!GameIds.monsterName.equals(go.name)) {
                continue;
            }
            // A monster still carrying a tint from an earlier burn takes no fire damage this tick.
            if (go.getBehavior(TintEffect.class) != null) continue;
            Monster monster = go.getBehavior(Monster.class);
            if (monster.needStart || monster.isDead()) continue;

            monsterBounds = go.getBounds();
            // Урон наносится, если центр хотя бы одной активной частицы огня внутри границ монстра.
            for (int i = 0; i < quads.length; i++) {
                EffectEmitter.EmitterParticle quad = quads[i];
                if (!active_quads[i]) continue;
                float width = quad.getWidth();
                float height = quad.getHeight();
                // The centre uses the unscaled particle size, while drawDebug uses the scaled
                // size.
                float cx = quad.getX() + width / 2;
                float cy = quad.getY() + height / 2;
                if (monsterBounds.contains(scratchPosition.set(cx, cy))) {
                    // break ensures each monster is tinted and hit at most once per tick, however
                    // many particles touch it.
                    go.addBehavior(TintEffect.obtain(go.getBehavior(Skeleton.class).getView(), effectColor, 0.25f));
                    monster.takeHit(hero.rollDamage(), null, pushForceScale, HitType.typeTwo);
                    break;
                }
            }
        }
    }

    @Override
    public void fireShot() {
        super.fireShot();
        // The effect restarts only when it is off, so holding fire does not reset it on every
        // shot.
        if (!asset.isEnabled()) {
            asset.setEnabled(true);
            asset.reset();
            asset.start();
        }
    }

    @Override
    public void onAttach() {
        super.onAttach();

        effectActor = new SkeletonActor(Assets.load(effectPath, CustomAsset.class));
        GameRenderer.instance.worldStage.addActor(effectActor);

        asset = effectActor.getParticleEffect();
        // Starts off; fireShot turns it on.
        asset.setEnabled(false);

        collisionEmitter = asset.findEmitter(COLLISION_EMITTER);
    }

    @Override
    public void onRemove() {
        super.onRemove();
        // The actor was added to the world stage in onAttach, so it has to be taken off here.
        effectActor.remove();
    }

    @Override
    public void drawDebug(ShapeRenderer shapeRenderer) {
        Sprite quad;
        EffectEmitter.EmitterParticle[] quads = collisionEmitter.getParticles();
        boolean[] active_quads = collisionEmitter.getActive();
        for (int i = 0; i < quads.length; i++) {
            quad = quads[i];
            if (!active_quads[i]) continue;
            float w = quad.getWidth() * quad.getScaleX();
            float h = quad.getHeight() * quad.getScaleY();

            float cx = quad.getX() + w / 2;
            float cy = quad.getY() + h / 2;
            // The debug circle's radius is the full scaled width of the particle.
            shapeRenderer.circle(cx, cy, w);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // onUpdate relies on aimSystem set here.
        aimSystem = owner.getBehavior(AimSystem.class);
    }

    @Override
    public void onUpdate(float delta) {
        super.onUpdate(delta);
        Vector2 shootPosition = getShootPosition();
        effectActor.setPosition(shootPosition.x, shootPosition.y, Align.center);
        effectActor.rotateBy(getGunAngle());
        effectActor.toFront();
        // The cooldown ticks on every update whether or not the weapon is firing; damage then
        // depends only on which particles are active.
        cooldown.tick(delta);

        // Not aiming or reloading turns the flame off; the next fireShot turns it back on.
        if (!aimSystem.isAiming() || isReloading()) {
            if (asset.isEnabled()) {
                asset.setEnabled(false);
            }
        }
    }
}
