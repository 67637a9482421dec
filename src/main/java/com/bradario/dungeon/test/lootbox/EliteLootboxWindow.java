/*
 * Builds the elite-chest popup: a dimmed backdrop and panel, a title and the grade-chance text, a
 * row of two paid offers (one chest and ten chests), and below them a rewarded-video offer with a
 * view counter. Each offer is made the same way: a packed table of label and button, a nine-patch
 * holder behind it that is SHADOW_PAD larger and centered on the table, and a group sized to the
 * table. All of these are stacked in a local mainTable. At the end, the button captions are set
 * from ActionResolver.getPriceSave, which receives a product id and a default text. The buttons
 * and the close image are public so a controller can wire their clicks.
 */
package com.bradario.dungeon.test.lootbox;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.common.ActionResolver;
import com.bradario.dungeon.engine.LabelStyles;
import com.bradario.dungeon.ext.DarkButton;
import com.bradario.dungeon.ext.DarkGroup;
import com.bradario.dungeon.ext.DarkImage;
import com.bradario.dungeon.ext.DarkLabel;
import com.bradario.dungeon.ext.DarkStage;
import com.bradario.dungeon.ext.NinePatchParameter;
import com.bradario.dungeon.test.translation.Tr;

public class EliteLootboxWindow extends DarkGroup {

    private static final float W = 800;
    private static final float SHADOW_PAD = 20f;

    private static final float H = 600;
    private static final float TABLE_PAD = 20f;
    /**
     * This nine-patch setting (20-unit borders, 260 by 76) is used only for the two buy buttons;
     * the video button uses the DarkButton constructor without it.
     */
    private static NinePatchParameter patchParameter = new NinePatchParameter(20, 20, 20, 20, 260, 76);

    private DarkImage blackQuad = new DarkImage("quad", 5, 5, 5, 5, DarkStage.w, DarkStage.h);
    public DarkImage close = new DarkImage("close_btn");

    private DarkImage back;
    private DarkLabel title = new DarkLabel(Tr.get("elite_chests"), LabelStyles.yellowFont30);
    private DarkLabel description = new DarkLabel("Desc: ", LabelStyles.showcard_gothicoutline25);
    private DarkLabel buy1Label = new DarkLabel(Tr.get("open_chest1"), LabelStyles.showcard_gothicoutline25);
    private DarkLabel buy10Label = new DarkLabel(Tr.get("open_chest10"), LabelStyles.showcard_gothicoutline25);
    private DarkLabel video1Label = new DarkLabel(Tr.get("open_videochest1"), LabelStyles.showcard_gothicoutline25);
    /**
     * The placeholder text is replaced on every call to updateVideoCount.
     */
    private DarkLabel video1CountLabel = new DarkLabel(Tr.get("views") + "1/1", LabelStyles.showcard_gothicoutline25);

    public DarkButton buy1Button = new DarkButton("upgrade_btn", LabelStyles.showcard_gothicoutline25, "1$", patchParameter);
    /**
     * This initial caption never reaches the screen: the end of the constructor overwrites it with
     * the getPriceSave result, whose default is "10$".
     */
    public DarkButton buy10Button = new DarkButton("upgrade_btn", LabelStyles.showcard_gothicoutline25, "9$", patchParameter);
    public DarkButton video1Button = new DarkButton("upgrade_btn", LabelStyles.showcard_gothicoutline25, Tr.get("watch"));

