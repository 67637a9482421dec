package com.bradario.dungeon.test.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.engine.Engine;
import com.bradario.dungeon.engine.LabelStyles;
import com.bradario.dungeon.ext.DarkButton;
import com.bradario.dungeon.ext.DarkGroup;
import com.bradario.dungeon.ext.DarkImage;
import com.bradario.dungeon.ext.DarkStage;
import com.bradario.dungeon.ext.NinePatchParameter;
import com.bradario.dungeon.test.translation.Tr;

public class RewardWindow extends DarkGroup {
    /**
     * Insets of 20 and a 550 by 300 size, matching the group size passed to super.
     */
    private static NinePatchParameter patchParameter = new NinePatchParameter(20, 20, 20, 20, 550, 300);

    public DarkImage back, blackQuad;
    public Label label, x2Label;


    public DarkButton yes, no;
    public float PAD = 20;

    public RewardWindow() {
        super(550, 300);
        back = new DarkImage("gui_back", patchParameter);
        // Covers the whole stage, centred on the window. It is touchable so touches outside the
        // panel land on it, and it is added first so it is drawn behind the panel.
        blackQuad = new DarkImage("quad_pause", 5, 5, 5, 5, DarkStage.w, DarkStage.h);
        label = new Label(Tr.get("bonus_window_name"), LabelStyles.showcard_gothicoutline25);
        x2Label = new Label(Tr.get("rewardx2"), LabelStyles.showcard_gothicoutline25);
        yes = new DarkButton("upgrade_btn", LabelStyles.showcard_gothicoutline25, Tr.get("yes"));
        no = new DarkButton("sell_btn", LabelStyles.showcard_gothicoutline25, Tr.get("no"));

        {
            blackQuad.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
            blackQuad.setTouchable(Touchable.enabled);
            addActor(blackQuad);

            back.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
            addActor(back);


            label.setPosition(getWidth() / 2, getHeight() - PAD, Align.top);
            addActor(label);

            x2Label.setAlignment(Align.center);
            x2Label.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
            addActor(x2Label);

            no.setPosition(PAD, PAD, Align.bottomLeft);
            // noListener is declared below, but field initializers run before the constructor
            // body, so it is already set here.
            no.addListener(noListener);
            addActor(no);

            yes.setPosition(getWidth() - PAD, PAD, Align.bottomRight);
            addActor(yes);
            hide();
        }
    }

    /**
     * Replaces every listener on yes with the given one. This does not undo rewardMode: no stays
     * hidden and yes stays centred.
     */
    public void show(ClickListener listener) {
        yes.clearListeners();
        yes.addListener(listener);
        show();
    }


    private ClickListener noListener = new ClickListener() {

        @Override
        public void clicked(InputEvent event, float x, float y) {
            Engine.instance.resume();
            hide();
        }

    };

    /**
     * After this, yes acts like no: it resumes the engine and hides the window.
     */
    public void rewardMode() {
        no.setVisible(false);
        yes.setPosition(getWidth() / 2, PAD, Align.bottom);
        yes.clearListeners();
        yes.addListener(noListener);

        x2Label.setText(Tr.get("double_coins_msg"));
    }
}
