/*
 * Shows a pooled text label on the world stage. It rises a fixed distance, then fades out and
 * returns itself to the pool. obtain takes an instance from ObjectPools or builds one, and setup
 * resets position, text, colour and state. act then drives the rise-then-fade sequence each frame
 * until remove frees it.
 */
package com.bradario.dungeon.misc;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.audio.Assets;
import com.bradario.dungeon.audio.AssetType;
import com.bradario.dungeon.audio.GameRenderer;
import com.bradario.dungeon.ui.ObjectPools;

public class FloatingText extends Actor implements ObjectPools.Poolable {

    private static float riseDistance = 50, riseTime = 0.5f, fadeAlpha = 1f,
            fadeTime = 0.25f, textWidth = 100;
    private String text;
    private BitmapFont font = Assets.getFont(AssetType.SHOWCARD_GOTHICOUTLINE25.toString());
    private int STATE_RISING = 0, STATE_FADING = 1;
    private int state = STATE_RISING;
    private float targetY = 0f;

    /**
     * Speeds derive from the statics: 50 units over 0.5 s gives 100 units per second, and alpha 1
     * over 0.25 s gives 4 per second.
     */
    private float riseSpeed = riseDistance / riseTime;
    private float fadeSpeed = fadeAlpha / fadeTime;

    private FloatingText() {
    }

    public static FloatingText obtain(CharSequence text, Color color, float _x, float _y) {
        FloatingText floatingText = ObjectPools.obtain(FloatingText.class);
        if (floatingText == null) {
            floatingText = new FloatingText();
        }
        floatingText.setup(text, color, _x, _y);

        GameRenderer.instance.worldStage.addActor(floatingText);
        return floatingText;
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        if (state == STATE_RISING) {
            setY(getY() + riseSpeed * delta);
            // Rising ends on the frame the label reaches targetY, so it can overshoot by up to one
            // frame's step.
            if (getY() >= targetY) {
                state = STATE_FADING;
            }
        } else if (state == STATE_FADING) {
            getColor().a -= fadeSpeed * delta;
            if (getColor().a <= 0f) remove();
        }


    }

    public FloatingText setup(CharSequence _text, Color color, float _x, float _y) {
        setPosition(_x, _y);
        this.text = _text.toString();
        targetY = _y + riseDistance;
        // setColor restores the alpha that the fade lowered during a pooled instance's previous
        // use.
        setColor(color);

        state = STATE_RISING;
        return this;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        font.setColor(getColor());
        font.draw(batch, text, getX(), getY(), textWidth, Align.bottomLeft, false);
        // The font colour is set back to white after drawing so this label's colour does not carry
        // over to later draws with the same font.
        font.setColor(Color.WHITE);
    }

    @Override
    public boolean remove() {
        ObjectPools.free(FloatingText.class, this);
        return super.remove();
    }

    @Override
    public void reset() {
    }
}
