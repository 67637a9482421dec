/*
 * FlyingBehavior is a beam behaviour that plays a looping fly animation and tints each monster it
 * hits with a forest-green tint. onAttach caches the owner's AnimatedView. onStart and onReset
 * restart the animation and take the tint duration from the hero's shot delay. onUpdate brings the
 * view to the front every frame.
 */
package com.bradario.dungeon.entity.weapon;

import com.badlogic.gdx.graphics.Color;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.physics.BodyPart;
import com.bradario.dungeon.entity.AnimatedView;
import com.bradario.dungeon.entity.Monster;
import com.bradario.dungeon.ui.SkeletonActor;

public class FlyingBehavior extends BeamBehavior {
    private final static Color FLY_TINT = new Color(Color.FOREST);
    private AnimatedView animation;
    /**
     * Starts at 0.1 and is replaced by the hero's shot delay on every start or reset, so hit tints
     * last one shot delay.
     */
    private float tintDuration = 0.1f;

    private void applyFlyTint(Monster target) {
        SkeletonActor view = target.animator.getView();
        TintEffect shootTint = target.owner.getBehavior(TintEffect.class);
        // An existing tint of any colour is left alone, so repeated hits neither stack tints nor
        // restart the timer.
        if (shootTint == null) {
            shootTint = TintEffect.obtain(view, FLY_TINT, tintDuration);
            target.owner.addBehavior(shootTint);
        }
    }

    @Override
    protected void applyHit(Monster target, BodyPart part) {
        super.applyHit(target, part);
        applyFlyTint(target);
    }

    /**
     * Needs animation, which onAttach fetches, so onReset and onStart must come after onAttach.
     */
    public void startFlying() {
        animation.playAnimation("fly", true);
        tintDuration = GameProfile.getInstance().getHero().getShotDelay();
    }

    @Override
    public void onAttach() {
        super.onAttach();
        animation = owner.getBehavior(AnimatedView.class);
    }

    @Override
    public void onReset() {
        super.onReset();
        startFlying();
    }

    @Override
    public void onStart() {
        super.onStart();
        startFlying();
    }

    @Override
    public void onUpdate(float deltaTime) {
        super.onUpdate(deltaTime);
        animation.getView().toFront();
    }
}
