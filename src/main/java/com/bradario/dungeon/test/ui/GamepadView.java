/*
 * Holds the on-screen control images for every move and shot scheme and shows only those that
 * match the chosen types. The constructor adds the actors, sets default corner positions, applies
 * double-tap and circle visibility, fills controlImages, tints, runs the one-time circleTouchpad
 * reset and finally applies saved or handling positions. Each index in controlImages is paired
 * with the same index in UiImagesTags.controlTags and in the handling stats, so the order in
 * initArrays matters. FindGamePadView looks on the joystick stage first, then on the UI stage.
 */
package com.bradario.dungeon.test.ui;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.engine.Engine;
import com.bradario.dungeon.ext.DarkColors;
import com.bradario.dungeon.ext.DarkGroup;
import com.bradario.dungeon.ext.DarkImage;
import com.bradario.dungeon.ext.DarkStage;
import com.bradario.dungeon.test.GameManager;
import com.bradario.dungeon.test.settings.ImageStats;
import com.bradario.dungeon.test.settings.PositionSaver;
import com.bradario.dungeon.test.settings.UiImagesTags;

public class GamepadView extends DarkGroup {
    public static String TAG = "GamepadView";
    public DarkImage myMovingPad = new DarkImage("joystick5");
    public DarkImage leftMovingPad = new DarkImage("joystick6");
    public DarkImage rightMovingPad = new DarkImage("joystick6");
    public DarkImage shootPad = new DarkImage("joystick_underlayer");
    public DarkImage shootPadCircle = new DarkImage("joystick_stick");
    public DarkImage startFloatCircle = new DarkImage("joystick_underlayer");
    public DarkImage dragFloatCircle = new DarkImage("joystick_stick");
    public DarkImage circleTouchpad = new DarkImage("joystick2");
    private GameManager gameMan = GameManager.getInstance();
    public Array<DarkImage> controlImages = new Array<>();
    /**
     * After dontShowShootTouchpad sets this to false, setShotType keeps the shoot pad hidden;
     * shootPadVisible does not read this flag.
     */
    private boolean canShowTouchPad = true;

    public GamepadView() {
        setName(TAG);

        addActor(circleTouchpad);
        addActor(myMovingPad);
        addActor(leftMovingPad);
        addActor(rightMovingPad);

        addActor(shootPad);
        addActor(shootPadCircle);

        // Corner defaults; updateControllImagesPositions overwrites them when a saved position or
        // handling stats exist.
        myMovingPad.setPosition(0, 0, Align.bottomLeft);
        leftMovingPad.setPosition(0, 0, Align.bottomLeft);
        rightMovingPad.setPosition(DarkStage.w, 0, Align.bottomRight);
        shootPad.setPosition(DarkStage.w, 0, Align.bottomRight);
        // Centered on the shoot pad; updateControllImagesPositions centres it again after moving
        // shootPad.
        shootPadCircle.setPosition(shootPad.getX(Align.center), shootPad.getY(Align.center), Align.center);
        shootPadCircle.setTouchable(Touchable.disabled);

        addActor(startFloatCircle);
        addActor(dragFloatCircle);
        startFloatCircle.setTouchable(Touchable.disabled);
        dragFloatCircle.setTouchable(Touchable.disabled);
        setMoveType(GameManager.HAND_MOVE_DOUBLE_TAP);
        setShotType(GameManager.HAND_SHOT_CIRCLE);
        initArrays();
        setImagesColor();
        resetPositionsIfNeed();
        updateControllImagesPositions();
    }

    public static GamepadView FindGamePadView() {
        // Gives null when neither stage root holds an actor named TAG.
        GamepadView view = Engine.instance.joystickStage.getRoot().findActor(TAG);
        if (view == null)
            view = Engine.instance.uiStage.getRoot().findActor(TAG);
        return view;
    }

