/*
 * A full-screen editor where the player drags and rescales the in-game controls and HUD elements,
 * then stores their layout. Each editable actor is wrapped in a MovingElement in uiActors, and
 * that list is paired index by index with UiImagesTags.allTags when talking to PositionSaver.
 * Touching an element makes it gestureTarget, framed by pickImage, and dragging the loupe scaleBtn
 * rescales it. show() applies the saved layouts, the OK button saves and pushes them to the live
 * game UI, and the reset button restores the defaults built by resetControls and resetUi.
 */
package com.bradario.dungeon.test.settings;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.common.DarkUtils;
import com.bradario.dungeon.common.SceneManager;
import com.bradario.dungeon.engine.LabelStyles;
import com.bradario.dungeon.ext.DarkButton;
import com.bradario.dungeon.ext.DarkGroup;
import com.bradario.dungeon.ext.DarkImage;
import com.bradario.dungeon.ext.DarkStage;
import com.bradario.dungeon.test.CoinsWidget;
import com.bradario.dungeon.test.GameManager;
import com.bradario.dungeon.test.dungeongame.DungeonUILayer;
import com.bradario.dungeon.test.dungeongame.WeaponView;
import com.bradario.dungeon.test.translation.Tr;
import com.bradario.dungeon.test.ui.HeroStatsItemView;
import com.bradario.dungeon.test.ui.StatsView;

/**
 * Гибкая настраиваемая обработка
 */
public class HandlingSetupWindow extends DarkGroup {
    /**
     * Margin from the window edges used by resetUi; PAD_EL is the smaller gap between neighbouring
     * elements.
     */
    private static float PAD = 20;
    private static float PAD_EL = 5;
    public static String TAG = HandlingSetupWindow.class.getSimpleName();
    private DarkImage back = new DarkImage("main_menu_back");
    private DarkImage front = new DarkImage("main_menu");
    /**
     * Selection frame drawn over the touched element; the constructor sets its size to that
     * element's scaled size.
     */
    private DarkImage pickImage = new DarkImage("joystick_quad", 30, 30, 30, 30, DarkStage.halfW * 0.7f, DarkStage.halfH * 0.5f);
    private DarkButton start = new DarkButton("upgrade_btn", LabelStyles.showcard_gothicoutline25, "OK");
    private DarkButton reset = new DarkButton("upgrade_btn", LabelStyles.showcard_gothicoutline25, Tr.get("reset"));
    private DarkImage scaleBtn = new DarkImage("loupe");
    /**
     * Public so createHandling and callers can toggle the pads; which pads are visible depends on
     * the chosen movement and shooting modes.
     */
    public DarkImage myMovingPad = new DarkImage("joystick5"),
            leftMovingPad = new DarkImage("joystick6"), rightMovingPad = new DarkImage("joystick6"),
            shootPad = new DarkImage("joystick2"), circleTouchpad = new DarkImage("joystick2");
    private CoinsWidget coinsWidget = new CoinsWidget();
    private DarkImage reloadBtn = new DarkImage("reload");
    private DarkImage timeButton = new DarkImage("delayer_button");
    private WeaponView weaponView = new WeaponView();
    private StatsView statsView = new StatsView();
    private HeroStatsItemView waveStatus = new HeroStatsItemView("WAVE 1", Color.WHITE, "lvl_back", "lvl_front");
    private DarkImage bagBtn = new DarkImage("backpack_btn");
    private DarkImage pauseBtn = new DarkImage("options_btn");
    private DarkImage activeSkillsView1 = new DarkImage("skill_btn"),
            activeSkillsView2 = new DarkImage("skill_btn"),
            activeSkillsView3 = new DarkImage("skill_btn");
    public DarkButton boosters = new DarkButton("upgrade_btn", LabelStyles.showcard_gothicoutline25, Tr.get("boosters"));
    /**
     * Editable elements in the order initActors adds them; the index of each must match its tag in
     * UiImagesTags.allTags, or positions are saved under the wrong key.
     */
    private Array<MovingElement> uiActors = new Array<>();


