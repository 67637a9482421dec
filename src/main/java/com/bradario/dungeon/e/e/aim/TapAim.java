package com.bradario.dungeon.e.e.aim;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.utils.TimeUtils;
import com.bradario.dungeon.controls.GamepadView;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.ui.TextureImage;

/**
 * Tap aim controller with two tap areas. The touched side of an area picks left or right, a
 * double tap on the same side requests a jump.
 */
public class TapAim extends AimController {

  /**
   * Left side area touch listener.
   */
  protected ButtonListener leftTap;
  /**
   * Right side area touch listener.
   */
  protected ButtonListener rightTap;

  private boolean lastLeftPressed = true;
  /**
   * Whether the last touch was left of the area's center.
   */
  private boolean leftSide;

  //Areas touch counters.
  protected ButtonListener lastTap;
  private int tapCount = 0;

  private long lastTapTime = 0;
  /**
   * 200,000,000 ns, that is 0.2 s between taps.
   */
  private long doubleTapWindow = 200000000;

  /**
   * @param context game pad context
   */
  public TapAim(GamepadView context) {
    super(context);
    context.showHandling(GameProfile.tapMove);
  }

  private void resetOther(ButtonListener button) {
    // Tapping one area frees the other, so only one area steers at a time.
    ButtonListener other = (button == leftTap) ? rightTap : leftTap;
    other.reset();
  }

  /**
   * @return true if any area was touched
   */
  @Override
  public boolean isTouched() {
    // The base pointer is not used here; the two area listeners track the touches.
    return leftTap.isPressed() || rightTap.isPressed();
  }

  /**
   * @return true if was a double tap
   */
  @Override
  public boolean isJumpPressed() {
    // Reading clears the flag, so one double tap reports up only once.
    boolean result = jumpPressed;
    jumpPressed = false;
    return result;
  }

  @Override
  public void removeInput() {
    // Clears every listener on both actors, not only the ones added here.
    context.rightJoystick.clearListeners();
    context.touchJoystick.clearListeners();
  }

  @Override
  public void addInput() {
    // leftTap sits on rightJoystick and rightTap on touchJoystick. New listeners are made on every
    // call.
    leftTap = new ButtonListener(context.rightJoystick);
    context.rightJoystick.addListener(leftTap);

    rightTap = new ButtonListener(context.touchJoystick);
    context.touchJoystick.addListener(rightTap);
  }

  @Override
  protected void resetFlags() {
    // Skipped while any area is still pressed, so lifting one area keeps the flags the other area
    // set.
    if (isTouched()) return;
    super.resetFlags();
  }

  /**
   * Update requested sides. If areas is left - aims to left side.
   *
   * @param button area's listener
   * @param x      touch coordinates
   * @param y      coordinate
   */
  protected void updateSide(ButtonListener button, float x, float y) {
    touchPos.set(x, y);
    Vector2 center = button.button.getCenter();
    leftSide = touchPos.x < center.x;

    leftPressed = leftSide;
    rightPressed = !leftSide;
  }

  /**
   * Count tap for double tap detection.
   *
   * @param button tapped area's listener
   */
  protected void countTap(ButtonListener button) {
    // A double tap needs the same area and the same side as the last tap; otherwise counting
    // restarts.
    boolean wasDoubleTap = (lastTap == button && lastLeftPressed == leftSide);

    long nanoTime = TimeUtils.nanoTime();
    // Example: two taps on the same side 0.15 s apart make tapCount 2 and request a jump. A third
    // quick tap makes 3 and clears the request.
    if (nanoTime - lastTapTime > doubleTapWindow || !wasDoubleTap) {
      tapCount = 0;
    }
    tapCount++;
    lastTapTime = nanoTime;
    //do not allow several jumps
    jumpPressed = tapCount == 2;
  }

  /**
   * Handle button tap. Others are reseting.
   *
   * @param button tapped area's listener
   * @param x      coordinates on button
   * @param y      coordinates on button
   */
  protected void onTap(ButtonListener button, float x, float y) {
    resetOther(button);
    resetFlags();
    // updateSide must run before countTap, which reads leftSide. lastTap and lastLeftPressed are
    // stored afterwards because countTap compares against the previous tap.
    updateSide(button, x, y);
    countTap(button);
    lastTap = button;
    lastLeftPressed = leftPressed;
  }

  /**
   * Handle drag on pressed button.
   *
   * @param button dragged area's listener
   * @param x      coordinates on button
   * @param y      coordinates on button.
   */
  protected void onTapDrag(ButtonListener button, float x, float y) {
    updateSide(button, x, y);
  }


  private class ButtonListener extends InputListener {
    //Current tap pointer.
    public int pointer = -1;

    /**
     * Controlled areas
     */
    public TextureImage button;

    public ButtonListener(TextureImage button) {
      this.button = button;
    }

    /**
     * @return true while the current area is pressed.
     */
    public boolean isPressed() {
      return pointer != -1;
    }

    /**
     * Reset(make free) pointer of the current area
     */
    public void reset() {
      pointer = -1;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
      if (this.pointer == -1) {
        this.pointer = pointer;
      }
      if (this.pointer == pointer) {
        onTap(this, x, y);
        return true;
      }
      return false;
    }

    @Override
    public void touchDragged(InputEvent event, float x, float y, int pointer) {
      if (this.pointer == pointer) {
        onTapDrag(this, x, y);
      }
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
      if (this.pointer == pointer) {
        onRelease();
        //Stop control with current area.
        reset();
        // The pointer is freed before resetFlags, so this area no longer counts as pressed there.
        resetFlags();
      }
    }
  }
}
