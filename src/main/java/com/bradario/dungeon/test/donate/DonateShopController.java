/*
 * Builds and drives the donate shop screen through DonateShopView. On first use it creates a skins
 * panel and a currency panel, each with a footer tab, lays them side by side in the horizontally
 * scrolling body, and records where each panel starts. Scroll positions reported by the view are
 * mapped back to those start positions to highlight the tab of the panel in sight, while tab
 * clicks and the show methods scroll to a panel. Purchase buttons forward to RealShopLogic, and
 * its no-ads callback refreshes the icon on every cell built here.
 */
package com.bradario.dungeon.test.donate;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.OrderedMap;
import com.bradario.dungeon.common.ActionResolver;
import com.bradario.dungeon.common.DarkUtils;
import com.bradario.dungeon.ext.DarkImage;
import com.bradario.dungeon.ext.DarkStage;
import com.bradario.dungeon.test.EMaterial;
import com.bradario.dungeon.test.GameManager;
import com.bradario.dungeon.test.realshop.PurchaseData;
import com.bradario.dungeon.test.realshop.RealShopLogic;
import com.bradario.dungeon.test.skins.SkinController;

import java.util.HashMap;

/**
 * This class contains custom process of donate purchase and logic of shop
 */
public class DonateShopController {

    /**
     * Full card height; currency cards use half of it, 262.5.
     */
    public static final float CELL_HEIGHT = 175 * 3;
    public static final float CELL_WIDTH = 320;

    public static final String RESOURCES_TAB = "resources_tab";
    private static final String DEFAULT_TAB = "skin_tab";
    public static final String SKIN_TAB = "skin_tab";

    public boolean isInit = false;

    private DonateShopView window = new DonateShopView();
    public SkinController skinController = new SkinController();
    private HashMap<String, Table> panelsByType = new HashMap<>();

    /**
     * Maps each panel's starting x in the scroll content to its tab key, kept in insertion order,
     * which is ascending.
     */
    private OrderedMap<Float, String> anchors = new OrderedMap<>();
    private Array<Float> panelSizes = new Array<>();

    private Array<TabText> tabs = new Array<>();
    /**
     * Left-to-right panel order; init must create panels in this same order, because addAnchors
     * pairs it with panelSizes by index.
     */
    private String[] order = {SKIN_TAB, RESOURCES_TAB};

    private GameManager gameManager = GameManager.getInstance();

    private Array<DonateCell> cells = new Array<>();

    public DonateShopController() {
        RealShopLogic.init();
        RealShopLogic.addShopListener(new RealShopLogic.ShopListener() {
            @Override
            public void onExecuteNoAds() {
                executeNoAds();
            }
        });

        window.addScrollListener(new DonateShopView.ScrollListener() {
            @Override
            public void onScroll(float scroll) {
                String targetName = DEFAULT_TAB;
                // The last anchor whose start minus 480 lies below the scroll wins; with anchors 0
                // and 1200, a scroll of 800 is above 720 and selects the resources tab.
                for (ObjectMap.Entry<Float, String> entry : anchors) {
                    if (scroll > entry.key - 480F)
                        targetName = entry.value;
                }
                updateTabs(targetName);
            }
        });
        // Leading zero so the first panel's sum is 0 and each later sum covers only the panels
        // before it.
        panelSizes.add(0F);
    }

    private void addAnchors() {
        for (int i = 0; i < order.length; i++) {
            String key = order[i];
            float sum = 0;
            // Summing indices 0 to i adds the leading zero and the widths of the i earlier panels,
            // so a 1200-wide skins panel gives anchors 0 and 1200; two equal sums would share one
            // map key.
            for (int j = 0; j <= i; j++)
                sum += panelSizes.get(j);
            anchors.put(sum, key);
        }
    }

    private void addContent(String type, Table table) {
        // Packing first gives the table its preferred width, which becomes this panel's entry in
        // panelSizes.
        table.pack();
        panelSizes.add(table.getWidth());
        panelsByType.put(type, table);
    }

