/*
 * Hero upgrade panel with two rows, body and damage, each showing a level and two priced buttons,
 * plus two donation panels hanging below the rows. The constructor lays out a 760 by 300 window,
 * fills both rows with fixed values and starts hidden. The nested widgets expose setters for text,
 * price and click handling.
 */
package com.bradario.dungeon.test.mainmenu;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.common.DarkUtils;
import com.bradario.dungeon.engine.LabelStyles;
import com.bradario.dungeon.ext.DarkButton;
import com.bradario.dungeon.ext.DarkGroup;
import com.bradario.dungeon.ext.DarkImage;
import com.bradario.dungeon.test.Window;
import com.bradario.dungeon.test.translation.Tr;

public class UpgradeHeroWindow extends Window {

    public UpgradeWidget body = new UpgradeWidget(Tr.get("body"));
    public UpgradeWidget damage = new UpgradeWidget(Tr.get("damage"));

    public DarkImage close = new DarkImage("close_btn");
    /**
     * Field initializers run after super(760, 300), so the divider gets the window width at that
     * point minus 50.
     */
    public DarkImage line = new DarkImage("white_quad", 1, 1, 1, 1, getWidth() - 50, 3);

    public UpgradeHeroWindow() {
        super(760, 300);

        DarkUtils.addBlackQuad(this);

        Table table = new Table();
        table.setSize(getWidth(), getHeight());

        table.addActor(new DarkImage("gui_back", 20, 20, 20, 20, getWidth(), getHeight()));


        // Each row is at least full width and half the height minus 10, here 760 by 140, which
        // leaves room for the 3-unit divider.
        table.add(body).minSize(getWidth(), getHeight() / 2 - 10).row();

        table.add(line).row();

        table.add(damage).minSize(getWidth(), getHeight() / 2 - 10);

        // The table is shifted 50 units up inside the window. The close button is placed at the
        // window's height plus 50 to match that shift.
        table.setPosition(0, 50);
        addActor(table);

        // Rows start with these fixed levels and prices until set is called again.
        body.set(15, 3456);
        damage.set(23, 6758);

        close.setPosition(getWidth(), getHeight() + 50, Align.bottomRight);
        addActor(close);
        DarkUtils.addCloseListener(close, this);

        // donateGym and donateLvl are declared below the constructor but are initialized before
        // its body runs, as all field initializers are. Both hang from the table's bottom edge,
        // one at its right corner and one at its left.
        donateGym.setPosition(table.getX(Align.right), table.getY(Align.bottom), Align.topRight);
        addActor(donateGym);

        donateLvl.setPosition(table.getX(Align.left), table.getY(Align.bottom), Align.topLeft);
        addActor(donateLvl);

        hide();
    }

    public DonateWidget donateGym = new DonateWidget(300, 200);
    public DonateWidget donateLvl = new DonateWidget(300, 200);

    /**
     * Fixed-size panel with wrapped, centred text above a button that fills the lower third. The
     * button label starts as a fixed price string.
     */
    public static class DonateWidget extends DarkGroup {
        private final Label text = new Label("", LabelStyles.showcard_gothicoutline25);
        private final DarkImage back;
        private final DarkButton button;

        public DonateWidget(float width, float height) {
            setSize(width, height);
            back = new DarkImage("gui_back", 20, 20, 20, 20, getWidth(), getHeight());
            addActor(back);


            text.setAlignment(Align.center);
            text.setWidth(getWidth() - 24);
            // Text height is the total minus a third minus 12. For a 300 by 200 panel that is 200
            // - 66.7 - 12 ≈ 121.3, with a width of 276.
            text.setHeight(getHeight() - height / 3 - 12);
            text.setWrap(true);
            // Align.top has no horizontal bit, so getX gives the backdrop's centre x. The label's
            // top centre sits 12 units below the backdrop's top.
            text.setPosition(back.getX(Align.top), back.getY(Align.top) - 12, Align.top);
            addActor(text);

            // The button spans the width minus 24 and a third of the height, which is 276 by about
            // 66.7 for 300 by 200. It is anchored 12 units above the bottom.
            button = new DarkButton("upgrade_btn", LabelStyles.showcard_gothicoutline25, "$10.00", 20, 20, 20, 20, width - 24, height / 3);
            button.setPosition(back.getX(Align.bottom), back.getY(Align.bottom) + 12, Align.bottom);
            addActor(button);
        }


        /**
         * Removes every listener on the button first, so only the given one remains.
         */
        public void addButtonListener(ClickListener listener) {
            button.clearListeners();
            button.addListener(listener);
        }


        public void setButtonText(String text) {
            button.setText(text);
        }

        public void setText(String s) {
            text.setText(s);
        }
    }

    /**
     * One upgrade row: title and level stacked on the left, then two price buttons. Each button is
     * a backdrop image behind a price label and a coin icon.
     */
    public static class UpgradeWidget extends Table {

        public Label title = new Label("body", LabelStyles.showcard_gothicoutline25);
        public Label level = new Label("LV 10", LabelStyles.showcard_gothicoutline25);
        public DarkImage priceBtn = new DarkImage("upgrade_btn", 20, 20, 20, 20, 250, 120);
        public Label price = new Label("1234", LabelStyles.showcard_gothicoutline25);
        public DarkImage priceIcon = new DarkImage("bitcoin");

        public DarkImage priceFiveBtn = new DarkImage("upgrade_btn", 20, 20, 20, 20, 250, 120);

        public Label priceFive = new Label("1234", LabelStyles.showcard_gothicoutline25);
        public DarkImage priceFiveIcon = new DarkImage("bitcoin");

        public UpgradeWidget(String title) {
            super();
            setSize(200, 200);
            this.title.setText(title);
            Table table = new Table();

            table.add(this.title).row();
            table.add(level);

            Table priceGroup = new Table();

            // The button image is added as a plain child rather than a cell, so it sits behind the
            // label and icon without taking part in the layout.
            priceGroup.addActor(priceBtn);
            priceGroup.add(price);
            priceGroup.add(priceIcon);

            Table priceFiveGroup = new Table();

            priceFiveGroup.addActor(priceFiveBtn);
            priceFiveGroup.add(priceFive);
            priceFiveGroup.add(priceFiveIcon);

            add(table).minWidth(200);
            // Both price groups use priceBtn's size, 250 by 120, as their minimum.
            add(priceGroup).minSize(priceBtn.getWidth(), priceBtn.getHeight()).padRight(10);
            add(priceFiveGroup).minSize(priceBtn.getWidth(), priceBtn.getHeight());

            // Labels and icons ignore touches, so clicks reach the button images beneath them.
            price.setTouchable(Touchable.disabled);
            priceIcon.setTouchable(Touchable.disabled);
            priceFive.setTouchable(Touchable.disabled);
            priceFiveIcon.setTouchable(Touchable.disabled);
        }

        /**
         * Updates the level text and the first price label; priceFive keeps its current text.
         */
        public void set(int level, int price) {
            this.level.setText(Tr.get("level") + " " + level);
            this.price.setText(price + "");
        }
    }
}