    public HandlingSetupWindow() {
        super(DarkStage.w, DarkStage.h);
        setName(TAG);
        front.setSizeIn(DarkStage.w + 100, DarkStage.h + 50);
        front.setOrigin(Align.center);
        front.setScale(1.5f);

        // Children are drawn and hit-tested in the order added, so backgrounds go first and
        // scaleBtn, start and reset come last to sit above the editable elements.
        addActor(back);
        addActor(front);

        start.setPosition(DarkStage.halfW, DarkStage.halfH, Align.center);
        reset.setPosition(DarkStage.halfW, DarkStage.h - reset.getWidth(), Align.top);

        // OK stores every element, pushes the layout to the running game UI if one exists, then
        // closes the editor.
        start.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                save();
                update();
                hide();
            }
        });

        reset.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                resetAllUiAndSave();
            }
        });

        // The window starts hidden; show() loads the saved layout before it appears.
        hide();

        scaleBtn.addListener(scaleBtnGestureListener());

        addActor(pickImage);
        initActors();
        addActorsToGroup();

        // Places everything at its default layout so elements have a position even when nothing is
        // saved yet.
        resetAllUi();

        addActor(scaleBtn);
        addActor(start);
        addActor(reset);
    }

    /**
     * Makes each wrapped actor touchable and draggable, then adds it above pickImage.
     */
    private void addActorsToGroup() {
        for (MovingElement me : uiActors) {
            // An origin of half a pixel keeps scaling anchored near the bottom-left corner, which
            // the frame and scale button positions assume.
            me.actor.setOrigin(.5f, .5f);
            me.actor.addListener(handlingGestureListener(me));
            me.actor.setTouchable(Touchable.enabled);
            addActor(me.actor);
        }
    }

    /**
     * Size on screen after scaling, used to fit the frame and place the scale button at the
     * element's top-right corner.
     */
    private float getScaleHeight(Actor actor) {
        return actor.getHeight() * actor.getScaleY();
    }

    private float getScaleWidth(Actor actor) {
        return actor.getWidth() * actor.getScaleX();
    }

    /**
     * Builds the listener that selects an element on touch and moves it on drag.
     */
    private ActorGestureListener handlingGestureListener(final MovingElement me) {
        return new ActorGestureListener() {
            @Override
            public void pan(InputEvent event, float x, float y, float deltaX, float deltaY) {
                // The deltas are in the actor's own coordinates, so they are multiplied by its
                // scale to move it by the distance the finger travelled in the parent.
                float newX = me.actor.getX() + deltaX * me.actor.getScaleX();
                float newY = me.actor.getY() + deltaY * me.actor.getScaleX();
                me.actor.setPosition(newX, newY);
                // The frame and scale button follow the element so they stay on its bottom-left
                // and top-right corners.
                scaleBtn.setPosition(getScaleWidth(gestureTarget) + gestureTarget.getX(Align.bottomLeft)
                        , getScaleHeight(gestureTarget) + gestureTarget.getY(Align.bottomLeft), Align.topRight);
                pickImage.setPosition(gestureTarget.getX(Align.bottomLeft), gestureTarget.getY(Align.bottomLeft), Align.bottomLeft);
            }

            @Override
            public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Remembers the selected element; the scale listener and resetScaleBtnPosition
                // read it, and scaleBtn stays hidden until this first runs, so it is never used
                // while null.
                gestureTarget = me.actor;
                scaleBtn.setPosition(getScaleWidth(gestureTarget) + gestureTarget.getX(Align.bottomLeft)
                        , getScaleHeight(gestureTarget) + gestureTarget.getY(Align.bottomLeft), Align.topRight);
                pickImage.setPosition(gestureTarget.getX(Align.bottomLeft), gestureTarget.getY(Align.bottomLeft), Align.bottomLeft);
                pickImage.setSize(getScaleWidth(gestureTarget), getScaleHeight(gestureTarget));
                // The frame always shows, but the scale button only for elements created with
                // canScale true (the movement and shooting pads).
                setVisibleScaleElements(true, me.canScale);
            }
        };
    }

    /**
     * Element last touched; null until the first touchDown.
     */
    private Actor gestureTarget;

    /**
     * The first five entries are the scalable pads, the rest can only be moved.
     */
    private void initActors() {
        uiActors.add(new MovingElement(myMovingPad, true));
        uiActors.add(new MovingElement(leftMovingPad, true));
        uiActors.add(new MovingElement(rightMovingPad, true));
        uiActors.add(new MovingElement(circleTouchpad, true));
        uiActors.add(new MovingElement(shootPad, true));

        uiActors.add(new MovingElement(bagBtn, false));
        uiActors.add(new MovingElement(pauseBtn, false));
        uiActors.add(new MovingElement(reloadBtn, false));
        uiActors.add(new MovingElement(timeButton, false));
        uiActors.add(new MovingElement(coinsWidget, false));
        uiActors.add(new MovingElement(weaponView, false));
        uiActors.add(new MovingElement(statsView, false));
        uiActors.add(new MovingElement(waveStatus, false));
        uiActors.add(new MovingElement(activeSkillsView1, false));
        uiActors.add(new MovingElement(activeSkillsView2, false));
        uiActors.add(new MovingElement(activeSkillsView3, false));
        uiActors.add(new MovingElement(boosters, false));
    }

    /**
     * Default pad layout at scale 1: left-side pads anchored at the bottom-left corner, the right
     * pad and shoot pad at the bottom-right.
     */
    private void resetControls() {
        new ImageStats(1f, 0, 0, Align.bottomLeft).setTo(myMovingPad);
        new ImageStats(1f, 0, 0, Align.bottomLeft).setTo(leftMovingPad);
        new ImageStats(1f, DarkStage.w, 0, Align.bottomRight).setTo(rightMovingPad);
        new ImageStats(1f, 0, 0, Align.bottomLeft).setTo(circleTouchpad);
        new ImageStats(1f, DarkStage.w, 0, Align.bottomRight).setTo(shootPad);
    }

    /**
     * Animates the scale button back over 0.1 s so its top-right meets the element's scaled
     * top-right corner; moveTo takes a bottom-left point, hence the subtraction of the button's
     * scaled size.
     */
    private void resetScaleBtnPosition() {
        scaleBtn.addAction(Actions.moveTo(getScaleWidth(gestureTarget)
                        + gestureTarget.getX(Align.bottomLeft) - scaleBtn.getScaleWidth(),
                getScaleHeight(gestureTarget)
                        + gestureTarget.getY(Align.bottomLeft) - scaleBtn.getScaleHeight(),
                0.1f));
    }

    /**
     * Order matters, because later elements are placed relative to ones placed earlier: coins
     * under pause, weapon right of the bag, skills 1 and 3 on either side of skill 2, reload right
     * of skill 3, boosters left of stats.
     */
    private void resetUi() {
        new ImageStats(1f, PAD * 2, getHeight() - PAD, Align.topLeft).setTo(bagBtn);
        new ImageStats(1f, getWidth() - PAD, getHeight() - 20, Align.topRight).setTo(pauseBtn);
        new ImageStats(1f, getWidth() - PAD, getHeight() / 2, Align.right).setTo(timeButton);
        new ImageStats(1f, PAD * 2, pauseBtn.getY() - PAD, Align.topLeft).setTo(coinsWidget);
        new ImageStats(1f, bagBtn.getX(Align.right) + PAD, getHeight() - PAD, Align.topLeft).setTo(weaponView);
        new ImageStats(1f, pauseBtn.getX() - PAD, getHeight() - PAD, Align.topRight).setTo(statsView);
        new ImageStats(1f, statsView.getX(), statsView.getY(), Align.topLeft).setTo(waveStatus);
        new ImageStats(1f, DarkStage.halfW, PAD, Align.bottom).setTo(activeSkillsView2);
        // For example, if skill 2 has its left edge at x = 400, skill 1 gets its right edge at 400
        // - 10 = 390.
        new ImageStats(1f, activeSkillsView2.getX(Align.left) - PAD_EL * 2, PAD, Align.bottomRight).setTo(activeSkillsView1);
        new ImageStats(1f, activeSkillsView2.getX(Align.right) + PAD_EL * 2, PAD, Align.bottomLeft).setTo(activeSkillsView3);
        new ImageStats(1f, activeSkillsView3.getX(Align.right) + PAD_EL * 2, PAD, Align.bottomLeft).setTo(reloadBtn);
        new ImageStats(1f, statsView.getX(Align.left) - PAD_EL * 2, statsView.getY(Align.top), Align.topRight).setTo(boosters);
    }


    /**
     * Dragging the loupe sets the element's scale from the distance between the element's
     * bottom-left corner and the loupe's top-right corner.
     */
    private ActorGestureListener scaleBtnGestureListener() {
        return new ActorGestureListener() {
            // Scale bounds for the selected element.
            float minScale = 0.25f, maxScale = 2f;
            @Override
            public void pan(InputEvent event, float x, float y, float deltaX, float deltaY) {
                // The button moves freely under the finger; the element's scale is derived from
                // where it ends up.
                scaleBtn.setPosition(scaleBtn.getX() + deltaX, scaleBtn.getY() + deltaY);
                float xScaleBtn = scaleBtn.getX(Align.right);
                float yScaleBtn = scaleBtn.getY(Align.top);
                float xElement = gestureTarget.getX(Align.bottomLeft);
                float yElement = gestureTarget.getY(Align.bottomLeft);
                // The target's own size divided into these distances gives the wanted scale on
                // each axis.
                float scaledWidth = xScaleBtn - xElement;
                float scaledHeight = yScaleBtn - yElement;
                float width = gestureTarget.getWidth();
                float height = gestureTarget.getHeight();
                float xScaleBound = scaledWidth / width;
                float yScaleBound = scaledHeight / height;
                gestureTarget.setScale(xScaleBound);
                // Takes the larger axis ratio and clamps it; for a 100x100 element at (0,0) with
                // the loupe corner at (150,120), the ratios are 1.5 and 1.2, so the scale becomes
                // 1.5.
                float scale = xScaleBound < yScaleBound ? yScaleBound : xScaleBound;
                scale = MathUtils.clamp(scale, minScale, maxScale);
                gestureTarget.setScale(scale);
                pickImage.setSize(getScaleWidth(gestureTarget), getScaleHeight(gestureTarget));
            }

            // On release the loupe snaps back to the element's corner, since the clamp may have
            // left it off the corner.
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                resetScaleBtnPosition();
            }
        };
    }

    /**
     * Outside the menu a game layer exists, and it reapplies the saved positions to its own
     * elements.
     */
    private void update() {
        if (!SceneManager.isMenu)
            DungeonUILayer.instance.setElementsPositions();
    }

    /**
     * Saves the current position only for tags that have no stored keys, leaving existing entries
     * untouched.
     */
    public void FixNullPositions() {
        for (int i = 0; i < uiActors.size; i++) {
            String tag = UiImagesTags.allTags.get(i);
            if (!PositionSaver.HasPosition(tag))
                PositionSaver.savePosition(uiActors.get(i).actor, tag);
        }
    }

    /**
     * Shows the movement pad for the chosen mode; rightMovingPad appears only with double-tap
     * movement and touchpad shooting, and shootPad only with circle shooting.
     */
    public void createHandling(int choseyouMovement, int choseyouShooting) {
        myMovingPad.setVisible(false);
        leftMovingPad.setVisible(false);
        rightMovingPad.setVisible(false);
        circleTouchpad.setVisible(false);
        if (choseyouMovement == GameManager.HAND_MOVE_DOUBLE_TAP) {
            leftMovingPad.setVisible(true);
            if (choseyouShooting == GameManager.HAND_SHOT_TOUCHPAD) {
                rightMovingPad.setVisible(true);
            }
        } else if (choseyouMovement == GameManager.HAND_MOVE_FLOAT) {
            circleTouchpad.setVisible(true);
        } else if (choseyouMovement == GameManager.HAND_MOVE_MY) {
            myMovingPad.setVisible(true);
        }
        if (choseyouShooting == GameManager.HAND_SHOT_CIRCLE) {
            shootPad.setVisible(true);
        } else {
            shootPad.setVisible(false);
        }
    }

    /**
     * Also hides the frame and scale button, since the previous selection no longer matches the
     * new positions.
     */
    public void resetAllUi() {
        resetControls();
        resetUi();
        setVisibleScaleElements(false, false);
    }

    public void resetAllUiAndSave() {
        resetAllUi();
        save();
    }

    /**
     * Each actor is stored under the tag at the same index in UiImagesTags.allTags.
     */
    public void save() {
        for (int i = 0; i < uiActors.size; i++) {
            PositionSaver.savePosition(uiActors.get(i).actor, UiImagesTags.allTags.get(i));
        }
    }

    public void setElementsPositions() {
        for (int i = 0; i < uiActors.size; i++) {
            ImageStats is = PositionSaver.loadPosition(UiImagesTags.allTags.get(i));
            // Entries with no stored scale load as scale 0 and are skipped, so those elements keep
            // their current placement.
            if (is.isValid()) {
                DarkUtils.log(UiImagesTags.allTags.get(i), is.toString());
                is.setTo(uiActors.get(i).actor);
            }
        }
    }

    public void setVisibleScaleElements(boolean isVisible, boolean scaleVisible) {
        pickImage.setVisible(isVisible);
        scaleBtn.setVisible(scaleVisible);
    }

    /**
     * Saved layouts are applied before the window becomes visible, and any earlier selection is
     * cleared.
     */
    @Override
    public void show() {
        setVisibleScaleElements(false, false);
        setElementsPositions();
        super.show();
    }
}
