/*
 * A 760 by 300 upgrade panel. A table holds two StatPanel rows, body and damage, split by a
 * divider and raised 50 units. A close button sits above its top-right corner, and two
 * PurchaseCards hang below its bottom edge. PurchaseCard stacks a wrapped description over a buy
 * button filling a third of its height. StatPanel lays out a name and level column beside two cost
 * cells. The whole group is hidden at the end of construction.
 */
package com.bradario.dungeon.mine;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.audio.GameStyles;
import com.bradario.dungeon.localization2.Translator;
import com.bradario.dungeon.ui.BaseGroup;
import com.bradario.dungeon.ui.DarkButton;
import com.bradario.dungeon.ui.TextureImage;
import com.bradario.dungeon.util.GameUtils;

public class UpgradeDialog extends BaseGroup {
    public static class PurchaseCard extends BaseGroup {
        private final TextureImage background;
        private final Label descriptionLabel = new Label("", GameStyles.outlineStyle);
        private final DarkButton buyButton;

        public PurchaseCard(float w, float h) {
            super();
            setSize(w, h);

            background = new TextureImage("gui_back",
                    20, 20, 20, 20,
                    getWidth(), getHeight());
            addActor(background);

            descriptionLabel.setAlignment(Align.center);
            descriptionLabel.setWidth(getWidth() - 24);
            // Leaves room for the bottom-third button and margins: for a 300 by 200 card, the
            // label is 276 wide and about 121 tall.
            descriptionLabel.setHeight(getHeight() - h / 3 - 12);
            descriptionLabel.setWrap(true);
            // Places the label's top centre 12 units below the background's top centre.
            descriptionLabel.setPosition(background.getX(Align.top), background.getY(Align.top) - 12, Align.top);
            addActor(descriptionLabel);

            buyButton = new DarkButton("upgrade_btn",
                    GameStyles.outlineStyle, "$10.00",
                    20, 20, 20, 20,
                    w - 24, h/3);

            // Places the button's bottom centre 12 units above the card's bottom; with h 200 it is
            // 276 by about 67.
            buyButton.setPosition(background.getX(Align.bottom), background.getY(Align.bottom) + 12, Align.bottom);
            addActor(buyButton);
        }

        public void setBuyListener(ClickListener listener) {
            // Drops every listener on the button, including any its own class added, so only the
            // given listener handles clicks.
            buyButton.clearListeners();
            buyButton.addListener(listener);
        }

        public void setButtonText(String text) {
            buyButton.setText(text);
        }

        public void setText(String text) {
            descriptionLabel.setText(text);
        }
    }

    public static class StatPanel extends Table {
        public Label bodyLabel = new Label("body", GameStyles.outlineStyle);
        public Label levelLabel = new Label("LV 10", GameStyles.outlineStyle);
        public TextureImage firstUpgradeButton = new TextureImage("upgrade_btn",
                20, 20, 20, 20, 250, 120);
        public Label firstCostLabel = new Label("1234", GameStyles.outlineStyle);
        public TextureImage firstCoinIcon = new TextureImage("bitcoin");
        public TextureImage secondUpgradeButton = new TextureImage("upgrade_btn",
                20, 20, 20, 20, 250, 120);
        public Label secondCostLabel = new Label("1234", GameStyles.outlineStyle);
        public TextureImage secondCoinIcon = new TextureImage("bitcoin");

        public StatPanel(String body) {
            super();

            setSize(200, 200);
            bodyLabel.setText(body);

            Table info = new Table();
            info.add(bodyLabel).row();
            info.add(levelLabel);

            Table costCont1 = new Table();
            // The upgrade buttons are plain children, not cells, so table layout does not place
            // them and they draw behind the cost label and icon.
            costCont1.addActor(firstUpgradeButton);
            costCont1.add(firstCostLabel);
            costCont1.add(firstCoinIcon);

            Table costCont2 = new Table();
            costCont2.addActor(secondUpgradeButton);
            costCont2.add(secondCostLabel);
            costCont2.add(secondCoinIcon);

            add(info).minWidth(200);
            // Both cost cells take the first button's size, 250 by 120, as their minimum.
            add(costCont1).minSize(firstUpgradeButton.getWidth(), firstUpgradeButton.getHeight()).padRight(10);
            add(costCont2).minSize(firstUpgradeButton.getWidth(), firstUpgradeButton.getHeight());

            // Making the label and icon untouchable lets clicks on them fall through to the
            // upgrade button beneath.
            firstCostLabel.setTouchable(Touchable.disabled);
            firstCoinIcon.setTouchable(Touchable.disabled);

            secondCostLabel.setTouchable(Touchable.disabled);
            secondCoinIcon.setTouchable(Touchable.disabled);
        }

        /**
         * Updates only the level and first cost; the second cost label keeps its text.
         */
        public void setValues(int level, int firstCost) {
            levelLabel.setText(Translator.translate("level") + " " + level);
            firstCostLabel.setText(firstCost + "");
        }

    }

    //Widgets
    public StatPanel bodyPanel = new StatPanel(Translator.translate("body"));
    public StatPanel damagePanel = new StatPanel(Translator.translate("damage"));
    public TextureImage closeButton = new TextureImage("close_btn");
    /**
     * Field initializers run after super(760, 300), so getWidth() is already 760 and the divider
     * is 710 wide.
     */
    public TextureImage divider = new TextureImage("white_quad", 1, 1, 1, 1, getWidth() - 50, 3);

    public PurchaseCard leftCard = new PurchaseCard(300, 200);
    public PurchaseCard rightCard = new PurchaseCard(300, 200);

    public UpgradeDialog() {
        super(760, 300);

        GameUtils.addCenteredQuad(this);

        Table center = new Table();
        center.setSize(getWidth(), getHeight());
        TextureImage back = new TextureImage("gui_back",
                20, 20, 20, 20,
                getWidth(), getHeight());
        center.addActor(back);
        // Each stat row gets at least the full width and 300 / 2 - 10 = 140 in height.
        center.add(bodyPanel).minSize(getWidth(), getHeight() / 2 - 10).row();
        center.add(divider).row();
        center.add(damagePanel).minSize(getWidth(), getHeight() / 2 - 10);
        // Raises the table so it spans y 50 to 350, leaving the space below for the cards.
        center.setPosition(0, 50);
        addActor(center);



        bodyPanel.setValues(15, 3456);
        damagePanel.setValues(23, 6758);

        // Puts the close button's bottom-right corner at (760, 350), the top-right corner of the
        // raised table.
        closeButton.setPosition(getWidth(), getHeight() + 50, Align.bottomRight);
        addActor(closeButton);

        GameUtils.addClickToHide(closeButton, this);

        // The card's top-right corner goes to the table's bottom-right at (760, 50), so leftCard
        // covers x 460 to 760 below the right end.
        leftCard.setPosition(center.getX(Align.right), center.getY(Align.bottom), Align.topRight);
        addActor(leftCard);

        // The card's top-left corner goes to (0, 50), so rightCard hangs below the left end of the
        // table.
        rightCard.setPosition(center.getX(Align.left), center.getY(Align.bottom), Align.topLeft);
        addActor(rightCard);


        // The dialog starts hidden until shown.
        hide();
    }
}
