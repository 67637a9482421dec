/*
 * Drives each hub job end to end on headless libGDX, from the game's start to the profile values
 * that a job changes. Every test opens its own HubSession (returning or first run) and works only
 * through it: taps, drags, frame stepping and actor lookups in the hub's windows. The results are
 * read back from the GameProfile singleton and its hero, miner and inventory callback, mostly as
 * before and after pairs of coins, levels and counts. The session is closed and GameRun.clock
 * cleared after each test, so no test starts from another's game.
 */
package com.bradario.dungeon.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bradario.dungeon.GameRun;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.audio.GameObject;
import com.bradario.dungeon.controls.GamepadView;
import com.bradario.dungeon.hero.ActiveSkill;
import com.bradario.dungeon.hero.ActiveSkillIds;
import com.bradario.dungeon.hero.Equipment;
import com.bradario.dungeon.hero.Hero;
import com.bradario.dungeon.hero.StatIds;
import com.bradario.dungeon.hero.ThingModel;
import com.bradario.dungeon.hud.GameHud;
import com.bradario.dungeon.inventory.ActionCallback;
import com.bradario.dungeon.inventory.InventoryScreen;
import com.bradario.dungeon.inventory.InventorySlot;
import com.bradario.dungeon.localization2.Translator;
import com.bradario.dungeon.miner.Miner;
import com.bradario.dungeon.misc.AlarmBadges;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.misc.ResourceKeys;
import com.bradario.dungeon.misc.rate.PlayCounter;
import com.bradario.dungeon.p.skillui.SkillMenu;
import com.bradario.dungeon.p.skillui.SkillSelectPopup;
import com.bradario.dungeon.p.skillui.SkillShopPanel;
import com.bradario.dungeon.p.skillui.SkillSlot;
import com.bradario.dungeon.p.skillui.SkillsMenu;
import com.bradario.dungeon.p.skillui.StatsTable;
import com.bradario.dungeon.p.skillui.UpgradePanel;
import com.bradario.dungeon.quality.ThingGenerator;
import com.bradario.dungeon.setup.CheckboxRow;
import com.bradario.dungeon.setup.HudLayout;
import com.bradario.dungeon.setup.LayoutStorage;
import com.bradario.dungeon.setup.SettingsWindow;
import com.bradario.dungeon.setup.SliderRow;
import com.bradario.dungeon.spawn.GameIds;
import com.bradario.dungeon.storage.GamePrefs;
import com.bradario.dungeon.ui.DarkButton;
import com.bradario.dungeon.ui.TextureImage;
import com.bradario.dungeon.util.GameUtils;

import org.junit.After;
import org.junit.Test;

/**
 * One test a hub job, each from the game's own start on headless libGDX, driven by taps on the
 * hub's buildings, buttons and windows.
 */
public class HubJobsTest {
    /**
     * Null while a test has not yet created its session, which is why stop() checks it.
     */
    private HubSession session;

    /**
     * Runs after every test, pass or fail: it closes the session and clears the static
     * GameRun.clock so the next test's GameRun does not pick it up.
     */
    @After
    public void stop() {
        if (session != null) session.close();
        GameRun.clock = null;
    }

    /**
     * Calls the singleton on every use instead of caching it, so the tests always read whichever
     * profile is current.
     */
    private GameProfile profile() {
        return GameProfile.getInstance();
    }

