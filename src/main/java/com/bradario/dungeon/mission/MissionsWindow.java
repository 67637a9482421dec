/*
 * Lays out a fixed 840 by 600 missions panel with a close button, a title, a reset button, a timer
 * label and a scrolling table that the controller fills with rows. MissionRow is a 700 by 150 card
 * with description, progress, reward and a GET button. Its setState switches which of these
 * widgets show and respond for each mission state. reset empties the table and scrolls back to the
 * top before a redraw.
 */
package com.bradario.dungeon.mission;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.audio.Assets;
import com.bradario.dungeon.audio.GameStyles;
import com.bradario.dungeon.controls.CoinDisplay;
import com.bradario.dungeon.localization2.Translator;
import com.bradario.dungeon.ui.BaseGroup;
import com.bradario.dungeon.ui.DarkButton;
import com.bradario.dungeon.ui.TextureImage;
import com.bradario.dungeon.ui.TouchableLabel;
import com.bradario.dungeon.util.GameUtils;

public class MissionsWindow extends BaseGroup {
    /**
     * Set as the actor name, so the window can be found by name in the stage tree.
     */
    public static String WINDOW_NAME = "MissionsWindow";
    private static float WIDTH = 840, HEIGHT = 600;
    public Table table;
    public TouchableLabel resetTimerLabel;
    public DarkButton resetButton;
    public TextureImage closeButton = new TextureImage("close_btn");
    private static float ROW_WIDTH = 700, ROW_HEIGHT = 150;
    private Label titleLabel = new Label(Translator.translate("missions"), GameStyles.outlineStyle);
    private TextureImage background;
    private ScrollPane scrollPane;

    public MissionsWindow() {
        // The group is sized first, because titleLabel is positioned from getWidth() below.
        super(WIDTH, HEIGHT);
        table = new Table();
        scrollPane = new ScrollPane(table);
        resetTimerLabel = new TouchableLabel(Translator.translate("reset_timer"), GameStyles.outlineStyle);
        resetButton = new DarkButton("upgrade_btn", GameStyles.outlineStyle, "RESET");
        setName(WINDOW_NAME);
        GameUtils.addCenteredQuad(this);
        background = new TextureImage("gui_back", 20, 20, 20, 20, WIDTH, HEIGHT);
        closeButton.setPosition(WIDTH, HEIGHT - 4, Align.bottomRight);

        // The close button hides this window when clicked.
        GameUtils.addClickToHide(closeButton, this);

        // The pane is 800 by 460. The centring below replaces this position, placing it from y =
        // 70 to y = 530.
        scrollPane.setSize(WIDTH - 40, HEIGHT - 40 - 100);
        scrollPane.setPosition(WIDTH / 2, 20, Align.bottom);

        // The vertical knob and track use 40 by 40 nine-patches with 20-pixel borders.
        scrollPane.getStyle().vScrollKnob = new NinePatchDrawable(GameUtils.createNinePatch(Assets.findRegion("cell_round"), 20, 20, 20, 20, 40, 40));
        scrollPane.getStyle().vScroll = new NinePatchDrawable(GameUtils.createNinePatch(Assets.findRegion("gui_back"), 20, 20, 20, 20, 40, 40));

        scrollPane.setPosition(WIDTH / 2, HEIGHT / 2, Align.center);

        // The title is centred horizontally at the close button's height, above the panel's top
        // edge.
        titleLabel.setPosition(getWidth() / 2, closeButton.getY(Align.center), Align.center);

        resetButton.setPosition(WIDTH - 20, HEIGHT - 20, Align.topRight);

        resetTimerLabel.setAlignment(Align.top);
        // Both the timer label and the reset button are 20 below the top, in the 50-pixel band
        // above the pane.
        resetTimerLabel.setPosition(WIDTH / 2, HEIGHT - 20, Align.top);

        addActor(background);
        addActor(closeButton);
        addActor(titleLabel);
        addActor(scrollPane);
        addActor(resetButton);
        addActor(resetTimerLabel);
        // The window starts hidden until show is called.
        hide();
    }

    public void reset() {
        table.clear();
        // In a libGDX ScrollPane, zero percent is the top, so a rebuilt list starts at its first
        // row.
        scrollPane.setScrollPercentY(0);
    }

    public static class MissionRow extends BaseGroup {
        public TextureImage background = new TextureImage("gui_holder", 20, 20, 20, 20, ROW_WIDTH, ROW_HEIGHT);
        public TouchableLabel descriptionLabel = new TouchableLabel("description", GameStyles.outlineStyle);
        public TouchableLabel valueLabel = new TouchableLabel("value", GameStyles.outlineStyle);
        public CoinDisplay rewardPrice = new CoinDisplay(false);
        public DarkButton actionButton = new DarkButton("upgrade_btn", GameStyles.outlineStyle, "GET");
        public TouchableLabel closedLabel = new TouchableLabel(Translator.translate("mission_closed"), GameStyles.outlineStyle);

        public MissionRow() {
            setSize(ROW_WIDTH, ROW_HEIGHT);
            addActor(background);
            addActor(descriptionLabel);
            addActor(valueLabel);
            addActor(rewardPrice);
            addActor(actionButton);
            addActor(closedLabel);

            descriptionLabel.setAlignment(Align.topLeft);
            descriptionLabel.setPosition(5, getHeight() - 5, Align.topLeft);
            // Wrapping at 75 percent of the row, 525 pixels, keeps the text clear of the reward
            // and the button on the right.
            descriptionLabel.setWidth(ROW_WIDTH * 0.75f);
            descriptionLabel.setWrap(true);

            valueLabel.setAlignment(Align.bottomLeft);
            valueLabel.setPosition(5, 5, Align.bottomLeft);
            rewardPrice.setPosition(ROW_WIDTH - 5, ROW_HEIGHT - 5, Align.topRight);

            actionButton.setPosition(ROW_WIDTH - 5, 5, Align.bottomRight);
            // The closed label is centred across the row at the progress label's height, the spot
            // the hidden progress leaves.
            closedLabel.setPosition(ROW_WIDTH / 2, valueLabel.getY(Align.center), Align.center);
            closedLabel.setInteractive(false);

            // A new row starts with the in-progress look until the controller sets its real state.
            setState(MissionState.IN_PROGRESS);
        }

        public void setState(int state) {
            // The button shows disabled, and the progress text is visible.
            if (state == MissionState.IN_PROGRESS) {
                background.setInteractive(true);
                descriptionLabel.setInteractive(true);
                rewardPrice.setActive(true);

                actionButton.setVisible(true);
                actionButton.setEnabledState(false);
                valueLabel.setVisible(true);
                closedLabel.setVisible(false);
            } else if (state == MissionState.READY) {
                // The button is enabled, and progress is hidden because the target is reached.
                background.setInteractive(true);
                descriptionLabel.setInteractive(true);
                rewardPrice.setActive(true);

                actionButton.setVisible(true);
                actionButton.setEnabledState(true);
                valueLabel.setVisible(false);
                closedLabel.setVisible(false);
            } else if (state == MissionState.CLAIMED) {
                // The card stops responding, the reward dims, and only the closed label remains. A
                // state outside these three leaves the row unchanged.
                background.setInteractive(false);
                descriptionLabel.setInteractive(false);
                rewardPrice.setActive(false);
                actionButton.setVisible(false);
                valueLabel.setVisible(false);
                closedLabel.setVisible(true);
            }
        }
    }
}
