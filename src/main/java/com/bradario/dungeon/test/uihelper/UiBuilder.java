package com.bradario.dungeon.test.uihelper;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.engine.LabelStyles;
import com.bradario.dungeon.engine.SoundManager;
import com.bradario.dungeon.ext.DarkButton;
import com.bradario.dungeon.ext.DarkGroup;
import com.bradario.dungeon.ext.DarkImage;
import com.bradario.dungeon.ext.DarkLabel;
import com.bradario.dungeon.ext.NinePatchParameter;
import com.bradario.dungeon.ext.ScaleTargetClickListener;
import com.bradario.dungeon.test.AssetPath;

public class UiBuilder {

    /**
     * clearListeners drops every earlier listener on closeBtn, so repeated calls leave exactly one
     * close action.
     */
    public static void AddCloseListener(Actor closeBtn, DarkGroup groupToHide) {

        closeBtn.clearListeners();
        closeBtn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                groupToHide.hide();
                SoundManager.ins().playSound(AssetPath.OPEN_WINDOW);
            }
        });
    }

    /**
     * 20px nine-patch borders stay unscaled while the middle stretches to width by height.
     */
    public static DarkImage CreateBack(float width, float height)
    {
        return CreateBack("gui_back", width, height);
    }

    public static DarkImage CreateBack(String name, float width, float height)
    {
        return new DarkImage(name, 20, 20, 20, 20, width, height);
    }

    public static DarkImage CreateCloseBtn()
    {
        return new DarkImage("close_btn");
    }

    public static VideoBtn VideoBtn(String text, float width, float height)
    {
        return com.bradario.dungeon.test.uihelper.VideoBtn.Create(text,width, height);
    }

    public static DarkButton YellowButton(String text)
    {
        return new DarkButton("upgrade_btn", LabelStyles.showcard_gothicoutline25, text);
    }

    public static DarkButton GreenButton(String text)
    {
        return new DarkButton("upgrade_btn", LabelStyles.showcard_gothicoutline25, text);
    }

    public static DarkButton GreenButton(String text, float width, float height)
    {
        NinePatchParameter patchParameter = new NinePatchParameter(20, 20, 20, 20, width, height);
        return new DarkButton("upgrade_btn", LabelStyles.showcard_gothicoutline25, text, patchParameter);
    }

    /**
     * With 1px borders nearly the whole image stretches.
     */
    public static DarkImage CreateWhitePixel(float width, float height)
    {
        return new DarkImage("white_pixel", 1, 1, 1, 1, width, height);
    }

    public static DarkImage CreateRewardCell(float width, float height)
    {
        return new DarkImage("ps_skill_label", 10, 10, 10, 10, width, height);
    }

    public static DarkLabel LabelOutline25(String text)
    {
        return new DarkLabel(text, LabelStyles.showcard_gothicoutline25);
    }

    public static DarkImage CreateQuadPause(float width, float height)
    {
        return new DarkImage("quad_pause", 5, 5, 5, 5, width, height);
    }

    /**
     * Unlike AddCloseListener this keeps existing listeners. Calling it twice on one actor adds a
     * second listener, and each one calls hide.
     */
    public static void addCloseListener(DarkImage okBtn, DarkGroup ui) {
        okBtn.addListener(new ScaleTargetClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                ui.hide();
            }
        });
    }

    public static Actor createCloseButton(String closeBtnName, DarkGroup parentGroup) {
        DarkImage closeBtn = new DarkImage(closeBtnName);
        addCloseListener(closeBtn, parentGroup);
        return closeBtn;
    }

    public static DarkLabel createOutlineLabel25(String name, int align) {
        DarkLabel label = new DarkLabel("name", LabelStyles.showcard_gothicoutline25);
        label.setAlignment(align);
        return label;
    }

    /**
     * Uses b's position in its parent, so the result lines up only when a and b share a parent.
     */
    public static void SetPositionToActorCenter(Actor a, Actor b)
    {
        a.setPosition(b.getX(Align.center), b.getY(Align.center), Align.center);
    }
}
