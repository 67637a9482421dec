/*
 * Builds the options window: a screen-wide dark backdrop, a top row of buttons, a scrollable grid
 * of four sliders and three check boxes, a close button and title, and a row of icon buttons at
 * the bottom right that open nested rating, link and cloud windows. Every control writes its new
 * value to the GameManager singleton and then reads the stored value back into the widget through
 * the update helpers, so the widgets show what GameManager holds. The constructor syncs every
 * control this way before calling hide(), so the window is built hidden. The nested windows are
 * added last, so they draw above the rest of the window.
 */
package com.bradario.dungeon.test.settings;

import com.talmetec.Analytic;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.common.DarkUtils;
import com.bradario.dungeon.engine.Assets;
import com.bradario.dungeon.engine.Engine;
import com.bradario.dungeon.engine.LabelStyles;
import com.bradario.dungeon.engine.SoundManager;
import com.bradario.dungeon.ext.DarkButton;
import com.bradario.dungeon.ext.DarkImage;
import com.bradario.dungeon.ext.DarkStage;
import com.bradario.dungeon.ext.NinePatchParameter;
import com.bradario.dungeon.ext.ScaleTargetClickListener;
import com.bradario.dungeon.test.AssetPath;
import com.bradario.dungeon.test.GameManager;
import com.bradario.dungeon.test.Window;
import com.bradario.dungeon.test.mainmenu.CloudWindowController;
import com.bradario.dungeon.test.mainmenu.URLDialogWindow;
import com.bradario.dungeon.test.mainmenu.URLS;
import com.bradario.dungeon.test.rating.RatingWindow;
import com.bradario.dungeon.test.translation.LangSelectWindow;
import com.bradario.dungeon.test.translation.Tr;
import com.bradario.dungeon.test.ui.ChooseControlWindow;

public class SettingsWindow extends Window {

    public static String TAG = "SettingsWindow";

    public Label title = new Label(Tr.get("options"), LabelStyles.showcard_gothicoutline25);

    public DarkImage close = new DarkImage("close_btn");

    /**
     * Sized to the whole stage and centred on the window, so it covers the screen around the
     * window; it is added first so everything else draws on top of it.
     */
    private DarkImage blackQuad = new DarkImage("quad", 5, 5, 5, 5, DarkStage.w, DarkStage.h);

    private DarkButton handling = new DarkButton("upgrade_btn", LabelStyles.showcard_gothicoutline25, Tr.get("handling"));
    private DarkButton lang = new DarkButton("upgrade_btn", LabelStyles.showcard_gothicoutline25, Tr.get("lang"));
    public DarkButton menu = new DarkButton("sell_btn", LabelStyles.showcard_gothicoutline25, Tr.get("home"));


    public DarkImage back;

    private SliderSettingsElement musicSlider, soundSlider, vibroSlider, aimSlider;
    private CheckBoxSettingsElement cameraShakeElement, showBloodElement, notificationElement;

    private GameManager gameMan = GameManager.getInstance();

    public DarkImage siteBtn = new DarkImage("ui_site"), smileBtn = new DarkImage("smile"), cloudButton = new DarkImage("diskette");
    private CloudWindowController cloudController = new CloudWindowController();
    public RatingWindow ratingWindow = new RatingWindow();

    public URLDialogWindow dialogWindow = new URLDialogWindow();

