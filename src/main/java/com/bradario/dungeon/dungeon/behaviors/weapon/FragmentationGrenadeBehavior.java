/*
 * Grenade that triggers the parent explosion on a physical contact and spawns fragments on the
 * next update. Between 5 and 10 fragments fly out at random angles, each carrying an equal share
 * of the grenade's damage. Settings come from GrenadeParameters, either in the constructor or
 * through init; init also sets the damage and explosion size. The constructor turns off pushing
 * the hero.
 */
package com.bradario.dungeon.dungeon.behaviors.weapon;

import com.badlogic.gdx.math.GridPoint2;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.bradario.dungeon.dungeon.GOFactory;
import com.bradario.dungeon.engine.GameObject;
import com.bradario.dungeon.test.AssetPath;
import com.bradario.dungeon.test.GrenadeParameters;

public class FragmentationGrenadeBehavior extends DamageGrenadeBehavior {
    /**
     * Inclusive range for the fragment count; e.g. 30 damage split over 6 fragments gives each
     * fragment 5.
     */
    private static final GridPoint2 FRAGMENTS_RANGE = new GridPoint2(5, 10);
    private String fragmentTextureName;
    private boolean isBoom = false;

    public FragmentationGrenadeBehavior(float forceScale, GrenadeParameters gp) {
        super(gp.cameraShakeIntensity, gp.cameraShakeDuration, forceScale);
        fragmentTextureName = gp.fragmentTextureName;
        EXPLOSION_PATH = AssetPath.FX + gp.fxName;
        EXPLOSION_SOUND = gp.fxSoundName;
        pushHero = false;
    }

    private void createAndLaunch(int total) {
        GameObject fragment = GOFactory.createGrenadeFragment(fragmentTextureName, damageValue / total, pushForceScaleFactor);

        BodyBehavior body = fragment.getBehavior(BodyBehavior.class);
        int angle = MathUtils.random(0, 360);
        // A vector of length about 28.3 starting at 45 degrees, so the final heading is 45 plus
        // the random angle.
        tmp.set(1, 1);
        tmp.scl(20);
        tmp.rotate(angle);

        // Each fragment starts at the grenade's position, rotated to face its velocity.
        body.setWorldTransform(go.position.x, go.position.y, tmp.angle());
        body.setLinearVelocity(tmp);

    }

    private void createFragments() {
        int total = MathUtils.random(FRAGMENTS_RANGE.x, FRAGMENTS_RANGE.y);
        for (int i = 0; i < total; i++) {
            createAndLaunch(total);
        }
    }


    public void init(float forceScale, GrenadeParameters gp) {
        pushForceScaleFactor = forceScale;
        cameraShakeDuration = gp.cameraShakeDuration;
        cameraShakeIntensity = gp.cameraShakeIntensity;
        fragmentTextureName = gp.fragmentTextureName;
        damageValue = gp.damageValue;
        setKaboomSize(gp.kaboomSize);
        EXPLOSION_PATH = AssetPath.FX + gp.fxName;
        EXPLOSION_SOUND = gp.fxSoundName;

    }

    @Override
    public void onContactBegin(GameObject go, Object o) {
        executeKaboom();
        // Fragment creation is deferred to onUpdate rather than done inside the contact callback.
        isBoom = true;
    }
    @Override
    public void onUpdate(float dt) {
        super.onUpdate(dt);
        if (isBoom) {
            createFragments();
            isBoom = false;
        }
    }


}
