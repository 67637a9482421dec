/*
 * Builds the elite chest dialog: a full-world backdrop, an 800x600 panel with a corner close
 * button, and a centered column of title, rare quality odds, a row with the one-chest and
 * ten-chest purchase forms, and the video form with its view counter. Each form is a packed Table
 * sitting on a nine-patch holder 20 px larger than the form and centered on it. The dialog starts
 * hidden, and updateViews rewrites only the counter text.
 */
package com.bradario.dungeon.lootbox;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.audio.GameStyles;
import com.bradario.dungeon.localization2.Translator;
import com.bradario.dungeon.ui.BaseGroup;
import com.bradario.dungeon.ui.DarkButton;
import com.bradario.dungeon.ui.Frame;
import com.bradario.dungeon.ui.GameStage;
import com.bradario.dungeon.ui.TextureImage;
import com.bradario.dungeon.ui.TouchableLabel;
import com.bradario.dungeon.util.PlatformServices;

public class LootboxDialog extends BaseGroup {
    /**
     * Static, so every dialog instance shares this one Frame for both purchase buttons.
     */
    private static Frame holderDrawable = new Frame(20, 20, 20, 20, 260, 76);
    public TextureImage closeButton;
    public DarkButton buy1Button;
    public DarkButton buy10Button;
    public DarkButton watchButton;
    /**
     * Spans the world size and is centered on the dialog's middle, so it covers the area around
     * the panel.
     */
    private TextureImage background = new TextureImage("quad", 5, 5, 5, 5, GameStage.worldWidth, GameStage.worldHeight);
    private TextureImage panel;
    private TouchableLabel titleLabel = new TouchableLabel(Translator.translate("elite_chests"), GameStyles.highlightStyle);
    private TouchableLabel descLabel = new TouchableLabel("Desc: ", GameStyles.outlineStyle);
    private TouchableLabel chest1Label = new TouchableLabel(Translator.translate("open_chest1"), GameStyles.outlineStyle);
    private TouchableLabel chest10Label = new TouchableLabel(Translator.translate("open_chest10"), GameStyles.outlineStyle);
    private TouchableLabel videoChestLabel = new TouchableLabel(Translator.translate("open_videochest1"), GameStyles.outlineStyle);
    private TouchableLabel viewsLabel = new TouchableLabel(Translator.translate("views") + "1/1", GameStyles.outlineStyle);

