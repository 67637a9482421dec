/*
 * Turns the melee weapon into a sword with a repeating combo of two slashes followed by a lunge.
 * shoot picks the attack, swaps in the matching hit polygon and animation, and resets hitCount,
 * allowing at most three hits per swing. Either the slash or the lunge animation event runs the
 * shared target check. On a hit, damage adds a sword sound, then knocks a killed monster's struck
 * body part away or, during a lunge, pushes a living monster through its MovingJumping behaviour.
 */
package com.bradario.dungeon.dungeon.behaviors.weapon.melee;

import com.badlogic.gdx.math.Vector2;
import com.bradario.dungeon.dungeon.behaviors.MovingJumping;
import com.bradario.dungeon.dungeon.behaviors.SimpleMonsterLogic;
import com.bradario.dungeon.engine.SoundManager;
import com.bradario.dungeon.physics.SpineRagdollPart;
import com.bradario.dungeon.test.AssetPath;
import com.bradario.dungeon.test.model.ThingModel;
import com.esotericsoftware.spine.Event;

public class PirateSwordBehavior extends MeleeWeaponBehavior {
    public static final String TAG = "PirateSwordBehavior";
    private static final int HIT_COUNT_TO_LOUNGE = 2;
    private static final String LUNGE_ANIMATION = "attack2";
    private static final String LUNGE_EVENT = "LUNGE_EVENT";
    private static final int MAX_HIT_COUNT = 3;
    private static final String SLASH_ANIMATION = "attack1";
    private String attackAnimation = SLASH_ANIMATION;
    /**
     * Chooses both the polygon used in shoot and whether living monsters are pushed in damage.
     */
    private boolean isLungeAttack = false;
    /**
     * Slashes done since the last lunge.
     */
    private int slashHitCount = 0;
    private float[] lungePolygonVerts = new float[8];

    public PirateSwordBehavior(ThingModel thingModel) {
        super(thingModel);
        maxHitCount = MAX_HIT_COUNT;
    }

    /**
     * Создает массив вершин полигона для выпада.
     */
    private void createLungePolygonVerts() {
        // weaponRegion is set by createWeaponPolygon, so this must run after super.onStart. A
        // fixed 75-unit reach is added above the blade: a 40 by 100 region gives (-25,0),
        // (-50,175), (40,175), (40,0).
        lungePolygonVerts = new float[]{
                -25f, 0,
                -50f, weaponRegion.getHeight() + 75,
                weaponRegion.getWidth(), weaponRegion.getHeight() + 75f,
                weaponRegion.getWidth(), 0f,
        };
    }

    /**
     * Создает вектор силы, с помощью которого будет рассчитываться удар.
     */
    private Vector2 initPushForce(float xFactor, float yFactor) {
        // getShootDir returns the shared tmp vector, so x is read before tmp is overwritten; the
        // result is tmp as well and changes on the next getShootDir call.
        float xForce = getShootDir().x * xFactor;
        return tmp.set(xForce, yFactor);
    }

    /**
     * Начать выпад.
     */
    private void startLungeAttack() {
        attackAnimation = LUNGE_ANIMATION;
        // Resetting here restarts the combo after each lunge.
        slashHitCount = 0;
        isLungeAttack = true;
    }

    /**
     * Начать рубящий удар.
     */
    private void startSlashAttack() {
        attackAnimation = SLASH_ANIMATION;
        slashHitCount++;
        isLungeAttack = false;
    }

    /**
     * Необходим для подчета нанесенного урона и использования вектора силы при проведении удара.
     */
    @Override
    protected void damage(SimpleMonsterLogic monsterObject, SpineRagdollPart hitPart) {
        SoundManager.ins().playSound(AssetPath.SWORD_HIT);
        // super.damage also plays its own hit sound and increments hitCount.
        super.damage(monsterObject, hitPart);

        if (monsterObject.isDie()) {
            Vector2 force = initPushForce(1f, 1f);
            Vector2 monsterSize = monsterObject.go.size;
            // The force follows the aim horizontally and points upward, with length equal to the
            // monster's width times height; a 2 by 3 monster gets length 6.
            force.setLength(monsterSize.x * monsterSize.y);
            hitPart.body.applyForceToCenter(force, true);
            return;
        }

        if (isLungeAttack) {
            // For example, a shootDir.x of -0.8 gives a push of (-16, 10).
            Vector2 force = initPushForce(20f, 10f);
            MovingJumping mj = monsterObject.go.getBehavior(MovingJumping.class);
            mj.push(force);
        }
    }

    @Override
    protected void onAnimationEvent(Event event) {
        String eventData = event.getData().getName();
        // Does not call super; slash events still reach checkTargets here.
        if (eventData.contains(SLASH_EVENT) || eventData.contains(LUNGE_EVENT)) {
            checkTargets();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        createLungePolygonVerts();
    }

    /**
     * переопределен, так как вид атаки зависит от того, сколько рубящих ударов было сделано подряд.
     */
    @Override
    public void shoot() {
        hitCount = 0;
        // From a fresh sword, counts 0 and 1 lead to slashes (the count becomes 1, then 2), and
        // count 2 leads to a lunge that resets it to 0.
        if (slashHitCount == HIT_COUNT_TO_LOUNGE) {
            startLungeAttack();
        } else {
            startSlashAttack();
        }
        weaponPolygon.setVertices(isLungeAttack ? lungePolygonVerts : weaponPolygonVerts);

        gun.playAnimation(attackAnimation, false);
        SoundManager.ins().playSound(shotSoundPath);
    }
}
