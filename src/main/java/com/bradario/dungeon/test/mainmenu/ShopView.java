/*
 * Full-screen shop panel that lists the items named in one shop JSON entry and groups them into
 * tabs by item type. The constructor builds the backdrop, scroll pane, item models and tab strip
 * in that order, then hides itself. Showing the panel opens the first tab, and switching tabs
 * rebuilds the grid of ShopCell entries for that type. Clicking a cell opens the ShopThingWindow,
 * whose buy listener checks hero level and then coins before adding the item to the inventory.
 * needAlarm reports whether any listed item is both affordable and unlocked.
 */
package com.bradario.dungeon.test.mainmenu;

import com.talmetec.Analytic;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.OrderedMap;
import com.bradario.dungeon.App;
import com.bradario.dungeon.common.DarkUtils;
import com.bradario.dungeon.common.Strings;
import com.bradario.dungeon.db.Database;
import com.bradario.dungeon.engine.SoundManager;
import com.bradario.dungeon.ext.DarkGroup;
import com.bradario.dungeon.ext.DarkImage;
import com.bradario.dungeon.ext.DarkStage;
import com.bradario.dungeon.inventory.InventoryController;
import com.bradario.dungeon.test.AssetPath;
import com.bradario.dungeon.test.GameManager;
import com.bradario.dungeon.test.IAlarm;
import com.bradario.dungeon.test.Window;
import com.bradario.dungeon.test.commoui.CommonUI;
import com.bradario.dungeon.test.commoui.Message;
import com.bradario.dungeon.test.jsonwrappers.ShopWrapper;
import com.bradario.dungeon.test.model.ThingModel;
import com.bradario.dungeon.test.model.ThingType;
import com.bradario.dungeon.test.thinggenerator.ThingGenerator;
import com.bradario.dungeon.test.translation.Tr;

import java.util.Iterator;
import java.util.Locale;

public class ShopView extends Window implements IAlarm {

    private ScrollPane pane;
    private Table table;
    private DarkImage back = new DarkImage("gui_back", 20, 20, 20, 20,
            DarkStage.w - 200, DarkStage.h - 200);
    private DarkImage close = new DarkImage("close_btn");
    private DarkGroup itemsLayer = new DarkGroup();
    private ShopThingWindow window = new ShopThingWindow();
    /**
     * Tab image per type, kept in the order the tabs were added, which follows tabsTexturesMap's
     * insertion order.
     */
    private ObjectMap<ThingType, DarkImage> tabs = new OrderedMap<ThingType, DarkImage>();
    private Table tabsTable = new Table();
    /**
     * Generated item models keyed by shop id. A repeated id in the shop list replaces the earlier
     * model instead of adding a second cell.
     */
    private ObjectMap<String, ThingModel> thingModels = new OrderedMap<String, ThingModel>();
    /**
     * Used as a set, so only its keys matter. Each key is an item type with at least one listed
     * item, and so is eligible for a tab.
     */
    private ObjectMap<ThingType, Boolean> validTabTypes = new OrderedMap<ThingType, Boolean>();

    private DarkImage blackQuad = new DarkImage("quad", 5, 5, 5, 5, DarkStage.w, DarkStage.h);
    /**
     * Cells per grid row in updateItems.
     */
    private static int ITEMS_PER_STRING = 3;
    private static float PAD_ELS = 20;
    /**
     * Fixed tab order and a texture name for each type. A type missing from this map never gets a
     * tab image, even if items of that type exist.
     */
    private static OrderedMap<ThingType, String> tabsTexturesMap;

    private String jsonName;

    static {
        tabsTexturesMap = new OrderedMap<ThingType, String>();
        tabsTexturesMap.put(ThingType.WEAPON, "shopweapon");
        tabsTexturesMap.put(ThingType.HELMET, "shophelmet");
        tabsTexturesMap.put(ThingType.AMULET, "shopamulet");
        tabsTexturesMap.put(ThingType.RING, "shopring");
        tabsTexturesMap.put(ThingType.BOOTS, "shopboats");
        tabsTexturesMap.put(ThingType.PET, "shoppet");
    }