    @Test
    public void gymUpgradesHpAndDamageForCoinsAndShowsItsBadge() {
        session = HubSession.returning();
        MineScreen hub = session.hub();
        Hero hero = profile().getHero();

        // Spends every coin so the badge check starts from zero; a million coins must then make
        // the gym's badge appear.
        profile().spendEnergy(profile().getEnergy());
        assertFalse(AlarmBadges.badges.containsKey(hub.getGymButton()));
        profile().addEnergy(1_000_000);
        assertTrue("badge once an upgrade is affordable", AlarmBadges.badges.containsKey(hub.getGymButton()));

        session.tap(hub.getGymButton());
        UpgradeDialog gym = hub.heroUpgradeScreen.view;
        assertTrue(gym.isVisible());

        int hp = hero.getHpUpgradeLevel();
        long coins = profile().getEnergy();
        // The cost is read before the tap because it depends on the current level; after the tap
        // the level rises by one and coins fall by exactly that amount.
        int cost = hero.getTotalUpgradeCost(1);
        session.tap(gym.bodyPanel.firstUpgradeButton);
        assertEquals(hp + 1, hero.getHpUpgradeLevel());
        assertEquals(coins - cost, profile().getEnergy());

        // The second button buys five levels at once, so the HP level goes from hp + 1 to hp + 6
        // and coins fall by the five-level cost read beforehand.
        int cost5 = hero.getTotalUpgradeCost(5);
        session.tap(gym.bodyPanel.secondUpgradeButton);
        assertEquals(hp + 6, hero.getHpUpgradeLevel());
        assertEquals(coins - cost - cost5, profile().getEnergy());

        int damage = hero.getDamageUpgradeLevel();
        session.tap(gym.damagePanel.secondUpgradeButton);
        assertEquals(damage + 5, hero.getDamageUpgradeLevel());
        // After the five damage levels, the first cost label must show the price of the next
        // single level, which proves the label is refreshed.
        assertEquals("" + hero.getTotalUpgradeCostDamage(1), gym.damagePanel.firstCostLabel.getText().toString());

        // With zero coins the tap changes nothing, and the badge disappears because no upgrade is
        // affordable any more.
        profile().spendEnergy(profile().getEnergy());
        int before = hero.getDamageUpgradeLevel();
        session.tap(gym.damagePanel.firstUpgradeButton);
        assertEquals("no coins, no upgrade", before, hero.getDamageUpgradeLevel());
        assertFalse(AlarmBadges.badges.containsKey(hub.getGymButton()));
    }

    @Test
    public void mineUpgradesForCoinsAndContractsAndPaysWhileTheHubIsOpen() {
        session = HubSession.returning();
        MineScreen hub = session.hub();
        Miner mine = profile().getMiner();
        ActionCallback inventory = GameHud.getCallback();

        // The mine's upgrade button sits in the world stage and is found by its translated
        // caption; the income label reads as coins per translated "hour".
        DarkButton upgrade = session.buttonWithText(com.bradario.dungeon.audio.GameRenderer.instance.worldStage.getRoot(),
                com.bradario.dungeon.localization2.Translator.translate("upgrade"));
        session.tap(upgrade);
        assertTrue(hub.minePresenter.view.isVisible());
        assertEquals(mine.getCoins() + "/" + com.bradario.dungeon.localization2.Translator.translate("hour"),
                hub.minePresenter.view.incomeLabel.getText().toString());

        int level = mine.getLevel();
        profile().addEnergy(1_000_000);
        // Coins are plentiful here but no worker contract is held, so the level must stay the
        // same.
        session.tap(hub.minePresenter.view.upgradeButton);
        assertEquals("no contract, no upgrade", level, mine.getLevel());

        // With one contract, the upgrade uses up that contract (count back to 0) and the cost read
        // beforehand, and the income label shows the new rate.
        inventory.addItems(ResourceKeys.workerContractKey, 1);
        long coins = profile().getEnergy();
        int cost = mine.getCost();
        session.tap(hub.minePresenter.view.upgradeButton);
        assertEquals(level + 1, mine.getLevel());
        assertEquals(coins - cost, profile().getEnergy());
        assertEquals(0, inventory.getCount(ResourceKeys.workerContractKey));
        assertEquals(mine.getCoins() + "/" + com.bradario.dungeon.localization2.Translator.translate("hour"),
                hub.minePresenter.view.incomeLabel.getText().toString());

        long before = profile().getEnergy();
        // Advances the session by Miner.revenueDivisor() + 1 through play; the >= check allows
        // more than one revenue payment in that time.
        session.play(Miner.revenueDivisor() + 1);
        assertTrue("coins come in while the hub is open", profile().getEnergy() >= before + mine.getRevenue());
    }

