/*
 * Builds a 1000 by 600 options overlay whose sliders and checkboxes edit the shared GameProfile.
 * Each control listener writes its new value to the profile and then calls the matching refresh
 * method, which reads the value back and puts it on the control, so the display shows what the
 * profile stored. The constructor runs every refresh method once to load saved values and then
 * hides the window. Header buttons open other windows looked up by name on the HUD stage, while
 * the three corner icons open dialogs that are children of this window.
 */
package com.bradario.dungeon.setup;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.audio.AudioManager;
import com.bradario.dungeon.audio.Assets;
import com.bradario.dungeon.audio.GameRenderer;
import com.bradario.dungeon.audio.GameStyles;
import com.bradario.dungeon.misc.AssetPaths;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.misc.OverlayScreen;
import com.bradario.dungeon.controls.ChooseControlWindow;
import com.bradario.dungeon.localization2.LanguageWindow;
import com.bradario.dungeon.localization2.Translator;
import com.bradario.dungeon.mine.LinkDialog;
import com.bradario.dungeon.mine.Links;
import com.bradario.dungeon.mine.ShopWindowController;
import com.bradario.dungeon.misc.rate.RateWindow;
import com.bradario.dungeon.ui.DarkButton;
import com.bradario.dungeon.ui.Frame;
import com.bradario.dungeon.ui.GameStage;
import com.bradario.dungeon.ui.ScaleClickListener;
import com.bradario.dungeon.ui.TextureImage;
import com.bradario.dungeon.util.GameUtils;
import com.bradario.dungeon.events.EventSink;

public class SettingsWindow extends OverlayScreen {
    /**
     * Assigned through setName, so findActor lookups with this string, like those done here for
     * other windows, reach this window.
     */
    public static String windowName = "SettingsWindow";

    public Label title = new Label(Translator.translate("options"), GameStyles.outlineStyle);
    public TextureImage closeButton = new TextureImage("close_btn");
    /**
     * Sized to the stage's world dimensions rather than the window's, and centered on the window
     * in the constructor.
     */
    private TextureImage background = new TextureImage("quad", 5, 5, 5, 5, GameStage.worldWidth, GameStage.worldHeight);
    private DarkButton handlingButton = new DarkButton("upgrade_btn", GameStyles.outlineStyle, Translator.translate("handling"));
    private DarkButton langButton = new DarkButton("upgrade_btn", GameStyles.outlineStyle, Translator.translate("lang"));
    public DarkButton homeButton = new DarkButton("sell_btn", GameStyles.outlineStyle, Translator.translate("home"));

    /**
     * Profile instance read by every refresh method and written by every control listener.
     */
    private GameProfile settings = GameProfile.getInstance();


    public TextureImage siteButton = new TextureImage("ui_site");
    public TextureImage smileButton = new TextureImage("smile");
    public TextureImage disketteButton = new TextureImage("diskette");


    private ShopWindowController saveDialog = new ShopWindowController();

    public RateWindow smileDialog = new RateWindow();
    public LinkDialog siteDialog = new LinkDialog();
    /**
     * Window-sized nine-patch. It is added after background, so it draws on top of it, since
     * scene2d draws children in insertion order.
     */
    public TextureImage backdrop;
    private SliderRow musicSlider;
    private SliderRow soundSlider;
    private SliderRow vibroSlider;
    private SliderRow aimSlider;

    private CheckboxRow cameraShakeToggle;
    private CheckboxRow bloodToggle;
    private CheckboxRow notificationToggle;


