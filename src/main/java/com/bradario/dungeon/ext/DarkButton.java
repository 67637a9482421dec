/*
 * Builds a button from a DarkImage background and a centered Label, stacked in one DarkGroup. The
 * constructors differ only in how the image is built, plain or nine-patch, and then call setup,
 * which sizes the group to the image and centers the label. click() replays the group's first
 * listener, and updateListener replaces the group's listeners.
 */
package com.bradario.dungeon.ext;

import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.common.DarkUtils;

public class DarkButton extends DarkGroup {
    public Label label;
    public DarkImage image = new DarkImage();

    public DarkButton(String imagePath, Label.LabelStyle style, String text) {
        image = new DarkImage(imagePath);
        setup(style, text);
    }

    public DarkButton(String imagePath, Label.LabelStyle style, String text, int ninePatchLeft, int ninePatchRight, int ninePatchTop, int ninePatchBottom, float w, float h) {
        image = new DarkImage(imagePath, ninePatchLeft, ninePatchRight, ninePatchTop, ninePatchBottom, w, h);
        setup(style, text);
    }

    public DarkButton(String imagePath, Label.LabelStyle style, String text, NinePatchParameter patch) {
        image = new DarkImage(imagePath, patch);
        setup(style, text);
    }

    private void setup(Label.LabelStyle style, String text) {
        label = new Label(text, style);
        // Disabled touch lets taps over the text reach the image beneath it.
        label.setTouchable(Touchable.disabled);
        label.setAlignment(Align.center);
        addActor(image);
        addActor(label);
        // The size must be set before the label is placed, since the centering uses getWidth and
        // getHeight.
        setSize(image.getWidth(), image.getHeight());
        label.setPosition(getWidth() / 2.0f, getHeight() / 2.0f, Align.center);
        image.addListener(new ScaleTargetClickListener());
    }

    public void click() {
        ClickListener listener;
        try {
            // Only the first group listener is tried; if there is none, or it is not a
            // ClickListener, the exception is caught and the click is logged and dropped.
            listener = (ClickListener) getListeners().first();
        } catch (Exception e) {
            DarkUtils.log("DarkButton.click() ClickListener not found");
            return;
        }
        // A null event is passed, so the listener's clicked must not read it.
        listener.clicked(null, 0, 0);
    }

    public String getText() {
        return label.getText().toString();
    }

    public void setImage(String path) {
        this.image.set(path);
        // set keeps the new image on the old center, so this moves it back to the group's origin.
        this.image.setPosition(0,0);
    }

    public void setText(String text) {
        label.setText(text);
    }

    public void updateListener(EventListener listener) {
        clearListeners();
        addListener(listener);
    }
}
