/*
 * Aims from aimVector, which is in world-stage coordinates, toward the tracked finger on the menu
 * stage. The angle is read from the live pointer position rather than from event coordinates.
 */
package com.bradario.dungeon.e.e.aim;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.bradario.dungeon.audio.GameRenderer;
import com.bradario.dungeon.controls.GamepadView;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.ui.GameStage;

public class ScreenAim extends AimController {

  private float angle = 0;

  public ScreenAim(GamepadView context) {
    super(context);
    context.showPad(GameProfile.screenAim);
  }

  private GameStage getStage(){
    return GameRenderer.instance.menuStage;
  }

  private void updateAngle() {
    if (!isTouched()) return;
    // getY counts from the top of the screen. screenToStageCoordinates converts it, so both points
    // end up in menu-stage space before they are subtracted.
    touchPos.set(Gdx.input.getX(pointer), Gdx.input.getY(pointer));
    touchPos = getStage().screenToStageCoordinates(touchPos);
    // The world point goes through screen coordinates into menu-stage coordinates to match
    // touchPos.
    Vector2 airScreen = GameRenderer.instance.worldStage.stageToScreenCoordinates(aimVector);
    Vector2 airStage = getStage().screenToStageCoordinates(airScreen);
    angle = touchPos.sub(airStage).nor().angle();
  }

  @Override
  protected void onPress(float x, float y) {
    updateAngle();
  }

  @Override
  protected void onDrag(float x, float y) {
    updateAngle();
  }

  @Override
  protected void onRelease() {
    updateAngle();
  }

  @Override
  protected Actor getActor() {
    // Listens on the menu stage's root instead of a pad widget.
    return getStage().getRoot();
  }

  @Override
  public float getAngle() {
    // Recomputed on each read, so the angle follows the finger even between drag events.
    updateAngle();
    return angle;
  }
}
