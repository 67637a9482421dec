/*
 * Melee weapon that cycles through a three-swing combo and reuses the parent's hit detection.
 * fireShot moves the combo on. Hits land when the animation sends a "SLASH_EVENT" or
 * "LUNGE_EVENT", and each swing can hit at most three targets. The finisher swaps in a taller
 * hitbox and pushes back any target it doesn't kill. onStart must call super.onStart first,
 * because that loads the weaponRegion the finisher shape is built from.
 */
package com.bradario.dungeon.entity.weapon.melee;

import com.badlogic.gdx.math.Vector2;
import com.bradario.dungeon.audio.AudioManager;
import com.bradario.dungeon.misc.AssetPaths;
import com.bradario.dungeon.hero.ThingModel;
import com.bradario.dungeon.physics.BodyPart;
import com.bradario.dungeon.entity.Monster;
import com.bradario.dungeon.entity.PlayerMotor;

import com.esotericsoftware.spine.Event;

/** Weapon that has a combo system.  */
public class ComboMeleeWeaponBehavior extends MeleeWeaponBehavior {

    private String currentAnim = "attack1";
    private boolean finisher = false;
    private int comboStep = 0;
    private float[] finisherVertices = new float[8];

    public ComboMeleeWeaponBehavior(ThingModel thingModel) {
        super(thingModel);
        // This caps each swing at three targets, where the parent allows ten.
        maxHits = 3;
    }

    /**
     * For a region 20 wide and 40 high the finisher quad is (-25,0), (-50,115), (20,115), (20,0).
     * The normal hitbox for the same region is (-10,0), (-40,48), (20,48), (20,0).
     */
    private void updateFinisherVertices() {
        finisherVertices = new float[8];
        finisherVertices[0] = -25;
        finisherVertices[1] = 0;

        finisherVertices[2] = -50;
        finisherVertices[3] = weaponRegion.getHeight() + 75;

        finisherVertices[4] = weaponRegion.getWidth();
        finisherVertices[5] = weaponRegion.getHeight() + 75;

        finisherVertices[6] = weaponRegion.getWidth();
        finisherVertices[7] = 0;
    }

    private Vector2 scaledAim(float dx, float dy) {
        // Only the x part of the aim is scaled, and y is the fixed dy. The result is the shared
        // scratchPosition field itself, so the caller must use it before the next call.
        return scratchPosition.set(getAimDirection().x * dx, dy);
    }

    private void enableFinisher() {
        currentAnim = "attack2";
        comboStep = 0;
        finisher = true;
    }

    private void advanceCombo() {
        currentAnim = "attack1";
        comboStep++;
        finisher = false;
    }

    @Override
    protected void onAnimEvent(Event event) {
        String name = event.getData().getName();
        if (name.contains("SLASH_EVENT") || name.contains("LUNGE_EVENT")) {
            hitEnemies();
        }
    }

    @Override
    public void fireShot() {
        hitCount = 0;
        //enable finish move or advance combo.
        if (comboStep == 2) {
            // Starting at step 0, the swings run attack1 (step 1), attack1 (step 2), then attack2
            // as the finisher (step 0), and the cycle repeats.
            enableFinisher();
        } else {
            advanceCombo();
        }

        //use the finisher hitbox for a finish move, then start animation and play sound.
        hitPolygon.setVertices(finisher ? finisherVertices : vertices);
        gunActor.setAnimation(currentAnim, false);
        AudioManager.getInstance().playSound(shotSound);
    }

    @Override
    protected void applyHit(Monster m, BodyPart bodyPart) {
        AudioManager.getInstance().playSound(AssetPaths.swordHitSound);
        super.applyHit(m, bodyPart);
        // A killed monster gets a force on the struck part along (aimX, 1), with length equal to
        // the owner's width times height. For example, a 2x3 owner gets a push of length 6.
        if (m.isDead()) {
            Vector2 push = scaledAim(1, 1);
            float l = m.owner.size.x * m.owner.size.y;
            push.setLength(l);
            bodyPart.body.applyForceToCenter(push, true);
        } else if (finisher) {
            Vector2 push = scaledAim(20, 10);
            m.owner.getBehavior(PlayerMotor.class).move(push);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        //finisher move vertices depends on weapon size, therefore it should be updated for current weapon.
        updateFinisherVertices();
    }
}
