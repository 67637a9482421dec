/*
 * Builds a full-screen chooser with three movement-mode images in a column at the left quarter and
 * two aiming-mode images at the right quarter, each tagged with a GameProfile constant. A click
 * listener on each table tints the clicked image green and records it as that table's selection.
 * The constructor preselects both from the stored profile, so both selections are set before any
 * click. OK saves both ids, runs the pending and registered change listeners and hides; the
 * gamepad-settings button passes the current ids to a HandlingSetupWindow found on the HUD stage.
 */
package com.bradario.dungeon.controls;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.audio.GameRenderer;
import com.bradario.dungeon.audio.GameStyles;
import com.bradario.dungeon.localization2.Translator;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.setup.HandlingSetupWindow;
import com.bradario.dungeon.ui.BaseGroup;
import com.bradario.dungeon.ui.DarkButton;
import com.bradario.dungeon.ui.GameStage;
import com.bradario.dungeon.ui.TextureImage;

/**
 * Full-screen picker for movement and aiming controls plus a show-control toggle; choices are saved
 * to the profile on OK.
 */
public class ChooseControlWindow extends BaseGroup {
    /**
     * Actor name set in the constructor so other code can find this window with findActor.
     */
    public static String windowName = "ChooseControlWindow";
    /**
     * Optional listener that applyPending runs before the registered listeners; clearPending drops
     * it after each OK press.
     */
    private ControlsChangeListener pendingListener;

    public interface ControlsChangeListener {
        void onChange();
    }

    /**
     * These are added in the order back, panel, dim quad, so the world-sized dim quad draws over
     * the other two.
     */
    private TextureImage backButton = new TextureImage("main_menu_back"),
            mainMenuPanel = new TextureImage("main_menu"),
            dimBackground = new TextureImage("quad", 5, 5, 5, 5, GameStage.worldWidth, GameStage.worldHeight);
    /**
     * selectedColor tints the chosen mode image; selectHandling first resets every image in the
     * same table to white.
     */
    private Color selectedColor = Color.valueOf("39B54A"),
            unselectedColor = Color.WHITE;

    private DarkButton okButton = new DarkButton("upgrade_btn", GameStyles.outlineStyle, "OK");
    private GameProfile settings = GameProfile.getInstance();

    private Label choosePrompt = new Label(Translator.translate("choose_controls"), GameStyles.outlineStyle),
            previewLabel = new Label(Translator.translate("show_control"), GameStyles.outlineStyle);

    private DarkButton toggleButton = new DarkButton("upgrade_btn", GameStyles.outlineStyle, "");

    private TextureImage gamepadSettingsButton = new TextureImage("settings_btn");

    /**
     * Notified after each OK press and again on every registration; null entries are skipped.
     */
    private Array<ControlsChangeListener> changeListeners = new Array<>();
    /**
     * The getIntName() value of this image is what OK saves as the movement mode, so it must be
     * set before OK is pressed, which the constructor's preselection ensures.
     */
    private TextureImage selectedMoveHandling;
    private TextureImage selectedAimHandling;