    /**
     * Runs once per name: after the first run the stored "<name>_reset" flag makes it return
     * early. The first run scales and places the image, saves its position through PositionSaver,
     * then sets the flag.
     */
    private void oneReset(float scale, float x, float y, int align, String name, Actor image) {
        boolean hasReset = GameManager.getInstance().getKeeper().loadBool(name + "_reset", false);
        if (hasReset) return;
        image.setScale(scale);
        image.setPosition(x, y, align);
        PositionSaver.savePosition(image, name);
        GameManager.getInstance().getKeeper().saveBool(name + "_reset", true);
    }

    private void resetPositionsIfNeed() {
        oneReset(1, 0, 0, Align.bottomLeft, "circleTouchpad", circleTouchpad);
    }

    private void setImagesColor() {
        // controlImages must already be filled, which is why the constructor calls initArrays
        // before this.
        for (DarkImage i : controlImages) {
            i.setColor(DarkColors.alphaColor);
        }
        shootPadCircle.setColor(DarkColors.alphaColor);
        dragFloatCircle.setColor(DarkColors.alphaColor);
        startFloatCircle.setColor(DarkColors.alphaColor);
    }

    public void dontShowShootTouchpad() {
        canShowTouchPad = false;
    }

    /**
     * Order sets the index used to pair each image with its tag and its handling stats in
     * updateControllImagesPositions.
     */
    public void initArrays() {
        controlImages.add(myMovingPad);
        controlImages.add(leftMovingPad);
        controlImages.add(rightMovingPad);
        controlImages.add(circleTouchpad);
        controlImages.add(shootPad);
    }

    /**
     * Hides every move image first, then shows the set for the given type; a type matching none of
     * the three leaves all of them hidden.
     */
    public void setMoveType(int type) {
        myMovingPad.setVisible(false);
        leftMovingPad.setVisible(false);
        rightMovingPad.setVisible(false);
        startFloatCircle.setVisible(false);
        dragFloatCircle.setVisible(false);
        circleTouchpad.setVisible(false);

        if (type == GameManager.HAND_MOVE_DOUBLE_TAP) {
            leftMovingPad.setVisible(true);
            // In double-tap mode the right pad appears only when the stored shot type is touchpad.
            if (gameMan.getHandleShotType() == GameManager.HAND_SHOT_TOUCHPAD)
                rightMovingPad.setVisible(true);
        } else if (type == GameManager.HAND_MOVE_FLOAT) {
            circleTouchpad.setVisible(true);
            startFloatCircle.setVisible(true);
            dragFloatCircle.setVisible(true);
        } else if (type == GameManager.HAND_MOVE_MY) {
            myMovingPad.setVisible(true);
        }
    }

    public void setShotType(int type) {
        // Example: a circle type with canShowTouchPad false gives show = false, so both shoot
        // images stay hidden.
        boolean show = type == GameManager.HAND_SHOT_CIRCLE && canShowTouchPad;
        shootPad.setVisible(show);
        shootPadCircle.setVisible(show);
    }

    public void shootPadVisible(boolean visible) {
        // Acts only when the stored shot type is circle; for other types both images keep their
        // current visibility.
        if (gameMan.getHandleShotType() == GameManager.HAND_SHOT_CIRCLE) {
            shootPad.setVisible(visible);
            shootPadCircle.setVisible(visible);
        }
    }

    public void updateControllImagesPositions() {
        Array<ImageStats> handlingImages = GameManager.getInstance().getHandlingImagesStats();
        // When the list is non-empty, it is read at the same index as controlImages.
        boolean hasHandling = handlingImages.size > 0;
        // Saved positions take precedence over the handling defaults
        for (int i = 0; i < controlImages.size; i++) {
            ImageStats imageStats = PositionSaver.loadPosition(UiImagesTags.controlTags.get(i));
            if (imageStats.isValid()) {
                imageStats.setTo(controlImages.get(i));
            } else if (hasHandling) {
                handlingImages.get(i).setTo(controlImages.get(i));
            }
        }
        // Maps shootPad's local middle into parent coordinates, so the stick follows the position
        // and scale applied in the loop above.
        Vector2 padCenter = shootPad.localToParentCoordinates(
                new Vector2(shootPad.getWidth()/2, shootPad.getHeight()/2));
        shootPadCircle.setPosition(padCenter.x, padCenter.y, Align.center);
    }

}
