/*
 * Shows the end-of-run overlay with a result banner, reward coins, and buttons that depend on the
 * kind of dungeon. The constructor creates and positions every control, then hides the dialog.
 * setState must be called before showResult, because showResult reads the stored DungeonData.
 * setState first resets the mode-specific controls, then shows the set for the current mode: chest
 * cards for a loaded single-type dungeon, wave and sell buttons for a new monster wave, or the
 * hell-time timer for a boss. showResult sets the victory or defeat text, coin visibility and
 * home/restart placement, and hide gives control of the win display back to the HUD.
 */
package com.bradario.dungeon.controls;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.audio.GameStyles;
import com.bradario.dungeon.spawn2.DungeonData;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.bitcoin.BitcoinSell;
import com.bradario.dungeon.ui.hud.GameHud;
import com.bradario.dungeon.localization2.Translator;
import com.bradario.dungeon.lootbox.LootboxAdController;
import com.bradario.dungeon.ui.BaseGroup;
import com.bradario.dungeon.ui.DarkButton;
import com.bradario.dungeon.ui.Frame;
import com.bradario.dungeon.ui.GameStage;
import com.bradario.dungeon.ui.TextureImage;

public class ResultDialog extends BaseGroup {

    /**
     * Each Frame holds nine-slice insets plus a size; upgrade, home and restart share 259x227.
     */
    private static Frame upgradeBtnSize = new Frame(20, 20, 20, 20, 259, 227);
    public static Frame sellBtnSize = new Frame(20, 20, 20, 20, 259, 200);
    private static Frame x2BtnSize = new Frame(20, 20, 20, 20, 270, 135);
    private static Frame homeBtnSize = new Frame(20, 20, 20, 20, 259, 227);
    private static Frame restartBtnSize = new Frame(20, 20, 20, 20, 259, 227);
    /**
     * Spans the full world width at 120 high; it is shared by the reward banner and the hell-time
     * button.
     */
    private Frame dialogSize = new Frame(20, 20, 20, 20, GameStage.worldWidth, 120);

    public DarkButton rewardPanel;
    private CoinDisplay coinLabel;

    public DarkButton nextWaveButton;
    public DarkButton resurrectButton;
    public TextureImage pauseQuad;
    public TextureImage adIcon;

    public BaseGroup homeGroup;
    public BaseGroup restartGroup;
    private Label.LabelStyle labelStyle;
    private DungeonData state;

    public DarkButton hellTimeButton;
    private LootboxAdController lootboxController;
    public BitcoinSell bitcoinSell;

    public DarkButton x2Button;
    public TextureImage x2AdIcon;
    private CoinDisplay powerLabel;