    public LootboxDialog() {
        closeButton = new TextureImage("close_btn");
        buy1Button = new DarkButton("upgrade_btn", GameStyles.outlineStyle, "1$", holderDrawable);
        // These labels are set again at the end of the constructor from the platform price.
        buy10Button = new DarkButton("upgrade_btn", GameStyles.outlineStyle, "9$", holderDrawable);
        watchButton = new DarkButton("upgrade_btn", GameStyles.outlineStyle, Translator.translate("watch"));

        setSize(800, 600);
        panel = new TextureImage("gui_back", 20, 20, 20, 20, 800, 600);
        // After setSize the dialog's middle is (400, 300), and the backdrop is centered there.
        background.setPosition(getWidth() / 2, getHeight() / 2, Align.center);

        titleLabel.setAlignment(Align.center);
        titleLabel.setWrap(true);
        titleLabel.setWidth(760);
        titleLabel.setPosition(getWidth() / 2, getHeight() - 100, Align.top);

        descLabel.setAlignment(Align.top);
        descLabel.setWrap(true);
        descLabel.setWidth(760);
        descLabel.setText(LootRoller.describeRare());
        descLabel.setPosition(getWidth() / 2, titleLabel.getY() - 20, Align.top);

        // The panel stays at its default (0,0), so its right and top edges are 800 and 600, and
        // the close button is centered on the dialog's top-right corner.
        closeButton.setPosition(panel.getX(Align.right), panel.getY(Align.top), Align.center);

        BaseGroup chest1Container = new BaseGroup();
        BaseGroup chest10Container = new BaseGroup();
        BaseGroup videoContainer = new BaseGroup();

        Table singleLootboxForm = new Table();
        singleLootboxForm.setSize(300, 200);
        singleLootboxForm.add(chest1Label);
        singleLootboxForm.row();
        singleLootboxForm.add(buy1Button);
        singleLootboxForm.pack();
        // The size is read after pack because the holder and the container are both derived from
        // it.
        Vector2 singleHolderSize = new Vector2(singleLootboxForm.getWidth(), singleLootboxForm.getHeight());

        // The holder is 20 px larger and centered on the form's middle, so it overhangs by 10 px
        // on each side. For example, a 200x120 form gets a 220x140 holder spanning -10 to 210
        // horizontally.
        Actor singleHolderTexture = new TextureImage("gui_holder", 20, 20, 20, 20, singleHolderSize.x + 20, singleHolderSize.y + 20);
        singleHolderTexture.setPosition(singleHolderSize.x / 2, singleHolderSize.y / 2, Align.center);
        // The container takes the form size, not the holder size, so the overhang falls into the
        // 20 px cell padding instead of the layout.
        chest1Container.setSize(singleHolderSize.x, singleHolderSize.y);

        chest1Container.addActor(singleHolderTexture);
        chest1Container.addActor(singleLootboxForm);

        Table multipleLootboxForm = new Table();
        multipleLootboxForm.align(Align.center);
        multipleLootboxForm.add(chest10Label);
        multipleLootboxForm.row();
        multipleLootboxForm.add(buy10Button);
        multipleLootboxForm.pack();
        // Setting the width after pack makes this form, its holder, and its container 400 px wide,
        // whatever the packed width was.
        multipleLootboxForm.setWidth(400);

        TextureImage discountSticker = new TextureImage("discount10");
        Vector2 multipleHolderSize = new Vector2(multipleLootboxForm.getWidth(), multipleLootboxForm.getHeight());

        Actor multipleHolderTexture = new TextureImage("gui_holder", 20, 20, 20, 20, multipleHolderSize.x + 20, multipleHolderSize.y + 20);
        multipleHolderTexture.setPosition(multipleHolderSize.x / 2, multipleHolderSize.y / 2, Align.center);
        chest10Container.setSize(multipleHolderSize.x, multipleHolderSize.y);

        chest10Container.addActor(multipleHolderTexture);
        chest10Container.addActor(multipleLootboxForm);
        chest10Container.addActor(discountSticker);

        // Anchors the sticker's top-left corner to the container's top-left corner; it was added
        // last, so it draws over the holder and form.
        discountSticker.setPosition(0, multipleHolderSize.y, Align.topLeft);

        Table videoLootboxForm = new Table();
        videoLootboxForm.setSize(300, 200);
        videoLootboxForm.add(videoChestLabel);
        videoLootboxForm.row();
        videoLootboxForm.add(viewsLabel);
        videoLootboxForm.row();
        videoLootboxForm.add(watchButton);
        videoLootboxForm.pack();

        Vector2 videoHolderSize = new Vector2(videoLootboxForm.getWidth(), videoLootboxForm.getHeight());
        Actor videoHolderTexture = new TextureImage("gui_holder", 20, 20, 20, 20, videoHolderSize.x + 20, videoHolderSize.y + 20);
        videoHolderTexture.setPosition(videoHolderSize.x / 2, videoHolderSize.y / 2, Align.center);
        videoContainer.setSize(videoHolderSize.x, videoHolderSize.y);

        videoContainer.addActor(videoHolderTexture);
        videoContainer.addActor(videoLootboxForm);

        Table rootContainer = new Table();
        rootContainer.align(Align.center);
        // An 800x520 table centered in the 800x600 dialog lands at (0, 40), leaving 40 px above
        // and below.
        rootContainer.setSize(800, 520);
        rootContainer.setPosition(getWidth() / 2, getHeight() / 2, Align.center);

        Table purchaseFormsContainer = new Table();
        // Both purchase forms share one row, each with 20 px padding on every side.
        purchaseFormsContainer.add(chest1Container).pad(20);
        purchaseFormsContainer.add(chest10Container).pad(20);
        purchaseFormsContainer.pack();

        rootContainer.add(titleLabel);
        rootContainer.row();
        rootContainer.add(descLabel);
        rootContainer.row();
        rootContainer.add(purchaseFormsContainer);
        rootContainer.row();
        rootContainer.add(videoContainer).pad(20);

        addActor(background);
        addActor(panel);
        addActor(closeButton);
        addActor(rootContainer);
        // Starts hidden; a tap on the elite card shows it.
        hide();
        // Store prices replace the button labels when the platform provides them; otherwise the
        // given fallback strings are shown.
        buy1Button.setText(PlatformServices.getPriceOrDefault("lootbox", "1$"));
        buy10Button.setText(PlatformServices.getPriceOrDefault("lootbox10", "10$"));
    }

    /**
     * Rewrites the counter text only. For example, watched 3 and max 10 give the views text
     * followed by " 3/10".
     */
    public void updateViews(int watched, int max) {
        viewsLabel.setText(Translator.translate("views") + " " + watched + "/" + max);
    }
}
