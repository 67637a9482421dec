package com.bradario.dungeon.misc;

import com.badlogic.gdx.math.Rectangle;

public class SpriteBounds {
    private Rectangle bounds;
    private f.c.c.t target;
    private f.c.c.e_2 position;
    private boolean flag;

    /**
     * The bounds size is read once here from the attachment.
     */
    public SpriteBounds(f.c.c.m skeleton, String bone, boolean flag) {
        target = skeleton.b(bone);
        position = target.c();
        this.flag = flag;
        f.c.c.y.h_2 attachment = (f.c.c.y.h_2) target.a();
        bounds = new Rectangle(0, 0, attachment.h(), attachment.c());
    }

    public Rectangle getBounds() {
        // Returns the same Rectangle on every call, re-centered on position.m() and position.n().
        return bounds.setPosition(position.m() - bounds.width / 2f, position.n() - bounds.height / 2f);
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
