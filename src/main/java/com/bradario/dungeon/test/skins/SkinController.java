/*
 * Builds the hero skin shop: one card per product in a fixed list, each showing an idling Spine
 * preview and one button that either buys the skin or toggles it on the hero. Ownership is a
 * boolean saved in FlatKeeper under the skin path, and the equipped skin is read from and written
 * to the shared Hero model. Every buy or equip click ends in updatePanels, which reruns update on
 * each card so that button text and actions follow the new state.
 */
package com.bradario.dungeon.test.skins;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.common.ActionResolver;
import com.bradario.dungeon.common.DarkUtils;
import com.bradario.dungeon.common.Strings;
import com.bradario.dungeon.dungeon.GONames;
import com.bradario.dungeon.dungeon.behaviors.SimpleHeroBehavior;
import com.bradario.dungeon.engine.Assets;
import com.bradario.dungeon.engine.GameObject;
import com.bradario.dungeon.ext.DarkGroup;
import com.bradario.dungeon.ext.DirectionPane;
import com.bradario.dungeon.ext.SpineSkeletonActor;
import com.bradario.dungeon.test.GameManager;
import com.bradario.dungeon.test.donate.DonateCell;
import com.bradario.dungeon.test.model.Hero;
import com.bradario.dungeon.test.realshop.RealShopLogic;
import com.bradario.dungeon.test.saving.FlatKeeper;
import com.bradario.dungeon.test.translation.Tr;
import com.bradario.dungeon.tests.HeroSkin;
import com.bradario.dungeon.tests.SkinProduct;

public class SkinController {
    private FlatKeeper flatKeeper = GameManager.getInstance().getKeeper();
    private Hero hero = GameManager.getInstance().getHero();
    /**
     * Each product pairs a translation key for the title, a skin path and a store purchase id; the
     * path is also the Spine asset, the save key and the value set on the hero.
     */
    private SkinProduct[] allSkins = new SkinProduct[]{new SkinProduct(Strings.BLACKCAT, HeroSkin.BLACK_CAT, "skin_purchase0"),
            new SkinProduct(Strings.PUG, HeroSkin.MOPS, "skin_purchase1"),
            new SkinProduct(Strings.RACCOON, HeroSkin.RACCOON, "skin_purchase2"),
            new SkinProduct(Strings.SQUIRREL, HeroSkin.SQUIRREL, "skin_purchase3"),
            new SkinProduct(Strings.TODDI, HeroSkin.TODDI, "skin_purchase4"),
            new SkinProduct(Strings.BULL, HeroSkin.BULL, "skin_purchase5"),
            new SkinProduct(Strings.BANANA, HeroSkin.BANANA, "skin_purchase6"),
            new SkinProduct(Strings.IMP, HeroSkin.IMP, "skin_purchase7"),
            new SkinProduct(Strings.MUSHROOM, HeroSkin.MUSHROOM, "skin_purchase8"),
            new SkinProduct(Strings.SKELETON, HeroSkin.SKELETON, "skin_purchase9"),
            new SkinProduct(Strings.ZOMB, HeroSkin.ZOMB, "skin_purchase10"),
    };
    private Table content = new Table();
    /**
     * Holds every card made by either create overload and is never cleared, so updatePanels
     * refreshes all of them.
     */
    private Array<SkinPanel> panels = new Array<>();

    /**
     * 270 * 5 = 1350 pixels; the group and its scroll pane share this width and a height of 550.
     */
    private float GROUP_WIDTH = 270 * 5;
    private DarkGroup group = new DarkGroup();

    private DirectionPane pane;

    public SkinController() {
        group.setSize(GROUP_WIDTH, 550);
        // childrenOnly lets the pane and its cards get touches while the group itself ignores
        // them.
        group.setTouchable(Touchable.childrenOnly);

        pane = new DirectionPane(content);
        pane.setSize(GROUP_WIDTH, 550);
        pane.setSmoothScrolling(false);
        pane.setFadeScrollBars(false);
        pane.getStyle().vScrollKnob = new NinePatchDrawable(DarkUtils.createNinePatch(Assets.getRegion("wave_bar"), 5, 5, 5, 5, 5f, 5));
        pane.addListener(new DirectionPane.PaneListener() {
            @Override
            public void onScrollLeft(float delta) {
                pane.cancel();
            }

            @Override
            public void onScrollRight(float delta) {
                pane.cancel();
            }
        });

        content.align(Align.left);

        group.addActor(pane);
    }



    private boolean isSkinBought(String skinName) {
        // A skin with no stored value reads as not bought, because the default passed is false.
        return flatKeeper.loadBool(skinName, false);
    }

