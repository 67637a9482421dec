/*
 * Progress bar that fills a clipped image over successive frames and runs a one-shot callback when
 * it is full. show stores the callback and makes the bar visible. act advances the fill, and hide
 * and reset clear both the fill and the callback.
 */
package com.bradario.dungeon.test.heroui;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.engine.LabelStyles;
import com.bradario.dungeon.ext.DarkClipActor;
import com.bradario.dungeon.ext.DarkGroup;
import com.bradario.dungeon.ext.DarkImage;

public class UpgradingWidget extends DarkGroup {
    DarkClipActor line;
    Label label;
    float val;
    Runnable finishRunnable;

    public UpgradingWidget(float w, float h) {
        DarkImage back = new DarkImage("upgrading_back",22, 22, 22, 22, w + 4, h + 4);
        line = new DarkClipActor("upgrading",22, 22, 22, 22, w, h);

        label = new Label("upgrading", LabelStyles.showcard_gothicoutline25);

        addActor(back);
        addActor(line);
        addActor(label);

        setSize(back.getWidth(), back.getHeight());
        line.setPosition(back.getWidth()/2, back.getHeight()/2, Align.center);
        label.setPosition(back.getWidth()/2, back.getHeight()/2, Align.center);

        reset();
        hide();
    }

    /**
     * The fill advances 0.025 per call regardless of delta, so it takes about 40 frames from empty
     * to full. act still runs while the widget is hidden, but no callback is stored then, and show
     * resets val.
     */
    @Override
    public void act(float delta) {
        super.act(delta);

        //todo put speed in var
        val += 0.025f;
        line.set(val, 1);
        if (val >= 1) {
            if (finishRunnable != null) {
                finishRunnable.run();
                finishRunnable = null;
                hide();
            }
        }
    }

    @Override
    public void hide() {
        setVisible(false);
        reset();
    }

    public void reset() {
        line.set(0, 1);
        val = 0;

        finishRunnable = null;
    }

    public void show(Runnable finishRunnable) {
        // reset clears finishRunnable, so it must run before the new callback is stored.
        reset();
        this.finishRunnable = finishRunnable;

        setVisible(true);
    }

}
