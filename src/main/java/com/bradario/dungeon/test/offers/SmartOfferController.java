/*
 * Drives the offer shown to the player through a wobbling button and a SmartOfferWindow filled
 * from OfferGenerator at a saved progress index. init must run first: it loads the index, builds
 * the offer's product panels and starts the button animation. A product's buy button starts
 * RealShopLogic.executePurchase, whose callback hides the window, advances and saves the index
 * when the bought offer is current or later, records the purchase id, and equips the item if it
 * beats the hero's weapon, otherwise just showing a message.
 */
package com.bradario.dungeon.test.offers;

import com.talmetec.Analytic;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.ext.DarkImage;
import com.bradario.dungeon.inventory.EquipmentController;
import com.bradario.dungeon.inventory.InventoryController;
import com.bradario.dungeon.test.GameManager;
import com.bradario.dungeon.test.commoui.CommonUI;
import com.bradario.dungeon.test.heroui.HeroUI;
import com.bradario.dungeon.test.model.Equipment;
import com.bradario.dungeon.test.model.ThingModel;
import com.bradario.dungeon.test.newinventory.BaseViewNew;
import com.bradario.dungeon.test.realshop.RealShopLogic;
import com.bradario.dungeon.test.saving.FlatKeeper;
import com.bradario.dungeon.test.translation.Tr;

public class SmartOfferController {
    /**
     * Keeper key under which the progress index into OfferGenerator.offerDatas is stored.
     */
    private static final String OFFER_INDEX= "offer_index";

    public SmartOfferWindow window = new SmartOfferWindow(1050, 700);
    private final FlatKeeper keeper = GameManager.getInstance().getKeeper();
    private final OfferGenerator offerGenerator = new OfferGenerator(keeper);
    public DarkImage button = new DarkImage("a_bone");
    private Vector2 position= new Vector2();
    private int currentOfferIndex = 0;

    /**
     * Returns false without equipping when the weapon in hand has higher DPS; equal DPS still
     * equips. The new thing goes into the current weapon's cell type, or WEAPON when none is
     * found, and whatever equip returns as displaced is passed to the inventory controller.
     */
    private boolean TryEquip(ThingModel thingModel) {
        BaseViewNew baseView = (BaseViewNew) CommonUI.getInstance().getHeroUI().getView(HeroUI.BASE);
        EquipmentController equipmentController = baseView.equipmentController;
        InventoryController inventoryController = baseView.inventoryController;

        ThingModel currentModel = GameManager.getInstance().getHero().getWeaponInHands();

        if (currentModel != null) {
            if (currentModel.getDPS() > thingModel.getDPS()) {
                return false;
            }
        }

        String cellType = equipmentController.getCellType(currentModel);

        if (cellType == null) {
            cellType = Equipment.WEAPON;
        }

        currentModel = equipmentController.equip(cellType, thingModel);

        if (currentModel != null) {
            inventoryController.uneqipThing(currentModel);
        }

        return true;
    }

    private void buyOfferProduct(OfferProduct product) {
        RealShopLogic.executePurchase(product.purchaseId, () -> {
            // Hiding must come before saveAndCreateNextOffer, because that call may show the
            // window again with the next offer; in the reverse order the new offer would be hidden
            // at once.
            window.hide();
            saveAndCreateNextOffer(product.offerId);
            savePurchase(product.purchaseId);

            boolean equiped = TryEquip(product.thingModel);

            if (equiped) {
                CommonUI.getInstance().getMessage().show(Tr.get("equip_item"));
            } else {
                CommonUI.getInstance().getMessage().show(Tr.get("inv_sent"));
            }
        });
    }

    private ClickListener createYesListener(OfferProduct product) {
        return new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                buyOfferProduct(product);
            }
        };
    }

    private void generateNextOffer(){
        if (generateOffer(currentOfferIndex)) {
            window.show();
        }
    }

    /**
     * A saved index takes priority; the starter-based default of 1 applies only when no index has
     * been saved yet.
     */
    private int loadCurrentOfferIndex(){
        //Если игрок уже приобрёл стартовый оффер - считаем что приобрёл и первый оффер
        int startOfferIndex = 0;
        if (keeper.loadBool(Offer.PurchaseId.STARTER_PACK_PURCHASE0,false)){
            startOfferIndex=1;
        }

        return keeper.loadInt(OFFER_INDEX,startOfferIndex);
    }

    private void saveAndCreateNextOffer(String offerPointId){
        int offerIndex = offerGenerator.getOfferIndexByOfferId(offerPointId);
        // Buying an earlier offer leaves progress alone, and an unknown id (-1) never passes this
        // check. Example: at index 2, buying offer 2 saves 3 and generates offer 3.
        if (offerIndex>=currentOfferIndex){
            currentOfferIndex  = currentOfferIndex+1;
            keeper.saveInt(OFFER_INDEX,currentOfferIndex);
            generateNextOffer();
        }
    }

    private void savePurchase(String purchaseId){
        keeper.saveBool(purchaseId, true);
    }

    /**
     * Despite its name, it rotates the button rather than scaling it: a 45-degree tilt and return
     * over 0.2 s, then a 5 s pause, repeated forever around the origin set in generateOffer.
     */
    private Action scaleAction(){
        Action action = Actions.forever(
                Actions.sequence(
                        Actions.rotateTo(45,0.1f),
                        Actions.rotateBy(-45,0.1f),
                        Actions.delay(5)
                )
        );
        return action;
    }

    /**
     * Each call adds one more listener. A click reports the id of the generator's most recently
     * built offer together with the source, then shows the window.
     */
    public void AddButtonClick(String source) {
        button.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Analytic.ins.OfferOpen(offerGenerator.offer.getId(),source);
                window.show();
            }
        });
    }

    public void dispose() {
        window.clear();
    }

    /**
     * Clears the previous offer's panels before adding one ProductWindow per product. The counter
     * reads e.g. "3/7" for index 2 of seven offers. Returns whether an offer existed at that
     * index.
     */
    public boolean generateOffer(int offerIndex) {
        Offer offer = offerGenerator.createOfferByIndex(offerIndex);

        boolean created= !(offer == null);

        if (created) {
            window.clearTable();
            window.nameLabel.setText(Tr.get(offer.getId()));
            window.countLabel.setText((offerIndex + 1) + "/" + offerGenerator.getOffersCount());

            for (OfferProduct offerProduct : offer.products) {
                window.addProduct(new ProductWindow(offerProduct, createYesListener(offerProduct)));
            }
            //set button icon from the first product of the offer
            position = button.getPosition(Align.topRight);
            button.set(offer.products.get(0).thingModel.getUiSprite());
            button.setPosition(position, Align.topRight);
            button.setOrigin(Align.bottomRight);
        }

        // Past the last offer nothing is created, so the button is hidden for good.
        button.setVisible(created);

        return created;
    }

    /**
     * True while the progress index is below the number of offers.
     */
    public boolean hasOffer(){
        return offerGenerator.canCreateNextOffer(currentOfferIndex);
    }

    public void inDungeon() {
        window.needPause(true);
    }

    /**
     * The index must be loaded before generating. Clearing actions first stops repeated init calls
     * from stacking several wobble animations.
     */
    public void init() {
        currentOfferIndex = loadCurrentOfferIndex();
        generateOffer(currentOfferIndex);

        button.clearActions();
        button.addAction(scaleAction());
    }

    public void show() {
        window.show();
    }
}