    @Test
    public void itemShopBuysByTabIntoTheInventory() {
        session = HubSession.returning();
        MineScreen hub = session.hub();
        ActionCallback inventory = GameHud.getCallback();
        profile().getHero().addXp(1_000_000);

        session.tap(hub.getShopButton());
        assertTrue(hub.mainShopPanel.isVisible());
        // Opens the tab whose image is named "shopring", which is why the bought item's type is
        // expected to be "ring".
        session.tap(session.imageNamed(hub.mainShopPanel, "shopring"));
        Array<ShopItemView> items = session.find(hub.mainShopPanel, ShopItemView.class);
        assertTrue(items.size > 0);

        int before = inventory.getItems().size;
        profile().addEnergy(1_000_000);
        session.tap(items.first());
        // Tapping an item opens a SkillItemView popup; the first label in its CoinButtonWindow
        // holds the price, read before buying so it can be compared with what was charged.
        SkillItemView popup = session.find(hub.mainShopPanel, SkillItemView.class).first();
        assertTrue(popup.isVisible());
        com.bradario.dungeon.controls.CoinButtonWindow buy = session.find(popup, com.bradario.dungeon.controls.CoinButtonWindow.class).first();
        String price = session.find(buy, com.badlogic.gdx.scenes.scene2d.ui.Label.class).first().getText().toString();
        long coins = profile().getEnergy();
        session.tap(buy);
        // The bought item is appended to the inventory, so peek (the last element of the libGDX
        // Array) returns it; coins fall by its base value.
        assertEquals(before + 1, inventory.getItems().size);
        ThingModel bought = inventory.getItems().peek().getThingModel();
        assertEquals("ring", bought.getType());
        assertEquals("the popup shows the price paid", "" + bought.getBaseValue(), price);
        assertEquals(coins - bought.getBaseValue(), profile().getEnergy());
    }

    @Test
    public void heroWindowEquipsByDragSellsUpgradesSortsSwapsAndBuysARow() {
        session = HubSession.returning();
        MineScreen hub = session.hub();
        Hero hero = profile().getHero();
        ActionCallback grid = GameHud.getCallback();
        SkillMenu menu = GameHud.getInstance().getSkillMenu();
        session.tap(hub.getHomeButton());
        assertTrue(menu.isVisible());
        InventoryScreen screen = (InventoryScreen) menu.getPanel(SkillMenu.TAB_BASE);

        // equip by drag and drop: refused below the item's level, then the old weapon goes back to
        // the grid
        ThingModel old = hero.getItem(Equipment.weaponSlot);
        // addStack puts a generated pistol into the grid; one frame lets the UI lay it out before
        // the drag.
        InventorySlot pistol = grid.addStack(ThingGenerator.generateWith("pistol", "B"));
        session.frames(1);
        HubSession.drag(pistol, screen.weaponSlot);
        session.frames(1);
        // The first drag is refused, so the old weapon stays equipped; after a million XP the same
        // drag equips the pistol.
        assertEquals(old, hero.getItem(Equipment.weaponSlot));
        hero.addXp(1_000_000);
        HubSession.drag(pistol, screen.weaponSlot);
        session.frames(1);
        assertEquals("pistol", hero.getItem(Equipment.weaponSlot).getId());
        // The weapon slot must hold the very slot that was dragged (identity check), and the old
        // weapon must be back in the grid exactly once.
        assertTrue(screen.weaponSlot.getItems().contains(pistol, true));
        assertEquals(1, countOf(grid, old.getId()));
        // the stats table follows the equipped weapon
        assertEquals(GameUtils.formatOneDecimal(hero.getStats().getTotal(StatIds.damage)), statRow(screen, StatIds.damage));

        // sell: the first tap shows the price, the second sells
        InventorySlot oldSlot = find(grid, old.getId());
        // Selling takes two taps: the first leaves coins unchanged, and the second adds the old
        // weapon's getTotalCost and removes it from the grid.
        session.tap(oldSlot);
        long coins = profile().getEnergy();
        session.tap(screen.popup.sellButton);
        assertEquals(coins, profile().getEnergy());
        session.tap(screen.popup.sellButton);
        assertEquals(coins + old.getTotalCost(), profile().getEnergy());
        assertEquals(0, countOf(grid, old.getId()));

        // upgrade the equipped weapon with coins and crystals, at its chance
        profile().addEnergy(1_000_000);
        // The upgrade's outcome is random, so the level check accepts either a rise of one or a
        // level at or below where it was. The crystals spent, getBonus() of them, are checked
        // exactly; 45 frames let the attempt finish.
        long hashes = grid.getCount(ResourceKeys.hashKey);
        int level = pistol.getThingModel().getLevel();
        int crystals = pistol.getThingModel().getBonus();
        session.tap(pistol);
        session.tap(screen.popup.upgradeButton);
        session.tap(screen.popup.upgradeButton);
        session.frames(45);
        assertEquals(hashes - crystals, grid.getCount(ResourceKeys.hashKey));
        assertTrue(pistol.getThingModel().getLevel() == level + 1 || pistol.getThingModel().getLevel() <= level);

        session.tap(screen.popup.closeButton);

        // sort puts the grid's items back from the top left
        InventorySlot ring = grid.addStack(ThingGenerator.generateWith("simple_ring", "B"));
        // Moves the ring to column 4, row 5, so a sort must bring it to a row above 5.
        ring.getSlotModel().col = 4;
        ring.getSlotModel().row = 5;
        session.tap(screen.sortButton);
        InventorySlot sorted = find(grid, "simple_ring");
        assertTrue(sorted.getSlotModel().row < 5);

        // swap weapons: the hero takes the other slot's weapon, and the window keeps it when reopened
        boolean first = hero.isFirstWeaponSlot();
        // Swapping flips isFirstWeaponSlot, and the equipped weapon becomes the item under the
        // other slot's key, weaponKey(!first).
        session.tap(screen.swapButton);
        assertFalse(first == hero.isFirstWeaponSlot());
        assertEquals(hero.getItem(hero.weaponKey(!first)), hero.getEquippedWeapon());

        // buy an inventory row
        int rows = profile().getInventoryRows();
        coins = profile().getEnergy();
        // One extra inventory row costs 100000 coins according to this assertion.
        session.buyInventoryRow(screen);
        assertEquals(rows + 1, profile().getInventoryRows());
        assertEquals(coins - 100000, profile().getEnergy());
    }