    public ChooseControlWindow() {
        super(GameStage.worldWidth, GameStage.worldHeight);
        setName(windowName);
        mainMenuPanel.fitInside(GameStage.worldWidth + 100, GameStage.worldHeight + 50);

        dimBackground.setPosition(getWidth() / 2, getHeight() / 2, Align.center);

        addActor(backButton);
        addActor(mainMenuPanel);
        addActor(dimBackground);

        okButton.setPosition(GameStage.centerX, GameStage.centerY, Align.center);
        addActor(okButton);

        choosePrompt.setAlignment(Align.top);
        choosePrompt.setPosition(GameStage.centerX, GameStage.worldHeight*0.85f, Align.center);
        addActor(choosePrompt);

        toggleButton.setPosition(GameStage.centerX, GameStage.worldHeight*0.25f, Align.center);
        // refreshToggle runs here so the button shows the stored show-control state before the
        // label is placed above its top edge.
        refreshToggle();
        previewLabel.setPosition(toggleButton.getX(Align.center), toggleButton.getY(Align.top), Align.bottom);
        addActor(toggleButton);
        addActor(previewLabel);

        addActor(gamepadSettingsButton);
        // The button's bottom edge sits one of its own heights above OK's top edge, leaving a gap
        // of that height.
        gamepadSettingsButton.setPosition(okButton.getX(Align.center), okButton.getY(Align.top)+gamepadSettingsButton.getHeight(), Align.bottom);
        TextureImage handling1 = new TextureImage("handling_doubletap");
        TextureImage handling2 = new TextureImage("handling_float");
        TextureImage handling3 = new TextureImage("handling_my");


        handling1.setId(GameProfile.tapMove);
        handling2.setId(GameProfile.stickMove);
        handling3.setId(GameProfile.dragMove);

        final Table moveTable = new Table();
        moveTable.setSize(GameStage.centerX, GameStage.worldHeight);
        moveTable.add(handling1).pad(10).row();
        moveTable.add(handling2).pad(10).row();
        moveTable.add(handling3).pad(10);
        moveTable.setPosition(GameStage.worldWidth*.25f, GameStage.centerY, Align.center);
        addActor(moveTable);

        // The listener sits on the table, so event.getTarget() is the image that was actually hit,
        // and selectHandling recolours the whole column around it.
        moveTable.addListener(new ClickListener(){
            public void clicked (InputEvent event, float x, float y) {
                Actor target = event.getTarget();
                selectedMoveHandling=selectHandling(moveTable,target);
            }
        });

        TextureImage handling4 = new TextureImage("handling_circle");
        TextureImage handling5 = new TextureImage("handling_touch");

        handling4.setId(GameProfile.padAim);
        handling5.setId(GameProfile.screenAim);

        final Table attackTable = new Table();
        attackTable.setSize(GameStage.centerX, GameStage.worldHeight);
        attackTable.add(handling4).pad(10).row();
        attackTable.add(handling5).pad(10);
        attackTable.setPosition(GameStage.worldWidth*.75f, GameStage.centerY, Align.center);
        addActor(attackTable);

        attackTable.addListener(new ClickListener(){
            public void clicked (InputEvent event, float x, float y) {
                Actor target = event.getTarget();
                selectedAimHandling=selectHandling(attackTable,target);
            }
        });

        okButton.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                // Saves the getIntName values of both selected images as move and aim handling,
                // notifies listeners, drops the pending listener and hides, so a pending listener
                // runs at most once.
                settings.setHandling(selectedMoveHandling.getIntName(), selectedAimHandling.getIntName());
                applyPending();
                clearPending();
                hide();
            }
        });
        toggleButton.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                // Flips the stored flag; refreshToggle then redraws the button from the new value.
                settings.setShowControl(!settings.isShowControl());
                refreshToggle();
            }
        });
        gamepadSettingsButton.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                // The setup window is looked up by its TITLE name on the HUD stage root, so it
                // must already be on that stage for the cast and calls to work.
                HandlingSetupWindow hsw= (HandlingSetupWindow) GameRenderer.instance.
                        hudStage.getRoot().findActor(HandlingSetupWindow.TITLE);
                hsw.setControlMode(selectedMoveHandling.getIntName(),selectedAimHandling.getIntName());
                hsw.show();
            }
        });

        // stickMove and dragMove pick their own images; any other stored value falls back to the
        // double-tap image.
        int movement = settings.getMoveHandling();
        if(movement==GameProfile.stickMove)
            selectedMoveHandling=selectHandling(moveTable,handling2);
        else if(movement==GameProfile.dragMove)
            selectedMoveHandling=selectHandling(moveTable,handling3);
        else selectedMoveHandling = selectHandling(moveTable, handling1);

        // Only screenAim selects the touch image; every other stored value selects the circle
        // image.
        if(settings.getAimHandling()==GameProfile.screenAim)
            selectedAimHandling=selectHandling(attackTable,handling5);
        else selectedAimHandling = selectHandling(attackTable, handling4);

        hide();
    }

    /**
     * Runs the pending listener if one is set, then every registered listener.
     */
    private void applyPending() {
        if (pendingListener != null) {
            pendingListener.onChange();
        }
        notifyChangeListeners();
    }

    /**
     * Resets every child of the given table to white, tints the target green and returns it cast
     * to TextureImage. Despite the parameter name, the aim table is passed here too.
     */
    private TextureImage selectHandling(Table moveTable, Actor target) {
        for(Actor a : moveTable.getChildren()){
            a.setColor(unselectedColor);
        }
        TextureImage imageTarget = (TextureImage) target;
        imageTarget.setColor(selectedColor);
        return imageTarget;
    }

    private void notifyChangeListeners() {
        for (ControlsChangeListener a : changeListeners) {
            if (a != null) a.onChange();
        }
    }

    private void refreshToggle() {
        // Texture and yes/no text both follow the show_control setting.
        toggleButton.setBackgroundRegion(settings.isShowControl() ? "upgrade_btn" : "sell_btn");
        toggleButton.setText(Translator.translate(settings.isShowControl() ? "yes" : "no"));
    }

    public void clearPending() {
        pendingListener = null;
    }

    /**
     * Each registration also notifies every listener already registered, so existing listeners are
     * called again each time one is added.
     */
    public void addChangeListener(ControlsChangeListener listener) {
        changeListeners.add(listener);
        notifyChangeListeners();
    }

    public void removeChangeListener(ControlsChangeListener listener) {
        // Removal compares by identity (==), not by equals.
        changeListeners.removeValue(listener, true);
    }
}
