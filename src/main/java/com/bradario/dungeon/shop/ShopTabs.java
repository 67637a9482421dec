/*
 * Builds the shop's two tabs, skins and resources, on first use and lays their tables side by side
 * in the overlay's horizontal scroll area. Each tab table's width is recorded so its starting x
 * can be derived. The scroll listener compares the scroll position with those starts to highlight
 * the tab in view, while clicking a tab button scrolls to its table. Purchase updates refresh
 * every card's no-ads badge from the profile.
 */
package com.bradario.dungeon.shop;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.OrderedMap;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.misc.ResourceKeys;
import com.bradario.dungeon.donate.DonateMenu;
import com.bradario.dungeon.misc.purchase.PriceInfo;
import com.bradario.dungeon.misc.purchase.PurchaseManager;
import com.bradario.dungeon.ui.GameStage;
import com.bradario.dungeon.ui.TextureImage;
import com.bradario.dungeon.util.GameUtils;
import com.bradario.dungeon.util.PlatformServices;

import java.util.HashMap;

/**
 * Composite of tabs in shop
 */
public class ShopTabs {

    public boolean initialized = false;
    private ShopStage stage = new ShopStage();
    public DonateMenu itemSource = new DonateMenu();
    private HashMap<String, Table> tabTables = new HashMap<>();
    private OrderedMap<Float, String> tabStarts = new OrderedMap<>();
    private Array<Float> tabWidths = new Array<>();
    private Array<TabButton> tabButtons = new Array<>();

    private String[] tabNames = new String[]{"skin_tab", "resources_tab"};
    private GameProfile profile = GameProfile.getInstance();
    private Array<DonateCell> cells = new Array<>();

    public ShopTabs() {
        // Price infos load before any tab is built, because the resources tab reads them.
        PurchaseManager.loadInfos();
        PurchaseManager.setListener(new PurchaseManager.Listener() {
            @Override
            public void onUpdate() {
                refreshCells();
            }
        });
        stage.setScrollListener(new ShopStage.ScrollListener() {
            @Override
            public void onScroll(float x) {
                // the last tab whose start (less a 480 offset) is behind the scroll position wins
                String start = "skin_tab";
                for (ObjectMap.Entry<Float, String> entry : tabStarts) {
                    if (x > entry.key - 480) {
                        start = entry.value;
                    }
                }
                highlightTab(start);
            }
        });
        // The leading zero makes the first tab's start sum to 0 in computeTabStarts.
        tabWidths.add(0f);
    }

    private void computeTabStarts() {
        // Sums the widths up to and including index i. With a 1000-wide skin table, the starts are
        // 0 for skins and 1000 for resources, and the listener highlights resources once x passes
        // 520. Widths are appended in build order, which has to match the order of tabNames.
        for (int i = 0; i < tabNames.length; i++) {
            String name = tabNames[i];
            float left = 0;
            for (int s = 0; s <= i; s++) {
                left += tabWidths.get(s);
            }
            // Keys are floats, so two tabs with the same start would share one entry, with the
            // later name replacing the earlier one.
            tabStarts.put(left, name);
        }
    }

    private void addTab(String tabName, Table table) {
        table.pack();
        tabWidths.add(table.getWidth());
        tabTables.put(tabName, table);
    }

