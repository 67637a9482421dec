/*
 * Shows one skill as a stack of background, icon, caption plate and level text, sized to match the
 * background. The item may be null, as it is in UpgradePanel, and then the icon stays empty until
 * setItem supplies an item. Lock state is switched only through setLocked.
 */
package com.bradario.dungeon.p.skillui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.audio.GameStyles;
import com.bradario.dungeon.hero.SkillItem;
import com.bradario.dungeon.ui.BaseGroup;
import com.bradario.dungeon.ui.TextureImage;

public class SkillSlot extends BaseGroup {

    protected TextureImage background;
    public TextureImage icon;
    protected TextureImage labelImage;
    protected Label levelLabel;
    protected SkillItem item;

    protected boolean locked = false;

    public SkillSlot(SkillItem item) {
        background = new TextureImage("ps_skill_back");
        icon = new TextureImage();
        icon.setName("icon");

        labelImage = new TextureImage("ps_skill_label");
        levelLabel = new Label("0/0", GameStyles.whiteStyle);

        levelLabel.setColor(Color.valueOf("CAC0BD"));
        // With Align.left the y value is the plate's vertical centre, so the plate straddles the
        // bottom edge and starts a quarter of the background's width in from the left.
        labelImage.setPosition(background.getX() + background.getWidth() / 4, 0, Align.left);
        levelLabel.setAlignment(Align.center);
        levelLabel.setPosition(labelImage.getX(Align.center), labelImage.getY(Align.center), Align.center);

        addActor(background);
        addActor(icon);
        addActor(labelImage);
        addActor(levelLabel);

        // The size is set before setItem because setItem centres the icon on
        // getWidth()/getHeight(); at zero size the icon would land at the origin.
        setSize(background.getWidth(), background.getHeight());
        setItem(item);
    }

    @Override
    public void refreshRecursive() {
        // Assumes a non-null item; setItem only calls this after an item has been set.
        levelLabel.setText(item.getLevelText());
    }

    public SkillItem getItem() {
        return item;
    }

    public void hideLabels() {
        labelImage.setVisible(false);
        levelLabel.setVisible(false);
    }

    public boolean isLocked() {
        return locked;
    }

    /**
     * Unlocking needs a non-null item, since the icon is restored from item.getSpriteName(). A locked
     * slot ignores touches and hides its level caption.
     */
    public void setLocked(boolean value) {
        locked = value;
        icon.setTextureRegion(value ? "skill_lock" : item.getSpriteName());
        setTouchable(value ? Touchable.disabled : Touchable.enabled);
        labelImage.setVisible(!value);
        levelLabel.setVisible(!value);
    }

    public void setItem(SkillItem item) {
        this.item = item;
        // A null item leaves the current icon and caption as they are.
        if (this.item != null) {
            icon.setTextureRegion(item.getSpriteName());
            icon.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
            refreshRecursive();
        }
    }

}
