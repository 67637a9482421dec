/*
 * Gives the hero a melee weapon that deals damage by polygon overlap instead of spending ammo.
 * shoot starts the attack animation and resets the per-swing hit counter. When the animation fires
 * an event whose name contains SLASH_EVENT, checkTargets scans every live monster and tests its
 * rectangle against the weapon polygon, which is placed at the hero and turned along the shooting
 * direction. It then finds the first ragdoll part the polygon touches and damages it.
 * createWeaponPolygon, called from onStart, must run before any hit test, since it sets up the
 * slot, bone and vertices the tests use.
 */
package com.bradario.dungeon.dungeon.behaviors.weapon.melee;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Vector2;
import com.bradario.dungeon.common.DarkUtils;
import com.bradario.dungeon.dungeon.GONames;
import com.bradario.dungeon.dungeon.behaviors.SimpleMonsterLogic;
import com.bradario.dungeon.dungeon.behaviors.weapon.WeaponBehavior;
import com.bradario.dungeon.engine.GameObject;
import com.bradario.dungeon.engine.SoundManager;
import com.bradario.dungeon.physics.SpineRagdoll;
import com.bradario.dungeon.physics.SpineRagdollPart;
import com.bradario.dungeon.test.AssetPath;
import com.bradario.dungeon.test.Damage;
import com.bradario.dungeon.test.model.ThingModel;
import com.esotericsoftware.spine.Bone;
import com.esotericsoftware.spine.Event;
import com.esotericsoftware.spine.Slot;
import com.esotericsoftware.spine.attachments.RegionAttachment;

public class MeleeWeaponBehavior extends WeaponBehavior {
    private static String ATTACK_ANIMATION_KEY = "attack1";
    protected static final String SLASH_EVENT = "SLASH_EVENT";
    public static String TAG = "MeleeWeaponBehavior";
    private static String WEAPON_SLOT_NAME = "weapon";
    private Bone weaponBone;
    /** Полигон оружия, с помощью которого производятся расчеты столкновения с  монстрами.*/
    protected Polygon weaponPolygon = new Polygon();
    /**
     * Starts with eight zero coordinates so onRenderShapes can draw it before any target was
     * checked; rectToPoly refills it on every check.
     */
    private Polygon monsterPolygon = new Polygon(new float[8]);
    /** Текущее количество ударов по врагам.*/
    protected int hitCount = 0;
    /**Максимально возможное количество ударов по врагам.*/
    protected int maxHitCount = 10;
    /** Массив вершин полигона.*/
    protected float[] weaponPolygonVerts = new float[8];
    private Slot weaponSlot;
    protected RegionAttachment weaponRegion;

    public MeleeWeaponBehavior(ThingModel thingModel) {
        super(thingModel);
        // With MELEE as the type, isRangeType returns false.
        weaponType = MELEE;
    }

    /** Подсчитывает возможность удара по врагам.*/
    private boolean canHit() {
        // hitCount is reset only in shoot, so one swing can damage at most maxHitCount times (ten
        // by default), and every slash event that touches a target adds to the count.
        return hitCount < maxHitCount;
    }

    /** Проверяет столкновение игрового объекта с оружием главного героя.*/
    private void checkCollisionAndAddDamage(GameObject monsterObject, SimpleMonsterLogic simpleMonster) {
        monsterPolygon = DarkUtils.rectToPoly(monsterObject.getRectangle(), monsterPolygon);
        // weaponPolygon() is called here first, so the polygon's position, rotation and scale are
        // current when getHitPart reuses the field directly below.
        if (Intersector.overlapConvexPolygons(monsterPolygon, weaponPolygon()) && canHit()) {
            SpineRagdollPart hitPart = getHitPart(simpleMonster);
            // A monster whose rectangle overlaps but none of whose ragdoll parts touch the polygon
            // takes no damage and does not raise hitCount.
            if (hitPart == null) return;

            damage(simpleMonster, hitPart);
        }
    }
    /** Создает полигон оружия.*/
    private void createWeaponPolygon() {
        weaponSlot = gun.getSkeleton().findSlot(WEAPON_SLOT_NAME);
        weaponBone = weaponSlot.getBone();
        // The cast needs the "weapon" slot to exist and to hold a region attachment; that region's
        // size sets the polygon.
        weaponRegion = (RegionAttachment) weaponSlot.getAttachment();

        // Local quad that is wider at the tip than at the base; for a 40 by 100 region it is
        // (-20,0), (-80,120), (40,120), (40,0).
        weaponPolygonVerts = new float[]{
                -weaponRegion.getWidth() * 0.5f, 0,
                -weaponRegion.getWidth() * 2.0f, weaponRegion.getHeight() * 1.2f,
                weaponRegion.getWidth(), weaponRegion.getHeight() * 1.2f,
                weaponRegion.getWidth(), 0,
        };

        weaponPolygon.setVertices(weaponPolygonVerts);
    }

