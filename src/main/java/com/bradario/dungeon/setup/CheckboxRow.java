/*
 * Row group that places a title label at the left edge and a checkbox image at the right edge,
 * both centred vertically, and uses the title as the group's name.
 */
package com.bradario.dungeon.setup;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.audio.GameStyles;
import com.bradario.dungeon.ui.BaseGroup;
import com.bradario.dungeon.ui.TextureImage;

/**
 * Строка с подписью и checkbox-style UI (on/off). Позволяет визуально переключать состояние.
 */
public class CheckboxRow extends BaseGroup {
    private TextureImage checkbox;
    private Label label;

    public CheckboxRow(String title, float minWidth) {
        super(minWidth, 100);
        setName(title);

        checkbox = new TextureImage("checkbox_on");
        addActor(checkbox);
        checkbox.setPosition(getX(Align.right), getY(Align.center), Align.right);

        label = new Label(title, GameStyles.outlineStyle);
        addActor(label);
        label.setPosition(getX(Align.left), getY(Align.center), Align.left);

    }

    /**
     * Only the checkbox image gets the listener, so clicks on the label do nothing.
     */
    public void addClickListener(ClickListener listener) {
        checkbox.addListener(listener);
    }

    /**
     * The row keeps no on/off state of its own: this only swaps the texture, so the owner must
     * track the value and call this itself, for example from the listener it passed in.
     */
    public void setChecked(boolean active) {
        checkbox.setTextureRegion(active ? "checkbox_on" : "checkbox_off");
    }
}
