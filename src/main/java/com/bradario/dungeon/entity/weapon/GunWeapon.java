/*
 * Drives the view of a beam gun. start flips the animation and turns the owner toward the shot
 * direction. onStart and onReset play a one-shot "shoot" animation, and stop plays "blow". The
 * listener marks the owner for removal when "blow" completes, so stopping ends with the whole
 * object being removed. onAttach must run first because it fetches the AnimatedView that every
 * other hook uses.
 */
package com.bradario.dungeon.entity.weapon;

import com.badlogic.gdx.math.Vector2;
import com.bradario.dungeon.entity.AnimatedView;

public class GunWeapon extends BeamBehavior {
    private AnimatedView animation;

    protected com.esotericsoftware.spine.AnimationState.AnimationStateAdapter animationListener = new com.esotericsoftware.spine.AnimationState.AnimationStateAdapter() {
        @Override
        public void complete(com.esotericsoftware.spine.AnimationState.TrackEntry event) {
            if (event.getAnimation().getName().equals("blow")) {
                owner.markForRemoval();
            }
        }
    };

    @Override
    public void start(float time, Vector2 direction, Vector2 origin, float velocity, boolean isPlayer) {
        super.start(time, direction, origin, velocity, isPlayer);
        //flipping
        boolean f = (direction.x < 0);
        animation.setFlipY(f);
        // Vector2.angle() gives degrees from 0 to 360. Direction (0,1) gives a rotation of 90 with
        // no flip. Direction (-1,1) has an angle of 135, so the rotation is -135 and the view is
        // flipped vertically.
        owner.rotation = (f ? -direction.angle() : direction.angle());
    }

    @Override
    protected void stop() {
        firing = false;
        animation.playAnimation("blow", false);
    }

    private void startShootAnimation() {
        // The listener is added on the animation state each time a shoot animation starts.
        animation.getView().getAnimationState().addListener(animationListener);
        animation.playAnimation("shoot", false);
    }

    @Override
    public void onAttach() {
        super.onAttach();
        // start(), stop() and the other hooks use this view, so onAttach has to run before them.
        animation = owner.getBehavior(AnimatedView.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This clears every listener on the animation state, not only the one this class added.
        animation.getView().getAnimationState().clearListeners();
    }

    @Override
    public void onReset() {
        super.onReset();
        startShootAnimation();
    }

    @Override
    public void onStart() {
        super.onStart();
        startShootAnimation();
    }

    @Override
    public void onUpdate(float delta) {
        super.onUpdate(delta);
        // Moving the view to the front every frame keeps it drawn above its siblings.
        animation.getView().toFront();
    }
}
