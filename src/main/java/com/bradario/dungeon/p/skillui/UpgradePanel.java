/*
 * Popup that describes one SkillItem: its translated name, a SkillSlot preview, and either its
 * upgrade text or, at max level, its stats, along with an upgrade button and a close button. It
 * starts hidden. showItem stores the item, refreshes the content, swaps in the caller's upgrade
 * listener and makes the panel visible, and the close button hides it again.
 */
package com.bradario.dungeon.p.skillui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.audio.GameStyles;
import com.bradario.dungeon.hero.SkillItem;
import com.bradario.dungeon.localization2.Translator;
import com.bradario.dungeon.ui.BaseGroup;
import com.bradario.dungeon.ui.DarkButton;
import com.bradario.dungeon.ui.GameStage;
import com.bradario.dungeon.ui.TextureImage;

public class UpgradePanel extends BaseGroup {

    private TextureImage frame;
    protected TextureImage background;
    protected TextureImage closeButton;
    protected Label nameLabel;
    protected SkillSlot slot;
    protected Label statsLabel;
    protected DarkButton upgradeButton;
    protected SkillItem item;

    public UpgradePanel() {
        // A world-sized frame centred on the panel, added first so every other child draws over
        // it.
        frame = new TextureImage("quad", 5, 5, 5, 5, GameStage.worldWidth, GameStage.worldHeight);
        setSize(600, 520);
        frame.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        addActor(frame);

        background = new TextureImage("gui_back", 20, 20, 20, 20, getWidth(), getHeight());
        nameLabel = new Label("Name", GameStyles.outlineStyle);
        // Built with no item, so it shows nothing until refreshRecursive passes it one.
        slot = new SkillSlot(null);
        statsLabel = new Label("stats", GameStyles.outlineStyle);
        upgradeButton = new DarkButton("upgrade_btn", GameStyles.outlineStyle, Translator.translate("upgrade"));
        closeButton = new TextureImage("close_btn");

        nameLabel.setAlignment(Align.center);
        nameLabel.setPosition(background.getX(Align.center), background.getY(Align.top) - 20, Align.top);
        // Positions chain downward from the top: the name sits 20 below the top edge, the slot 20
        // below the name, and the stats text 40 below the slot.
        slot.setPosition(nameLabel.getX(Align.center), nameLabel.getY() - 20, Align.top);
        statsLabel.setAlignment(Align.center);
        statsLabel.setWrap(true);
        statsLabel.setSize(getWidth() - 40, 150);
        statsLabel.setPosition(nameLabel.getX(Align.center), slot.getY() - 40, Align.top);

        upgradeButton.setPosition(background.getX(Align.right) - 20, background.getY() + 20, Align.bottomRight);


        // The button's bottom sits 4 below the top-right corner, so most of the button rises above
        // the panel.
        closeButton.setPosition(background.getX(Align.right), background.getY(Align.top) - 4, Align.bottomRight);

        Actor topLine = new TextureImage("white_quad", 1, 1, 1, 1, getWidth() - 50, 3);
        // The two lines mark the top and bottom edges of the 150-high stats box.
        topLine.setPosition(statsLabel.getX(Align.center), statsLabel.getY(Align.top), Align.top);

        Actor bottomLine = new TextureImage("white_quad", 1, 1, 1, 1, getWidth() - 50, 3);
        bottomLine.setPosition(statsLabel.getX(Align.center), statsLabel.getY(Align.bottom), Align.bottom);

        addActor(background);
        addActor(nameLabel);
        addActor(slot);
        addActor(statsLabel);
        addActor(upgradeButton);
        addActor(closeButton);
        addActor(topLine);
        addActor(bottomLine);

        closeButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                hide();
            }
        });
        // The panel starts hidden; showItem is the path that shows it.
        hide();
    }

    private void attachUpgradeListener(ClickListener l) {
        refreshRecursive();
        // Clearing first means each showItem leaves only the newest listener on the button.
        upgradeButton.clearListeners();
        upgradeButton.addListener(l);
        setVisible(true);
    }

    @Override
    public void refreshRecursive() {
        // Without an item this does nothing, so the panel keeps whatever it last showed.
        if (hasItem()) {
            String key = item.getId();
            // A translation keyed by the item id takes priority over the item's own name.
            String name = Translator.hasTranslation(key) ? Translator.translate(key) : item.getName();
            nameLabel.setText(name);
            slot.setItem(item);

            if (item.isMaxLevel()) {
                statsLabel.setText(item.describeStats());
            } else {
                statsLabel.setText(item.describeUpgrades());
            }
            // At max level there is nothing left to buy, so the button is hidden.
            upgradeButton.setVisible(!item.isMaxLevel());
        }
    }

    @Override
    public void hide() {
        setVisible(false);
    }

    public boolean hasItem() {
        return item != null;
    }

    public void showItem(SkillItem item, ClickListener l) {
        this.item = item;
        attachUpgradeListener(l);
    }

}
