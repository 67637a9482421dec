/*
 * Shows the current weapon icon inside a bracket background, with an ammo count label below it.
 * showWeapon swaps the icon, shrinks it to fit the background and shows the label if setShowAmmo
 * allows it. hideAll hides the icon and the label but leaves the background. setAmmo rewrites the
 * "cur/total" text.
 */
package com.bradario.dungeon.ui.hud;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.StringBuilder;
import com.bradario.dungeon.audio.GameStyles;
import com.bradario.dungeon.ui.BaseGroup;
import com.bradario.dungeon.ui.TextureImage;

public class AmmoPanel extends BaseGroup {
    private TextureImage weaponIcon;
    private Label ammoLabel;
    private TextureImage background;
    private StringBuilder textBuilder;

    private boolean showAmmo;

    public AmmoPanel() {
        showAmmo = true;
        weaponIcon = new TextureImage("w_autorifle");
        ammoLabel = new Label("1/1", GameStyles.outlineStyle);
        background = new TextureImage("gunbrackets");
        textBuilder = new StringBuilder(10);

        // The panel is half again as tall as the background. With a 200x100 background the panel
        // is 200x150, the background fills the top 100 and the label sits in the 50 below.
        setSize(background.getWidth(), background.getHeight() * 1.5f);
        background.setPosition(0, getHeight(), Align.topLeft);
        weaponIcon.setPosition(background.getX(Align.center), background.getY(Align.center), Align.center);
        ammoLabel.setAlignment(Align.center);
        ammoLabel.setPosition(getWidth() / 2, 0, Align.bottom);

        addActor(background);
        addActor(weaponIcon);
        addActor(ammoLabel);
    }

    public void setShowAmmo(boolean showAmmo) {
        // Takes effect on the next showWeapon call; the label's current visibility does not change
        // here.
        this.showAmmo = showAmmo;
    }

    public void hideAll() {
        ammoLabel.setVisible(false);
        weaponIcon.setVisible(false);
    }

    public void showWeapon(String iconKey) {
        ammoLabel.setVisible(showAmmo);
        weaponIcon.setVisible(true);

        weaponIcon.setTextureRegion(iconKey);
        // Only oversized icons are shrunk. With a 300x100 background, a 260-wide icon exceeds 250
        // and is fitted into 220x90, while smaller icons keep their size.
        if (weaponIcon.getWidth() > background.getWidth() - 50 ||
                weaponIcon.getHeight() > background.getHeight()) {

            weaponIcon.fitInside(
                    background.getWidth() - 40 - 40,
                    background.getHeight() - 10);
        }
        // Re-centered after any size change, since the new region may have different dimensions.
        weaponIcon.setPosition(background.getX(Align.center), background.getY(Align.center), Align.center);
    }

    public void setAmmo(int cur, int total) {
        // Reuses one builder to produce text such as "12/30" instead of concatenating a new string
        // on each update.
        textBuilder.setLength(0);
        textBuilder.append(cur);
        textBuilder.append('/');
        textBuilder.append(total);
        ammoLabel.setText(textBuilder);
    }

}
