/*
 * Checks the hub's economy rules by running a returning player's session (HubSession.returning)
 * and pressing the real buttons of the mine, gym, shop, inventory and skill windows. Each check
 * then reads the profile's energy, the hero and the GameHud callback's item counts. These are
 * singletons that the session's close() resets. Two tests change global state: rolls() replaces
 * MathUtils.random, and the session's online() sets GameRun.clock. stop() puts both back after
 * every test, so each test must create its session before it touches the profile.
 */
package com.bradario.dungeon.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bradario.dungeon.GameRun;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.RandomXS128;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.bradario.dungeon.hero.Hero;
import com.bradario.dungeon.hero.ThingModel;
import com.bradario.dungeon.hud.GameHud;
import com.bradario.dungeon.inventory.ActionCallback;
import com.bradario.dungeon.inventory.InventoryScreen;
import com.bradario.dungeon.localization2.Translator;
import com.bradario.dungeon.miner.Miner;
import com.bradario.dungeon.misc.GameConfig;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.misc.ResourceKeys;
import com.bradario.dungeon.p.skillui.SkillMenu;
import com.bradario.dungeon.p.skillui.SkillSlot;
import com.bradario.dungeon.p.skillui.UpgradePanel;
import com.bradario.dungeon.quality.ThingGenerator;
import com.bradario.dungeon.ui.DarkButton;

import org.junit.After;
import org.junit.Test;

/**
 * The rules the hub's jobs rest on: costs and caps, upgrade chances, inventory space, skill points
 * and the offline-mining cap, each through the windows that apply them.
 */
public class HubRulesTest {
    /**
     * Created by each test and closed in stop(); it is still null when a test fails before
     * creating it, hence the null check there.
     */
    private HubSession session;

    @After
    public void stop() {
        // rolls() swaps the shared generator for one that returns 100 once its values run out, so
        // without this every later test would get scripted rolls.
        MathUtils.random = new RandomXS128();
        // Set through the session's online() by the offline-mining test; cleared so the next
        // session reads real time.
        GameRun.clock = null;
        if (session != null) session.close();
    }

    private static GameProfile profile() {
        return GameProfile.getInstance();
    }

    @Test
    public void mineCostGrowsWithItsLevelWorkersStopAtFiveAndTheMineAtItsMaximum() {
        session = HubSession.returning();
        // The mine's upgrade button is pressed through the stage, and its result is read from the
        // Miner in the profile.
        MinePresenter presenter = session.hub().minePresenter;
        Miner mine = profile().getMiner();
        // The energy is far above any cost and there are 100 worker contracts, so neither runs out
        // before the maximum.
        profile().addEnergy(100_000_000);
        GameHud.getCallback().addItems(ResourceKeys.workerContractKey, 100);
        presenter.reset();
        int lastCost = 0;
        // Each pass presses once; the level read by isMaxLevel must rise for the loop to end.
        while (!mine.isMaxLevel()) {
            int cost = mine.getCost();
            // Equal costs pass; only a drop between two levels fails.
            assertTrue(cost >= lastCost);
            lastCost = cost;
            HubSession.press(presenter.view.upgradeButton);
        }
        // press() plays no frame, so one frame lets the view catch up before its label is read.
        session.frames(1);
        assertEquals(GameConfig.MAX_WORKERS, mine.getWorkers());
        // The maximum is reached after MAX_LEVEL - 1 presses, each taking one contract; with a
        // maximum of 10, nine presses would leave 91.
        assertEquals(100 - (GameConfig.MAX_LEVEL - 1), GameHud.getCallback().getCount(ResourceKeys.workerContractKey));
        assertEquals(Translator.translate("max"), presenter.view.upgradeButton.label.getText().toString());
        long coins = profile().getEnergy();
        // At the maximum a press neither takes energy nor raises the level.
        HubSession.press(presenter.view.upgradeButton);
        assertEquals(coins, profile().getEnergy());
        assertEquals(GameConfig.MAX_LEVEL, mine.getLevel());
    }