    private boolean isSkinEquip(String skinName) {
        // True when the hero's current skin contains this path; no equality test is made.
        return hero.getSkin().contains(skinName);
    }

    private void saveBoughtSkin(String skinName) {
        flatKeeper.saveBool(skinName, true);
    }

    private void updatePanels() {
        for (SkinPanel panel : panels) {
            panel.update();
        }
    }

    /**
     * The Hero model is updated first, so the choice is kept even when no HERO object or
     * SimpleHeroBehavior is in the scene to redraw it.
     */
    private void updateSkin(String skinPath) {
        hero.setSkin(skinPath);

        GameObject gameObject = GameObject.find(GONames.HERO);
        if (gameObject == null) return;

        SimpleHeroBehavior behavior = gameObject.getBehavior(SimpleHeroBehavior.class);
        if (behavior == null) return;

        behavior.setHeroSkin(skinPath);
    }

    /**
     * Cards come out in product list order with no layout or sorting, and they are also added to
     * panels.
     */
    public Array<DonateCell> create() {
        Array<DonateCell> result = new Array<>();
        for (SkinProduct product : allSkins) {
            SkinPanel panel = new SkinPanel(product);
            panels.add(panel);
            result.add(panel);
        }
        return result;
    }

    public Array<SkinPanel> create(Table container) {
        // The scroll group spans four columns of the caller's table.
        container.add(group).colspan(4);

        content.clear();

        for (SkinProduct el : allSkins) {
            SkinPanel panel = new SkinPanel(el);
            panels.add(panel);
        }

        // Boolean.compare puts false before true, so skins not yet bought come first and owned
        // ones last.
        panels.sort((com.bradario.dungeon.test.skins.SkinController.SkinPanel t1, com.bradario.dungeon.test.skins.SkinController.SkinPanel t2) ->
                Boolean.compare(isSkinBought(t1.heroSkin.path),
                        isSkinBought(t2.heroSkin.path)));

        for (int i = 0; i < panels.size; i++) {
            SkinPanel panel = panels.get(i);
            content.add(panel).padRight(2);
            // A new row starts after every fourth card: with the 11 products the rows hold 4, 4
            // and 3 cards.
            if ((i + 1) % 4 == 0) {
                content.row().padBottom(2);
            }
        }

        return panels;
    }

    /**
     * An inner class, so its buttons can reach the controller's save, equip and refresh helpers.
     */
    public class SkinPanel extends DonateCell {
        private SpineSkeletonActor actor;
        private SkinProduct heroSkin;

        public SkinPanel(SkinProduct chooseSkinCell) {
            super(320, 525, "donate_cell_header_blue", "donate_cell_back_blue");
            this.heroSkin = chooseSkinCell;
            update();
        }

        private void setBuyListener() {
            // The button shows the store price for the purchase id, and a click first logs
            // click_buy_ followed by that id.
            setButtonText(ActionResolver.getPrice(heroSkin.purchaseId));
            setButtonRunnable(() -> {
                ActionResolver.logEvent("click_buy_" + heroSkin.purchaseId);

                // The callback saves ownership, equips the new skin at once and refreshes all
                // cards, which turns this card into an equip button.
                RealShopLogic.executePurchase(heroSkin.purchaseId, () -> {
                    saveBoughtSkin(heroSkin.path);
                    updateSkin(heroSkin.path);

                    updatePanels();
                });
            });
        }

        private void setEquipListener() {
            // Text and target path are fixed when update runs: an equipped card sets
            // HeroSkin.HERO, any other card sets its own path, so updatePanels must follow every
            // change to keep these captured values current.
            final String text = Tr.get(isSkinEquip(heroSkin.path) ? "unequip" : "equip");
            final String path = isSkinEquip(heroSkin.path) ? HeroSkin.HERO : heroSkin.path;
            setButtonText(text);
            setButtonRunnable(() -> {
                updateSkin(path);
                updatePanels();
            });
        }

        public void update() {
            setTitle(Tr.get(heroSkin.name));

            // The preview is built only on the first call; later calls just refresh the title and
            // the button.
            if (actor == null) {
                actor = SpineSkeletonActor.create(heroSkin.path, heroSkin.name);
                actor.playAnimation("idle", true);

                // The skeleton is drawn at double scale and placed 100 pixels down inside its own
                // table.
                actor.skeleton.getRootBone().setScale(2f);

                Table heroContainer = new Table();
                heroContainer.add(actor).padTop(100);

                addContent(heroContainer);
            }

            if (isSkinBought(heroSkin.path)) {
                setEquipListener();
            } else {
                setBuyListener();
            }
        }
    }
}