    /** Выявляет часть тела врага, которая подверглась удару.*/
    private SpineRagdollPart getHitPart(SimpleMonsterLogic simpleMonster) {
        for (SpineRagdollPart part : simpleMonster.ragdoll.getParts()) {
            // Brings the part's polygon in line with its slot, honouring the gun flip, before
            // testing; the first overlapping part in list order wins.
            SpineRagdoll.updateBodyFollowSlot(part, false, gun.getFlipX());
            if (Intersector.overlapConvexPolygons(part.polygon, weaponPolygon)) {
                return part;
            }
        }
        return null;
    }
    /** Возвращает полигон оружия.*/
    private Polygon weaponPolygon() {
        float rotation = getShootDir().angle();
        float sx = weaponBone.getScaleX();
        // Scale Y is negated when the gun is not flipped. Aiming at 0 degrees unflipped gives
        // rotation 0+90 = 90 with -scaleY, and aiming at 180 flipped gives 180-90 = 90 with
        // +scaleY, so the two sides are mirror images.
        float sy = weaponBone.getScaleY() * (gun.getFlipX() ? 1 : -1);

        // The origin stays at its default, so the vertices rotate and scale around the hero's
        // position.
        weaponPolygon.setPosition(go.position.x, go.position.y);
        weaponPolygon.setRotation(rotation + (gun.getFlipX() ? -90f : 90f));
        weaponPolygon.setScale(sx, sy);
        return weaponPolygon;
    }

    /** Проверяет монстров и наносит удар тем, с которыми пересекается оружие.*/
    void checkTargets() {
        for (GameObject targetObject : GameObject.gameObjects) {
            if (targetObject.name.equals(GONames.MONSTER)) {
                SimpleMonsterLogic ml = targetObject.getBehavior(SimpleMonsterLogic.class);
                // Monsters not yet started or already dead are skipped.
                if (ml.needStart || ml.isDie()) continue;

                checkCollisionAndAddDamage(targetObject, ml);
            }
        }
    }

    /** Наносит урон противнику.*/
    protected void damage(SimpleMonsterLogic monsterObject, SpineRagdollPart hitPart) {
        SoundManager.ins().playSound(AssetPath.FRYING_PAN_HIT);
        // A head part takes the hero's headshot damage, any other part the normal damage.
        monsterObject.damage(hitPart.isHead ? hero.calcHeadshotDamage() : hero.calcDamage(), hitPart,
                pushForceScaleFactor, Damage.MELEE);
        hitCount++;
    }

    @Override
    protected void onAnimationEvent(Event event) {
        if (event.getData().getName().contains(SLASH_EVENT)) {
            checkTargets();
        }
    }

    @Override
    public void onRenderShapes(ShapeRenderer shapeRenderer) {
        // Debug outlines; the length checks skip the weapon polygon until createWeaponPolygon has
        // given it vertices.
        if (monsterPolygon.getVertices().length >= 8)
            shapeRenderer.polygon(monsterPolygon.getTransformedVertices());

        if (weaponPolygon.getVertices().length >= 8) {
            shapeRenderer.polygon(weaponPolygon.getTransformedVertices());
        }
    }
    @Override
    public void onStart() {
        super.onStart();
        // Needs gun, which onAttach creates, and runs after super.onStart.
        createWeaponPolygon();
    }

    @Override
    public void shoot() {
        // Unlike the base shoot, this spends no ammo, adds no accuracy jitter and runs no reload
        // check, so the ammo count stays as it was.
        gun.playAnimation(ATTACK_ANIMATION_KEY, false);
        SoundManager.ins().playSound(shotSoundPath);
        hitCount = 0;
    }
}