    /**
     * useLangButton picks the header's second button: the language button when true, otherwise the
     * home button. Only one of the two is added.
     */
    public SettingsWindow(boolean useLangButton) {
        super(1000, 600);
        setName(windowName);

        background.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        addActor(background);
        backdrop = new TextureImage("gui_back", 20, 20, 20, 20, getWidth(), getHeight());

        Table headerTable = new Table();
        headerTable.add(handlingButton);
        if (useLangButton) headerTable.add(langButton).padLeft(20);
        else headerTable.add(homeButton).padLeft(20);
        headerTable.pack();
        headerTable.setPosition(getX(Align.center), getY(Align.top) - 20, Align.top);

        // With the window width of 1000 these come to 430, 400 and 450. sliderPadding becomes each
        // SliderRow's width.
        float sliderPadding = getWidth() / 2 - 70;
        float CheckboxPadding = getWidth() / 2 - 100;
        float sliderMinWidth = getWidth() / 2 - 50;


        // Music and sound run from 0 to 1 in tenths, and aim runs from 0 to 300 in steps of 25.
        // Vibration moves in 0.01 steps but is saved as an int.
        musicSlider = new SliderRow(Translator.translate("music"), sliderPadding, 0, 1, 0.1f);
        soundSlider = new SliderRow(Translator.translate("sound"), sliderPadding, 0, 1, 0.1f);
        vibroSlider = new SliderRow(Translator.translate("vibro"), sliderPadding, 0, 200, 0.01f);
        aimSlider = new SliderRow(Translator.translate("aim"), sliderPadding, 0, 300, 25);



        cameraShakeToggle = new CheckboxRow(Translator.translate("camera_shake"), CheckboxPadding);
        bloodToggle = new CheckboxRow(Translator.translate("show_blood"), CheckboxPadding);
        notificationToggle = new CheckboxRow(Translator.translate("notification"), CheckboxPadding);

        // Two columns, with sliders on the left and toggles on the right, each cell at least 450
        // wide. The aim slider sits alone on the last row.
        Table myTable = new Table();
        myTable.add(musicSlider).minWidth(sliderMinWidth);
        myTable.add(notificationToggle).minWidth(sliderMinWidth).row();

        myTable.add(soundSlider).minWidth(sliderMinWidth);
        myTable.add(cameraShakeToggle).minWidth(sliderMinWidth).row();

        myTable.add(vibroSlider).minWidth(sliderMinWidth);
        myTable.add(bloodToggle).minWidth(sliderMinWidth).row();

        myTable.add(aimSlider).minWidth(sliderMinWidth).row();

        myTable.pack();
        ScrollPane scrollPane = new ScrollPane(myTable);
        // The pane is 950 wide and as tall as the window minus two button heights and 20.
        // langButton's height is used even when the home button is shown instead.
        scrollPane.setSize(getWidth() - 50, getHeight() - langButton.getHeight() * 2 - 20);
        // getX(1) and getY(4) are the header's center x and bottom y, so the pane's top center
        // sits 20 below the header.
        scrollPane.setPosition(headerTable.getX(1), headerTable.getY(4) - 20, Align.top);
        scrollPane.setOverscroll(false, false);
        // A negative fling time keeps flings from starting. With overscroll and smooth scrolling
        // also off, the list stops where the drag ends.
        scrollPane.setFlingTime(-1);
        scrollPane.setSmoothScrolling(false);
        scrollPane.setFadeScrollBars(false);
        // The pane leaves touch focus with its children when it starts scrolling, so a slider drag
        // in progress is not cut off. The slider listeners call cancel on the pane instead.
        scrollPane.setCancelTouchFocus(false);
        NinePatch knobN = GameUtils.createNinePatch(Assets.findRegion("cell_round"), 20, 20, 20, 20, 40, 40);
        NinePatch backN = GameUtils.createNinePatch(Assets.findRegion("gui_back"), 20, 20, 20, 20, 40, 40);
        // Replaces only the vertical scrollbar drawables, with nine-patch knob and track.
        scrollPane.getStyle().vScrollKnob = new NinePatchDrawable(knobN);
        scrollPane.getStyle().vScroll = new NinePatchDrawable(backN);

        // Holder frame the same size as the pane and placed at the same anchor. It is added before
        // the pane, so it draws behind the list.
        Frame back = new Frame(20, 20, 20, 20, (int) scrollPane.getWidth(), (int) scrollPane.getHeight());
        Actor listBack = new TextureImage("gui_holder", back);
        listBack.setPosition(headerTable.getX(1), headerTable.getY(4) - 20, Align.top);

        // The close button's bottom-right corner sits 4 below the window's top-right corner, so it
        // stands above the top edge. The title is centered vertically on it.
        closeButton.setPosition(getWidth(), getHeight() - 4, Align.bottomRight);
        title.setPosition(getWidth() / 2, closeButton.getY(Align.center), Align.center);

        // Icons run right to left. The site icon sits 75 in from the right and bottom, then come
        // the diskette and the smile, each 25 left of the previous icon and centered on its
        // height.
        siteButton.setPosition(getWidth() - 75, 75, Align.bottomRight);
        disketteButton.setPosition(siteButton.getX() - 25, siteButton.getY(Align.center), Align.right);
        smileButton.setPosition(disketteButton.getX() - 25, disketteButton.getY(Align.center), Align.right);
        // The three dialogs are centered in the window and added last, so they draw over every
        // other child.
        smileDialog.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        siteDialog.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        saveDialog.view.setPosition(getWidth() / 2, getHeight() / 2, Align.center);

        // Add to scene
        addActor(backdrop);
        addActor(headerTable);
        addActor(listBack);
        addActor(scrollPane);
        addActor(closeButton);
        addActor(title);

        addActor(smileButton);
        addActor(siteButton);
        // On iOS the diskette is never added, so the save dialog cannot be opened from this window
        // there.
        if (Gdx.app.getType() != Application.ApplicationType.iOS) {
            addActor(disketteButton);
        }
        addActor(saveDialog.view);
        addActor(smileDialog);
        addActor(siteDialog);

        // add listeners
        handlingButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Looks the window up on every click. This needs a ChooseControlWindow added to
                // hudStage under its windowName, since findActor returns null when no actor has
                // that name.
                ChooseControlWindow control = (ChooseControlWindow)
                        GameRenderer.instance.hudStage.getRoot().findActor(ChooseControlWindow.windowName);
                control.show();
            }

        });
        langButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Same lookup by name, this time for the language window.
                LanguageWindow langWindow = (LanguageWindow)
                        GameRenderer.instance.hudStage.getRoot().findActor(LanguageWindow.windowName);
                langWindow.show();
            }
        });

        musicSlider.addChangeListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // keep the scroll pane from scrolling while a slider is dragged
                scrollPane.cancel();
                settings.setMasterVolume(musicSlider.getValue());
                // Slider.setValue fires a change event only when the value actually changes, so
                // writing back the value just stored does not re-enter this listener.
                refreshMusic();

            }
        });

        soundSlider.addChangeListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                scrollPane.cancel();
                settings.setEffectVolume(soundSlider.getValue());
                refreshSound();
            }
        });
        // Added to the row group rather than the inner slider, so it hears touches that bubble up
        // from anywhere in the row. It plays the sample on every release, after the new effect
        // volume has been stored by the change listener.
        soundSlider.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                AudioManager.getInstance().playSound(AssetPaths.headshotSound);
            }
        });

        vibroSlider.addChangeListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                scrollPane.cancel();
                // Truncation feeds back: a drag to 12.37 saves 12, refreshVibro sets the slider to
                // 12, and that fires this listener once more with 12 before it settles.
                settings.setVibration((int) vibroSlider.getValue());
                refreshVibro();
            }
        });
        aimSlider.addChangeListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                scrollPane.cancel();
                settings.setAimDistance(aimSlider.getValue());
                refreshAim();
            }
        });
        // Checkboxes Listeners
        cameraShakeToggle.addClickListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Flips the stored flag rather than reading the checkbox, then the refresh makes
                // the checkbox match the profile.
                settings.setCameraShakeOn(!settings.isCameraShakeOn());
                refreshCameraShake();
            }
        });
        bloodToggle.addClickListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                settings.setBloodOn(!settings.isBloodOn());
                refreshBlood();
            }
        });
        notificationToggle.addClickListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                settings.setNotificationOn(!settings.isNotificationOn());
                refreshNotification();
            }
        });
        siteButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Opens the link dialog with translated text and the site address, then reports
                // the click to EventSink.
                siteDialog.show(Translator.translate("site_dialog"), Links.SITE_URL);
                EventSink.onSiteClick();
            }
        });
        disketteButton.addListener(new ScaleClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                saveDialog.onOpen();

            }
        });
        smileButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                smileDialog.show();
            }
        });

        // Close listener
        GameUtils.addClickToHide(closeButton, this);

        // Loads each stored setting into its control. This runs after the listeners are attached,
        // so any slider change event it fires only writes the same value back to the profile.
        refreshMusic();
        refreshSound();
        refreshVibro();
        refreshAim();
        refreshCameraShake();
        refreshBlood();
        refreshNotification();
        // The window starts hidden.
        hide();
    }

    /**
     * Each refresh method copies one profile value onto its control. They are the only places in
     * this class where controls take values from the profile.
     */
    private void refreshSound() {
        soundSlider.setValue(settings.getEffectVolume());
    }

    private void refreshVibro() {
        vibroSlider.setValue(settings.getVibration());
    }

    private void refreshAim() {
        aimSlider.setValue(settings.getAimDistance());
    }

    private void refreshCameraShake() {
        cameraShakeToggle.setChecked(settings.isCameraShakeOn());
    }


    private void refreshMusic() {
        musicSlider.setValue(settings.getMasterVolume());
    }


    private void refreshNotification() {
        notificationToggle.setChecked(settings.isNotificationOn());
    }

    private void refreshBlood() {
        bloodToggle.setChecked(settings.isBloodOn());
    }


}