    private void createCurrency(String key) {
        TabText tab = creteTab(key);
        tab.setClickRunnable(() -> updateView(key, false));
        Table panel = new Table();
        for (String id : RealShopLogic.purchases.orderedKeys()) {
            PurchaseData data = RealShopLogic.purchases.get(id);

            // Purchases whose id contains the hash material id get a blue card; all others get a
            // yellow one.
            boolean isCrystal = data.purchaseId.contains(EMaterial.HASH);
            DonateCell cell = DonateCell.CreateYellow(CELL_WIDTH, CELL_HEIGHT / 2);
            if (isCrystal)
                cell = DonateCell.CreateBlue(CELL_WIDTH, CELL_HEIGHT / 2);

            cell.setTitle(DarkUtils.priceKFromLong(data.reward));

            DarkImage image = new DarkImage(data.purchaseId);
            // The image is scaled into the card's content area, and its table cell is capped at
            // that size.
            image.setSizeIn(cell.getContentWidth(), cell.getContentHeight());
            Table imageTable = new Table();
            imageTable.add(image).maxSize(image.getWidth(), image.getHeight());
            cell.addContent(imageTable);
            cell.setButtonText(ActionResolver.getPriceSave(data.purchaseId, data.price));
            cell.setButtonRunnable(() -> executeCurrencyPurchase(data.purchaseId));
            cells.add(cell);
            panel.add(cell).padRight(5);
            // The row breaks only when the count is exactly four, so the first four cards share
            // one row and all later ones go on the second.
            if (panel.getCells().size == 4)
                panel.row();
        }
        addContent(key, panel);
    }

    private static void executeCurrencyPurchase(String sku) {
        RealShopLogic.executeCurrencyPurchase(sku);
    }

    private void createSkins(String key) {
        TabText tab = creteTab(key);
        tab.setClickRunnable(() -> updateView(key, false));
        Table table = new Table();
        for (DonateCell c : skinController.create(table)) {
            cells.add(c);
        }
        addContent(key, table);
    }

    private void createTabs() {
        // Operator precedence makes this (w / count + 1) / 2; with a 1280-wide stage and two tabs,
        // each tab gets 320.5 of right padding.
        float tabSize = (DarkStage.w / tabs.size + 1) / 2F;
        for (TabText tabText : tabs)
            window.addTab(tabText).padRight(tabSize);
    }

    private TabText creteTab(String id) {
        TabText tab = new TabText(id, 80);
        tabs.add(tab);
        return tab;
    }

    private void fillScroll() {
        for (String key : order)
            window.addContent(panelsByType.get(key)).pad(5);
        // Packing after all panels are added fixes their x positions, which scrolling to a panel
        // relies on.
        window.pack();
    }

    private void updateTabs(String targetName) {
        for (TabText tabText : tabs)
            tabText.switchState(targetName);
    }

    private void updateView(String targetName, boolean immediately) {
        // init runs first, so the panel lookup works even before the shop was built; the tab is
        // highlighted before the scroll starts.
        init();
        updateTabs(targetName);
        Actor targetPanel = panelsByType.get(targetName);
        window.scrollX(targetPanel, immediately);
    }

    public void dispose() {
        RealShopLogic.removeShopListener();
        for (TabText tabText : tabs)
            tabText.remove();
        tabs.clear();

        for (Table panel : panelsByType.values())
            panel.clear();
        panelsByType.clear();

        anchors.clear();
        panelSizes.clear();
    }

    public void executeNoAds() {
        for (DonateCell c : cells) {
            // Every cell gets the current no-ads state; this runs after init builds the cells and
            // again whenever RealShopLogic reports the no-ads purchase.
            c.setNoAdsVisible(gameManager.isNoAds());
        }
    }

    public Actor getWindow() {
        return window;
    }

    public void init() {
        // Guarded so everything is built once. The steps must run in this order: tabs exist only
        // after the panels are created, anchors need the sizes recorded by addContent, and the
        // no-ads state needs the cells.
        if (isInit)
            return;
        createSkins(SKIN_TAB);
        createCurrency(RESOURCES_TAB);
        createTabs();
        fillScroll();
        addAnchors();
        executeNoAds();
        isInit = true;
    }

    public void setCoins(long coins) {
        window.setCoins(coins);
    }

    public void setHashes(long crystals) {
        window.setHashes(crystals);
    }

    public void show() {
        updateView(SKIN_TAB, false);
        window.show();
    }

    public void showCurrency() {
        // Jumps straight to the currency panel without animating, unlike show, which eases to the
        // skins panel.
        updateView(RESOURCES_TAB, true);
        window.show();
    }
}
