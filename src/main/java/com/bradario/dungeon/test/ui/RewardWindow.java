/*
 * A 550 by 300 dialog sits over a dim quad the size of the world, with a title, a centred message
 * and yes and no buttons, and it starts hidden. show(listener) makes the given listener the only
 * one on yes and reveals the window. no resumes the game renderer and hides it. rewardMode turns
 * it into a notice with one button whose yes acts like no.
 */
package com.bradario.dungeon.test.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.audio.GameRenderer;
import com.bradario.dungeon.audio.GameStyles;
import com.bradario.dungeon.ui.DarkButton;
import com.bradario.dungeon.ui.BaseGroup;
import com.bradario.dungeon.ui.TextureImage;
import com.bradario.dungeon.ui.GameStage;
import com.bradario.dungeon.ui.Frame;
import com.bradario.dungeon.localization2.Translator;

public class RewardWindow extends BaseGroup {
    /**
     * Its last two values match the 550 by 300 passed to super.
     */
    private static Frame patchParameter = new Frame(20, 20, 20, 20, 550, 300);

    public TextureImage back, blackQuad;
    public Label label, x2Label;


    public DarkButton yes, no;
    public float PAD = 20;

    public RewardWindow() {
        super(550, 300);
        back = new TextureImage("gui_back", patchParameter);
        // It is sized to the whole world and centred on the window, so it reaches past the
        // window's bounds, and being touchable it takes touches across that area.
        blackQuad = new TextureImage("quad_pause", 5, 5, 5, 5, GameStage.worldWidth, GameStage.worldHeight);
        label = new Label(Translator.translate("bonus_window_name"), GameStyles.outlineStyle);
        x2Label = new Label(Translator.translate("rewardx2"), GameStyles.outlineStyle);
        yes = new DarkButton("upgrade_btn", GameStyles.outlineStyle, Translator.translate("yes"));
        no = new DarkButton("sell_btn", GameStyles.outlineStyle, Translator.translate("no"));

        {
            blackQuad.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
            blackQuad.setTouchable(Touchable.enabled);
            // Actors are added back to front, so the dim quad is drawn first and the buttons last.
            addActor(blackQuad);

            back.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
            addActor(back);


            label.setPosition(getWidth() / 2, getHeight() - PAD, Align.top);
            addActor(label);

            x2Label.setAlignment(Align.center);
            x2Label.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
            addActor(x2Label);

            no.setPosition(PAD, PAD, Align.bottomLeft);
            // noListener is already set here, even though it is declared below, because field
            // initializers run before the constructor body.
            no.addListener(noListener);
            addActor(no);

            yes.setPosition(getWidth() - PAD, PAD, Align.bottomRight);
            addActor(yes);
            hide();
        }
    }

    public void show(ClickListener listener) {
        // Clearing first leaves only the passed listener, so repeated show calls don't stack
        // handlers.
        yes.clearListeners();
        yes.addListener(listener);
        show();
    }


    private ClickListener noListener = new ClickListener() {

        @Override
        public void clicked(InputEvent event, float x, float y) {
            GameRenderer.instance.resume();
            hide();
        }

    };

    public void rewardMode() {
        no.setVisible(false);
        yes.setPosition(getWidth() / 2, PAD, Align.bottom);
        yes.clearListeners();
        // A later show(listener) clears this and puts the caller's listener in its place.
        yes.addListener(noListener);

        x2Label.setText(Translator.translate("double_coins_msg"));
    }
}
