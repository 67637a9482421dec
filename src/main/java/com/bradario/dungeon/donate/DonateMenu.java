/*
 * Builds a horizontally sized scroll pane of skin cells that players can buy or equip. Each
 * SkinCell reads the shared purchase store and the saved hero to choose between a price button and
 * an equip or unequip button. Buying records a flag in the store, equips the skin and refreshes
 * every cell. Equipping updates the saved hero, and the live player object if one exists. populate
 * must be called to create the cells and lay them out in rows of four.
 */
package com.bradario.dungeon.donate;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.data.DefaultNames;
import com.bradario.dungeon.content.DonateItem;
import com.bradario.dungeon.audio.Assets;
import com.bradario.dungeon.audio.GameObject;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.hero.Hero;
import com.bradario.dungeon.localization2.Translator;
import com.bradario.dungeon.misc.purchase.PurchaseManager;
import com.bradario.dungeon.shop.DonateCell;
import com.bradario.dungeon.storage.KeeperStore;
import com.bradario.dungeon.ui.BaseGroup;
import com.bradario.dungeon.ui.SkeletonActor;
import com.bradario.dungeon.ui.SwipeScrollPane;
import com.bradario.dungeon.util.GameUtils;
import com.bradario.dungeon.util.PlatformServices;
import com.bradario.dungeon.util.ProductIds;
import com.bradario.dungeon.spawn.GameIds;
import com.bradario.dungeon.entity.PlayerBehavior;

public class DonateMenu {
    /**
     * Both values are read once, when the menu is constructed; purchase flags in this store are
     * keyed by each item's skin name, since every isPurchased and setPurchased call passes
     * item.skinName.
     */
    private KeeperStore purchases = GameProfile.getInstance().getPrefs();
    private Hero savedHero = GameProfile.getInstance().getHero();

    /**
     * Eleven entries in their unsorted order; populate makes one SkinCell per entry.
     */
    private DonateItem[] skinPurchases = new DonateItem[]{
            new DonateItem(ProductIds.blackCatSkin, DefaultNames.BLACK_CAT, "skin_purchase0"),
            new DonateItem(ProductIds.pugSkin, DefaultNames.PUG, "skin_purchase1"),
            new DonateItem(ProductIds.raccoonSkin, DefaultNames.RACCOON, "skin_purchase2"),
            new DonateItem(ProductIds.squirrelSkin, DefaultNames.SQUIRREL, "skin_purchase3"),
            new DonateItem(ProductIds.toddiSkin, DefaultNames.TODDI, "skin_purchase4"),
            new DonateItem(ProductIds.bullSkin, DefaultNames.BULL, "skin_purchase5"),
            new DonateItem(ProductIds.bananaItem, DefaultNames.BANANA, "skin_purchase6"),
            new DonateItem(ProductIds.impSkin, DefaultNames.IMP, "skin_purchase7"),
            new DonateItem(ProductIds.mushroomSkin, DefaultNames.MUSHROOM, "skin_purchase8"),
            new DonateItem(ProductIds.skeletonSkin, DefaultNames.SKELETON, "skin_purchase9"),
            new DonateItem(ProductIds.zombieSkin, DefaultNames.ZOMBIE, "skin_purchase10"),
    };

    private Table table;
    private Array<SkinCell> cells;
    private BaseGroup container;
    private SwipeScrollPane scrollPane;
    /**
     * Shared by the container and the scroll pane so both have the same 1350 by 550 area.
     */
    private float width = 1350f;

    {
        // This initializer runs before the empty constructor body, so the pane and container exist
        // before any cell is built.
        table = new Table();
        cells = new Array();
        container = new BaseGroup();
        container.setSize(width, 550f);
        // The container takes no touches itself but passes them on to the scroll pane inside it.
        container.setTouchable(Touchable.childrenOnly);

        scrollPane = new SwipeScrollPane(table);
        scrollPane.setSize(width, 550f);
        scrollPane.setSmoothScrolling(false);
        scrollPane.setFadeScrollBars(false);
        scrollPane.getStyle().vScrollKnob = new NinePatchDrawable(GameUtils.createNinePatch(Assets.findRegion("wave_bar"),
                5, 5, 5, 5, 5f, 5f));
        // Left and right swipes both call cancel on the pane.
        scrollPane.setListener(new SwipeScrollPane.SwipeListener() {
            @Override
            public void onSwipeRight(float deltaX) {
                scrollPane.cancel();
            }

            @Override
            public void onSwipeLeft(float deltaX) {
                scrollPane.cancel();
            }
        });

        // Left alignment keeps a short final row against the left edge.
        table.align(Align.left);
        container.addActor(scrollPane);
    }

    public DonateMenu() {
    }

    private boolean isPurchased(String productId) {
        // A product that was never stored reads as false, so it shows as not bought.
        return purchases.getBoolean(productId, false);
    }