    public ShopView(String jsonName) {
        this.jsonName = jsonName;

        addActor(blackQuad);
        back.setPosition(DarkStage.halfW, DarkStage.halfH, Align.center);
        window.setPosition(DarkStage.halfW, DarkStage.halfH, Align.center);
        // The close button's bottom-right corner sits 4 units below the backdrop's top-right
        // corner, so it overlaps the frame edge.
        close.setPosition(back.getX(Align.right), back.getY(Align.top) - 4, Align.bottomRight);
        close.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                hide();
                SoundManager.ins().playSound(AssetPath.OPEN_WINDOW);
            }
        });
        addActor(back);
        addActor(close);
        addActor(itemsLayer);
        addActor(window);
        addActor(tabsTable);

        // createThingItems must run before createTabs, because createTabs reads validTabTypes. The
        // table must exist before any updateItems call fills it.
        createItemsTable();
        createThingItems();
        createTabs();
        hide();
    }

    private void addTab(final ThingType type, final DarkImage image) {
        tabs.put(type, image);
        tabsTable.add(image).padLeft(50).padRight(50);
        image.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                showView(type);
                SoundManager.ins().playSound(AssetPath.OPEN_WINDOW);
            }
        });
    }

    private void createItemsTable() {
        table = new Table();
        table.align(Align.top);
        pane = new ScrollPane(table);
        // The pane is 50 units smaller than the backdrop in each dimension and centred on the
        // stage, as the backdrop is.
        pane.setSize(back.getWidth() - 50, back.getHeight() - 50);
        pane.setPosition(DarkStage.halfW, DarkStage.halfH, Align.center);
        // Overscroll, fling momentum, smooth scrolling and scrollbar fading are all turned off, so
        // the grid moves only while dragged and the bars stay visible.
        pane.setOverscroll(false, false);
        pane.setFlingTime(-1);
        pane.setSmoothScrolling(false);
        pane.setFadeScrollBars(false);
        itemsLayer.addActor(pane);
    }

    private void createTabs() {
        for (Iterator<ObjectMap.Entry<ThingType, String>> i = tabsTexturesMap.iterator(); i.hasNext(); ) {
            ObjectMap.Entry<ThingType, String> entry = i.next();
            if (validTabTypes.containsKey(entry.key)) {
                DarkImage tabImage = new DarkImage(entry.value);
                tabImage.setOrigin(Align.bottom);
                addTab(entry.key, tabImage);
            }
        }
        // Strip width allows 120 units per item type, so three types give a 360 by 74 strip.
        tabsTable.setSize(validTabTypes.size * 120, 74);
        // The strip's bottom sits 14 units below the backdrop's top. It is sent behind the
        // backdrop, and then the dim quad is sent behind everything, so the tabs appear to rise
        // from behind the panel's top edge.
        tabsTable.setPosition(DarkStage.halfW, back.getY(Align.top) - 14, Align.bottom);
        tabsTable.toBack();
        blackQuad.toBack();
    }

    private void showFirstTab() {
        // Prefers the first type in tabsTexturesMap. If the shop has no item of that type, it
        // falls back to the first type recorded by createThingItems, so the shop list must name at
        // least one item.
        ThingType type = tabsTexturesMap.keys().toArray().first();
        if (!validTabTypes.containsKey(type))
            type = validTabTypes.keys().toArray().first();
        showView(type);
    }

    private void showView(ThingType type) {
        for (ThingType tabType : tabs.keys()) {
            // The selected tab is drawn at 1.3 scale and the others at 1. Each cell's minimum size
            // is reset to the image's unscaled size every time a tab is chosen.
            float scaleXY = tabType == type ? 1.3f : 1f;
            DarkImage image = tabs.get(tabType);
            image.setScale(scaleXY);
            tabsTable.getCell(image).minSize(image.getWidth(), image.getHeight()).fill().expand();
        }
        updateItems(type);
        updateView();
    }

    private void updateItems(ThingType tabType) {
        table.clear();
        GameManager gm = GameManager.getInstance();
        // The hero level goes to every cell so each one can set its own lock state.
        int hLevel = gm.getHero().getHeroLevel().getLevel();
        int count = 0;
        for (ThingModel item : thingModels.values()) {
            // Items of other types are skipped without advancing count, so row breaks depend only
            // on the cells actually added.
            if (!item.getType().equals(tabType.type))
                continue;
            ShopCell itemCell = new ShopCell(item);
            itemCell.setPosition(DarkStage.halfW, DarkStage.halfH, Align.center);
            itemCell.addListener(showShopWindowListener(item));
            itemCell.setHeroLevelLock(hLevel);
            table.add(itemCell).pad(PAD_ELS);
            count++;
            // A row break follows every third cell, so 7 items give rows of 3, 3 and 1.
            if (count % ITEMS_PER_STRING == 0) {
                table.row();
            }
        }
    }

    /**
     * Returns a new group on each call, sized to the donate button, with an alarm dot layered on
     * top. The caller places it in its own layout.
     */
    public DarkGroup createButton() {
        DarkGroup group = new DarkGroup();
        DarkGroup btn = MainMenuView.CreateButtonWithHolder("real_money", Tr.get(Strings.DONATE));
        group.setSize(btn);
        group.addActor(btn);
        DarkImage dot = new DarkImage("alarm_dot");
        group.addActor(dot);
        DarkUtils.addMigAction(dot, 1);
        return group;
    }

    public void createThingItems() {
        // Loads a copy of the shop entry named by jsonName and generates one static item per
        // listed id. The type string is upper-cased with the English locale so valueOf matches the
        // enum constant on any device locale. A string with no matching constant makes valueOf
        // throw.
        for (String id : Database.getClone(ShopWrapper.class, jsonName).things) {
            ThingModel thingModel = ThingGenerator.generateStatic(id, "B");
            ThingType type = ThingType.valueOf(thingModel.getType().toUpperCase(Locale.ENGLISH));
            thingModels.put(id, thingModel);
            validTabTypes.put(type, true);
        }
    }

    @Override
    public boolean needAlarm() {
        GameManager gm = GameManager.getInstance();
        long coins = gm.getCoins();
        int heroLevel = gm.getHero().getLevel();
        // The tutorial check wins: no alarm is shown while it can be shown, even if something is
        // affordable.
        if (App.instance.CanShowTutorial())
            return false;
        for (ThingModel item : thingModels.values()) {
            // Returns true on the first item that is both affordable and unlocked. For example,
            // 500 coins at level 4 matches an item priced 500 that requires level 4.
            if (item.getBuyPrice() <= coins && heroLevel >= item.getRequiredLevel()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void show() {
        super.show();
        // Each opening resets to the first tab and rebuilds its cells, so lock states reflect the
        // current hero level.
        showFirstTab();
        updateView();
    }

    public ClickListener showShopWindowListener(final ThingModel thingModel) {
        return new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                window.show(thingModel, windowBuyListener(thingModel));
            }
        };
    }

    @Override
    public void updateView() {
        // Scrolls back to the top; this runs after every tab switch and every show.
        pane.setScrollY(0);
    }

    public ClickListener windowBuyListener(final ThingModel thingModel) {
        return new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                GameManager gm = GameManager.getInstance();
                Message message = CommonUI.getInstance().getMessage();
                // The level check comes first, so a hero whose level is too low is turned away
                // before any coins are spent.
                if (thingModel.getRequiredLevel() > gm.getHero().getLevel()) {
                    message.show(Tr.get("hero_level_low"));
                    SoundManager.ins().playSound(AssetPath.CANT_BUY);
                    Analytic.ins.ShopItemInfoBuy(thingModel.getId(), "hero_level_low");
                    return;
                }
                InventoryController cont = CommonUI.getInventoryController();
                ThingModel generatedItem = thingModel.copy();
                // gm.buy decides affordability from the price. Only a true result adds the item
                // and closes the window; otherwise the window stays open with a no-coins message.
                if (gm.buy(thingModel.getBuyPrice())) {
                    cont.addThing(generatedItem);
                    window.hide();
                    message.show(Tr.get("inv_sent"));
                    Analytic.ins.ShopItemInfoBuy(thingModel.getId(), "finish");
                } else {
                    message.show(Tr.get("no_coins") + ". " + Tr.get("where_thing"));
                    SoundManager.ins().playSound(AssetPath.CANT_BUY);
                    Analytic.ins.ShopItemInfoBuy(thingModel.getId(), "fail");
                }
            }
        };
    }

}
