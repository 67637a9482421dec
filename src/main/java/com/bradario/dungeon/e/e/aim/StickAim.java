package com.bradario.dungeon.e.e.aim;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.controls.GamepadView;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.ui.TextureImage;

/**
 * Stick aim controller. The tip follows the drag, clamped to a max length; the drag angle picks
 * left or right and a long upward drag requests a jump.
 */
public class StickAim extends AimController {

  /**
   * Degrees from Vector2.angle, counterclockwise from the positive x axis, in [0, 360).
   */
  private float aimAngle;

  /**
   * Max length of aim touch.
   */
  private float maxLength;

  /*
   * Sprites.
   */
  private TextureImage arrowSprite;
  private TextureImage tipSprite;
  private TextureImage bodySprite;

  private float baseScale = 1;

  /*
   * Initial center of the arrow sprite.
   */
  private Vector2 spritePos = new Vector2();

  //Bottom-left corner of the stick body.
  private Vector2 anchor;

  //Current aim sprites scale.
  private float currentScale = baseScale;

  //Sprite offset for drawing to center.
  private float leftOffset;
  private float rightOffset;

  public StickAim(GamepadView context) {
    super(context);

    aimAngle = 0;

    maxLength = 127;

    anchor = new Vector2();

    leftOffset = 0;
    rightOffset = 0;

    //sprites def. values
    arrowSprite = context.secondUnderlayer;
    tipSprite = context.secondStick;
    bodySprite = context.circleJoystick;

    context.showHandling(GameProfile.stickMove);

    anchor.set(bodySprite.getX(Align.bottomLeft), bodySprite.getY(Align.bottomLeft));

    baseScale = bodySprite.getScaleX();
    currentScale = baseScale;

    // Arrow and tip never scale above 1, even when the body is drawn larger.
    currentScale = MathUtils.clamp(currentScale, 0, 1f);

    arrowSprite.setScale(currentScale);
    tipSprite.setScale(currentScale);

    //Sprites info
    leftOffset = tipSprite.getHalfWidth();
    rightOffset = arrowSprite.getHalfWidth();

    arrowSprite.setPosition(bodySprite.getX(Align.center), bodySprite.getY(Align.center), Align
        .center);

    spritePos.set(arrowSprite.getX(Align.center), arrowSprite.getY(Align.center));

    // Example: a body scale of 0.5 limits the tip to 63.5 units from rest.
    maxLength *= baseScale;
    placeSprites();

    // The body is fully transparent but is still the listener's actor, so it keeps taking touches.
    bodySprite.setColor(Color.CLEAR);
  }

  private void placeSprites() {
    Vector2 topLeft = bodySprite.getScaledCenter();
    float x = topLeft.x;
    float y = topLeft.y;
    tipSprite.setPosition(x - leftOffset, y - leftOffset);
    arrowSprite.setPosition(x - rightOffset, y - rightOffset);
  }

  private void updateAngle(float x, float y) {
    Vector2 center = bodySprite.getCenter();
    // Only the direction matters here. updateLength reuses touchPos afterwards, so this must run
    // first.
    touchPos.set(x, y).sub(center).nor();
    aimAngle = touchPos.angle();
  }

  private void updateLength(float x, float y) {
    //Vector length is aim length.
    float len = touchPos.set(x * baseScale, y * baseScale)
        .sub(bodySprite.getHalfSize())
        .len();

    //Has input which can handling.
    hasTarget = len > 0;

    //Max tipSprite offset.
    if (len > maxLength) {
      touchPos.setLength(maxLength);
    }

    // Moves the clamped offset from body-relative onto the body's rest point.
    touchPos.add(bodySprite.getScaledCenter());

    tipSprite.setPosition(touchPos.x - leftOffset, touchPos.y - leftOffset);

    //Check aim sides.

    if (hasTarget) {
      // Exactly 0, 90 or 270 degrees sets neither side. A jump needs 30 to 150 degrees and a
      // length over 50 scaled units, e.g. 60 straight up at scale 1.
      leftPressed = aimAngle > 90 && aimAngle < 270;
      rightPressed = (aimAngle > 270 && aimAngle < 360) || (aimAngle > 0 && aimAngle < 90);
      jumpPressed = (aimAngle > 30 && aimAngle < 150) && len > 50 * baseScale;
    } else {
      leftPressed = false;
      rightPressed = false;
      jumpPressed = false;
    }

  }

  @Override
  protected void onRelease() {
    // Puts the tip back at rest.
    placeSprites();
  }

  @Override
  protected Actor getActor() {
    return context.circleJoystick;
  }

  @Override
  public float getAngle() {
    return aimAngle;
  }

  @Override
  public boolean isJumpPressed() {
    return jumpPressed;
  }

  @Override
  protected void onPress(float x, float y) {
    updateAngle(x, y);
    updateLength(x, y);
  }

  @Override
  protected void onDrag(float x, float y) {
    updateAngle(x, y);
    updateLength(x, y);
  }
}