    @Test
    public void theControlsWindowTogglesShowControl() {
        session = HubSession.returning();
        MineScreen hub = session.hub();
        // The control window is reached through settings and then the "handling" button.
        session.tap(hub.optionsButton);
        session.tap(session.buttonWithText(hub.settingsWindow, Translator.translate("handling")));
        assertTrue(hub.chooseControlWindow.isVisible());

        boolean showControl = profile().isShowControl();
        // Taps the button that matches the current setting ("yes" while shown), which toggles the
        // flag to its opposite.
        session.tap(session.buttonWithText(hub.chooseControlWindow, Translator.translate(showControl ? "yes" : "no")));
        assertEquals(!showControl, profile().isShowControl());
        session.buttonWithText(hub.chooseControlWindow, Translator.translate(showControl ? "no" : "yes"));
    }

    @Test
    public void offlineMiningOffersTheCoinsMinedWhileAwayToTakeOrMultiplyByVideo() {
        session = HubSession.returning();
        MineScreen hub = session.hub();
        // online() returns the clock the game reads; raising its value by five hours simulates
        // time spent away.
        long[] now = session.online();
        // Five hours away count as three.
        now[0] += 5 * 3600_000L;
        // Pausing and resuming both the game and its screen simulate leaving and coming back,
        // which triggers the offline check.
        session.game.pause();
        session.game.resume();
        session.game.getScreen().resume();
        session.frames(2);
        assertTrue(hub.offlineMiningWindow.isVisible());
        // The expected reward is the rate times three, truncated to a long: a rate of 100.5 gives
        // 301.5, shown as 301.
        long reward = (long) (profile().getOfflineMiner().computeRewardRate() * 3f);
        assertTrue(hub.offlineMiningWindow.rewardLabel.getText().toString().contains("" + reward));
        long coins = profile().getEnergy();
        session.tap(hub.offlineMiningWindow.yesButton);
        session.frames(2);
        // Without a platform the video counts as watched: the reward doubles.
        assertEquals(coins + 2 * reward, profile().getEnergy());
        assertFalse(hub.offlineMiningWindow.isVisible());
    }

