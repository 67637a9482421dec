package com.bradario.dungeon.setup;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Элемент окна настройки и флаг, показывать ли для него лупу.
 */
public class ActorSlot {
    /**
     * The draggable flag only decides whether the loupe shows when this item is touched.
     */
    public Actor actor;
    public boolean draggable;

    public ActorSlot(Actor actor, boolean draggable) {
        this.actor = actor;
        this.draggable = draggable;
    }
}
