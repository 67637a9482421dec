/*
 * Builds a fixed-size shop card from two nine-patch textures: a header strip stacked on a
 * background panel, a centered title on the header, a content table in the middle, a price button
 * along the bottom and a no-ads badge in the top-right corner. The constructor computes the whole
 * layout once from the given size. After that, callers only fill the content table, set texts,
 * attach the click handler and toggle the badge.
 */
package com.bradario.dungeon.shop;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.audio.GameStyles;
import com.bradario.dungeon.ui.BaseGroup;
import com.bradario.dungeon.ui.DarkButton;
import com.bradario.dungeon.ui.Frame;
import com.bradario.dungeon.ui.TextureImage;
import com.bradario.dungeon.ui.TouchableLabel;

public class DonateCell extends BaseGroup {
    private TouchableLabel title = new TouchableLabel("SHOP", GameStyles.outlineStyle);
    private Table table = new Table();

    TextureImage noAdsIcon = new TextureImage("noads_icon");

    private TextureImage header, back;
    private DarkButton upgradeButton;

    /**
     * @param width  the cell width
     * @param height the cell height
     * @param header the header texture name
     * @param back   the background texture name
     */
    public DonateCell(float width, float height, String header, String back) {
        super(width, height);
        // The header takes one sixth of the height and the background takes the rest. For the 320
        // by 262.5 cells the shop builds, that is a 43.75 header over a 218.75 background.
        float headerHeight = height / 6;
        this.header = new TextureImage(header, 20, 20, 20, 20, width, headerHeight);
        this.back = new TextureImage(back, 30, 30, 30, 30, width, height - headerHeight);

        // The background stays at its default origin, so the header is anchored by its bottom edge
        // onto the background's top edge, and the two together fill the cell height.
        this.header.setPosition(this.back.getX(Align.center),
                this.back.getY(Align.top), Align.bottom);

        title.setPosition(this.header.getX(Align.center), this.header.getY(Align.center), Align.center);
        title.setAlignment(Align.center);
        upgradeButton = new DarkButton("upgrade_btn", GameStyles.outlineStyle, "0$",
                new Frame(20, 20, 20, 20, width - 20, 80));
        upgradeButton.setPosition(this.back.getX(Align.center),
                this.back.getY(Align.bottom) + 10, Align.bottom);

        table.align(Align.center);

        // The content area spans the gap between the button's top and the background's top. With a
        // button 80 high plus the 10 gap below it, a 218.75 background leaves 128.75.
        table.setSize(getWidth(), this.back.getHeight() - upgradeButton.getHeight() - 10);
        table.setPosition(this.back.getX(Align.center),
                upgradeButton.getY(Align.top), Align.bottom);

        noAdsIcon.setPosition(this.back.getX(Align.right), this.back.getY(Align.top),Align.topRight);

        // Children draw in insertion order, so the badge added last stays above the panel, content
        // and button.
        addActor(this.back);
        addActor(this.header);
        addActor(this.title);
        addActor(table);
        addActor(upgradeButton);
        addActor(noAdsIcon);

    }

    public static DonateCell createBlue(float width, float height) {
        return new DonateCell(width, height, "donate_cell_header_blue", "donate_cell_back_blue");
    }

    public static DonateCell createYellow(float width, float height) {
        return new DonateCell(width, height, "donate_cell_header_yellow", "donate_cell_back_yellow");
    }


    public void addContent(Actor content) {
        table.add(content);
    }

    public float getContentHeight() {
        return table.getHeight();
    }

    public float getContentWidth() {
        return table.getWidth();
    }

    public void setUpgradeListener(final Runnable listener) {
        // Clearing first makes each call replace the previous click handler instead of stacking
        // another one.
        upgradeButton.clearListeners();
        upgradeButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                listener.run();
            }
        });
    }

    public void setButtonText(String s) {
        upgradeButton.setText(s);
    }

    public void setNoAdsHidden(boolean r) {
        // The flag is inverted: true hides the badge.
        noAdsIcon.setVisible(!r);
    }

    public void setTitle(String name) {
        title.setText(name);
    }

}
