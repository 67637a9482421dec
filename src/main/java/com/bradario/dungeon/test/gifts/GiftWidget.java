/*
 * One row of the gifts list: a framed row 128 pixels high with a quality-tinted cell, the gift's
 * icon, an "X count" label, a GET button and a NEW sticker. The constructor calls checkType before
 * building the visuals, because checkType sets the texture, tint colour, reward runnable and
 * button listener those steps use. Subclasses override the three reward-runnable factories and the
 * button listener; the base versions do nothing.
 */
package com.bradario.dungeon.test.gifts;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.common.Colors;
import com.bradario.dungeon.common.DarkUtils;
import com.bradario.dungeon.engine.LabelStyles;
import com.bradario.dungeon.ext.DarkButton;
import com.bradario.dungeon.ext.DarkGroup;
import com.bradario.dungeon.ext.DarkImage;
import com.bradario.dungeon.ext.NinePatchParameter;
import com.bradario.dungeon.inventory.InventoryController;
import com.bradario.dungeon.test.commoui.CommonUI;
import com.bradario.dungeon.test.model.ThingModel;
import com.bradario.dungeon.test.thinggenerator.ThingGenerator;

public class GiftWidget extends DarkGroup {
    private DarkImage frame;
    private DarkImage cell;
    private DarkImage icon;
    private Label countLabel;
    /**
     * Created in the constructor before checkType, which attaches the click listener to it.
     */
    public DarkButton getBtn;
    private Sticker sticker;

    private NinePatchParameter frameParameter;
    private NinePatchParameter cellParameter;

    /**
     * Fetched once per widget when its fields initialize.
     */
    protected InventoryController inventoryBasicActor = CommonUI.getInventoryController();
    protected Gift gift;
    protected GiftsController giftsController;
    protected Color qualityColor;
    protected String textureName;
    /**
     * Reward action chosen in checkType for the gift's type; subclasses run it from their click
     * handling.
     */
    protected Runnable runnable;
    protected ThingModel thingModel;

    public GiftWidget(float width, Gift gift, GiftsController giftsController) {
        super(width, 128);
        getBtn = new DarkButton("upgrade_btn", LabelStyles.showcard_gothicoutline25, "GET");
        icon = new DarkImage("cell_round");
        this.gift = gift;
        this.giftsController = giftsController;
        // Must precede the cell and icon setup because it fills qualityColor and textureName. It
        // calls overridable factories from inside this constructor, so subclass field initializers
        // have not run yet.
        checkType();

        // The frame is 50 pixels narrower than the row and centred, so a width of 700 gives a
        // 650-wide frame with 25 pixels on each side.
        frameParameter = new NinePatchParameter(20, 20, 20, 20, (int) width - 50, 128);
        frame = new DarkImage("gui_holder", frameParameter);
        frame.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        addActor(frame);

        cellParameter = new NinePatchParameter(20, 20, 20, 20, 128, 128);
        cell = new DarkImage("cell_round", cellParameter);
        // The cell's left edge lines up with the frame's left edge, vertically centred on it.
        cell.setPosition(frame.getX(Align.left), frame.getY(Align.center), Align.left);
        cell.setColor(qualityColor);
        addActor(cell);

        setIcon();
        icon.setPosition(cell.getX(Align.center), cell.getY(Align.center), Align.center);
        addActor(icon);

        countLabel = new Label("X " + gift.count, LabelStyles.showcard_gothicoutline25);
        countLabel.setPosition(frame.getX(Align.center), frame.getY(Align.center), Align.center);
        addActor(countLabel);

        getBtn.setPosition(frame.getX(Align.right), frame.getY(Align.center), Align.right);
        addActor(getBtn);

        sticker = new Sticker("item_back", Color.RED, "NEW", Color.WHITE, 80, 40);
        sticker.setPosition(cell.getX(Align.right), cell.getY(Align.top), Align.topLeft);
        addActor(sticker);
        // The sticker reflects isNew at build time; the flag is then cleared so the next rebuild
        // of the list shows no sticker for this gift.
        sticker.setVisible(gift.isNew);
        if (gift.isNew) {
            gift.isNew = false;
        }
    }

    private void setIcon() {
        icon.set(textureName);
        // Fits the icon within the cell minus 10 pixels, leaving a small border.
        icon.setSizeIn(cell.getWidth() - 10, cell.getHeight() - 10);
    }

    protected void checkType() {
        // Type matching uses contains, so a type containing neither the coin nor the material text
        // falls to the thing branch.
        if (gift.type.contains(Gift.TYPE_COIN)) {
            // Coins need no ThingModel; they use a fixed icon and the common quality colour.
            textureName = "bitcoin";
            qualityColor = Colors.THING_COMMON;
            runnable = coinRunnable(this);
        } else {
            if (gift.type.contains(Gift.TYPE_MATERIAL)) {
                thingModel = ThingModel.create(gift.thingId, "");
                runnable = materialRunnable(this);
            } else {
                DarkUtils.log(gift.thingId, gift.grade);
                // Thing gifts are generated from thingId and grade so the icon and tint reflect
                // the grade.
                thingModel = ThingGenerator.generateStatic(gift.thingId, gift.grade);
                runnable = thingRunnable(this);
            }
            textureName = thingModel.getUiSprite();
            qualityColor = thingModel.getQualityColor();
        }
        getBtn.addListener(getBtnCLickListener());
    }

    protected Runnable thingRunnable(GiftWidget giftWidget) {
        return () -> {
        };
    }

    protected Runnable materialRunnable(GiftWidget giftWidget) {
        return () -> {
        };
    }

    protected Runnable coinRunnable(GiftWidget giftWidget) {
        return () -> {
        };
    }

    protected ClickListener getBtnCLickListener() {
        return new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
            }
        };
    }
}
