/*
 * Builds a 500 by 600 mining popup. One fill-parent Table stacks the title, an income row, a
 * divider, a counter, a MiningStickman, a second divider, and a bottom row that pairs an amount
 * and cost grid with an upgrade button. A world-sized quad sits behind the panel, centred on it.
 * Labels start with placeholder text that callers replace through the public fields. Only the
 * close image gets a listener here, and it hides the panel with a sound. The nested MiningStickman
 * draws an animated stickman over an upgrade_btn backing, with an optional value label.
 */
package com.bradario.dungeon.mine;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.audio.AudioManager;
import com.bradario.dungeon.audio.GameStyles;
import com.bradario.dungeon.misc.AssetPaths;
import com.bradario.dungeon.localization2.Translator;
import com.bradario.dungeon.ui.BaseGroup;
import com.bradario.dungeon.ui.DarkButton;
import com.bradario.dungeon.ui.GameStage;
import com.bradario.dungeon.ui.SkeletonActor;
import com.bradario.dungeon.ui.TextureImage;

public class MiningPanel extends BaseGroup {
    public Label titleLabel;
    public TextureImage bitcoinIcon;
    public Label incomeLabel;

    /**
     * Placeholder text "0/0" until a caller sets real values.
     */
    public Label counterLabel;

    public MiningStickman stickman;
    public DarkButton upgradeButton;

    public TextureImage bitcoinAmountIcon;
    public Label amountLabel;
    public TextureImage contractButton;
    public Label costLabel;
    public TextureImage closeButton;
    public Table mainTable, statsTable, upgradeTable, gridTable, buttonTable;
    public TextureImage quadBackground;

    public MiningPanel() {
        super(500, 600);

        titleLabel = new Label("Mine 5 lvl", GameStyles.outlineStyle);
        bitcoinIcon = new TextureImage("bitcoin");
        incomeLabel = new Label("999999/hour", GameStyles.outlineStyle);

        counterLabel = new Label("0/0", GameStyles.outlineStyle);

        stickman = new MiningStickman(true, false);
        upgradeButton = new DarkButton("upgrade_btn", GameStyles.outlineStyle, Translator.translate("upgrade"));
        bitcoinAmountIcon = new TextureImage("bitcoin");
        amountLabel = new Label("999999", GameStyles.outlineStyle);

        contractButton = new TextureImage("contract");
        costLabel = new Label("99999", GameStyles.outlineStyle);
        closeButton = new TextureImage("close_btn");

        mainTable = new Table();
        statsTable = new Table();
        upgradeTable = new Table();
        gridTable = new Table();
        buttonTable = new Table();

        TextureImage background = new TextureImage("gui_back", 20, 20, 20, 20, getWidth(), getHeight());
        // Sized to the world and centred on the panel, so it covers the whole world area whenever
        // the panel is centred on the stage; it is added first, so it draws behind everything.
        quadBackground = new TextureImage("quad", 5, 5, 5, 5, GameStage.worldWidth, GameStage.worldHeight);
        quadBackground.setPosition(getWidth() / 2f, getHeight() / 2f, Align.center);
        addActor(quadBackground);

        // Two separate divider images are needed because one actor can sit in only one table cell.
        TextureImage line = new TextureImage("white_quad", 1, 1, 1, 1, getWidth() - 50, 3);
        TextureImage line1 = new TextureImage("white_quad", 1, 1, 1, 1, getWidth() - 50, 3);

        // Background, table and close image are added in this order, so the close image draws on
        // top and gets touches first.
        addActor(background);
        addActor(mainTable);
        addActor(closeButton);

        titleLabel.setPosition(getWidth() / 2f, getHeight() - 20, Align.top);
        // minSize keeps the icon at its own texture size inside the cell.
        statsTable.add(bitcoinIcon).minSize(bitcoinIcon.getWidth(), bitcoinIcon.getHeight());
        statsTable.add(incomeLabel).pad(0).row();
        statsTable.setPosition(getWidth() / 2f, titleLabel.getY(), Align.top);

        upgradeTable.add(stickman).minWidth(getWidth() / 2f);
        upgradeTable.setPosition(getWidth() / 2f, getHeight() / 2f, Align.center);

        gridTable.add(amountLabel).expand();
        gridTable.add(bitcoinAmountIcon).expand();
        gridTable.row();
        gridTable.add(costLabel).expand();
        gridTable.add(contractButton).expand();

        // Each half of the bottom row is at least half the panel's width, 250.
        buttonTable.add(gridTable).minWidth(getWidth() / 2f);
        buttonTable.add(upgradeButton).minWidth(getWidth() / 2f);

        mainTable.setFillParent(true);
        mainTable.setSize(getWidth(), getHeight());
        // The rows that call expand() share the spare height; the dividers and the counter take
        // only their own height.
        mainTable.add(titleLabel).expand().row();
        mainTable.add(statsTable).expand().row();
        mainTable.add(line).row();
        mainTable.add(counterLabel).row();
        mainTable.add(upgradeTable).expand().row();
        mainTable.add(line1).row();
        mainTable.add(buttonTable).expand();

        // The close image's right edge is flush with the panel, and its bottom is 15 below the
        // top, so it mostly sticks out above.
        closeButton.setPosition(getWidth(), getHeight() - 15, Align.bottomRight);
        closeButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                hide();
                AudioManager.getInstance().playSound(AssetPaths.openWindowSound);
            }
        });

        // The panel starts hidden; the owner shows it.
        hide();
    }

    /**
     * A 200 by 200 tile: an upgrade_btn backing, a looping walk_coin stickman centred on it, and a
     * count label in the bottom-right corner.
     */
    public static class MiningStickman extends BaseGroup {


        private TextureImage upgradeButton;
        private SkeletonActor stickmanView;
        private Label valueLabel;

        /**
         * showValue sets whether the count label is visible, and isHQ mirrors the stickman
         * horizontally.
         */
        public MiningStickman(boolean showValue, boolean isHQ) {
            //load images
            upgradeButton = new TextureImage("upgrade_btn", 20, 20, 20, 20, 200, 200);

            stickmanView = SkeletonActor.create(AssetPaths.otherDir + "stickman_mining");
            valueLabel = new Label("0", GameStyles.outlineStyle);

            // The size is taken from the 200 by 200 backing before the children are placed, so the
            // centre used for the stickman is (100, 100).
            setSize(upgradeButton.getWidth(), upgradeButton.getHeight());

            stickmanView.setPosition(getWidth() / 2f, getHeight() / 2f, Align.center);
            stickmanView.setFlipX(isHQ);

            stickmanView.setAnimation("walk_coin", true);

            valueLabel.setAlignment(Align.bottomRight);
            // The label's bottom-right corner sits 25 in from the right edge and 25 up from the
            // bottom.
            valueLabel.setPosition(getWidth() - 25, 25, Align.bottomRight);
            valueLabel.setAlignment(Align.bottomRight);

            addActor(upgradeButton);
            addActor(stickmanView);
            addActor(valueLabel);
            valueLabel.setVisible(showValue);

            fitSizeToChildren();

            // With every child untouchable, a hit falls through to the group itself, so listeners
            // must be added to the MiningStickman rather than to its parts.
            Touchable d = Touchable.disabled;
            upgradeButton.setTouchable(d);
            stickmanView.setTouchable(d);
            valueLabel.setTouchable(d);
        }

        /**
         * Updates the text even while the label is hidden.
         */
        public void setValue(int value) {
            valueLabel.setText("" + value);
        }
    }

}
