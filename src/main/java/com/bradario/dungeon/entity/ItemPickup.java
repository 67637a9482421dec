/*
 * Shows a ThingModel's UI sprite as a floating pickup, with a tinted, looping glow animation drawn
 * beneath it. setItem must run before the pickup is used: it fills itemIcon, sizes it, colours the
 * glow with the item's drop colour and adds the glow to the world stage. onUpdate then keeps the
 * glow under the icon every frame, and canCollect removes the glow once the item fits in the
 * inventory.
 */
package com.bradario.dungeon.entity;

import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.audio.GameRenderer;
import com.bradario.dungeon.misc.AssetPaths;
import com.bradario.dungeon.hero.ThingModel;
import com.bradario.dungeon.hud.GameHud;
import com.bradario.dungeon.localization2.Translator;
import com.bradario.dungeon.ui.SkeletonActor;
import com.bradario.dungeon.ui.TextureImage;

public class ItemPickup extends FloatingPickup {
    private static String HIGHLIGHT_ANIM = "light";
    private static float HIGHLIGHT_SIZE = 100.0F;
    private ThingModel item;
    private TextureImage itemIcon;
    private SkeletonActor highlightView = SkeletonActor.create(AssetPaths.fxDir + "highlight_neutral");

    private void updateHighlightPosition() {
        // The glow's bottom edge is centred under the icon and sits 20 px below the icon's bottom.
        this.highlightView.setPosition(this.itemIcon.getX(Align.center), this.itemIcon.getY(Align.bottom) - 20.0F, Align.bottom);
    }

    /**
     * Succeeds when addItem places the whole item, and only then is the glow removed. On failure an
     * "inv_full" message is shown and false is returned.
     */
    @Override
    public boolean canCollect() {
        boolean result = GameHud.getInstance().getCallback().addItem(this.item) == 0;
        if (result) {
            this.highlightView.remove();
        } else {
            GameHud.getInstance().getMessageWindow().showMessage(Translator.translate("inv_full"));
        }

        return result;
    }

    public void setItem(ThingModel item) {
        this.item = item;
        this.itemIcon = this.sprite.getSprite();
        this.itemIcon.setTextureRegion(item.getUiSprite());
        // The icon is shrunk to fit a 100 x 100 box, the same size constant the glow is laid out
        // against.
        this.itemIcon.shrinkToFit(HIGHLIGHT_SIZE, HIGHLIGHT_SIZE);
        this.highlightView.setColor(item.getDropColor());
        this.updateHighlightPosition();
        GameRenderer.instance.worldStage.addActor(this.highlightView);
        this.highlightView.setAnimation(HIGHLIGHT_ANIM, true);
        this.highlightView.setVisible(true);
        // The icon is raised above the glow, which was added to the stage just before.
        this.itemIcon.toFront();
    }

    public void setLabel(String label) {
    }

    @Override
    public void onUpdate(float delta) {
        super.onUpdate(delta);
        this.updateHighlightPosition();
    }
}
