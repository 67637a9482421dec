/*
 * Turns touches on a pad image, or W/A/D keys on desktop, into movingDir, with x as -1, 0 or 1 and
 * y as 1 for up. setTargetMovingPad must be called before any touch, since the direction is
 * measured from the pad's centre. It replaces the pad's listeners with an inner listener whose
 * start and drag hooks recompute the direction and whose release hook zeroes it.
 */
package com.bradario.dungeon.multiplayer.shooter.input;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.GridPoint2;
import com.badlogic.gdx.math.Vector2;
import com.bradario.dungeon.ui.TextureImage;

public class MovingControl {
    public GridPoint2 movingDir = new GridPoint2(0, 0);
    private TextureImage movingPad;
    private Vector2 tmp = new Vector2();
    private HandlingInputListener listener = new HandlingInputListener() {
        @Override
        public void resetPressed() {
            MovingControl.this.resetPressed();
        }

        @Override
        public void startHandling(float x, float y) {
            MovingControl.this.updateHandling(x, y);
        }

        @Override
        public void updateHandling(float x, float y) {
            MovingControl.this.updateHandling(x, y);
        }
    };

    private void updateHandling(float x, float y) {
        tmp.set(x, y);
        Vector2 center = movingPad.getCenter();
        tmp.sub(center);
        // tmp.angle() is in degrees counterclockwise from +x. After the shift, down is 0, right is
        // 90, up is 180 and left is 270.
        float angle = tmp.angle();
        // shift the angle so that 0 points straight down
        if (angle >= 270)
            angle = 90 - (360 - angle);
        else
            angle += 90;

        // Example: a touch 30 right of and 40 above the centre gives about 53 degrees, shifted to
        // 143. So right and up hold, left does not, and movingDir becomes (1, 1).
        boolean left = angle <= 360 && angle > 210;
        boolean right = angle > 0 && angle <= 150;
        boolean up = angle <= 270 && angle >= 90;
        // Up also needs the touch to be more than 15 units above the pad centre, so sideways
        // touches at the edge of the up range do not count.
        up = up && y > center.y + 15;

        movingDir.x = left ? -1 : 0;
        movingDir.x = right ? 1 : movingDir.x;
        movingDir.y = up ? 1 : 0;
    }

    public void resetPressed() {
        movingDir.set(0, 0);
    }

    public void setTargetMovingPad(TextureImage image) {
        movingPad = image;
        movingPad.clearListeners();
        movingPad.addListener(listener);
    }

    /**
     * On desktop this overwrites movingDir from the keys on each call, replacing any touch result.
     * D wins over A when both are held.
     */
    public void updateDesktop() {
        if (Gdx.app.getType() == Application.ApplicationType.Desktop) {
            movingDir.x = Gdx.input.isKeyPressed(Input.Keys.A) ? -1 : 0;
            movingDir.x = Gdx.input.isKeyPressed(Input.Keys.D) ? 1 : movingDir.x;
            movingDir.y = Gdx.input.isKeyPressed(Input.Keys.W) ? 1 : 0;
        }
    }
}