    public ResultDialog() {
        // The group covers the whole world so its children can be placed by fractions of the
        // screen.
        super(GameStage.worldWidth, GameStage.worldHeight);
        labelStyle = GameStyles.outlineStyle;
        rewardPanel = new DarkButton("gui_back", GameStyles.largeOutlineStyle, "REWARD COINS: 999999", dialogSize);
        coinLabel = new CoinDisplay(false);
        nextWaveButton = new DarkButton("sell_btn", labelStyle, Translator.translate("wave") + " +1", sellBtnSize);
        resurrectButton = new DarkButton("upgrade_btn", labelStyle, Translator.translate("resurrect"), upgradeBtnSize);
        adIcon = new TextureImage("ad_icon1");
        pauseQuad = new TextureImage("quad_pause", 5, 5, 5, 5, GameStage.worldWidth, GameStage.worldHeight);

        homeGroup = new BaseGroup(homeBtnSize.width, homeBtnSize.height);
        restartGroup = new BaseGroup(restartBtnSize.width, restartBtnSize.height);
        hellTimeButton = new DarkButton("upgrade_btn", labelStyle, "Hell time: 00:33", dialogSize);
        lootboxController = new LootboxAdController();
        bitcoinSell = new BitcoinSell();

        x2Button = new DarkButton("upgrade_btn", labelStyle, "x2", x2BtnSize);
        x2AdIcon = new TextureImage("ad_icon1");

        powerLabel = new CoinDisplay("power", true);

        // Home and restart are composed groups, each a background with a centred icon, rather than
        // DarkButtons.
        addButton(homeGroup, "sell_btn", "home_btn1", homeBtnSize);
        addButton(restartGroup, "sell_btn", "restart_icon", restartBtnSize);


        // Add order sets draw order: the pause quad is drawn first, beneath everything added after
        // it.
        addActor(pauseQuad);
        addActor(rewardPanel);
        addActor(coinLabel);
        addActor(hellTimeButton);
        addActor(homeGroup);
        addActor(restartGroup);

        addActor(resurrectButton);
        addActor(lootboxController.commonChestCard);
        addActor(lootboxController.eliteChestCard);

        addActor(nextWaveButton);
        addActor(bitcoinSell.getSellButton());


        addActor(x2Button);
        addActor(powerLabel);

        pauseQuad.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        // Making the full-screen quad touchable lets it take touches over the whole screen,
        // keeping them from actors under the dialog.
        pauseQuad.setTouchable(Touchable.enabled);

        rewardPanel.setPosition(getWidth() / 2, getHeight() * 0.9f, Align.center);
        // The coin counter sits 200 units right of centre, at the reward banner's height.
        coinLabel.setPosition(getWidth() / 2 + 200, getHeight() * 0.9f, Align.center);
        coinLabel.align(Align.left);

        // In the x2 button, the text sits at the left quarter and the ad icon at three quarters.
        // The icon ignores touches so clicks reach the button.
        x2Button.label.setPosition(x2Button.getWidth() / 4, x2Button.getHeight() / 2, Align.center);
        x2Button.addActor(x2AdIcon);
        x2AdIcon.setPosition(x2Button.getWidth() * 0.75f, x2Button.getHeight() / 2, Align.center);
        x2AdIcon.setTouchable(Touchable.disabled);

        // The hell-time button's top edge sits 10 units below the reward banner's bottom edge.
        hellTimeButton.setPosition(getWidth() / 2, rewardPanel.getY() - 10, Align.top);
        resurrectButton.setPosition(getWidth() * 0.75f, getHeight() / 2, Align.center);
        // On a 1000-wide stage, home is centred at x=350 and restart's right edge lies 20 units
        // left of home's left edge.
        homeGroup.setPosition(getWidth() * 0.175f * 2, getHeight() / 2, Align.center);
        restartGroup.setPosition(homeGroup.getX(Align.left) - 20, getHeight() / 2, Align.right);
        // The two chest cards sit side by side with a 20-unit gap centred on the screen, 10 units
        // above the bottom.
        lootboxController.commonChestCard.setPosition(getWidth() / 2 - 10, 10, Align.bottomRight);
        lootboxController.eliteChestCard.setPosition(getWidth() / 2 + 10, 10, Align.bottomLeft);

        // Next-wave and sell sit 125 units above and below the resurrect button's centre, in the
        // same column.
        nextWaveButton.setPosition(getWidth() * 0.75f, getHeight() / 2 + 125, Align.center);
        bitcoinSell.getSellButton().setPosition(getWidth() * 0.75f, getHeight() / 2 - 125, Align.center);


        // The lootbox windows are centred on the stage, but setState attaches them to the HUD, not
        // to this dialog.
        lootboxController.videoChestWindow.setPosition(GameStage.centerX, GameStage.centerY, Align.center);
        lootboxController.lootboxWindow.setPosition(GameStage.centerX, GameStage.centerY, Align.center);

        rewardPanel.label.setColor(Color.YELLOW);


        // The power counter's left edge sits 20 units inside the reward banner, centred vertically
        // on it.
        powerLabel.setPosition(rewardPanel.getX() + 20, rewardPanel.getY(Align.center), Align.left);

        setupAdIcon();

        hide();
    }

    /**
     * Resets only the mode-specific controls. Coins, x2, resurrect, home and restart are managed
     * by showResult.
     */
    private void hideControls() {
        lootboxController.commonChestCard.setVisible(false);
        lootboxController.eliteChestCard.setVisible(false);
        nextWaveButton.setVisible(false);
        bitcoinSell.getSellButton().setVisible(false);
        hellTimeButton.setVisible(false);
        powerLabel.setVisible(false);
    }

    @Override
    public void hide() {
        // Reverses showResult: the HUD's win display comes back and its message label is hidden,
        // when a HUD exists.
        super.hide();

        GameHud hud = GameHud.instance;

        if (hud != null) {
            hud.setWinVisible(true);
            GameHud.instance.messageLabel.setVisible(false);
        }
    }

    public void setState(DungeonData state) {
        this.state = state;

        hideControls();


        // The branches are exclusive and checked in this order. A loaded dungeon that is not
        // single-type gets no extra controls, and the wave and boss branches apply only when not
        // loaded.
        if (state.isLoaded()) {
            if (state.isSingleType()) {
                lootboxController.setup();
                // The chest's reward list is cleared before being rebuilt from the drop-chance
                // keys, so repeated calls don't pile up entries.
                lootboxController.selectedChest = state.pointId;

                lootboxController.rewardItems.clear();

                for (String key : state.dropChances.keys()) {
                    lootboxController.rewardItems.add(key);
                }
                lootboxController.commonChestCard.setVisible(true);
                lootboxController.eliteChestCard.setVisible(true);

                GameHud hud = GameHud.instance;
                // The windows go onto the HUD so they can cover it, with the lootbox window
                // brought to the top.
                hud.addActor(lootboxController.videoChestWindow);
                hud.addActor(lootboxController.lootboxWindow);
                lootboxController.lootboxWindow.toFront();
            }
        } else if (state.isNewMonsterWave()) {
            nextWaveButton.setVisible(true);
            bitcoinSell.getSellButton().setVisible(true);
            powerLabel.setVisible(true);
            // Shows the profile's current wave number.
            powerLabel.setText(GameProfile.getInstance().getWave() + "");

        } else if (state.isBossType()) {
            hellTimeButton.setVisible(true);
        }

    }

