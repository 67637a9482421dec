/*
 * A button for video-ad actions: an orange nine-patch with an ad icon 10 px inside its right edge
 * and a label left-aligned 20 px from its left edge. The one-argument setText always shows the
 * icon; setText(name, false) hides it.
 */
package com.bradario.dungeon.test.uihelper;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.audio.GameStyles;
import com.bradario.dungeon.ui.DarkButton;
import com.bradario.dungeon.ui.TextureImage;
import com.bradario.dungeon.ui.Frame;

public class VideoBtn extends DarkButton {
    private static final String texture = "orange_btn";
    TextureImage ad_icon;

    public VideoBtn(String name, Frame param) {
        super(texture, GameStyles.outlineStyle, name, param);
        addActor(ad_icon = new TextureImage("ad_icon1"));
        ad_icon.setTouchable(Touchable.disabled);
        ad_icon.setPosition(getWidth() - 10, getHeight() / 2, Align.right);
        label.setPosition(20, getHeight() / 2, Align.left);
    }

    public static VideoBtn Create(String text, float width, float height)
    {
        Frame param = new Frame(20, 20, 20, 20, width, height);
        return new VideoBtn(text, param);
    }

    private void setBtnText(String name, boolean isAdLabel) {
        ad_icon.setVisible(isAdLabel);
        super.setText(name);
        // pack resizes the label to the new text before it is realigned, so its left edge stays at
        // 20 px whatever the text length.
        label.pack();
        label.setPosition(20, getHeight() / 2, Align.left);
    }

    @Override
    public void setText(String name) {
        setBtnText(name, true);
    }

    public void setText(String name, boolean isAdLabel) {
        setBtnText(name, isAdLabel);
    }
}