    @Test
    public void gymStopsAtItsCapAndGreysTheFiveLevelButtonWhenItIsNotAffordable() {
        session = HubSession.returning();
        HeroUpgradeScreen gym = session.hub().heroUpgradeScreen;
        Hero hero = profile().getHero();
        // upgradeHp takes a count of levels, so this puts the hero exactly three levels under the
        // cap; from level 0 with a cap of 50 it would add 47.
        hero.upgradeHp(GameConfig.heroUpgradeMax - 3 - hero.getHpUpgradeLevel());
        profile().addEnergy(100_000_000);
        gym.reset();
        int level = hero.getHpUpgradeLevel();
        // The second button buys five levels at once, which is two more than the three left, so
        // nothing changes.
        session.tap(gym.view.bodyPanel.secondUpgradeButton);
        assertEquals("five levels would pass the cap", level, hero.getHpUpgradeLevel());
        session.tap(gym.view.bodyPanel.firstUpgradeButton);
        session.tap(gym.view.bodyPanel.firstUpgradeButton);
        session.tap(gym.view.bodyPanel.firstUpgradeButton);
        assertEquals(GameConfig.heroUpgradeMax, hero.getHpUpgradeLevel());
        assertEquals(Translator.translate("max"), gym.view.bodyPanel.firstCostLabel.getText().toString());

        // The energy is emptied and then set to exactly the cost of one damage level, enough for
        // the single-level button but not for five.
        profile().spendEnergy(profile().getEnergy());
        profile().addEnergy(hero.getTotalUpgradeCostDamage(1));
        // The window is closed and reopened from the hub before the touchable states are read.
        session.tap(gym.view.closeButton);
        session.tap(session.hub().getGymButton());
        assertEquals(Touchable.disabled, gym.view.damagePanel.secondUpgradeButton.getTouchable());
        assertEquals(Touchable.enabled, gym.view.damagePanel.firstUpgradeButton.getTouchable());
    }

    @Test
    public void itemUpgradeSucceedsWithinItsChanceAndAFailureMayRollALevelBack() {
        session = HubSession.returning();
        ThingModel ring = ThingGenerator.generateWith("simple_ring", "B");
        ring.setLevel(2);
        // The chance must be strictly between 0 and 100 so that both a success roll and a failure
        // roll exist.
        int chance = ring.getChance();
        assertTrue(chance > 0 && chance < 100);

        // A roll equal to the chance succeeds, so success means a roll at or below it.
        rolls(chance);                       // the roll equals the chance: success
        assertTrue(ring.upgrade());
        assertEquals(3, ring.getLevel());

        // The chance is read again at level 3, since it can differ from the one at level 2.
        rolls(ring.getChance() + 1, 100);    // just above the chance, no rollback
        assertFalse(ring.upgrade());
        assertEquals(3, ring.getLevel());

        rolls(ring.getChance() + 1, 1);      // failed, and the rollback roll hits
        assertFalse(ring.upgrade());
        assertEquals(2, ring.getLevel());

        // At the maximum even the lowest roll, 1, upgrades nothing.
        ring.setLevel(ring.getMaxLevel());
        rolls(1);
        assertFalse("no upgrade past the maximum", ring.upgrade());
        assertEquals(ring.getMaxLevel(), ring.getLevel());
    }

