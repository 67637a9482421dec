/*
 * Shop overlay for one hero. The constructor loads that hero's item ids into itemsById and records
 * which slots occur. It builds one tab per occurring slot, in TYPE_ICON_NAMES order, and then
 * hides itself. show() selects a default tab, which rebuilds the grid with one ShopItemView per
 * item of that slot. Clicking a cell opens purchasePopup with a buy listener bound to that item.
 * The listener checks hero level, then inventory room, then energy. isAvailable reports whether
 * any item is both affordable and unlocked, outside the first run.
 */
package com.bradario.dungeon.mine;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.OrderedMap;
import com.bradario.dungeon.DungeonGame;
import com.bradario.dungeon.audio.AudioManager;
import com.bradario.dungeon.hero.ItemSlot;
import com.bradario.dungeon.hero.ThingModel;
import com.bradario.dungeon.hud.GameHud;
import com.bradario.dungeon.hud.TimedMessageWindow;
import com.bradario.dungeon.inventory.ActionCallback;
import com.bradario.dungeon.localization2.Translator;
import com.bradario.dungeon.misc.AssetPaths;
import com.bradario.dungeon.misc.Availability;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.misc.OverlayScreen;
import com.bradario.dungeon.quality.ThingGenerator;
import com.bradario.dungeon.data.ThingsWrapper;
import com.bradario.dungeon.localization.DataRegistry;
import com.bradario.dungeon.ui.BaseGroup;
import com.bradario.dungeon.ui.GameStage;
import com.bradario.dungeon.ui.TextureImage;
import com.bradario.dungeon.util.GameUtils;
import com.bradario.dungeon.util.ProductIds;

import java.util.Locale;

public class ShopWindow extends OverlayScreen implements Availability {
    private String heroId;
    /**
     * The grid starts a new row after every third item.
     */
    private static int ITEMS_PER_ROW = 3;
    private static float ITEM_PADDING = 20;

    /**
     * Gives the tab order and the default-tab choice, and maps each slot to the texture name of
     * its tab icon.
     */
    private static OrderedMap<ItemSlot, String> TYPE_ICON_NAMES;

    static {
        TYPE_ICON_NAMES = new OrderedMap<>();
        TYPE_ICON_NAMES.put(ItemSlot.WEAPON, "shopweapon");
        TYPE_ICON_NAMES.put(ItemSlot.HELMET, "shophelmet");
        TYPE_ICON_NAMES.put(ItemSlot.AMULET, "shopamulet");
        TYPE_ICON_NAMES.put(ItemSlot.RING, "shopring");
        TYPE_ICON_NAMES.put(ItemSlot.BOOTS, "shopboats");
        TYPE_ICON_NAMES.put(ItemSlot.PET, "shoppet");
    }

    //UI
    private TextureImage background = new TextureImage("gui_back",
            20, 20, 20, 20, GameStage.worldWidth - 200, GameStage.worldHeight - 200);
    private TextureImage closeButton = new TextureImage("close_btn");
    private BaseGroup scrollContainer = new BaseGroup();
    private ScrollPane scrollPane;
    private Table itemGrid;

    /**
     * One popup serves every item; each item click hands it that item's model and a fresh buy
     * listener.
     */
    private SkillItemView purchasePopup = new SkillItemView();

    private ObjectMap<ItemSlot, TextureImage> typeButtons = new OrderedMap<>();
    private Table typeBar = new Table();

    //Data
    private ObjectMap<String, ThingModel> itemsById = new OrderedMap<>();
    /**
     * Used as a set: only its keys are read, and they are the slots that occur in the loaded
     * items.
     */
    private ObjectMap<ItemSlot, Boolean> availableTypes = new OrderedMap<>();
    private TextureImage backdrop = new TextureImage("quad",
            5, 5, 5, 5, GameStage.worldWidth, GameStage.worldHeight);

