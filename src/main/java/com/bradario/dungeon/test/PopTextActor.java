/*
 * Shows a short floating text that rises and then fades. create takes a pooled actor or makes one,
 * and init places it and sets its text and colour. act then runs two states: MOVE_UP raises the
 * text at 100 units per second until it is at least 50 above its start, then ALPHA lowers alpha by
 * 4 per second, about 0.25 s from full opacity. Finally remove() returns the actor to the pool.
 */
package com.bradario.dungeon.test;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.engine.Assets;
import com.bradario.dungeon.engine.AssetsEnum;
import com.bradario.dungeon.engine.Engine;
import com.bradario.dungeon.ext.HashPools;

public class PopTextActor extends Actor implements HashPools.Poolable {
    private static float ALPHA_LEN = 1;
    private static float ALPHA_TIME = .25f;

    private static float MOVEUP_TIME = 0.5f;
    private static float MOVEY_LEN = 50f;
    private static float TARGET_LEN = 100;
    private String text;
    /**
     * The font is shared through Assets, so draw restores its colour to white afterwards.
     */
    private BitmapFont fontRef = Assets.getFont(AssetsEnum.SHOWCARD_GOTHICOUTLINE25.toString());
    private int MOVE_UP = 0;
    private int ALPHA = 1;
    private int state = 0;
    private float targetY = 0;
    private float moveUpSpeed = MOVEY_LEN / MOVEUP_TIME;
    private float alphaSpeed = ALPHA_LEN / ALPHA_TIME;

    private PopTextActor() {}

    public static PopTextActor create(CharSequence t, Color c, float px, float py) {
        PopTextActor actor = (PopTextActor) HashPools.obtain(PopTextActor.class);
        if (actor == null) {
            actor = new PopTextActor();
        }
        actor.init(t, c, px, py);
        Engine.instance.gameStage.addActor(actor);
        return actor;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (state == MOVE_UP) {

            setY(getY() + moveUpSpeed * delta);
            if (getY() >= targetY) {
                state = ALPHA;
            }

        } else if (state == ALPHA) {

            getColor().a -= alphaSpeed * delta;
            if (getColor().a <= 0) {
                remove();
            }
        }

    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        fontRef.setColor(this.getColor());
        // Draws at the actor position with a target width of 100 and no wrapping.
        fontRef.draw(batch, text, getX(), getY(), TARGET_LEN, Align.bottomLeft, false);

        fontRef.setColor(Color.WHITE);
    }

    public PopTextActor init(CharSequence text, Color color, float px, float py) {

        setPosition(px, py);

        // toString copies the characters, so a caller may reuse its builder right away.
        this.text = text.toString();
        this.targetY = py + MOVEY_LEN;
        // Actor.setColor copies the colour, so fading changes only this actor and not the constant
        // that was passed in.
        setColor(color);
        state = MOVE_UP;
        return this;
    }

    @Override
    public void onPoolDispose() {

    }

    @Override
    public boolean remove() {
        HashPools.free(PopTextActor.class, this);
        return super.remove();
    }

}
