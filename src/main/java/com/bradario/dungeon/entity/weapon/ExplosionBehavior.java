/*
 * Flies a projectile with a dynamic circular physics body at a set velocity until any contact arms
 * it. On the next update it shakes the camera, plays a sound and explodes. The explosion gathers
 * monsters and the hero whose bounds overlap a 300-unit square centred on the owner. Live monsters
 * take a hero-rolled hit scaled by the damage factor; every other target is kicked through its
 * PlayerMotor. The explosion animation is added to the world stage, and the owner is marked for
 * removal when that animation completes. onAttach must run first, because onReset and onUpdate use
 * the sprite holder and physics body it sets.
 */
package com.bradario.dungeon.entity.weapon;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.audio.AudioManager;
import com.bradario.dungeon.audio.Effect;
import com.bradario.dungeon.audio.GameObject;
import com.bradario.dungeon.audio.GameRenderer;
import com.bradario.dungeon.misc.AssetPaths;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.misc.HitType;
import com.bradario.dungeon.hero.Hero;
import com.bradario.dungeon.physics.BodyBuilder;
import com.bradario.dungeon.spawn.GameIds;
import com.bradario.dungeon.entity.CameraFollower;
import com.bradario.dungeon.entity.Monster;
import com.bradario.dungeon.entity.PlayerMotor;
import com.bradario.dungeon.entity.SpriteHolder;
import com.bradario.dungeon.ui.SkeletonActor;

// Взрыв, для взаимодействия с героем.
public class ExplosionBehavior extends Effect {
    /**
     * The same name both starts the explosion animation and identifies its completion in the
     * listener.
     */
    private static String ANIM_NAME = "blow";
    private static int KICK_Y = 50;
    private static int KICK_LENGTH = 30;

    private SpriteHolder spriteHolder;
    PhysicsBodyActor physicsBody;

    private float blastWidth = 300f;
    /**
     * Half of blastWidth, so the square is centred on the owner: at (1000, 500) the area spans x
     * 850 to 1150 and y 350 to 650.
     */
    private float blastRadius = blastWidth / 2f;
    private Vector2 kick = new Vector2();
    private boolean armed = false;
    private SkeletonActor effect;
    private Rectangle blastArea = new Rectangle();
    private Array<GameObject> hitTargets = new Array<>();
    private float damage = 1f;
    /**
     * Removes the owner when the explosion animation finishes; the completion of any other
     * animation is ignored.
     */
    com.esotericsoftware.spine.AnimationState.AnimationStateAdapter listener = new com.esotericsoftware.spine.AnimationState.AnimationStateAdapter() {
        @Override
        public void complete(com.esotericsoftware.spine.AnimationState.TrackEntry entry) {
            if (entry.getAnimation().getName().equals(ANIM_NAME)) {
                owner.markForRemoval();
            }
        }
    };
    /**
     * Velocity reapplied on every update until the projectile is armed; ProjectileShotBehavior
     * passes the aim direction scaled by 40.
     */
    private Vector2 target = new Vector2();

    WeaponBehavior weapon;

    Hero hero = GameProfile.getInstance().getHero();

    public ExplosionBehavior(WeaponBehavior weapon) {
        this.effect = new SkeletonActor();
        effect.load(AssetPaths.fxDir + "explosion");

        this.weapon = weapon;
    }

    private void arm() {
        this.armed = true;
    }

    @Override
    public void onAttach() {
        // Listeners are cleared first, so attaching again does not register the removal listener
        // twice on the same effect.
        effect.getAnimationState().clearListeners();
        effect.getAnimationState().addListener(listener);

        spriteHolder = owner.getBehavior(SpriteHolder.class);

        BodyBuilder bodyDef = BodyBuilder.create();
        bodyDef.setBodyType(BodyDef.BodyType.DynamicBody);
        // The radius is a quarter of the owner's width; a width of 80 gives radius 20.
        bodyDef.setCircle(owner.size.x / 4);
        bodyDef.setMaterialValues(1f, 1f, 0.3f);
        bodyDef.setCategoryBits((short) 128);
        bodyDef.setMaskBits((short) 2061);
        bodyDef.setFixedRotation(false);
        Body rigidBody = bodyDef.build();

        physicsBody = owner.addBehavior(new PhysicsBodyActor(rigidBody, false));
    }

