/*
 * Static factories for common widgets, most with fixed texture names and 20 px nine-patch borders,
 * plus two ways to wire a button that hides a group.
 */
package com.bradario.dungeon.test.uihelper;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.audio.GameStyles;
import com.bradario.dungeon.audio.AudioManager;
import com.bradario.dungeon.ui.DarkButton;
import com.bradario.dungeon.ui.BaseGroup;
import com.bradario.dungeon.ui.TextureImage;
import com.bradario.dungeon.ui.TouchableLabel;
import com.bradario.dungeon.ui.Frame;
import com.bradario.dungeon.ui.ScaleClickListener;
import com.bradario.dungeon.misc.AssetPaths;

public class UiBuilder {

    /**
     * Removes every listener already on the button first, so hiding the group and then playing the
     * window sound is its only click response.
     */
    public static void AddCloseListener(Actor closeBtn, BaseGroup groupToHide) {

        closeBtn.clearListeners();
        closeBtn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                groupToHide.hide();
                AudioManager.getInstance().playSound(AssetPaths.openWindowSound);
            }
        });
    }

    /**
     * Uses the default "gui_back" texture.
     */
    public static TextureImage CreateBack(float width, float height)
    {
        return CreateBack("gui_back", width, height);
    }

    public static TextureImage CreateBack(String name, float width, float height)
    {
        return new TextureImage(name, 20, 20, 20, 20, width, height);
    }

    public static TextureImage CreateCloseBtn()
    {
        return new TextureImage("close_btn");
    }

    public static VideoBtn VideoBtn(String text, float width, float height)
    {
        return com.bradario.dungeon.test.uihelper.VideoBtn.Create(text,width, height);
    }

    public static DarkButton YellowButton(String text)
    {
        return new DarkButton("upgrade_btn", GameStyles.outlineStyle, text);
    }

    public static DarkButton GreenButton(String text)
    {
        return new DarkButton("upgrade_btn", GameStyles.outlineStyle, text);
    }

    public static DarkButton GreenButton(String text, float width, float height)
    {
        // Only this overload sizes the button through a nine-patch frame; the one-argument
        // overloads build it without a size.
        Frame patchParameter = new Frame(20, 20, 20, 20, width, height);
        return new DarkButton("upgrade_btn", GameStyles.outlineStyle, text, patchParameter);
    }

    public static TextureImage CreateWhitePixel(float width, float height)
    {
        return new TextureImage("white_pixel", 1, 1, 1, 1, width, height);
    }

    public static TextureImage CreateRewardCell(float width, float height)
    {
        return new TextureImage("ps_skill_label", 10, 10, 10, 10, width, height);
    }

    public static TouchableLabel LabelOutline25(String text)
    {
        return new TouchableLabel(text, GameStyles.outlineStyle);
    }

    public static TextureImage CreateQuadPause(float width, float height)
    {
        return new TextureImage("quad_pause", 5, 5, 5, 5, width, height);
    }

    /**
     * Unlike AddCloseListener, this keeps existing listeners, adds a ScaleClickListener and plays
     * no sound.
     */
    public static void addCloseListener(TextureImage okBtn, BaseGroup ui) {
        okBtn.addListener(new ScaleClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                ui.hide();
            }
        });
    }

    /**
     * Builds a close image from the given texture name and wires it to hide parentGroup.
     */
    public static Actor createCloseButton(String closeBtnName, BaseGroup parentGroup) {
        TextureImage closeBtn = new TextureImage(closeBtnName);
        addCloseListener(closeBtn, parentGroup);
        return closeBtn;
    }

    public static TouchableLabel createOutlineLabel25(String name, int align) {
        TouchableLabel label = new TouchableLabel(name, GameStyles.outlineStyle);
        label.setAlignment(align);
        return label;
    }

    /**
     * Centres a on b's centre, taken in b's parent coordinates, so it lines up only when both
     * share a parent; b centred at (100, 50) puts a's centre at (100, 50).
     */
    public static void SetPositionToActorCenter(Actor a, Actor b)
    {
        a.setPosition(b.getX(Align.center), b.getY(Align.center), Align.center);
    }
}
