/*
 * A settings row with a fixed height of 100. It shows a title label on the left and a checkbox
 * image on the right, and the image is swapped between its on and off looks by update.
 */
package com.bradario.dungeon.test.settings;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.engine.LabelStyles;
import com.bradario.dungeon.ext.DarkGroup;
import com.bradario.dungeon.ext.DarkImage;

public class CheckBoxSettingsElement extends DarkGroup {
    private DarkImage button;
    private Label optionText;


    public CheckBoxSettingsElement(String title, float width) {
        super(width, 100);
        setName(title);
        button = new DarkImage("checkbox_on");
        addActor(button);
        // Positions are taken once, from the group's bounds at construction, and are not
        // recomputed later.
        button.setPosition(getX(Align.right), getY(Align.center), Align.right);
        optionText = new Label(title, LabelStyles.showcard_gothicoutline25);
        addActor(optionText);
        optionText.setPosition(getX(Align.left), getY(Align.center), Align.left);
    }

    /**
     * Because this overload takes a ClickListener, click listeners go to the checkbox image rather
     * than to the whole row.
     */
    public void addListener(ClickListener listener) {
        button.addListener(listener);
    }

    public void update(boolean isOn) {
        // The image starts as "checkbox_on" whatever the setting is, so update must be called to
        // show the real state.
        button.set(isOn ? "checkbox_on" : "checkbox_off");
    }



}
