/*
 * Screen-sized overlay with one centred label over a dark full-screen image. It starts hidden, and
 * show(text) makes it visible with new text.
 */
package com.bradario.dungeon.multiplayer.shooter.ui;

import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.engine.LabelStyles;
import com.bradario.dungeon.ext.DarkGroup;
import com.bradario.dungeon.ext.DarkImage;
import com.bradario.dungeon.ext.DarkLabel;
import com.bradario.dungeon.ext.DarkStage;

public class MessageWindow extends DarkGroup {
    public DarkLabel msg;
    private DarkImage blackQuad;

    public MessageWindow() {
        blackQuad = new DarkImage("quad", 5, 5, 5, 5,
                DarkStage.w, DarkStage.h);
        msg = new DarkLabel("msg", LabelStyles.showcard_gothicoutline25);

        setSize(DarkStage.w, DarkStage.h);
        blackQuad.setPosition(DarkStage.halfW, DarkStage.halfH, Align.center);
        addActor(blackQuad);

        msg.setAlignment(Align.center);
        // A centre origin keeps any scale or rotation of the label pivoting on its centre anchor.
        msg.setOrigin(Align.center);
        msg.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        addActor(msg);

        hide();
    }

    public void show(String text) {
        // Shows the window through DarkGroup's show, then replaces the label text.
        super.show();
        msg.setText(text);
    }
}
