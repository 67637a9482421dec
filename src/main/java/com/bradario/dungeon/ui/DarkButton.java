/*
 * Button made of a background TextureImage with a centred, non-touchable label on top. The group
 * takes the background's size, and a ScaleClickListener on the background reacts to presses.
 * click() fires the first listener on the button group itself, so a ClickListener must be added to
 * the DarkButton for it to do anything.
 */
package com.bradario.dungeon.ui;

import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.util.GameUtils;

public class DarkButton extends BaseGroup {
    /**
     * The initializer is replaced by every constructor shown.
     */
    public TextureImage background = new TextureImage();
    public Label label;

    public DarkButton(String background, Label.LabelStyle style, String text) {
        super();
        this.background = new TextureImage(background);
        initLayout(style, text);
    }

    /**
     * The background is added first so the label draws over it. The size is taken from the
     * background before the label is centred, so the centring uses the final size.
     */
    private void initLayout(Label.LabelStyle style, String text) {
        label = new Label(text, style);
        // Touches pass through the label to the background's listener.
        label.setTouchable(Touchable.disabled);
        label.setAlignment(Align.center);

        addActor(background);
        addActor(label);

        setSize(background.getWidth(), background.getHeight());
        label.setPosition(getWidth() / 2f, getHeight() / 2f, Align.center);
        background.addListener(new ScaleClickListener());
    }

    /**
     * Only the group's first listener is checked. If there are no listeners or it is not a
     * ClickListener, the call is logged and ignored. The listener receives a null event and
     * coordinates 0, 0.
     */
    public void click() {
        ClickListener clickListener;
        try {
            EventListener listener = getListeners().first();
            clickListener = (ClickListener) listener;
        } catch (Exception e) {
            GameUtils.log("DarkButton.click() ClickListener not found");
            return;
        }
        clickListener.clicked(null, 0, 0);

    }


    /**
     * setTextureRegion resizes the background to the new region and keeps its centre; resetting to
     * 0, 0 then pins its corner, while the group keeps its old size.
     */
    public void setBackgroundRegion(String region) {
        background.setTextureRegion(region);
        background.setPosition(0, 0);
    }

    public void setText(String s) {
        label.setText(s);
    }


    public DarkButton(String buttonTexture, Label.LabelStyle style, String text, int up, int down, int left, int right, float w, float h) {
        super();
        background = new TextureImage(buttonTexture, up, down, left, right, w, h);
        initLayout(style, text);
    }

    public DarkButton(String buttonTexture, Label.LabelStyle style, String text, Frame frame) {
        super();
        background = new TextureImage(buttonTexture, frame);
        initLayout(style, text);
    }

}
