/*
 * Aims with a free touch anywhere on the joystick stage. The angle runs from the hero's hand to
 * the live pointer position, with both points mapped into joystick stage coordinates.
 */
package com.bradario.dungeon.dungeon.behaviors.handling;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.bradario.dungeon.engine.Engine;
import com.bradario.dungeon.ext.DarkStage;
import com.bradario.dungeon.test.GameManager;
import com.bradario.dungeon.test.ui.GamepadView;

public class ShotTouchpadHandling extends HandlingLogic {
    /**
     *  Класс для обработки поворота оружия с помощью второй мыши/пальца
     */

    private float angle = 0;

    private DarkStage GetStage()
    {
        return Engine.instance.joystickStage;
    }


    public ShotTouchpadHandling(GamepadView gamepadView) {
        super(gamepadView);
        gamepadView.setShotType(GameManager.HAND_SHOT_TOUCHPAD);
    }

    @Override
    protected Actor getActorForListener() {
        return GetStage().getRoot();
    }

    @Override
    public float getAngle() {
        // Recomputed on each read from the pointer's current position; when nothing is handling,
        // the last angle is kept.
        updateAngle();
        return angle;
    }

    @Override
    protected void endHandling() {
        updateAngle();
    }

    private void updateAngle ()
    {
        if (isHandling())
        {
            // Reads the raw screen position of the tracked pointer; the x and y passed to the
            // handling methods are not used.
            tmp.set(Gdx.input.getX(currentPointer), Gdx.input.getY(currentPointer));
            tmp = GetStage().screenToStageCoordinates(tmp);
            // Нужно найти координаты руки на стейдже джойстика
            // Как вариант: перевод в глобальные через игру,а потом через джойстик в локальные
            Vector2 handScreenPos = Engine.instance.gameStage.stageToScreenCoordinates(handPosition);
            Vector2 handStagePos = GetStage().screenToStageCoordinates(handScreenPos);

            angle = tmp.sub(handStagePos).nor().angle();
        }
    }

    public void onUpdate(float delta) {}

    @Override
    protected void startHandling(float x, float y) {

        updateAngle();
    }

    @Override
    protected void updateHandling(float x, float y) {

        updateAngle();
    }
}