    private boolean isEquipped(String skinID) {
        // Compares against the saved hero, not the live player, so it also works when no hero is
        // in the scene.
        return savedHero.getHeroSkin().equals(skinID);
    }

    private int compareByPurchase(SkinCell i, SkinCell j) {
        boolean isPurchasedI, isPurchasedJ;
        isPurchasedI = isPurchased(i.item.skinName);
        isPurchasedJ = isPurchased(j.item.skinName);
        // Boolean.compare puts false before true, so cells that are not yet bought sort ahead of
        // bought ones.
        return Boolean.compare(isPurchasedI, isPurchasedJ);
    }

    private void setPurchased(String productID) {
        purchases.putBoolean(productID, true);
    }

    /**
     * Every cell is refreshed, because equipping one skin also changes the label of the cell that
     * was equipped before.
     */
    private void refreshCells() {
        for (SkinCell donateCell : cells) {
            donateCell.refreshCell();
        }
    }

    /**
     * The saved hero is updated first, so the choice persists even when no hero object is in the
     * scene; the live PlayerBehavior changes only if one is found.
     */
    private void unlockSkin(String skinID) {
        savedHero.setSkin(skinID);

        GameObject hero = GameObject.find(GameIds.heroName);
        if (hero == null) return;
        PlayerBehavior playerBehavior = hero.getBehavior(PlayerBehavior.class);
        if (playerBehavior == null) return;
        playerBehavior.setSkin(skinID);
    }

    public Array<SkinCell> populate(Table t) {
        // The container spans four columns of the caller's table, matching the four cells per row
        // laid out below.
        t.add(container).colspan(4);
        table.clear();
        for (DonateItem id : skinPurchases) {
            SkinCell cell = new SkinCell(id);
            cells.add(cell);
        }
        // Unpurchased cells come first, so the buy offers sit at the top of the grid.
        cells.sort((i, j) -> compareByPurchase(i, j));
        for (int i = 0; i < cells.size; i++) {
            SkinCell cell = cells.get(i);
            table.add(cell).padRight(2f);
            // Counting from 1 breaks the row after every fourth cell: i = 3 gives m = 4, which
            // ends the first row, so the 11 cells form rows of 4, 4 and 3.
            int m = i + 1;
            if ((m % 4) == 0) {
                table.row().padBottom(2f);
            }
        }
        return cells;
    }

    /**
     * An inner class, so each cell uses the menu's purchase store, saved hero and cell list
     * directly.
     */
    public class SkinCell extends DonateCell {

        private DonateItem item;

        private SkeletonActor preview;


        public SkinCell(DonateItem item) {
            super(320f, 525f, "donate_cell_header_blue", "donate_cell_back_blue");
            this.item = item;
            // Builds the preview and the first button state right away.
            refreshCell();
        }

        private void onBought() {
            setPurchased(item.skinName);
            unlockSkin(item.skinName);
            // Runs after the flag and skin are saved, so every refreshed cell sees the new state.
            refreshCells();
        }

        private void onBuyClicked() {
            PlatformServices.logEvent("click_buy_" + item.productId);
            // onBought runs as the callback for this product id, not directly on the click.
            PurchaseManager.restoreWithCallback(item.productId, () -> onBought());
        }

        private void onEquipToggled(String skinID) {
            unlockSkin(skinID);
            refreshCells();
        }

        private void showBuyButton() {
            String price = PlatformServices.getPrice(item.productId);
            setButtonText(price);
            setUpgradeListener(() -> onBuyClicked());
        }

        private void showEquipButton() {
            String equipText;
            // The label and the target skin both depend on whether this skin is currently
            // equipped.
            equipText = isEquipped(item.skinName) ? "unequip" : "equip";
            equipText = Translator.translate(equipText);

            String equipSkinID = item.skinName;
            // Unequipping means switching back to DefaultNames.DEFAULT instead of this item's
            // skin.
            equipSkinID = isEquipped(item.skinName) ? DefaultNames.DEFAULT : equipSkinID;

            setButtonText(equipText);
            // The lambda needs an effectively final copy, because equipSkinID is reassigned above.
            String finalEquipSkinID = equipSkinID;
            setUpgradeListener(() -> onEquipToggled(finalEquipSkinID));
        }

        public void refreshCell() {
            setTitle(Translator.translate(item.titleKey));

            // The preview is made only on the first refresh, so later refreshes do not add a
            // second copy to the cell.
            if (preview == null) {
                preview = SkeletonActor.obtain(item.skinName, item.titleKey);
                preview.setAnimation("idle", true);
                preview.skeleton.getRootBone().setScale(2f);
                Table wrapper = new Table();
                wrapper.add(preview).padTop(100f);
                addContent(wrapper);
            }
            // Bought items get the equip toggle; all others show the store price with a buy
            // action.
            if (isPurchased(item.skinName)) {
                showEquipButton();
            } else {
                showBuyButton();
            }
        }
    }
}