    public void setHellTime(String text) {
        // The time text is appended directly after the translated prefix, with no separator added.
        hellTimeButton.setText(Translator.translate("HELL_TIME") + text);
    }

    /**
     * The parent must already have its size, because the icon is centred from the parent's width
     * and height; the background takes its size from s.
     */
    public void addButton(BaseGroup parent, String backName, String iconName, Frame s) {
        Actor back = new TextureImage(backName, s);
        Actor icon = new TextureImage(iconName);
        back.setName("back");
        icon.setName("icon");

        parent.addActor(back);
        parent.addActor(icon);

        icon.setPosition(parent.getWidth() / 2, parent.getHeight() / 2, Align.center);

    }

    public void setupAdIcon() {
        resurrectButton.addActor(adIcon);
        // The label goes in the lower quarter. The icon is centred midway between the label's top
        // and the button's top, minus 10; for example, a label top at 70 on a 227-high button
        // gives (70+227)/2-10 = 138.5.
        resurrectButton.label.setPosition(resurrectButton.getWidth() / 2, resurrectButton.getHeight() / 4, Align.center);
        adIcon.setPosition(resurrectButton.getWidth() / 2, (resurrectButton.label.getY(Align.top) + resurrectButton.getHeight()) / 2 - 10, Align.center);
    }

    public void updateCoins() {
        // x2 is placed 100 units past the coin counter's top-right corner, using the counter's
        // bounds as they are after the new text.
        coinLabel.setText("+" + GameProfile.getInstance().stage);
        x2Button.setPosition(coinLabel.getX(Align.topRight) + 100, coinLabel.getY(Align.center), Align.left);
    }

    public void refreshHomeButton() {
        // When neither x2 nor resurrect is showing, the home group is rebuilt with the upgrade
        // background in place of the sell background.
        if (!x2Button.isVisible() && !resurrectButton.isVisible()) {
            homeGroup.clearChildren();
            addButton(homeGroup, "upgrade_btn", "home_btn1", homeBtnSize);

        }
    }


    public void showResult(boolean result) {
        // Reads state throughout, so setState must have run first.
        show();

        GameHud hud = GameHud.instance;
        if (hud != null) {
            hud.setWinVisible(false);
        }

        String label;
        if (result) {
            label = Translator.translate("victory");
        } else {
            label = Translator.translate("defeat");
        }

        rewardPanel.setText(label);


        // bitcoinSell only applies to new-monster-wave runs.
        if (state.isNewMonsterWave()) {
            bitcoinSell.refresh(result);
        }

        // Coins and doubling are offered only on victory.
        coinLabel.setVisible(result);
        x2Button.setVisible(result);
        updateCoins();

        // && binds tighter than ||, so this covers a defeat with resurrect hidden, or a victory in
        // a loaded single-type dungeon. Both place home 135 right and restart 135 left of centre;
        // any other case keeps earlier positions.
        if (!result && !resurrectButton.isVisible() || (result && state.isLoaded() && state.isSingleType())) {
            homeGroup.setPosition(getWidth() / 2 + 135, getHeight() / 2, Align.center);
            restartGroup.setPosition(getWidth() / 2 - 135, getHeight() / 2, Align.center);
        }
        // Victory in a loaded non-single-type dungeon centres home alone and hides restart.
        if (result && state.isLoaded() && !state.isSingleType()) {
            homeGroup.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
            restartGroup.setVisible(false);
        }

        // Re-adding the card moves it to the end of the child list, so it draws on top. It is then
        // placed 40 units above the backpack button's height, centred on that button.
        if (state.isSingleType()) {
            addActor(lootboxController.commonChestCard);
            lootboxController.commonChestCard.setVisible(true);
            hud.backpackButton.setVisible(true);
            hud.backpackButton.setPosition(GameStage.worldWidth - 20, 20, Align.bottomRight);
            lootboxController.commonChestCard.setPosition(hud.backpackButton.getX(Align.center), hud.backpackButton.getHeight() + 20 + 20, Align.bottom);
        }

        // Runs last so it sees the x2 and resurrect visibility set above.
        refreshHomeButton();
    }

}