    @Test
    public void aFullInventoryRefusesShopItemsUntilRowsAreBought() {
        session = HubSession.returning();
        MineScreen hub = session.hub();
        ActionCallback grid = GameHud.getCallback();
        profile().getHero().addXp(1_000_000);
        // Rings are added until the grid reports that one more would not fit, so the grid is full.
        while (grid.canFitItem(ThingGenerator.generateWith("simple_ring", "B"))) {
            grid.addStack(ThingGenerator.generateWith("simple_ring", "B"));
        }
        profile().addEnergy(1_000_000);
        long coins = profile().getEnergy();
        int items = grid.getItems().size;
        ThingModel ring = ThingGenerator.generateWith("simple_ring", "B");
        // The buy listener is run directly with a null event; a refused purchase changes neither
        // the item count nor the energy.
        hub.mainShopPanel.createBuyListener(ring).clicked(null, 0, 0);
        assertEquals(items, grid.getItems().size);
        assertEquals(coins, profile().getEnergy());

        // new rows make room
        session.tap(hub.getHomeButton());
        // The inventory is the skill menu's base tab panel, opened by the home button.
        InventoryScreen screen = (InventoryScreen) GameHud.getInstance().getSkillMenu().getPanel(SkillMenu.TAB_BASE);
        int rows = 0;
        while (!grid.canFitItem(ring)) {
            session.buyInventoryRow(screen);
            // Two bought rows are enough for one ring; a third purchase fails the test.
            assertTrue(++rows <= 2);
        }
        hub.mainShopPanel.createBuyListener(ring).clicked(null, 0, 0);
        assertEquals(items + 1, grid.getItems().size);
        // Each row costs 100000 and the ring its base value; one row and a base value of 500 would
        // take 100500.
        assertEquals(coins - rows * 100000L - ring.getBaseValue(), profile().getEnergy());
    }

    @Test
    public void skillsNeedFreePointsAndAResetNeedsAsManyCrystalsAsTheHeroLevel() {
        session = HubSession.returning();
        Hero hero = profile().getHero();
        SkillMenu menu = session.passiveSkills();
        assertEquals(0, hero.getAvailablePoints());

        // The second passive slot is tapped, which opens its upgrade panel; that panel's first
        // DarkButton is the upgrade.
        SkillSlot skill = session.find(menu.passivePanel, SkillSlot.class).get(1);
        session.tap(skill);
        UpgradePanel panel = session.find(menu.passivePanel, UpgradePanel.class).first();
        session.tap(session.find(panel, DarkButton.class).first());
        assertEquals("no point, no skill", 0, skill.getItem().getLevel());

        // The experience levels the hero up, and leveling up gives the free points the upgrade
        // needs.
        hero.addXp(1_000_000);
        session.tap(session.find(panel, DarkButton.class).first());
        assertEquals(1, skill.getItem().getLevel());
        session.tap(session.imageNamed(panel, "close_btn"));

        ActionCallback grid = GameHud.getCallback();
        // All crystals are consumed and exactly one fewer than the hero level is added; a hero at
        // level 12 would hold 11.
        grid.consume(ResourceKeys.hashKey, (int) grid.getCount(ResourceKeys.hashKey));
        grid.addItems(ResourceKeys.hashKey, hero.getLevel() - 1);
        session.resetSkills(menu);
        assertEquals("too few crystals, no reset", 1, skill.getItem().getLevel());
        // A refused reset keeps the skill at level 1 and every crystal.
        assertEquals(hero.getLevel() - 1, grid.getCount(ResourceKeys.hashKey));
    }

    @Test
    public void offlineMiningPaysNothingForAShortAbsence() {
        session = HubSession.returning();
        MineScreen hub = session.hub();
        long[] now = session.online();
        // 20 minutes at 144 coins an hour make 48: 50 or less is not offered.
        now[0] += 20 * 60_000L;
        // Resuming the screen is the app's return from the background, where time away is
        // measured.
        session.game.getScreen().resume();
        session.frames(2);
        // The rate is checked against the premise above, so the hidden window stands for a reward
        // of 50 or less.
        assertTrue(profile().getOfflineMiner().computeRewardRate() * 20 / 60 <= 50);
        assertFalse(hub.offlineMiningWindow.isVisible());
    }

    /** The next rolls of MathUtils.random(1, 100) give these values, in order, then 100. */
    private static void rolls(int... values) {
        // MathUtils.random(1, 100) returns 1 plus nextInt(100), so nextInt returns each value
        // minus one; n is ignored, so other ranges get the same script.
        MathUtils.random = new RandomXS128() {
            // Counts the values used so far, across all calls on this generator.
            int i;

            @Override
            public int nextInt(int n) {
                // After the last value every roll is 100, the highest and so a failing one.
                return (i < values.length ? values[i++] : 100) - 1;
            }
        };
    }
}
