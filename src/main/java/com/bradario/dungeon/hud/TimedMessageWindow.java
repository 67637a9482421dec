/*
 * Shows a three-quarter-opaque message banner that slides down from just above the world's top
 * edge and slides back after a timeout. showFor sets the text, restarts the display timer and
 * starts the slide-in. act ticks the timer only while shown. The timer callback runs hide, which
 * slides the banner back up and clears shown.
 */
package com.bradario.dungeon.hud;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.audio.GameStyles;
import com.bradario.dungeon.ui.BaseGroup;
import com.bradario.dungeon.ui.GameStage;
import com.bradario.dungeon.ui.TextureImage;
import com.bradario.dungeon.ui.CooldownTimer;

public class TimedMessageWindow extends BaseGroup {
    private static float defaultSlideTime=.25f;
    private static float defaultDisplayTime=2f;
    private TextureImage background;
    private Label messageLabel;

    private boolean shown =false;
    private CooldownTimer displayTimer = new CooldownTimer(defaultDisplayTime, new CooldownTimer.Callback() {
        @Override
        public void onFinished() {
            hide();
        }
    });

    private float slideTime=defaultSlideTime;

    public TimedMessageWindow() {
        setSize(GameStage.centerX, 150);

        background = new TextureImage("gui_back", 20,20,20,20, getWidth(), getHeight());

        messageLabel = new Label("1", GameStyles.outlineStyle);
        messageLabel.setWrap(true);
        messageLabel.setSize(getWidth()-40, getHeight()-40);
        messageLabel.setAlignment(Align.center);
        messageLabel.setPosition(getWidth()/2, getHeight()/2, Align.center);

        addActor(background);
        addActor(messageLabel);

        // Bottom edge on the world's top edge, so the banner starts fully off screen above.
        setPosition(0, GameStage.worldHeight, Align.bottomLeft);

        addListener(new ClickListener(){
            public void clicked (InputEvent event, float x, float y) {
                // Pending slide actions are cleared first so a slide-in still in progress does not
                // continue after hiding.
                clearActions();
                hide();
            }
        });

        setTouchable(Touchable.disabled);
        // The 0.75 alpha applies to the whole group, label included.
        setColor(new Color(1,1,1,.75f));
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if(shown){
            displayTimer.tick(delta);
        }
    }


    @Override
    public void hide(){
        // Uses the slide time from the latest showFor call, so sliding out matches the speed of
        // sliding in.
        addAction(Actions.moveToAligned(0,GameStage.worldHeight, Align.bottomLeft, slideTime));
        shown =false;
    }

    public void show(String text){
        showFor(text,defaultSlideTime,defaultDisplayTime);
    }

    public void showMessage(String text){
        show(text);
    }

    public void showFor(String text, float slide, float time){
        slideTime=slide;

        messageLabel.setText(text);
        messageLabel.setPosition(getWidth()/2, getHeight()/2, Align.center);
        displayTimer.restart();
        // Moving the top-left corner to the world's top edge brings the whole banner into view.
        // Because shown is set in this call, the timer also ticks during the slide-in: show slides
        // for 0.25 and hides after about 2 of shown time.
        addAction(Actions.moveToAligned(0,GameStage.worldHeight, Align.topLeft, slide));
        displayTimer.setDuration(time);
        shown =true;
    }
}
