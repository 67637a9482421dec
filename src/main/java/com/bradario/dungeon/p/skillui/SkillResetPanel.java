/*
 * Passive skill panel that lets the player learn passive skills through an upgrade panel. It can
 * also reset all passive skills for a price equal to the hero's level, paid in the resource under
 * ResourceKeys.hashKey and confirmed through the HUD's buy dialog.
 */
package com.bradario.dungeon.p.skillui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.audio.AudioManager;
import com.bradario.dungeon.audio.GameStyles;
import com.bradario.dungeon.misc.AssetPaths;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.misc.ResourceKeys;
import com.bradario.dungeon.hero.SkillItem;
import com.bradario.dungeon.hud.GameHud;
import com.bradario.dungeon.localization2.Translator;
import com.bradario.dungeon.inventory.BuyDialog;
import com.bradario.dungeon.ui.DarkButton;
import com.bradario.dungeon.events.EventSink;

public class SkillResetPanel extends SkillsMenu {
    //Components
    private DarkButton resetButton = new DarkButton("upgrade_btn", GameStyles.outlineStyle, Translator.translate("reset"));

    public SkillResetPanel(GameProfile profile) {
        super(profile, profile.getHero().getPassiveSkills());
        addResetButton();
        setPanel(new UpgradePanel());
    }

    private void addResetButton() {
        addActor(resetButton);
        resetButton.setPosition(background.getX(Align.right) - 100, background.getY(Align.top) + 10, Align.bottomRight);
        resetButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                onResetClicked();
            }
        });
    }

    /**
     * The price is the hero's current level, so level 12 shows 12. Each click installs a new
     * confirm listener on the HUD's dialog before showing it.
     */
    private void onResetClicked() {
        int hashes = player.getHeroLevel();

        BuyDialog buyDialog = GameHud.getInstance().getBuyDialog();
        buyDialog.setButtonListener(resetListener(hashes, buyDialog));
        buyDialog.showWithHint(Translator.translate("skill_reset"), "crystal", hashes + "");
    }

    private ClickListener resetListener(final int hashes, final BuyDialog buyDialog) {
        return new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The charge is read again from the hero level when the player confirms, not taken
                // from the value shown in the dialog.
                int hash = player.getHeroLevel();

                if (GameHud.getCallback().hasAtLeast(ResourceKeys.hashKey, hash)) {
                    // The event trigger fires before the resource is consumed. When the player
                    // cannot pay, the dialog stays open, a message is shown and a hashKey event
                    // goes to the profile.
                    EventSink.trigger();
                    GameHud.getCallback().consume(ResourceKeys.hashKey, hash);

                    player.getHero().resetPassiveSkills();
                    refreshRecursive();
                    buyDialog.hide();
                } else {
                    GameHud.getInstance().getMessageWindow().showFor(Translator.translate("no_hashes"), 0.25f, 1f);

                    AudioManager.getInstance().playSound(AssetPaths.cantBuySound);
                    player.notifyEvent(ResourceKeys.hashKey);
                }
            }
        };
    }


    @Override
    public void purchase(final SkillItem item) {
        panel.showItem(item, new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // learnPassiveSkill reports success as a boolean, and the sound and message depend
                // on it. The panel is refreshed either way so levels and points stay current.
                if (player.getHero().learnPassiveSkill(item.getId())) {
                    AudioManager.getInstance().playSound(AssetPaths.buySound);
                } else {
                    AudioManager.getInstance().playSound(AssetPaths.cantBuySound);
                    GameHud.getInstance().getMessageWindow().showMessage(Translator.translate("no_ps"));
                }
                refreshRecursive();
            }
        });
    }

}
