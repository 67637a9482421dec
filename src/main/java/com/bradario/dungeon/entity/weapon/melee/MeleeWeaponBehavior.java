/*
 * Melee attacks that deal damage on animation events rather than when fired. fireShot starts
 * "attack1", plays the sound and resets the hit count. A "SLASH_EVENT" calls hitEnemies, which
 * scans all game objects with the monster name and skips disabled or dead monsters. Each monster's
 * bounds become a rectangle polygon, which is tested against the hitbox placed at the owner's
 * position with the aim rotation and the bone scale. On overlap, the first body part that overlaps
 * is hit, up to maxHits per swing. loadAttack must run in onStart before any test, because it
 * resolves the "weapon" slot, bone and region.
 */
package com.bradario.dungeon.entity.weapon.melee;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.bradario.dungeon.audio.AudioManager;
import com.bradario.dungeon.audio.GameObject;
import com.bradario.dungeon.misc.AssetPaths;
import com.bradario.dungeon.misc.HitType;
import com.bradario.dungeon.hero.ThingModel;
import com.bradario.dungeon.physics.BodyPart;
import com.bradario.dungeon.physics.SkeletonBodies;
import com.bradario.dungeon.spawn.GameIds;
import com.bradario.dungeon.entity.Monster;
import com.bradario.dungeon.entity.weapon.WeaponBehavior;
import com.bradario.dungeon.util.GameUtils;

import com.esotericsoftware.spine.Bone;
import com.esotericsoftware.spine.Event;
import com.esotericsoftware.spine.Slot;
import com.esotericsoftware.spine.attachments.RegionAttachment;

/** Attack wit weapons close distance.  */
public class MeleeWeaponBehavior extends WeaponBehavior {
    public static String TAG = "MeleeWeaponBehavior";
    private static String SLOT_NAME = "weapon";
    private static String ATTACK_ANIM = "attack1";
    protected RegionAttachment weaponRegion;
    protected Polygon hitPolygon = new Polygon();
    private Bone attackBone;
    private Slot attackSlot;
    private Polygon sweepPolygon = new Polygon(new float[8]);
    protected int hitCount = 0;
    protected int maxHits = 10;
    protected float[] vertices = new float[8];

    public MeleeWeaponBehavior(ThingModel thingModel) {
        super(thingModel);
        currentMode = WeaponBehavior.MELEE_MODE;
    }

    private boolean canHitMore() {
        // With maxHits 10, hit counts 0 to 9 allow another hit. The tenth hit raises the count to
        // 10 and blocks further hits for the rest of the swing.
        return hitCount < maxHits;
    }

    private void tryHit(GameObject e, Monster m) {
        Rectangle bounds = e.getBounds();
        GameUtils.setPolygonToRect(bounds, sweepPolygon);
        // The hitbox is posed again for each monster tested, using the current aim and flip.
        if (Intersector.overlapConvexPolygons(sweepPolygon, updateHitbox())) {
            if (canHitMore()) {
                BodyPart bodyPart = findHitEnemy(m);
                if (bodyPart == null) {
                    // When the bounds overlap but no body part does, the hit is not applied and
                    // not counted.
                    return;
                }
                applyHit(m, bodyPart);
            }
        }

    }

    private void loadAttack() {
        attackSlot = gunActor.getSkeleton().findSlot(SLOT_NAME);
        attackBone = attackSlot.getBone();
        weaponRegion = (RegionAttachment) attackSlot.getAttachment();
        // The local hitbox scales with the region. For a region 20 wide and 40 high it is (-10,0),
        // (-40,48), (20,48), (20,0), which flares wider on the negative-x side.
        vertices[0] = -weaponRegion.getWidth() / 2;
        vertices[1] = 0;
        vertices[2] = -weaponRegion.getWidth() * 2;
        vertices[3] = weaponRegion.getHeight() * 1.2f;

        vertices[4] = weaponRegion.getWidth();
        vertices[5] = weaponRegion.getHeight() * 1.2f;

        vertices[6] = weaponRegion.getWidth();
        vertices[7] = 0;
        hitPolygon.setVertices(vertices);
    }

    /**
     * Returns the first overlapping part in getBones() order. Each part's transform is refreshed
     * before it is tested.
     */
    private BodyPart findHitEnemy(Monster m) {
        for (BodyPart bodyPart : m.animator.getBones()) {
            // Each part's transform is updated with the gun's flip state before the test, so the
            // part shapes match the current facing.
            SkeletonBodies.updateTransform(bodyPart, false, gunActor.isFlipped());
            if (Intersector.overlapConvexPolygons(bodyPart.physicsShape, hitPolygon)) {
                return bodyPart;
            }
        }
        return null;
    }

    private Polygon updateHitbox() {
        Vector2 aimDirection = getAimDirection();
        float angle = aimDirection.angle();
        float scaleX = attackBone.getScaleX();
        float scaleY = attackBone.getScaleY();
        // When flipped, the bone's scaleY stays as it is and the rotation is the aim angle minus
        // 90. Otherwise scaleY is negated and the rotation is the angle plus 90. For example,
        // aiming at 0 degrees unflipped gives a rotation of 90 with a mirrored y scale.
        int isFlipped = gunActor.isFlipped() ? 1 : -1;
        scaleY *= isFlipped;
        hitPolygon.setPosition(owner.position.x, owner.position.y);
        float rot = angle + (gunActor.isFlipped() ? -90 : 90);
        hitPolygon.setRotation(rot);
        hitPolygon.setScale(scaleX, scaleY);
        return hitPolygon;
    }

    @Override
    protected void onAnimEvent(Event event) {

        if (event.getData().getName().contains("SLASH_EVENT")) {
            hitEnemies();
        }
    }

    @Override
    public void fireShot() {
        gunActor.setAnimation(ATTACK_ANIM, false);
        AudioManager.getInstance().playSound(shotSound);
        hitCount = 0;
    }

    /**
     * Package-private so that the combo subclass in this package can call it from its own event
     * handler.
     */
    void hitEnemies() {
        for (GameObject e : GameObject.allObjects) {
            if (!e.name.equals(GameIds.monsterName)) {
                continue;
            }
            Monster m = e.getBehavior(Monster.class);

            if (m.isDisabled() || m.isDead()) {
                continue;
            }
            tryHit(e, m);
        }
    }

    protected void applyHit(Monster m, BodyPart bodyPart) {
        AudioManager.getInstance().playSound(AssetPaths.fryingPanHitSound);
        HitType damage;
        // Head hits use the piercing damage roll and every other part uses the normal roll.
        // hitCount goes up only after takeHit.
        if (bodyPart.isHead) {
            damage = hero.rollPiercingDamage();
        } else {
            damage = hero.rollDamage();
        }
        m.takeHit(damage, bodyPart, pushForceScale, HitType.typeFour);
        hitCount++;
    }

    @Override
    public void drawDebug(ShapeRenderer sr) {
        float[] sweepVertices = sweepPolygon.getVertices();
        // A Polygon built with no arguments starts with no vertices, so nothing is drawn until
        // loadAttack or tryHit fills it.
        if (sweepVertices.length >= 8) {
            sr.polygon(sweepPolygon.getTransformedVertices());
        }
        float[] vertices = this.hitPolygon.getVertices();
        if (vertices.length >= 8) {
            sr.polygon(hitPolygon.getTransformedVertices());

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        loadAttack();
    }
}
