/*
 * Shows an "upgrading" progress bar over a backdrop that fills over time and then runs a callback.
 * show resets the bar, stores the callback and makes the widget visible. act then raises progress
 * on every call, stretches the bar horizontally by it, and once progress reaches 1 runs the
 * callback once and hides. hide and reset both clear the progress and the callback, and only show
 * sets a new one.
 */
package com.bradario.dungeon.p.skillui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.audio.GameStyles;
import com.bradario.dungeon.ui.BaseGroup;
import com.bradario.dungeon.ui.NinePatchActor;
import com.bradario.dungeon.ui.TextureImage;

public class UpgradeWidget extends BaseGroup {
    NinePatchActor bar;
    Label label;
    float progress;

    Runnable onComplete;

    public UpgradeWidget(float x, float y) {
        Actor back = new TextureImage("upgrading_back", 22, 22, 22,
                22, x + 4, y + 4);
        bar = new NinePatchActor("upgrading", 22, 22, 22,
                22, x, y);
        label = new Label("upgrading", GameStyles.outlineStyle);

        addActor(back);
        addActor(bar);
        addActor(label);

        // The widget takes the backdrop's size, and bar and label are centered on it, replacing
        // the x and y the bar was built with.
        setSize(back.getWidth(), back.getHeight());
        bar.setPosition(back.getWidth() / 2, back.getHeight() / 2, Align.center);
        label.setPosition(back.getWidth() / 2, back.getHeight() / 2, Align.center);
        // Starts empty and hidden; hide calls reset again.
        reset();
        hide();
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        // Fill the bar a bit each frame; once full, run the callback once and hide.
        progress += 0.025f;

        bar.setPatchScale(progress, 1);
        // With no callback set, reaching 1 neither runs anything nor hides the widget.
        if (progress >= 1) {
            if (onComplete != null) {
                onComplete.run();
                // Cleared before hide so the callback cannot run a second time on the next frame.
                onComplete = null;
                hide();
            }
        }
    }

    @Override
    public void hide(){
        setVisible(false);
        reset();
    }
    public void show(Runnable onComplete) {
        reset();
        this.onComplete = onComplete;
        setVisible(true);
    }

    public void reset(){
        bar.setPatchScale(0,1);
        progress=0;
        onComplete = null;
    }
}
