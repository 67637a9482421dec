/*
 * Base row of the gifts list: a background holder, a tinted round cell showing the gift's sprite,
 * an "X count" label, a GET button and a NEW badge. setupContent picks the sprite, the tint, an
 * optional ThingModel and the click action from the gift's type. It also puts the listener from
 * createClickListener on the GET button, and subclasses override these hooks to do the claiming.
 * Because setupContent runs inside this constructor, those overrides run before subclass field
 * initialisers.
 */
package com.bradario.dungeon.gifts;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.audio.GameStyles;
import com.bradario.dungeon.hero.ThingModel;
import com.bradario.dungeon.hud.GameHud;
import com.bradario.dungeon.inventory.ActionCallback;
import com.bradario.dungeon.quality.ThingGenerator;
import com.bradario.dungeon.ui.BaseGroup;
import com.bradario.dungeon.ui.DarkButton;
import com.bradario.dungeon.ui.Frame;
import com.bradario.dungeon.ui.TextureImage;
import com.bradario.dungeon.util.Colors;
import com.bradario.dungeon.util.GameUtils;

public class GiftCell extends BaseGroup {
    public DarkButton getButton = new DarkButton("upgrade_btn", GameStyles.outlineStyle, "GET");

    protected Gift gift;
    protected Runnable action;
    protected GiftManager manager;
    protected ThingModel item;
    protected String itemName;
    protected Color color;

    /**
     * Field initialisers run before the constructor body, so this is set before setupContent is
     * called.
     */
    protected ActionCallback inventory = GameHud.getCallback();

    private Frame frame;
    private TextureImage holder;

    private Frame cellFrame;
    private TextureImage cell;
    private TextureImage roundCell = new TextureImage("cell_round");

    private Label countLabel;
    private NewBadge newBadge;

    public GiftCell(float width, Gift gift, GiftManager manager) {
        super(width, 128);
        this.gift = gift;
        this.manager = manager;

        // This must come first, because updateCell needs itemName and the cell tint needs color.
        setupContent();

        //Make background
        frame = new Frame(20, 20, 20, 20, (int) width - 50, 128);
        holder = new TextureImage("gui_holder", frame);
        holder.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        addActor(holder);

        cellFrame = new Frame(20, 20, 20, 20, 128, 128);
        cell = new TextureImage("cell_round", cellFrame);
        // The 128x128 round cell sits at the holder's left edge, centred vertically.
        cell.setPosition(holder.getX(Align.left), holder.getY(Align.center), Align.left);
        cell.setColor(color);
        addActor(cell);

        updateCell();

        // roundCell starts with the cell texture, which updateCell swaps for the gift sprite; it
        // is then centred on the cell.
        roundCell.setPosition(cell.getX(Align.center), cell.getY(Align.center), Align.center);
        addActor(roundCell);

        countLabel = new Label("X " + gift.count, GameStyles.outlineStyle);
        countLabel.setPosition(holder.getX(Align.center), holder.getY(Align.center), Align.center);
        addActor(countLabel);

        getButton.setPosition(holder.getX(Align.right), holder.getY(Align.center), Align.right);
        addActor(getButton);

        newBadge = new NewBadge("item_back", Color.RED, "NEW", Color.WHITE, 80, 40);
        newBadge.setPosition(cell.getX(Align.right), cell.getY(Align.top), Align.topLeft);
        addActor(newBadge);
        // The badge shows only for a gift flagged new. The flag is cleared straight away, so the
        // next row built for this gift, for example after refresh, has no badge.
        newBadge.setVisible(gift.isNew);


        if(gift.isNew) gift.isNew = false;
    }

    private void updateCell() {
        roundCell.setTextureRegion(itemName);
        // This leaves a 5 px margin on each side inside the cell.
        roundCell.fitInside(cell.getWidth() - 10, cell.getHeight() - 10);
    }

    protected void setupContent() {
        // Types are matched with contains, so any type holding neither "coin" nor "material" falls
        // to the thing branch. A coin leaves item null.
        if (gift.type.contains("coin")) {
            itemName = "bitcoin";
            color = Colors.WHITE;
            action = coinAction(this);
        } else if (gift.type.contains("material")) {
            // Materials are built with an empty grade, while things go through ThingGenerator with
            // the gift's grade.
            item = ThingModel.create(gift.thingId, "");
            action = materialAction(this);
            itemName = item.getUiSprite();
            color = item.getUiColor();
        } else {
            //gift is thing
            GameUtils.log(gift.thingId, gift.grade);
            item = ThingGenerator.generateWith(gift.thingId, gift.grade);
            action = itemAction(this);
            itemName = item.getUiSprite();
            color = item.getUiColor();
        }

        getButton.addListener(createClickListener());
    }

    /**
     * The default actions and listener do nothing; subclasses supply the behaviour.
     */
    protected Runnable coinAction(GiftCell managedGiftCell) {
        return () -> {

        };
    }

    protected Runnable materialAction(GiftCell managedGiftCell) {
        return () -> {
        };
    }

    protected Runnable itemAction(GiftCell managedGiftCell) {
        return () -> {

        };
    }

    protected ClickListener createClickListener() {
        return new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {

            }
        };
    }

}
