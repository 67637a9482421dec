/*
 * A 600 by 300 dialog asking whether to leave, with yes and no buttons over a backing image and a
 * screen-sized dark image. The buttons are public and get no listeners here, and the dialog starts
 * hidden.
 */
package com.bradario.dungeon.multiplayer.shooter.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.engine.LabelStyles;
import com.bradario.dungeon.ext.DarkButton;
import com.bradario.dungeon.ext.DarkGroup;
import com.bradario.dungeon.ext.DarkImage;
import com.bradario.dungeon.ext.DarkStage;
import com.bradario.dungeon.test.translation.Tr;

public class LeaveDialog extends DarkGroup {
    private DarkImage blackQuad, back;
    private Label question;
    public DarkButton yes, no;

    public LeaveDialog() {
        super(600, 300);
        // The dark image is screen-sized but centred on the dialog, so it reaches past the 600 by
        // 300 bounds on every side.
        blackQuad = new DarkImage("quad", 5, 5, 5, 5, DarkStage.w, DarkStage.h);
        blackQuad.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        back = new DarkImage("gui_back", 20, 20, 20, 20, getWidth(), getHeight());
        question = new Label("Do you want to leave?", LabelStyles.showcard_gothicoutline25);
        question.setAlignment(Align.center);
        question.setPosition(getWidth() / 2, getHeight() * .75f, Align.center);
        // Button captions go through Tr.get, while the question text is fixed.
        yes = new DarkButton("upgrade_btn", LabelStyles.showcard_gothicoutline25, Tr.get("yes"));
        yes.setPosition(getWidth() * .25f, getHeight() * .25f, Align.center);
        no = new DarkButton("sell_btn", LabelStyles.showcard_gothicoutline25, Tr.get("no"));
        no.setPosition(getWidth() * .75f, getHeight() * .25f, Align.center);

        // The dark image is added first, so it is drawn behind the panel, question and buttons.
        addActor(blackQuad);
        addActor(back);
        addActor(question);
        addActor(yes);
        addActor(no);
        hide();
    }
}