    @Test
    public void skillsAreLearnedWithPointsResetForCrystalsAndActiveOnesBoughtAndSlotted() {
        session = HubSession.returning();
        Hero hero = profile().getHero();
        SkillMenu menu = session.passiveSkills();
        // session.passiveSkills() opens the skill menu on its passive panel.
        assertTrue(menu.passivePanel.isVisible());

        hero.addXp(1_000_000);
        int points = hero.getAvailablePoints();
        assertTrue(points > 0);
        // The first listed skill is taken from outside the info panel, since the info panel also
        // holds a SkillSlot.
        SkillSlot skill = skillSlots(menu.passivePanel).first();
        session.tap(skill);
        session.tap(upgradeButton(menu.passivePanel));
        // Learning a skill costs one point, and the info panel's slot then shows level 1.
        assertEquals(points - 1, hero.getAvailablePoints());
        UpgradePanel shown = session.find(menu.passivePanel, UpgradePanel.class).first();
        assertEquals(1, session.find(shown, SkillSlot.class).first().getItem().getLevel());
        session.tap(session.imageNamed(shown, "close_btn"));

        GameHud.getCallback().addItems(ResourceKeys.hashKey, 1000);
        long hashes = GameHud.getCallback().getCount(ResourceKeys.hashKey);
        // A reset gives back every point and costs crystals equal to the hero's level; at level
        // 30, for example, 30 crystals are spent.
        session.resetSkills(menu);
        assertEquals(points, hero.getAvailablePoints());
        assertEquals(hashes - hero.getLevel(), GameHud.getCallback().getCount(ResourceKeys.hashKey));

        // active skills, opened on the map's resource points: buy, upgrade, put in a slot
        for (com.bradario.dungeon.map.PointModel point : profile().getMap().getPoints().values().toArray()) {
            // Every ResourcePoint on the map is set open before the active tab is shown.
            if (point instanceof com.bradario.dungeon.map.ResourcePoint) profile().getMap().setPointState(point.getId(), true);
        }
        session.tap(menu.tabActive);
        SkillsMenu active = (SkillsMenu) menu.getPanel(SkillMenu.TAB_ACTIVE);
        profile().addEnergy(10_000_000);
        SkillSlot first = skillSlots(active).first();
        ActiveSkill bought = (ActiveSkill) first.getItem();
        int lv = bought.getLevel();
        long coins = profile().getEnergy();
        long price = bought.getPrice();
        session.tap(first);
        // One tap on the upgrade button raises the skill's level by one and charges the price read
        // beforehand.
        session.tap(upgradeButton(active));
        assertEquals(lv + 1, bought.getLevel());
        assertEquals(coins - price, profile().getEnergy());
        session.tap(session.imageNamed(session.find(active, UpgradePanel.class).first(), "close_btn"));

        // Tapping a hero's skill slot opens a SkillSelectPopup; tapping a candidate in it must put
        // that skill on the hero.
        SkillShopPanel.SkillSlot slot = session.find(active, SkillShopPanel.SkillSlot.class).first();
        session.tap(slot);
        SkillSlot candidate = session.find(session.find(active, SkillSelectPopup.class).first(), SkillSlot.class).first();
        session.tap(candidate);
        assertTrue(hero.containsActiveSkill((ActiveSkill) candidate.getItem()));
    }

    @Test
    public void aSlottedActiveSkillIsStillSlottedWhenTheSaveIsLoaded() {
        session = HubSession.returning();
        // what a skill slot does when a skill is put in it, then the save and the start's load
        profile().getHero().linkActiveSkill("0", ActiveSkillIds.grenadeId);
        GamePrefs.saveGame();
        GamePrefs.loadGame();
        // The hero is fetched again after the load instead of reusing the earlier reference.
        Hero hero = profile().getHero();
        assertTrue("the slot popup leaves it out", hero.containsActiveSkill(hero.getActiveSkill(ActiveSkillIds.grenadeId)));
    }

