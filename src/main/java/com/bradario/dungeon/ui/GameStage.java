/*
 * Stage using an ExtendViewport that publishes its world size and centre in static fields for use
 * elsewhere. Those fields are refreshed on construction and on every onScreenResize call, so the
 * last stage created or resized decides their values.
 */
package com.bradario.dungeon.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.ExtendViewport;

public class GameStage extends Stage {

  /**
   * Static fields shared by all instances and read without a stage reference.
   */
  public static float worldWidth, worldHeight, centerX, centerY;
  private static Vector2 temp = new Vector2();

  public GameStage(float minWorldWidth, float minWorldHeight, float maxWorldWidth, float maxWorldHeight) {
    super(new ExtendViewport(minWorldWidth, minWorldHeight, maxWorldWidth, maxWorldHeight));
    updateWorldSize();
  }

  private void updateWorldSize() {
    worldWidth = getViewport().getWorldWidth();
    worldHeight = getViewport().getWorldHeight();
    centerX = (Gdx.graphics.getWidth() / 2);
    centerY = (Gdx.graphics.getHeight() / 2);
    // The final centre is half the world size in world units, not in screen pixels.
    centerX = worldWidth / 2;
    centerY = worldHeight / 2;
  }


  public void onScreenResize(int width, int height) {
    // The viewport recomputes its world size and re-centres the camera; world size is then
    // re-read from it.
    getViewport().update(width, height, true);
    updateWorldSize();
  }
}
