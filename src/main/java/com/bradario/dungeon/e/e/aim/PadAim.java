/*
 * Runs the aim pad. The touch angle around the underlayer's center becomes the aim angle, and the
 * stick sprite follows the touch but stays within maxLength of the underlayer's scaled center.
 * hasTarget starts false and becomes true once the scaled touch is off the underlayer's half-size
 * point. Release recenters the stick but leaves hasTarget as last computed.
 */
package com.bradario.dungeon.e.e.aim;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.controls.GamepadView;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.ui.TextureImage;

public class PadAim extends AimController {

    private TextureImage bodySprite;
    private TextureImage tipSprite;
    private Vector2 offset = new Vector2();
    private float scale = 1;
    private float clampScale = 1;
    /**
     * Scaled in the constructor, so a body scale of 0.5 gives 63.5.
     */
    private float maxLength = 127;
    private float halfSize = 0;
    private Vector2 anchor = new Vector2();
    private float angle = 0;

    public PadAim(GamepadView context) {
        super(context);
        context.showPad(GameProfile.padAim);
        bodySprite = context.padUnderlayer;

        anchor.set(bodySprite.getX(Align.bottomLeft), bodySprite.getY(Align.bottomLeft));

        scale = bodySprite.getScaleX();
        tipSprite = context.padStick;
        // The stick's own scale is clamped to [0,1], while maxLength uses the unclamped scale.
        clampScale = MathUtils.clamp(scale, 0, 1f);
        tipSprite.setScale(clampScale);
        halfSize = tipSprite.getHalfWidth();
        maxLength *= scale;
        hasTarget = false;
        placeSprite();
    }

    private void placeSprite() {
        Vector2 topLeft = bodySprite.getScaledCenter();
        float x = topLeft.x;
        float y = topLeft.y;
        // Shifts by halfSize so the stick's center sits on the body's scaled center.
        tipSprite.setPosition(x - halfSize, y - halfSize);
    }

    private void updateAngle(float x, float y) {
        Vector2 center = context.padUnderlayer.getCenter();
        // A touch exactly at the center gives a zero vector, whose angle is 0.
        offset.set(x, y).sub(center).nor();

        angle = offset.angle();
    }

    private void updateLength(float x, float y) {
        //Vector length is aim length.
        float len = offset
            .set(x * scale, y * scale)
            .sub(bodySprite.getHalfSize())
            .len();

        //Has input which can handling.
        hasTarget = len > 0;

        //Max tipSprite offset.
        if (len > maxLength) {
            // Shortens the vector but keeps its direction.
            offset.setLength(maxLength);
        }

        offset.add(bodySprite.getScaledCenter());

        tipSprite.setPosition(offset.x - halfSize, offset.y - halfSize);

    }

    @Override
    protected void onPress(float x, float y) {
        // The angle is taken first, because updateLength overwrites offset.
        updateAngle(x, y);
        updateLength(x, y);
    }

    @Override
    protected void onDrag(float x, float y) {
        updateAngle(x, y);
        updateLength(x, y);
    }

    @Override
    protected void onRelease() {
        placeSprite();
    }

    @Override
    protected Actor getActor() {
        return context.padUnderlayer;
    }

    @Override
    public float getAngle() {
        return angle;
    }
}
