/*
 * Full-screen editor in which the player drags and rescales HUD elements and joysticks over a menu
 * backdrop and then stores their layout. The constructor builds every element, registers each one
 * as an ActorSlot in items, applies default placement through initLayout and starts hidden, while
 * show reloads saved stats through LayoutStorage. Touching an element makes it the selected one
 * and places the selection frame on it, plus the loupe for draggable slots, and dragging the loupe
 * rescales that element. OK saves every slot, refreshes the live HUD outside the menu and hides
 * the window, while reset restores the defaults and saves them at once. Slot i is stored under tag
 * i of HudLayout.hudElements, so both lists must keep the same order.
 */
package com.bradario.dungeon.setup;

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
import com.bradario.dungeon.audio.GameStyles;
import com.bradario.dungeon.controls.StatusBars;
import com.bradario.dungeon.controls.WaveBarWidget;
import com.bradario.dungeon.localization2.Translator;
import com.bradario.dungeon.misc.CoinCounter;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.ui.BaseGroup;
import com.bradario.dungeon.ui.DarkButton;
import com.bradario.dungeon.ui.GameStage;
import com.bradario.dungeon.ui.TextureImage;
import com.bradario.dungeon.ui.hud.AmmoPanel;
import com.bradario.dungeon.ui.hud.GameHud;
import com.bradario.dungeon.util.GameUtils;
import com.bradario.dungeon.util.ScreenRouter;

/**
 * Окно настройки визуальных элементов.
 */
public class HandlingSetupWindow extends BaseGroup {
    /**
     * Used as the group's name, set in the constructor.
     */
    public static String TITLE = "HandlingSetupWindow";
    // Отступ от границ экрана.
    private static float MARGIN = 20;
    /**
     * Set by an element's touchDown; the loupe and element drag handlers read it, so they rely on
     * an element having been touched first.
     */
    private Actor selected;
    // Изображения для меню
    private TextureImage menuBackground;
    private TextureImage menuImage;
    /**
     * Moved and resized to cover the scaled bounds of the selected element.
     */
    private TextureImage selectionFrame;
    private DarkButton okButton;
    private DarkButton resetButton;
    /**
     * Handle kept at the top-right corner of the selected element; dragging it changes that
     * element's scale.
     */
    private TextureImage loupe;
    public TextureImage joystickFirst;
    public TextureImage joystickSecond;
    public TextureImage joystickThird;
    public TextureImage joystickFourth;
    public TextureImage joystickFifth;

    private CoinCounter coinCounter;
    private TextureImage reloadButton;
    private TextureImage delayerButton;
    private AmmoPanel weaponPanel;
    private StatusBars statusBars;
    private WaveBarWidget waveLabel;

    private TextureImage backpackButton;
    private TextureImage optionsButton;
    private TextureImage skillButtonFirst;
    private TextureImage skillButtonSecond;
    private TextureImage skillButtonThird;
    public DarkButton boostersButton;
    /**
     * Editable elements in a fixed order; index i pairs with HudLayout.hudElements tag i when
     * saving and loading.
     */
    private Array<ActorSlot> items;


