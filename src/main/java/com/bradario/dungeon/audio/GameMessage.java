/*
 * A pooled message pairing an integer type with a payload; obtain reuses a pooled instance when
 * ObjectPools has one and otherwise builds a new one.
 */
package com.bradario.dungeon.audio;

import com.bradario.dungeon.ui.ObjectPools;

public class GameMessage implements ObjectPools.Poolable {
    public int type;
    public Object data;

    public static GameMessage obtain(int type, Object data) {
        GameMessage e = ObjectPools.obtain(GameMessage.class);
        if (e == null) e = new GameMessage();
        e.type = type;
        e.data = data;
        return e;
    }

    @Override
    public void reset() {
    }
}
