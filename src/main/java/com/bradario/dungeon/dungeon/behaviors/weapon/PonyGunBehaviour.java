/*
 * Weapon that draws rainbows when it shoots and damages monsters whose rectangles overlap a drawn
 * rainbow. The RainbowController and checkTargetsTimer are advanced in both onUpdate and
 * onInactiveUpdate, so rainbows already drawn keep updating and hitting while the gun is inactive.
 * Each time the timer finishes, checkTargets scans all game objects for started, living monsters
 * without a MonsterColorEffect and tests them against the rainbows. A hit adds a
 * RainbowColorEffect lasting one shot delay, deals hero damage, and stops the test for that
 * monster.
 */
package com.bradario.dungeon.dungeon.behaviors.weapon;

import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Vector2;
import com.bradario.dungeon.common.DarkUtils;
import com.bradario.dungeon.dungeon.GONames;
import com.bradario.dungeon.dungeon.behaviors.RagdollBehavior;
import com.bradario.dungeon.dungeon.behaviors.SimpleMonsterLogic;
import com.bradario.dungeon.engine.GameObject;
import com.bradario.dungeon.ext.DarkTimer;
import com.bradario.dungeon.test.Damage;
import com.bradario.dungeon.test.model.ThingModel;
import com.bradario.dungeon.test.rainbow.Rainbow;
import com.bradario.dungeon.test.rainbow.RainbowController;

public class PonyGunBehaviour extends WeaponBehavior {
    private static float CHECK_TARGETS_TIME = 0.1f;
    private static float EFFECT_CHANGE_COLOR_TIME = 0.1f;
    private RainbowController rainbowController = new RainbowController();
    // timer to check monsters on collision with rainbows
    private DarkTimer checkTargetsTimer = new DarkTimer(CHECK_TARGETS_TIME, new DarkTimer.TimerListener() {
        @Override
        public void onFinish() {
            checkTargets();
        }
    });
    /**
     * Four-vertex polygon (eight floats) handed to rectToPoly for each monster, with the result
     * stored back into this field.
     */
    private Polygon monsterPolygon = new Polygon(new float[8]);


    public PonyGunBehaviour(ThingModel model) {
        super(model);
    }

    private void checkCollisionAndAddDamage(GameObject go, SimpleMonsterLogic monsterLogic) {
        // Every rainbow that is in use and drawn is tested; the first hit ends the loop.
        monsterPolygon = DarkUtils.rectToPoly(go.getRectangle(), monsterPolygon);
        //check the drawn rainbows collision with monster
        for (Rainbow rainbow : rainbowController.getRainbows()) {
            // A rainbow can hit only while it is both not available and drawn.
            if (rainbow.isAvailable || !rainbow.isDraw) {
                continue;
            }
            if (rainbow.intersectPolygons(monsterPolygon)) {
                RagdollBehavior ragdollBehavior = go.getBehavior(RagdollBehavior.class);
                //add color effect to monster
                RainbowColorEffect colorEffect = RainbowColorEffect.create(ragdollBehavior.getActor(), hero.getShotDelay(), EFFECT_CHANGE_COLOR_TIME);
                go.addBehavior(colorEffect);
                //deal damage
                monsterLogic.damage(hero.calcDamage(), null, pushForceScaleFactor, Damage.RAINBOW);
                // One hit per check, so a monster overlapping several rainbows is damaged once.
                break;
            }
        }
    }

    private void checkTargets() {
        //check all monsters
        for (GameObject go : GameObject.gameObjects) {
            if (!go.name.equals(GONames.MONSTER)) {
                continue;
            }

            SimpleMonsterLogic monsterLogic = go.getBehavior(SimpleMonsterLogic.class);
            // Monsters still flagged needStart, or already dead, are neither tested nor damaged.
            if (monsterLogic.needStart || monsterLogic.isDie()) {
                continue;
            }
            MonsterColorEffect effect = go.getBehavior(MonsterColorEffect.class);
            // While the effect from an earlier hit is attached, the monster is skipped, so each
            // effect lifetime allows at most one rainbow hit.
            if (effect != null) { // monster already have color effect, so they have been tested
                continue;
            }
            checkCollisionAndAddDamage(go, monsterLogic);
        }
    }

    @Override
    public void onFinish() {
        // Releases the rainbow controller's resources when the behavior finishes.
        rainbowController.dispose();
    }

    @Override
    public void onInactiveUpdate(float delta) {
        super.onInactiveUpdate(delta);
        // Both timers also run here, so collision checks go on while the behavior is inactive.
        checkTargetsTimer.update(delta);
        rainbowController.update(delta);
    }

    @Override
    public void onUpdate(float delta) {
        super.onUpdate(delta);
        checkTargetsTimer.update(delta);
        rainbowController.update(delta);

    }

    @Override
    public void shoot() {
        super.shoot();
        Vector2 gunPosition = getShootPos();
        float x = gunPosition.x;
        float y = gunPosition.y;
        boolean isGunFlip = getGunFlipX();
        // Vector2.angle() gives degrees from 0 to 360, measured counterclockwise from the positive
        // x axis.
        float rotate = getShootDir().angle();
        rainbowController.drawRainbow(x, y, isGunFlip, rotate);

    }
}
