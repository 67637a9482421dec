/*
 * Pairs an editable actor with whether the layout editor lets it be rescaled.
 */
package com.bradario.dungeon.test.settings;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class MovingElement {
    public Actor actor;
    public boolean canScale;

    public MovingElement(Actor actor, boolean canScale) {
        this.actor = actor;
        this.canScale = canScale;
    }
}
