/*
 * Runs a grenade object that explodes when it touches a monster. onAttach builds a dynamic box
 * body and the sprite, and onStart and onReset place the grenade at the hero. A monster contact
 * only sets a flag. The next update shakes the camera, plays the sound and explodes: monsters and
 * the hero whose bounds overlap a 250-unit square around the grenade are pushed away, and living
 * monsters are damaged. The blow animation then plays, and its completion marks the owner for
 * removal.
 */
package com.bradario.dungeon.skills;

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
import com.bradario.dungeon.entity.CameraFollower;
import com.bradario.dungeon.entity.Monster;
import com.bradario.dungeon.entity.PlayerMotor;
import com.bradario.dungeon.entity.SpriteHolder;
import com.bradario.dungeon.entity.weapon.PhysicsBodyActor;
import com.bradario.dungeon.hero.ActiveSkill;
import com.bradario.dungeon.hero.StatIds;
import com.bradario.dungeon.misc.AssetPaths;
import com.bradario.dungeon.misc.HitType;
import com.bradario.dungeon.physics.BodyBuilder;
import com.bradario.dungeon.spawn.GameIds;
import com.bradario.dungeon.ui.SkeletonActor;

public class Explosion extends Effect {
    private static String BLOW_ANIMATION = "blow";

    private static int KNOCKBACK_Y = 50;
    private static int KNOCKBACK_SPEED = 30;

    PhysicsBodyActor grenade;
    private SpriteHolder sprite;
    private float blastWidth = 250;
    /**
     * Computed once at construction, so changing blastWidth later does not update it.
     */
    private float halfBlast = blastWidth / 2;
    private Vector2 knockback = new Vector2();
    private boolean exploding = false;
    private Rectangle blastArea = new Rectangle();
    private Array<GameObject> hitEntities = new Array<>();
    private SkeletonActor explosionSprite = new SkeletonActor();
    /**
     * Registered on the explosion sprite in onAttach.
     */
    com.esotericsoftware.spine.AnimationState.AnimationStateAdapter blowListener = new com.esotericsoftware.spine.AnimationState.AnimationStateAdapter() {
        @Override
        public void complete(com.esotericsoftware.spine.AnimationState.TrackEntry entry) {
            if (entry.getAnimation().getName().equals(BLOW_ANIMATION)) {
                // Removal waits for the animation to finish, so the blast stays visible.
                owner.markForRemoval();
            }
        }
    };
    private ActiveSkill skill;

    public Explosion(ActiveSkill skill) {
        explosionSprite.load(AssetPaths.fxDir + "explosion");
        this.skill = skill;
    }

    /**
     * Damage comes from the skill's damage stat when each hit lands.
     */
    private HitType damageType() {
        float damage = skill.getStat(StatIds.damage).getCurrentValue();
        HitType type = HitType.COMMON;
        type.setValue(damage);
        return type;
    }

    private void trigger() {
        exploding = true;
    }

    private void findTargets() {
        updateArea();
        for (int i = 0; i < GameObject.allObjects.size; i++) {
            GameObject obj = GameObject.allObjects.get(i);
            // The hero is collected too, so it is pushed back, though only monsters take damage.
            if (obj.name.equals(GameIds.monsterName) || obj.name.equals(GameIds.heroName)) {
                if (obj.getBounds().overlaps(blastArea))
                    hitEntities.add(obj);
            }
        }
    }

    private void updateArea() {
        // E.g. an owner at (400, 100) gives a square from (275, -25) to (525, 225).
        blastArea.set(owner.position.x - halfBlast,
                owner.position.y - halfBlast,
                blastWidth,
                blastWidth);
    }

    private void attachGrenade() {
        GameObject hero = GameObject.find(GameIds.heroName);
        grenade.setPositionVector(hero.position);
    }

    private void explode() {
        // Hits from any earlier blast are cleared before collecting.
        hitEntities.clear();
        findTargets();
        sprite.getSprite().setVisible(false);
        GameRenderer.instance.worldStage.addActor(explosionSprite);
        // The explosion's bottom edge sits 50 below the grenade's position.
        explosionSprite.setPosition(owner.position.x, owner.position.y - 50, Align.bottom);
        explosionSprite.updatePosition();
        explosionSprite.setAnimation(BLOW_ANIMATION, false);
        for (int i = 0; i < hitEntities.size; i++) {
            knockback(hitEntities.get(i));
        }
        // Clearing the flag gives one blast per contact until another monster contact sets it
        // again.
        exploding = false;
        grenade.setVisible2(false);
    }

    private void knockback(GameObject target) {
        // The horizontal part is the signed distance and the vertical part is fixed at 50, scaled
        // to length 30; e.g. a target 100 to the right gets about (26.8, 13.4), and one directly
        // above or below goes straight up.
        knockback.set(target.position.x - owner.position.x, KNOCKBACK_Y);
        knockback.setLength(KNOCKBACK_SPEED);
        target.getBehavior(PlayerMotor.class).move(knockback);
        Monster m = target.getBehavior(Monster.class);
        // Dead monsters are still pushed but take no damage.
        if (m != null && !m.isDead())
            m.takeHit(damageType(), null, 1, HitType.typeTwo);
    }

    @Override
    public void onAttach() {
        explosionSprite.getAnimationState().addListener(blowListener);
        sprite = owner.addBehavior(new SpriteHolder(skill.getGameSprite()));
        BodyBuilder bodyBuilder = BodyBuilder.create();
        bodyBuilder.setBodyType(BodyDef.BodyType.DynamicBody);
        bodyBuilder.setBox(owner.size.x / 2f, owner.size.y);
        bodyBuilder.setMaterialValues(1, 1, 0.3f);
        // collision category and mask bits
        bodyBuilder.setCategoryBits((short) 64);
        bodyBuilder.setMaskBits((short) 2061);
        // Fixed rotation keeps the box upright when it bounces.
        bodyBuilder.setFixedRotation(true);
        Body b = bodyBuilder.build();
        grenade = owner.addBehavior(new PhysicsBodyActor(b, false));
    }

    @Override
    public void onContactBegin(GameObject other, Object event) {
        // Contacts with anything but a monster are ignored.
        if (other.name.equals(GameIds.monsterName)) {
            // Only sets the flag. The blast itself runs in onUpdate.
            trigger();
        }
    }

    @Override
    public void onReset() {
        // Undoes explode's hiding and clears its state so the same object can be thrown again.
        sprite.getSprite().setVisible(true);
        grenade.setVisible2(true);
        exploding = false;
        hitEntities.clear();
        attachGrenade();
    }

    @Override
    public void onStart() {
        attachGrenade();
    }

    @Override
    public void onUpdate(float delta) {
        if (exploding) {
            CameraFollower.getInstance().shake();
            AudioManager.getInstance().playSound(AssetPaths.explosionSound);
            // Shake and sound happen in the same frame as the blast.
            explode();
        }
    }
}