    @Test
    public void settingsAreSavedAndTheHubReloadsInTheChosenLanguage() {
        session = HubSession.returning();
        MineScreen hub = session.hub();
        SettingsWindow settings = hub.settingsWindow;
        session.tap(hub.optionsButton);
        assertTrue(settings.isVisible());

        Array<SliderRow> sliders = session.find(settings, SliderRow.class);
        // The first two slider rows write straight through to master and effect volume, checked to
        // within 0.001.
        sliders.get(0).setValue(0.3f);
        sliders.get(1).setValue(0.6f);
        assertEquals(0.3f, profile().getMasterVolume(), 0.001f);
        assertEquals(0.6f, profile().getEffectVolume(), 0.001f);
        boolean shake = profile().isCameraShakeOn();
        // the toggles: notifications, camera shake, blood
        Array<CheckboxRow> toggles = session.find(settings, CheckboxRow.class);
        // The second checkbox row is the camera shake toggle; tapping its first actor flips the
        // setting.
        session.tap(session.find(toggles.get(1), com.badlogic.gdx.scenes.scene2d.Actor.class).first());
        assertEquals(!shake, profile().isCameraShakeOn());

        // control scheme: float movement, touch aiming
        session.tap(session.buttonWithText(settings, Translator.translate("handling")));
        assertTrue(hub.chooseControlWindow.isVisible());
        Array<com.badlogic.gdx.scenes.scene2d.ui.Table> tables = session.find(hub.chooseControlWindow, com.badlogic.gdx.scenes.scene2d.ui.Table.class);
        // The second image in each of the first two tables is the option picked; after OK, its
        // getIntName value is what the profile stores.
        TextureImage floatMove = session.find(tables.get(0), TextureImage.class).get(1);
        TextureImage touchAim = session.find(tables.get(1), TextureImage.class).get(1);
        session.tap(floatMove);
        session.tap(touchAim);
        session.tap(session.buttonWithText(hub.chooseControlWindow, "OK"));
        assertEquals(floatMove.getIntName(), profile().getMoveHandling());
        assertEquals(touchAim.getIntName(), profile().getAimHandling());

        // HUD layout is saved
        hub.handlingSetupWindow.show();
        // Resetting the layout and confirming with OK must store a saved layout for the first HUD
        // element.
        hub.handlingSetupWindow.resetLayout();
        session.tap(session.buttonWithText(hub.handlingSetupWindow, "OK"));
        assertTrue(LayoutStorage.hasSavedLayout(HudLayout.hudElements.first()));

        // rating dialog and site link
        session.tap(settings.smileButton);
        assertTrue(settings.smileDialog.isVisible());
        session.tap(settings.smileDialog.noButton);
        // Answering no in the rating dialog sets the rating state to ratingNever.
        assertEquals(GameProfile.ratingNever, profile().getRatingState());
        session.tap(settings.siteButton);
        assertTrue(settings.siteDialog.isVisible());
        session.tap(settings.siteDialog.noButton);

        // language: the hub is built anew in Russian
        session.tap(session.buttonWithText(settings, Translator.translate("lang")));
        // After Russian is picked and two frames have passed, the profile holds the Russian code
        // and MineScreen.instance is a new hub.
        session.tap(session.buttonWithText(hub.languageWindow, "Русский"));
        session.frames(2);
        assertEquals(Translator.russianCode, profile().getLanguage());
        assertTrue(MineScreen.instance != hub);
    }

    @Test
    public void ratingDialogShowsAfterEnoughBattles() {
        session = HubSession.returning();
        profile().getHero().addXp(1_000_000);
        // Fifteen counted battles, then the menu is shown again; three frames later the rating
        // dialog must be open.
        for (int i = 0; i < 15; i++) PlayCounter.increment();
        com.bradario.dungeon.util.ScreenRouter.showMenu();
        session.frames(3);
        assertTrue(MineScreen.instance.settingsWindow.smileDialog.isVisible());
    }

    @Test
    public void tutorialWalksFromTheHomeBuildingToTheBattleButton() {
        // A first-run session; the numbered taps below follow the tutorial's steps in order.
        session = HubSession.firstRun();
        MineScreen hub = session.hub();
        // Without a network the offline-mining check says so first.
        session.tap(hub.offlineMiningWindow.okButton);
        SkillMenu menu = GameHud.getInstance().getSkillMenu();
        InventoryScreen screen = (InventoryScreen) menu.getPanel(SkillMenu.TAB_BASE);

        session.tap(hub.getHomeButton());                                     // 1
        assertTrue(menu.isVisible());
        session.tap(screen.weaponSlot.getItems().first());                   // 2
        // Five upgrade attempts, each made of two taps followed by 45 frames so that one attempt
        // ends before the next begins.
        for (int i = 0; i < 5; i++) {                                        // 3
            session.tap(screen.popup.upgradeButton);
            session.tap(screen.popup.upgradeButton);
            session.frames(45);
        }
        session.tap(screen.popup.closeButton);                               // 4
        assertFalse(menu.isVisible());
        session.tap(hub.getGymButton());                                      // 5
        assertTrue(hub.heroUpgradeScreen.view.isVisible());
        int hp = profile().getHero().getHpUpgradeLevel();
        session.tap(hub.heroUpgradeScreen.view.bodyPanel.firstUpgradeButton);         // 6
        assertEquals(hp + 1, profile().getHero().getHpUpgradeLevel());
        int damage = profile().getHero().getDamageUpgradeLevel();
        session.tap(hub.heroUpgradeScreen.view.damagePanel.firstUpgradeButton);       // 7
        assertEquals(damage + 1, profile().getHero().getDamageUpgradeLevel());
        session.tap(hub.heroUpgradeScreen.view.closeButton);                           // 8
        assertFalse(hub.heroUpgradeScreen.view.isVisible());
        session.tap(hub.getDungeonButton());                                  // 9
        BattleMenu battle = hub.menuPresenter.getMenu();                      // 10
        assertTrue(battle.battleButton.isVisible() && hub.leaderboardPanel.getPanel().isVisible());
        // The battle button must contain at least one image named "hand".
        assertEquals(1, session.find(battle.battleButton, TextureImage.class).select(t -> "hand".equals(t.getName())).iterator().hasNext() ? 1 : 0);
    }