    public void setDamage(float damage) {
        this.damage = damage;
    }

    /**
     * Any event arms the explosion; it goes off on the next update.
     */
    @Override
    public void onContactBegin(GameObject sender, Object context) {
        arm();
    }

    @Override
    public void drawDebug(ShapeRenderer shapeRenderer) {
        updateBlastArea();
        shapeRenderer.rect(blastArea.x, blastArea.y, blastArea.width, blastArea.height);
    }

    public void setTarget(Vector2 target) {
        this.target.set(target);
    }

    @Override
    public void onReset() {
        // Shows the sprite and body again, disarms the projectile and empties the target list.
        // collectTargets only appends, so without this clear a reused object would hit old targets
        // again.
        spriteHolder.getSprite().setVisible(true);
        physicsBody.setVisible2(true);
        armed = false;
        hitTargets.clear();
        setVisible2(true);
    }

    @Override
    public void onUpdate(float delta) {
        if (armed) {
            CameraFollower.getInstance().startShake(weapon.shakeIntensity, weapon.shakeDuration);
            AudioManager.getInstance().playSound(AssetPaths.explosionSound);
            explode();
            setVisible2(false);
        } else {
            // Unarmed, the projectile's velocity is reset to the target vector on every update.
            physicsBody.setVelocityVector(target);
        }
    }

    private void collectTargets() {
        updateBlastArea();

        // The size is read once before the loop.
        for (int i = 0, n = GameObject.allObjects.size; i < n; i++) {
            GameObject go = GameObject.allObjects.get(i);
            // Only objects named as monsters or as the hero are candidates; any overlap between
            // bounds and the square counts, even a partial one.
            if (go.name.equals(GameIds.monsterName) || go.name.equals(GameIds.heroName)) {
                if (go.getBounds().overlaps(blastArea)) {
                    hitTargets.add(go);
                }
            }
        }
    }

    private void updateBlastArea() {
        blastArea.set(owner.position.x - blastRadius, owner.position.y - blastRadius, blastWidth, blastWidth);
    }

    private void explode() {
        collectTargets();
        spriteHolder.getSprite().setVisible(false);

        GameRenderer.instance.worldStage.addActor(effect);
        // The animation sits 50 units below the owner, bottom-aligned, and is turned 90 degrees
        // from the owner's rotation.
        effect.setPosition(owner.position.x, owner.position.y - 50, Align.bottom);
        effect.setRotation(owner.rotation + 90);
        effect.toFront();
        effect.updatePosition();

        effect.setAnimation(ANIM_NAME, false);

        physicsBody.setVisible2(false);

        for (int i = 0; i < hitTargets.size; i++) {
            GameObject target = hitTargets.get(i);
            damageTarget(target);
        }
    }

    /**
     * Any target without a live Monster, such as the hero or a dead monster, goes to the kick
     * branch. The kick takes the horizontal offset from the blast plus a fixed 50 upward and
     * rescales it to length 30. A target 40 to the right gives (40, 50), which becomes about
     * (18.7, 23.4).
     */
    private void damageTarget(GameObject target) {
        Monster monster = target.getBehavior(Monster.class);
        if (monster != null && !monster.isDead()) {
            HitType hitType = hero.rollDamage();
            // The rolled hit is scaled by the factor from setDamage, which is 1 by default.
            hitType.multiply(damage);
            monster.takeHit(hitType, null, weapon.pushForceScale, HitType.typeTwo);
        } else {
            kick.set(target.position.x - owner.position.x, KICK_Y);
            kick.setLength(KICK_LENGTH);
            PlayerMotor motor = target.getBehavior(PlayerMotor.class);
            motor.move(kick);
        }
    }
}