    public HandlingSetupWindow() {
        super(GameStage.worldWidth, GameStage.worldHeight);
        setName(TITLE);
        menuBackground = new TextureImage("main_menu_back");
        menuImage = new TextureImage("main_menu");
        selectionFrame = new TextureImage("joystick_quad", 30, 30, 30, 30, GameStage.centerX * .7f, GameStage.centerY * .5f);
        okButton = new DarkButton("upgrade_btn", GameStyles.outlineStyle, "OK");
        resetButton = new DarkButton("upgrade_btn", GameStyles.outlineStyle, Translator.translate("reset"));
        loupe = new TextureImage("loupe");
        joystickFirst = new TextureImage("joystick5");
        joystickSecond = new TextureImage("joystick6");
        joystickThird = new TextureImage("joystick6");
        joystickFourth = new TextureImage("joystick2");
        joystickFifth = new TextureImage("joystick2");

        coinCounter = new CoinCounter();
        reloadButton = new TextureImage("reload");
        delayerButton = new TextureImage("delayer_button");
        weaponPanel = new AmmoPanel();

        statusBars = new StatusBars();

        waveLabel = new WaveBarWidget("WAVE 1", Color.WHITE, "lvl_back", "lvl_front");

        backpackButton = new TextureImage("backpack_btn");
        optionsButton = new TextureImage("options_btn");

        skillButtonFirst = new TextureImage("skill_btn");
        skillButtonSecond = new TextureImage("skill_btn");
        skillButtonThird = new TextureImage("skill_btn");

        boostersButton = new DarkButton("upgrade_btn", GameStyles.outlineStyle, Translator.translate("boosters"));

        items = new Array<>();


        // Scaled by 1.5 about its centre so the picture overfills the stage edges.
        menuImage.fitInside(GameStage.worldWidth + 100, GameStage.worldHeight + 50);
        menuImage.setOrigin(Align.center);
        menuImage.setScale(1.5f);


        addActor(menuBackground);
        addActor(menuImage);


        okButton.setPosition(GameStage.centerX, GameStage.centerY, Align.center);
        resetButton.setPosition(GameStage.centerX, GameStage.worldHeight - resetButton.getWidth(), Align.top);


        // Saving comes before applySettings, so the stored layout already matches the screen when
        // the live HUD is refreshed.
        okButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                saveLayout();
                applySettings();
                hide();
            }
        });
        resetButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                resetLayout();
            }
        });
        // The window stays hidden until show is called, and show also loads the saved layout.
        hide();
        loupe.addListener(createLoupeListener());

        // Scene2d draws and hit-tests children in the order they are added, so the frame sits
        // under the elements while the loupe and the buttons, added last, sit on top and get
        // touches first.
        addActor(selectionFrame);

        fillItems();
        addItemActors();

        // Default placement runs after the elements are added; saved values only replace it when
        // show calls loadLayout.
        initLayout();

        addActor(loupe);
        addActor(okButton);
        addActor(resetButton);

    }

    /**
     * snap loupe to selected actor
     */
    private void snapLoupeToSelected() {
        // Over 0.1 s this moves the loupe's bottom-left corner so that its top-right corner lands
        // on the selected element's scaled top-right corner, x plus width times scale.
        loupe.addAction(Actions.moveTo(getScaledWidth(selected) + selected.getX(Align.bottomLeft) - loupe.getScaledWidth(),
                getScaledHeight(selected) + selected.getY(Align.bottomLeft) - loupe.getScaledHeight(), .1f));
    }

    /**
     * Ставим кнопки по местам
     */
    private void layoutButtons() {
        // Each placement below may read the position of an element placed above it: the coin
        // counter uses the options button, the weapon panel uses the backpack, the wave label and
        // boosters button use the status bars, and each skill and reload button chains off the one
        // before it. Keep this order when changing it.
        new ImageStats(1, MARGIN * 2, getHeight() - MARGIN, Align.topLeft).applyTo(backpackButton);
        new ImageStats(1, getWidth() - MARGIN, getHeight() - 20, Align.topRight).applyTo(optionsButton);
        new ImageStats(1, getWidth() - MARGIN, getHeight() / 2, Align.right).applyTo(delayerButton);

        new ImageStats(1, MARGIN * 2, optionsButton.getY() - MARGIN, Align.topLeft).applyTo(coinCounter);
        new ImageStats(1, backpackButton.getX(Align.right) + MARGIN, getHeight() - MARGIN, Align.topLeft).applyTo(weaponPanel);
        new ImageStats(1, optionsButton.getX() - MARGIN, getHeight() - MARGIN, Align.topRight).applyTo(statusBars);
        new ImageStats(1, statusBars.getX(), statusBars.getY(), Align.topLeft).applyTo(waveLabel);

        new ImageStats(1, GameStage.centerX, MARGIN, Align.bottom).applyTo(skillButtonSecond);
        new ImageStats(1, skillButtonSecond.getX(Align.left) - 10, MARGIN, Align.bottomRight).applyTo(skillButtonFirst);
        new ImageStats(1, skillButtonSecond.getX(Align.right) + 10, MARGIN, Align.bottomLeft).applyTo(skillButtonThird);
        new ImageStats(1, skillButtonThird.getX(Align.right) + 10, MARGIN, Align.bottomLeft).applyTo(reloadButton);
        new ImageStats(1, statusBars.getX(Align.left) - 10, statusBars.getY(Align.top), Align.topRight).applyTo(boostersButton);
    }

    private ActorGestureListener createLoupeListener() {
        return new ActorGestureListener() {
            // Limits for the resulting scale of the selected element.
            float minScale = .25f;
            float maxScale = 2f;

            @Override
            public void pan(InputEvent event, float x, float y, float deltaX, float deltaY) {
                loupe.setPosition(loupe.getX() + deltaX, loupe.getY() + deltaY);
                // The scale comes from the distance between the selected element's bottom-left
                // corner and the loupe's top-right corner, divided by the unscaled size, and the
                // larger ratio wins; for example, a 100 by 50 element at (200, 100) with the loupe
                // corner at (350, 160) gives 1.5 and 1.2, so the scale becomes 1.5.
                float ax = loupe.getX(Align.right) - selected.getX(Align.bottomLeft);
                float ay = loupe.getY(Align.top) - selected.getY(Align.bottomLeft);
                float width = selected.getWidth();
                float height = selected.getHeight();

                float sx = ax / width;
                float sy = ay / height;
                selected.setScale(sx);
                // the larger of both ratios wins
                float scale = sx < sy ? sy : sx;
                scale = MathUtils.clamp(scale, minScale, maxScale);
                selected.setScale(scale);
                //do not forget to update selection frame size
                selectionFrame.setSize(getScaledWidth(selected), getScaledHeight(selected));
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // After clamping the loupe can be left off the corner, so on release it snaps back
                // to the element's scaled corner.
                snapLoupeToSelected();
            }
        };
    }

    /**
     * The live HUD is refreshed only when ScreenRouter.inMenu is false.
     */
    private void applySettings() {
        if (!ScreenRouter.inMenu) {
            GameHud.instance.updateButtonState();
        }

    }

    private void addItemActors() {
        //add items to stage
        for (ActorSlot slot : items) {
            // Origin is in local pixels, so half a unit keeps scaling anchored at the bottom-left
            // corner; the loupe and frame maths adds the scaled size to the unscaled x and y on
            // this basis.
            slot.actor.setOrigin(.5f, .5f);
            slot.actor.addListener(createItemListener(slot));
            // Without a touchable setting the gesture listener would get no events.
            slot.actor.setTouchable(Touchable.enabled);
            addActor(slot.actor);
        }
    }

    private float getScaledHeight(Actor actor) {
        return actor.getHeight() * actor.getScaleY();
    }

    private float getScaledWidth(Actor actor) {
        return actor.getWidth() * actor.getScaleX();
    }

    private ActorGestureListener createItemListener(ActorSlot it) {
        return new ActorGestureListener() {
            @Override
            public void pan(InputEvent event, float x, float y, float deltaX, float deltaY) {
                // After the element moves, the loupe and the frame are placed again so they follow
                // it during the drag.
                float newX = it.actor.getX() + deltaX * it.actor.getScaleX();
                float newY = it.actor.getY() + deltaY * it.actor.getScaleX();
                it.actor.setPosition(newX, newY);
                loupe.setPosition(getScaledWidth(selected) + selected.getX(Align.bottomLeft), getScaledHeight(selected) + selected.getY(Align.bottomLeft), Align.topRight);
                selectionFrame.setPosition(selected.getX(Align.bottomLeft), selected.getY(Align.bottomLeft), Align.bottomLeft);
            }

            @Override
            public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Touch selects this element: the loupe goes to its top-right corner and the frame
                // takes its scaled bounds.
                selected = it.actor;
                loupe.setPosition(getScaledWidth(selected) + selected.getX(Align.bottomLeft), getScaledHeight(selected) + selected.getY(Align.bottomLeft), Align.topRight);
                selectionFrame.setPosition(selected.getX(Align.bottomLeft), selected.getY(Align.bottomLeft), Align.bottomLeft);
                selectionFrame.setSize(getScaledWidth(selected), getScaledHeight(selected));
                // The frame is shown for every element, but the loupe only for draggable slots, so
                // only joysticks can be resized.
                setPanelsVisible(true, it.draggable);
            }

        };
    }

    private void fillItems() {
        // joysticks always "draggable"
        items.add(new ActorSlot(joystickFirst, true));
        items.add(new ActorSlot(joystickSecond, true));
        items.add(new ActorSlot(joystickThird, true));
        items.add(new ActorSlot(joystickFifth, true));
        items.add(new ActorSlot(joystickFourth, true));

        items.add(new ActorSlot(backpackButton, false));
        items.add(new ActorSlot(optionsButton, false));
        items.add(new ActorSlot(reloadButton, false));
        items.add(new ActorSlot(delayerButton, false));
        items.add(new ActorSlot(coinCounter, false));
        items.add(new ActorSlot(weaponPanel, false));
        items.add(new ActorSlot(statusBars, false));
        items.add(new ActorSlot(waveLabel, false));


        items.add(new ActorSlot(skillButtonFirst, false));
        items.add(new ActorSlot(skillButtonSecond, false));
        items.add(new ActorSlot(skillButtonThird, false));
        items.add(new ActorSlot(boostersButton, false));

    }

    /**
     * Joysticks overlap in the bottom corners by default: first, second and fifth at bottom-left,
     * third and fourth at bottom-right; setControlMode shows only some of them.
     */
    private void placeJoysticks() {
        new ImageStats(1, 0, 0, Align.bottomLeft).applyTo(joystickFirst);
        new ImageStats(1, 0, 0, Align.bottomLeft).applyTo(joystickSecond);
        new ImageStats(1, GameStage.worldWidth, 0, Align.bottomRight).applyTo(joystickThird);
        new ImageStats(1, 0, 0, Align.bottomLeft).applyTo(joystickFifth);
        new ImageStats(1, GameStage.worldWidth, 0, Align.bottomRight).applyTo(joystickFourth);
    }

    public void saveLayout() {
        for (int i = 0; i < items.size; i++) {
            // Writes the centre, scale and centre alignment of each slot under its matching tag.
            LayoutStorage.saveActorLayout(items.get(i).actor, HudLayout.hudElements.get(i));
        }
    }

    public void loadLayout() {
        for (int i = 0; i < items.size; i++) {

            ImageStats stats = LayoutStorage.loadImageStats(HudLayout.hudElements.get(i));
            // A zero scale means nothing is stored for this tag, so the element keeps its current
            // placement.
            if (stats.isEnabled()) {
                GameUtils.log(HudLayout.hudElements.get(i), stats.toString());
                stats.applyTo(items.get(i).actor);
            }
        }
    }

    public void setPanelsVisible(boolean selectionVisible, boolean draggable) {
        selectionFrame.setVisible(selectionVisible);
        loupe.setVisible(draggable);
    }

    @Override
    public void show() {
        // Panels are hidden before loading, since positions may change and the old selection no
        // longer matches.
        setPanelsVisible(false, false);
        loadLayout();
        super.show();
    }

    /**
     * если нет сохраненных значений, то позиция берется по-умолчанию и сохраняется
     */
    public void saveMissingDefaults() {
        for (int i = 0; i < items.size; i++) {
            String tag = HudLayout.hudElements.get(i);
            // Only tags with no stored entry at all get the current placement, so layouts the
            // player saved are kept.
            if (!LayoutStorage.hasSavedLayout(tag)) {
                LayoutStorage.saveActorLayout(items.get(i).actor, tag);
            }
        }
    }

    /**
     * Joysticks one, two, three and five start hidden, and at most the ones matching the control
     * types are shown again. Joystick four depends only on aimHandling.
     */
    public void setControlMode(int moveHandling, int aimHandling) {
        joystickFirst.setVisible(false);
        joystickSecond.setVisible(false);
        joystickThird.setVisible(false);
        joystickFifth.setVisible(false);

        // For example, tap movement with screen aim shows the second and third joysticks, stick
        // movement shows only the fifth, drag movement shows only the first, and any other
        // movement value shows none of these four.
        if (moveHandling == GameProfile.tapMove) {
            joystickSecond.setVisible(true);
            if (aimHandling == GameProfile.screenAim) {
                joystickThird.setVisible(true);
            }
        } else {
            if (moveHandling == GameProfile.stickMove) {
                joystickFifth.setVisible(true);
            } else if (moveHandling == GameProfile.dragMove) {
                joystickFirst.setVisible(true);
            }
        }
        joystickFourth.setVisible(aimHandling == GameProfile.padAim);
    }

    public void initLayout() {
        // Joysticks are placed before buttons, and the panels are then hidden because the previous
        // selection no longer matches.
        placeJoysticks();
        layoutButtons();
        setPanelsVisible(false, false);
    }

    /**
     * resets positions, scale for all actors
     */
    public void resetLayout() {
        // Saving right after the defaults are applied overwrites the stored layout, so the next
        // show loads the defaults too.
        initLayout();
        saveLayout();
    }
}