    @Test
    public void heroWalksBackFromTheMineByTheStickAndTheKeys() {
        session = HubSession.returning();
        GameObject hero = GameObject.find(GameIds.heroName);
        float start = hero.position.x;
        // Tapping the sign and running 300 frames must move the hero more than 1000 units to the
        // left.
        session.tap(session.hub().signImage);
        session.frames(300);
        float atMine = hero.position.x;
        assertTrue("the sign walks the hero to the mine", atMine < start - 1000);

        // A finger holds the move stick pushed right (a hair low: exactly 0 degrees is neither side).
        TextureImage stick = GamepadView.getInstance().circleJoystick;
        Stage stage = stick.getStage();
        // Stage.touchDown and touchDragged take screen coordinates, so the stick's center is
        // converted from local to stage to screen.
        Vector2 at = stage.stageToScreenCoordinates(stick.localToStageCoordinates(stick.getCenter().cpy()));
        stage.touchDown((int) at.x, (int) at.y, 0, 0);
        stage.touchDragged((int) at.x + 80, (int) at.y + 5, 0);
        session.frames(120);
        stage.touchUp((int) at.x + 80, (int) at.y + 5, 0, 0);
        assertTrue("the stick walks it back", hero.position.x > atMine + 1000);

        float x = hero.position.x;
        // Replaces Gdx.input with a mock that reports only the A key as pressed, then 60 frames
        // must move the hero more than 300 units to the left.
        Gdx.input = new MockInput() {
            @Override
            public boolean isKeyPressed(int key) {
                return key == Input.Keys.A;
            }
        };
        session.frames(60);
        assertTrue("the A key walks it left", hero.position.x < x - 300);
    }

    /**
     * Counts every grid slot whose item has this id; used to check that the old weapon is there
     * exactly once and then gone.
     */
    private static int countOf(ActionCallback grid, String id) {
        int n = 0;
        for (InventorySlot s : grid.getItems()) if (s.getThingModel().getId().equals(id)) n++;
        return n;
    }

    /**
     * Returns the first grid slot with this id and fails the test if there is none.
     */
    private static InventorySlot find(ActionCallback grid, String id) {
        for (InventorySlot s : grid.getItems()) if (s.getThingModel().getId().equals(id)) return s;
        throw new AssertionError("no " + id);
    }

    /**
     * Reads the shown value of the hero preview's row for one stat key; fails if no row has that
     * key.
     */
    private String statRow(InventoryScreen screen, String key) {
        for (StatsTable.StatRow row : session.find(screen.heroPreview, StatsTable.StatRow.class)) {
            if (row.statKey.equals(key)) return row.valueLabel.getText().toString();
        }
        throw new AssertionError("no row " + key);
    }

    /** The skills a panel lists, without the one its info panel shows. */
    private Array<SkillSlot> skillSlots(com.badlogic.gdx.scenes.scene2d.Group panel) {
        Array<SkillSlot> slots = session.find(panel, SkillSlot.class);
        UpgradePanel info = session.find(panel, UpgradePanel.class).first();
        // Walks backwards so that removeIndex does not shift slots that have not been checked yet.
        for (int i = slots.size - 1; i >= 0; i--) if (slots.get(i).isDescendantOf(info)) slots.removeIndex(i);
        return slots;
    }

    /**
     * The first DarkButton inside the panel's first UpgradePanel, which the tests tap to learn,
     * buy or upgrade.
     */
    private DarkButton upgradeButton(com.badlogic.gdx.scenes.scene2d.Group panel) {
        return session.find(session.find(panel, UpgradePanel.class).first(), DarkButton.class).first();
    }
}