    public SettingsWindow(boolean showLangButton) {
        super(1000, 600);
        setName(TAG);
        blackQuad.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        addActor(blackQuad);

        back = new DarkImage("gui_back", 20, 20, 20, 20, getWidth(), getHeight());

        Table table = new Table();
        table.add(handling);
        // Only one of lang and menu is added as the second button; the other is still built, and
        // lang's height is used below either way.
        if (showLangButton) {
            table.add(lang).padLeft(20);
        } else {
            table.add(menu).padLeft(20);
        }
        table.pack();
        // The row is centred horizontally, with its top 20 units below the top edge of the window.
        table.setPosition(getX(Align.center), getY(Align.top) - 20, Align.top);


        // Derived from half the 1000-wide window: 430 for sliders, 400 for check boxes and a 450
        // minimum cell width.
        float sliderWidth = getWidth() / 2 - 70;
        float checkBoxWidth = getWidth() / 2 - 100;
        float minWidth = (getWidth() / 2) - 50;

        // Music and sound run from 0 to 1 in steps of 0.1, vibration from 0 to 200 in steps of
        // 0.01, and aim from 0 to 300 in steps of 25.
        musicSlider = new SliderSettingsElement(Tr.get("music"), sliderWidth, 0f, 1f, 0.1f);
        soundSlider = new SliderSettingsElement(Tr.get("sound"), sliderWidth, 0f, 1f, 0.1f);
        vibroSlider = new SliderSettingsElement(Tr.get("vibro"), sliderWidth, 0f, 200f, 0.01f);
        aimSlider = new SliderSettingsElement(Tr.get("aim"), sliderWidth, 0f, 300f, 25f);
        cameraShakeElement = new CheckBoxSettingsElement(Tr.get("camera_shake"), checkBoxWidth);
        showBloodElement = new CheckBoxSettingsElement(Tr.get("show_blood"), checkBoxWidth);
        notificationElement = new CheckBoxSettingsElement(Tr.get("notification"), checkBoxWidth);


        // Two columns, with sliders on the left and check boxes on the right; row() ends each
        // pair, so aim sits alone in the last row.
        Table settingsTable = new Table();
        settingsTable.add(musicSlider).minWidth((minWidth));
        settingsTable.add(notificationElement).minWidth((minWidth)).row();
        settingsTable.add(soundSlider).minWidth((minWidth));
        settingsTable.add(cameraShakeElement).minWidth((minWidth)).row();
        settingsTable.add(vibroSlider).minWidth((minWidth));
        settingsTable.add(showBloodElement).minWidth((minWidth)).row();
        settingsTable.add(aimSlider).minWidth((minWidth)).row();
		settingsTable.pack();

        ScrollPane scrollPane = new ScrollPane(settingsTable);
        // Height is 600 minus twice the button height minus 20, which leaves room for the top row
        // and the bottom icons.
        scrollPane.setSize(getWidth() - 50, getHeight() - lang.getHeight() * 2 - 20);
        scrollPane.setPosition(table.getX(Align.center), table.getY(Align.bottom) - 20, Align.top);
        // Scrolling is kept plain: no overscroll, no fling, no smoothing, and scroll bars always
        // shown. With cancelTouchFocus off, starting a scroll does not take the touch away from a
        // slider being dragged.
        scrollPane.setOverscroll(false, false);
        scrollPane.setFlingTime(-1f);
        scrollPane.setSmoothScrolling(false);
        scrollPane.setFadeScrollBars(false);
        scrollPane.setCancelTouchFocus(false);

        ScrollPane.ScrollPaneStyle style = scrollPane.getStyle();
        style.vScrollKnob = new NinePatchDrawable(DarkUtils.createNinePatch(Assets.getRegion("cell_round"), 20, 20, 20, 20, 40, 40));
        style.vScroll = new NinePatchDrawable(DarkUtils.createNinePatch(Assets.getRegion("gui_back"), 20, 20, 20, 20, 40, 40));


        // A nine-patch frame with the same size and anchor as the scroll pane; it is added before
        // the pane, so it draws behind it.
        Actor holder = new DarkImage("gui_holder", new NinePatchParameter(20, 20, 20, 20, (int) scrollPane.getWidth(), (int) scrollPane.getHeight()));
        holder.setPosition(table.getX(Align.center), table.getY(Align.bottom) - 20, Align.top);

        // The close button's bottom-right corner sits 4 units below the top-right corner of the
        // window, so most of the button rises above the window, and the title is centred on the
        // same height.
        close.setPosition(getWidth(), getHeight() - 4f, Align.bottomRight);
        title.setPosition(getWidth() / 2, close.getY(Align.center), Align.center);

        // The site icon's corner is 75 units in from the bottom-right; cloud and smile follow
        // leftwards with 25-unit gaps and the same vertical centre. On iOS the cloud icon is
        // positioned but never added, so a gap is left between the other two.
        siteBtn.setPosition(getWidth() - 75, 75, Align.bottomRight);
        cloudButton.setPosition(siteBtn.getX() - 25, siteBtn.getY(Align.center), Align.right);
        smileBtn.setPosition(cloudButton.getX() - 25, cloudButton.getY(Align.center), Align.right);

        ratingWindow.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        dialogWindow.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        cloudController.cloudWindow.setPosition(getWidth() / 2, getHeight() / 2, Align.center);


        addActor(back);
        addActor(table);
        addActor(holder);
        addActor(scrollPane);
        addActor(close);
        addActor(title);
        addActor(smileBtn);
        addActor(siteBtn);
        if (Gdx.app.getType() != Application.ApplicationType.iOS) {
            addActor(cloudButton);
        }
        addActor(cloudController.cloudWindow);
        addActor(ratingWindow);
        addActor(dialogWindow);


        handling.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                ((ChooseControlWindow) Engine.instance.uiStage.getRoot().findActor(ChooseControlWindow.TAG)).show();
                Analytic.ins.OptionsClickControls();
            }
        });

        lang.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                ((LangSelectWindow) Engine.instance.uiStage.getRoot().findActor(LangSelectWindow.TAG)).show();
                Analytic.ins.OptionsClickLang();
            }
        });


        musicSlider.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // Stops the scroll pane's drag, so moving a slider does not also scroll the list.
                scrollPane.cancel();
                gameMan.setMusicVolume(musicSlider.getValue());
                // Slider.setValue fires another change event only when the value differs, so
                // reading back a value that GameManager stored unchanged does not loop.
                updateMusicSlider();
            }
        });

        soundSlider.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                scrollPane.cancel();
                gameMan.setSoundVolume(soundSlider.getValue());
                updateSoundSlider();
            }
        });

        // This goes to the element group, not the inner slider, because the element only overrides
        // addListener for ChangeListener. Touches bubble up from the slider, and the sample plays
        // once on release at the new volume.
        soundSlider.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                SoundManager.ins().playSound(AssetPath.HEADSHOT);
            }
        });

        vibroSlider.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                scrollPane.cancel();
                // The value is truncated to an int, so the 0.01 step has no effect on what is
                // stored; 57.89, for example, is saved as 57.
                gameMan.setVibroState((int) vibroSlider.getValue());
                updateVibroSlider();
            }
        });

        aimSlider.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                scrollPane.cancel();
                gameMan.setAimDistance(aimSlider.getValue());
                updateAimSlider();
            }
        });


        cameraShakeElement.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Toggles by reading the current flag and storing its negation, then refreshes the
                // element; the same pattern is used for blood and notifications.
                gameMan.setCameraShakeState(!gameMan.getCameraShakeState());
                updateCameraShakeElement();
            }
        });

        showBloodElement.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                gameMan.setShowBloodState(!gameMan.getShowBloodState());
                updateShowBloodElement();
            }
        });

        notificationElement.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                gameMan.setNotification(!gameMan.getNotification());
                updateNotificationElement();
            }
        });


        siteBtn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The dialog receives the translated prompt and the URL, and handles the
                // confirmation and opening.
                dialogWindow.show(Tr.get("site_dialog"), URLS.EROWDEV_URL);
                Analytic.ins.OptionsClickWWW();
            }
        });

        // Uses ScaleTargetClickListener rather than a plain ClickListener, unlike the other icon
        // buttons.
        cloudButton.addListener(new ScaleTargetClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                cloudController.show();
                Analytic.ins.OptionsClickSave();
            }
        });

        smileBtn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                ratingWindow.show();
                Analytic.ins.RatingOpen();
            }
        });

        DarkUtils.addCloseListener(close, this);
        // Syncs every control from GameManager before hiding, so the window is built hidden and
        // shows the saved values when it is next shown.
        updateMusicSlider();
        updateSoundSlider();
        updateVibroSlider();
        updateAimSlider();
        updateCameraShakeElement();
        updateShowBloodElement();
        updateNotificationElement();
        hide();
    }

    /**
     * Each update helper pushes one GameManager value into its widget; they run once at
     * construction and after each change.
     */
    private void updateAimSlider() {
        aimSlider.update(gameMan.getAimDistance());
    }

    private void updateCameraShakeElement() {
        cameraShakeElement.update(gameMan.getCameraShakeState());
    }

    private void updateMusicSlider() {
        musicSlider.update(gameMan.getMusicVolume());
    }

    private void updateNotificationElement() {
        notificationElement.update(gameMan.getNotification());
    }

    private void updateShowBloodElement() {
        showBloodElement.update(gameMan.getShowBloodState());
    }

    private void updateSoundSlider() {
        soundSlider.update(gameMan.getSoundVolume());
    }

    private void updateVibroSlider() {
        vibroSlider.update(gameMan.getVibroState());
    }
}