    public EliteLootboxWindow() {
        setSize(W, H);
        back = new DarkImage("gui_back", 20, 20, 20, 20, W, H);
        blackQuad.setPosition(getWidth() / 2, getHeight() / 2, Align.center);

        title.setAlignment(Align.center);
        title.setWrap(true);
        title.setWidth(W - 40f);
        // title and description are later added to mainTable cells, and Table layout assigns
        // positions to cell actors. These explicit positions therefore last only until mainTable
        // lays out.
        title.setPosition(getWidth() / 2, getHeight() - 100f, Align.top);

        description.setAlignment(Align.top);
        description.setWrap(true);
        description.setWidth(W - 40f);
        description.setText(LootboxLogic.eliteChestGradeDescription());
        description.setPosition(getWidth() / 2, title.getY() - 20f, Align.top);

        close.setPosition(back.getX(Align.right), back.getY(Align.top), Align.center);

        DarkGroup buy1Group = new DarkGroup();
        DarkGroup buy10Group = new DarkGroup();
        DarkGroup video1Group = new DarkGroup();
        //buy1Group
        Table buy1Table = new Table();
        // pack() resizes the table to its preferred size, so this 300 by 200 size is not kept.
        buy1Table.setSize(300f, 200f);
        buy1Table.add(buy1Label);
        buy1Table.row();
        buy1Table.add(buy1Button);
        buy1Table.pack();
        Vector2 buy1Size = new Vector2(buy1Table.getWidth(), buy1Table.getHeight());
        // The holder is centered on the table's middle, which is (w/2, h/2) because the table sits
        // at the group origin. Being SHADOW_PAD larger, it overhangs by 10 on every side. For a
        // 200 by 120 table, the holder is 220 by 140 and spans -10 to 210.
        DarkImage buy1Holder = new DarkImage("gui_holder", 20, 20, 20, 20, buy1Size.x + SHADOW_PAD, buy1Size.y + SHADOW_PAD);
        buy1Holder.setPosition(buy1Size.x / 2, buy1Size.y / 2, Align.center);
        // The group takes the table's size, not the holder's. The TABLE_PAD cell padding around
        // each group leaves room for the 10-unit overhang.
        buy1Group.setSize(buy1Size.x, buy1Size.y);
        buy1Group.addActor(buy1Holder);
        buy1Group.addActor(buy1Table);
        //buy10Group
        Table buy10Table = new Table();
        buy10Table.align(Align.center);
        buy10Table.add(buy10Label);
        buy10Table.row();
        buy10Table.add(buy10Button);
        buy10Table.pack();
        // Widening to 400 after pack() makes buy10Size, the holder and the group all 400 wide.
        // With center alignment, the cells are centered in the wider box once the table lays out.
        buy10Table.setWidth(400f);
        DarkImage discount10Image = new DarkImage("discount10");
        Vector2 buy10Size = new Vector2(buy10Table.getWidth(), buy10Table.getHeight());
        DarkImage buy10Holder = new DarkImage("gui_holder", 20, 20, 20, 20, buy10Size.x + SHADOW_PAD, buy10Size.y + SHADOW_PAD);
        buy10Holder.setPosition(buy10Size.x / 2, buy10Size.y / 2, Align.center);
        buy10Group.setSize(buy10Size.x, buy10Size.y);
        buy10Group.addActor(buy10Holder);
        buy10Group.addActor(buy10Table);
        buy10Group.addActor(discount10Image);
        // This pins the badge's top-left corner to the group's top-left corner. It is added last,
        // so it draws above the holder and the table.
        discount10Image.setPosition(0, buy10Size.y, Align.topLeft);
        //video1Group
        Table video1Table = new Table();
        video1Table.setSize(300f, 200f);
        video1Table.add(video1Label);
        video1Table.row();
        video1Table.add(video1CountLabel);
        video1Table.row();
        video1Table.add(video1Button);
        video1Table.pack();
        Vector2 video1Size = new Vector2(video1Table.getWidth(), video1Table.getHeight());
        DarkImage video1Holder = new DarkImage("gui_holder", 20, 20, 20, 20, video1Size.x + SHADOW_PAD, video1Size.y + SHADOW_PAD);
        video1Holder.setPosition(video1Size.x / 2, video1Size.y / 2, Align.center);
        video1Group.setSize(video1Size.x, video1Size.y);
        video1Group.addActor(video1Holder);
        video1Group.addActor(video1Table);
        //layout
        Table mainTable = new Table();
        mainTable.align(Align.center);
        // An 800 by 520 table centered in the 800 by 600 group lands at the origin (0, 40).
        mainTable.setSize(800f, 520f);
        mainTable.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        Table buttonsTable = new Table();
        // Each group gets a 20-unit pad on every side, so the gap between the two offers is 40.
        buttonsTable.add(buy1Group).pad(TABLE_PAD);
        buttonsTable.add(buy10Group).pad(TABLE_PAD);
        buttonsTable.pack();
        mainTable.add(title);
        mainTable.row();
        mainTable.add(description);
        mainTable.row();
        mainTable.add(buttonsTable);
        mainTable.row();
        mainTable.add(video1Group).pad(TABLE_PAD);

        addActor(blackQuad);
        addActor(back);
        addActor(close);
        // mainTable is added after close, so the table's content draws above the close image.
        addActor(mainTable);

        hide();
        //store prices
        buy1Button.setText(ActionResolver.getPriceSave("lootbox", "1$"));
        buy10Button.setText(ActionResolver.getPriceSave("lootbox10", "10$"));

    }

    /**
     * Only changes the counter text. In this window the counter row is always present, even when
     * videoMax is 1.
     */
    public void updateVideoCount(int videoCount, int videoMax) {
        video1CountLabel.setText(Tr.get("views") + " " + videoCount + "/" + videoMax);
    }
}