    private void buildResourcesTab(String tabName) {
        TabButton resourcesTabButton = addTabButton(tabName);
        resourcesTabButton.setOnClick(() -> onResourcesTabClick(tabName));
        Table table = new Table();
        for (String key : PurchaseManager.infos.orderedKeys()) {
            final PriceInfo info = PurchaseManager.infos.get(key);

            // Products whose id contains the hash resource key get the blue card, and all others
            // get the yellow one.
            boolean r = info.productId.contains(ResourceKeys.hashKey);
            DonateCell cell = DonateCell.createYellow(320, 262.5f);
            if (r) {
                cell = DonateCell.createBlue(320, 262.5f);
            }
            cell.setTitle(GameUtils.formatCompactNumber(info.value));
            TextureImage image = new TextureImage(info.productId);
            // The image is scaled to fit the card's content area, and its holder cell is capped at
            // that fitted size.
            image.fitInside(cell.getContentWidth(), cell.getContentHeight());
            Table contentHolder = new Table();
            contentHolder.add(image).maxSize(image.getWidth(), image.getHeight());

            cell.addContent(contentHolder);
            cell.setButtonText(PlatformServices.getPriceOrDefault(info.productId, info.price));
            cell.setUpgradeListener(() -> PurchaseManager.restore(info.productId));

            cells.add(cell);
            table.add(cell).padRight(5);
            // getCells counts every cell in the table, so the row break happens once, right after
            // the fourth card.
            if (table.getCells().size == 4) {
                table.row();
            }
        }
        addTab(tabName, table);
    }

    private void buildSkinTab(String tabName) {
        TabButton skinTabButton = addTabButton(tabName);
        skinTabButton.setOnClick(() -> onSkinTabClick(tabName));
        Table table = new Table();
        for (DonateCell skinCell : itemSource.populate(table)) {
            cells.add(skinCell);
        }
        addTab(tabName, table);
    }

    private void layoutTabButtons() {
        // Example: a world width of 800 with two buttons gives w of 400 and a right pad of 200.5
        // after each button.
        float w = GameStage.worldWidth / tabButtons.size;
        float x = (w + 1) / 2;
        for (TabButton but : tabButtons) {
            stage.addFooterButton(but).padRight(x);
        }
    }

    private TabButton addTabButton(String name) {
        TabButton skinTabButton = new TabButton(name, 80);
        tabButtons.add(skinTabButton);
        return skinTabButton;
    }

    private void packTabs() {
        for (String name : tabNames) {
            Table table = tabTables.get(name);
            // pad applies to the shared content table that is returned, not to the cell of the tab
            // just added.
            stage.addScrollContent(table).pad(5);
        }
        stage.pack();
    }

    private void onResourcesTabClick(String name) {
        showTab(name, false);
    }

    private void onSkinTabClick(String name) {
        showTab(name, false);
    }

    private void highlightTab(String name) {
        for (TabButton but : tabButtons) {
            but.highlightFor(name);
        }
    }

    private void showTab(String tabName, boolean fade) {
        // Showing a tab builds everything on first use, so callers need not initialize first.
        ensureInitialized();
        highlightTab(tabName);
        Table table = tabTables.get(tabName);
        stage.scrollToActor(table, fade);
    }

    public void reset() {
        PurchaseManager.clearListener();
        for (TabButton but : tabButtons) {
            but.remove();
        }
        tabButtons.clear();
        for (Table table : tabTables.values()) {
            table.clear();
        }
        tabTables.clear();
        tabStarts.clear();
        tabWidths.clear();
    }

    public void refreshCells() {
        for (DonateCell cell : cells) {
            cell.setNoAdsHidden(profile.hasNoAds());
        }
    }

    public Actor getView() {

        return stage;
    }

    public void ensureInitialized() {
        if (initialized) {
            return;
        }
        // The order matters. Building fills tabTables, tabWidths, tabButtons and cells; buttons
        // and tables must exist before layout and packing, widths before computeTabStarts, and
        // cells before refreshCells.
        buildSkinTab("skin_tab");
        buildResourcesTab("resources_tab");
        layoutTabButtons();
        packTabs();
        computeTabStarts();
        refreshCells();
        initialized = true;
    }

    public void setBitcoins(long amount) {
        stage.setBitcoins(amount);
    }

    public void setCrystals(long amount) {
        stage.setCrystals(amount);
    }

    public void showSkinTab() {
        showTab("skin_tab", false);
        stage.show();
    }

    public void showResourcesTab() {
        // Passing true jumps straight to the resources table, while the skin tab eases into view.
        showTab("resources_tab", true);
        stage.show();
    }
}
