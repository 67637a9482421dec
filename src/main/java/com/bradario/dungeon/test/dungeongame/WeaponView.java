/*
 * Shows the current weapon icon inside a bracket background, with an ammo count label underneath.
 * The group is 1.5 times the bracket's height, and the bracket is pinned to the top, which leaves
 * the bottom strip for the label. `showIconView` and `hideIconView` switch the icon and label
 * together, and `updateAmmoView` rewrites the count.
 */
package com.bradario.dungeon.test.dungeongame;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.StringBuilder;
import com.bradario.dungeon.engine.LabelStyles;
import com.bradario.dungeon.ext.DarkGroup;
import com.bradario.dungeon.ext.DarkImage;

public class WeaponView extends DarkGroup {
    private DarkImage icon = new DarkImage("w_autorifle");
    private Label ammo = new Label("1/1", LabelStyles.showcard_gothicoutline25);
    private DarkImage back = new DarkImage("gunbrackets");
    /**
     * Reused for every ammo update, so changing the label text builds no new strings.
     */
    private StringBuilder stringBuilder = new StringBuilder(10);

    {
        setSize(back.getWidth(), back.getHeight() * 1.5f);
        back.setPosition(0, getHeight(), Align.topLeft);
        icon.setPosition(back.getX(Align.center), back.getY(Align.center), Align.center);
        ammo.setAlignment(Align.center);
        ammo.setPosition(getWidth() / 2, 0, Align.bottom);


        addActor(back);
        addActor(icon);
        addActor(ammo);
    }

    /**
     * Only read by `showIconView`, so a change made through `ammoLabelVisible` shows up the next
     * time an icon is shown.
     */
    private boolean ammoVisible = true;

    public void ammoLabelVisible(boolean value) {
        ammoVisible = value;
    }

    public void hideIconView() {
        ammo.setVisible(false);
        icon.setVisible(false);
    }

    public void showIconView(String path) {
        ammo.setVisible(ammoVisible);
        icon.setVisible(true);
        icon.set(path);
        // An icon wider than the bracket minus 50, or taller than the bracket, is shrunk to fit 80
        // narrower and 10 shorter than the bracket. It is then re-centred on the bracket.
        if (icon.getWidth() > back.getWidth() - 50 || icon.getHeight() > back.getHeight()) {
            icon.setSizeIn(back.getWidth() - 80, back.getHeight() - 10);
        }
        icon.setPosition(back.getX(Align.center), back.getY(Align.center), Align.center);
    }

    /**
     * Writes the count as "ammo/magazine", e.g. 12 and 30 give "12/30".
     */
    public void updateAmmoView(int ammoValue, int magazineSize) {
        stringBuilder.setLength(0);
        stringBuilder.append(ammoValue);
        stringBuilder.append('/');
        stringBuilder.append(magazineSize);
        ammo.setText(stringBuilder);
    }
}