    public ShopWindow(String id) {
        heroId = id;

        // Added first so it draws beneath the window; buildTypeButtons later sends it to the back
        // again.
        addActor(backdrop);

        //Main window
        background.setPosition(GameStage.centerX, GameStage.centerY, Align.center);
        purchasePopup.setPosition(GameStage.centerX, GameStage.centerY, Align.center);

        // Puts the button's bottom-right corner at the background's top-right corner, 4 units
        // lower.
        closeButton.setPosition(background.getX(Align.right), background.getY(Align.top) - 4, Align.bottomRight);
        closeButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                hide();
                AudioManager.getInstance().playSound(AssetPaths.openWindowSound);
            }
        });

        addActor(background);
        addActor(closeButton);
        addActor(scrollContainer);
        addActor(purchasePopup);
        addActor(typeBar);


        //Setup components
        setupScrollPane();
        // Must run before buildTypeButtons, which only makes tabs for slots that loadItems put
        // into availableTypes.
        loadItems();
        buildTypeButtons();

        hide();
    }

    private void addTypeButton(ItemSlot category, TextureImage button) {
        typeButtons.put(category, button);

        typeBar.add(button).padLeft(50).padRight(50);

        button.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                selectType(category);

                AudioManager.getInstance().playSound(AssetPaths.openWindowSound);
            }
        });
    }

    /**
     * Prepares scrollPane container (not grid of items)
     */
    private void setupScrollPane() {
        itemGrid = new Table();
        itemGrid.align(Align.top);

        scrollPane = new ScrollPane(itemGrid);
        scrollPane.setSize(background.getWidth() - 50, background.getHeight() - 50);
        scrollPane.setPosition(GameStage.centerX, GameStage.centerY, Align.center);
        scrollPane.setOverscroll(false, false);

        // With a negative fling time the fling timer never becomes positive, so a flick stops
        // scrolling at release.
        scrollPane.setFlingTime(-1);
        scrollPane.setSmoothScrolling(false);

        scrollPane.setFadeScrollBars(false);

        scrollContainer.addActor(scrollPane);
    }

    private void buildTypeButtons() {
        for (ObjectMap.Entry<ItemSlot, String> entry : TYPE_ICON_NAMES) {
            if (availableTypes.containsKey(entry.key)) {
                TextureImage b = new TextureImage(entry.value);
                b.setOrigin(Align.bottom);
                addTypeButton(entry.key, b);
            }
        }

        // Gives each tab 120 units of width; four available slots give a bar 480 wide and 74 tall.
        float cellSize = availableTypes.size * 120;
        typeBar.setSize(cellSize, 74);
        // Sets the bar's bottom edge 14 units below the background's top edge.
        typeBar.setPosition(GameStage.centerX, background.getY(Align.top) - 14, Align.bottom);
        // Together with backdrop.toBack below, this leaves the draw order backdrop, typeBar, then
        // the rest, so the background covers the lower part of the tabs.
        typeBar.toBack();

        backdrop.toBack();
    }

    private void selectDefaultType() {
        //select default if any
        ItemSlot defaultType = TYPE_ICON_NAMES.keys().toArray().first();
        if (!availableTypes.containsKey(defaultType)) {
            //default not available, need to select some valid
            defaultType = availableTypes.keys().toArray().first();
        }

        selectType(defaultType);
    }

    /**
     * Shows items with selected type
     */
    private void selectType(ItemSlot type) {
        //scale
        for (ItemSlot key : typeButtons.keys()) {
            // The chosen tab is drawn at 1.3 times its size, and every other tab is reset to 1.
            float scale = 1.0f;
            if (key == type) {
                scale = 1.3f;
            }

            TextureImage button = typeButtons.get(key);
            button.setScale(scale);
            // Sizes the cell from the button's unscaled width and height, since setScale does not
            // change getWidth or getHeight.
            typeBar.getCell(button).minSize(button.getWidth(), button.getHeight()).fill().expand();
        }

        //select
        refreshItems(type);

        // Jumps the list back to the top after the grid changes.
        refreshRecursive();
    }

    private void refreshItems(ItemSlot type) {
        // Removes the previous cells together with their listeners.
        itemGrid.clear();

        int heroLvl = GameProfile.getInstance().getHero().getLevel();
        int countAdded = 0;
        for (ThingModel itemModel : itemsById.values()) {
            // Matches the model's type string against the slot's typeKey, so items are filtered by
            // the data string and not by the enum.
            boolean isFit = itemModel.getType().equals(type.typeKey);
            if (!isFit) {
                continue;
            }

            ShopItemView view = new ShopItemView(itemModel);
            view.setPosition(GameStage.centerX, GameStage.centerY, Align.center);
            view.addListener(createItemListener(itemModel));
            // Passes the hero level read at rebuild time, so a level change shows up only after
            // the grid is rebuilt.
            view.updateState(heroLvl);

            itemGrid.add(view).pad(ITEM_PADDING);
            countAdded++;

            // The count is taken after adding, so rows break after items 3, 6, 9 and so on.
            if (countAdded % ITEMS_PER_ROW == 0) {
                itemGrid.row();
            }
        }
    }

    @Override
    public boolean isAvailable() {
        GameProfile profile = GameProfile.getInstance();
        // Energy is the currency compared against each item's base value.
        long money = profile.getEnergy();
        int heroLvl = profile.getHero().getLevel();

        // On the first run the shop never reports itself available, whatever the items.
        boolean isFirstRun = DungeonGame.instance.isFirstRun();
        if (isFirstRun) {
            return false;
        }

        for (ThingModel itemModel : itemsById.values()) {
            boolean isEnoughMoney = itemModel.getBaseValue() <= money;
            // Returns true at the first item that is both affordable and unlocked. With 100 energy
            // and hero level 5, an item costing 80 that needs level 5 qualifies.
            if (isEnoughMoney && heroLvl >= itemModel.getRequiredLevel()) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void show() {
        super.show();
        // Reselects the default every time, so the last chosen tab is not kept between openings.
        selectDefaultType();
        refreshRecursive();
    }

    @Override
    public void refreshRecursive() {
        // Only resets the scroll position to the top; it does not call the parent's
        // refreshRecursive.
        scrollPane.setScrollY(0);
    }

    public BaseGroup createMoneyRow() {
        BaseGroup moneyGroup = new BaseGroup();
        String moneyIconName = "real_money";
        String text = Translator.translate(ProductIds.donutItem);
        BaseGroup heartIcon = MineScreen.createUpgradeButton(moneyIconName, text);
        moneyGroup.sizeToActor(heartIcon);
        moneyGroup.addActor(heartIcon);

        // The dot is added at the group's origin and blinks on its own, over the upgrade button.
        TextureImage blinkPoint = new TextureImage("alarm_dot");
        moneyGroup.addActor(blinkPoint);
        GameUtils.blinkForever(blinkPoint, 1);
        return moneyGroup;
    }

    public void loadItems() {
        // Fetches the item id list keyed by this window's hero id, and generates each item with
        // the fixed argument "B".
        ThingsWrapper wrapper = DataRegistry.getCopy(ThingsWrapper.class, heroId);
        for (String id : wrapper.things) {
            ThingModel model = ThingGenerator.generateWith(id, "B");

            // valueOf throws if the uppercased type names no ItemSlot. Locale.ENGLISH keeps the
            // case mapping independent of the device language.
            ItemSlot itemType = ItemSlot.valueOf(model.getType().toUpperCase(Locale.ENGLISH));
            // A repeated id replaces the earlier model; the slot is recorded either way.
            itemsById.put(id, model);
            availableTypes.put(itemType, true);
        }
    }

    public ClickListener createItemListener(ThingModel model) {
        return new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                purchasePopup.setSkill(model, createBuyListener(model));
            }
        };
    }

    public ClickListener createBuyListener(ThingModel itemModel) {
        return new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                GameProfile profile = GameProfile.getInstance();
                TimedMessageWindow messageWindow = GameHud.getInstance().getMessageWindow();

                // The level check comes first, so a locked item is refused before inventory room
                // or energy is looked at.
                if (itemModel.getRequiredLevel() > profile.getHero().getLevel()) {
                    messageWindow.show(Translator.translate("hero_level_low"));
                    AudioManager.getInstance().playSound(AssetPaths.cantBuySound);
                    return;
                }

                ActionCallback callback = GameHud.getInstance().getCallback();

                // The same copy is first tested for room and then added.
                ThingModel copyModel = itemModel.copy();
                if (callback.canFitItem(copyModel)) {
                    // Energy is spent only after the room check passes; if spendEnergy returns
                    // false, nothing is added.
                    if (profile.spendEnergy(itemModel.getBaseValue())) {
                        callback.addStack(copyModel);

                        purchasePopup.hide();
                        messageWindow.show(Translator.translate("inv_sent"));
                    } else {
                        messageWindow.show(Translator.translate("no_coins") + ". " + Translator.translate("where_thing"));
                        AudioManager.getInstance().playSound(AssetPaths.cantBuySound);
                    }
                } else {
                    messageWindow.show(Translator.translate("inv_full"));
                    AudioManager.getInstance().playSound(AssetPaths.cantBuySound);
                }
            }
        };
    }
}
