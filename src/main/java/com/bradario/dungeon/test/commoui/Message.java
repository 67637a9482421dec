/*
 * A banner that slides down from above the stage top, shows wrapped text for a set time, then
 * slides back. show moves the group so its top lines up with the stage top and restarts a
 * DarkTimer. act advances that timer only while working is true. When the timer finishes it calls
 * hide, which slides the banner back so its bottom rests on the stage top.
 */
package com.bradario.dungeon.test.commoui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.engine.LabelStyles;
import com.bradario.dungeon.ext.DarkGroup;
import com.bradario.dungeon.ext.DarkImage;
import com.bradario.dungeon.ext.DarkStage;
import com.bradario.dungeon.ext.DarkTimer;

public class Message extends DarkGroup {
    private static float OPEN_TIME = 0.25f;
    private static float SHOW_TIME = 2f;
    private boolean working = false;
    private DarkTimer timer = new DarkTimer(SHOW_TIME, new DarkTimer.TimerListener() {
        @Override
        public void onFinish() {
            hide();
        }
    });

    /**
     * This holds the last open duration, which hide reuses so the slide out takes as long as the
     * slide in.
     */
    private float openTime = OPEN_TIME;
    private DarkImage back;
    private Label label;

    public Message() {
        setSize(DarkStage.halfW, 150);

        back = new DarkImage("gui_back", 20, 20, 20, 20, getWidth(), getHeight());
        label = new Label("1", LabelStyles.showcard_gothicoutline25);
        label.setWrap(true);
        label.setSize(getWidth() - 40, getHeight() - 40);
        label.setAlignment(Align.center);
        label.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        addActor(back);
        addActor(label);
        // With its bottom edge at the stage top, the banner starts fully off-screen above.
        setPosition(0, DarkStage.h, Align.bottomLeft);
        addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                clearActions();
                hide();
            }
        });

        setTouchable(Touchable.disabled);
        // Alpha 0.75 makes the banner and its children translucent.
        setColor(new Color(1, 1, 1, 0.75f));
    }

    @Override
    public void act(float dT) {
        super.act(dT);
        if (working) {
            timer.update(dT);
        }
    }

    public void hide() {
        // Stopping the timer here means a later act call can't fire hide again while nothing is
        // shown.
        addAction(Actions.moveToAligned(0, DarkStage.h, Align.bottomLeft, openTime));
        working = false;
    }

    public void show(String message, float openTime, float showTime) {
        this.openTime = openTime;
        label.setText(message);
        label.setPosition(getWidth() / 2, getHeight() / 2, Align.center);

        // Resetting makes a show during an existing display restart the countdown instead of
        // ending early. The timer counts from the start of the slide-in, so with the defaults the
        // banner is fully shown for about 1.75 s (2 s minus the 0.25 s slide).
        timer.reset();
        // Aligning top-left at stage height brings the whole 150-px banner into view just under
        // the top edge.
        addAction(Actions.moveToAligned(0, DarkStage.h, Align.topLeft, openTime));
        timer.setMaxTimerValue(showTime);
        working = true;
    }

    public void show(String message) {
        show(message, OPEN_TIME, SHOW_TIME);
    }
}
