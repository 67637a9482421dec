/*
 * Carries an id and a payload for GameObject's message queue and is recycled through HashPools
 * keyed by the Message class. create reuses a freed instance or allocates one, overwriting both
 * fields. remove frees the instance back to the pool.
 */
package com.bradario.dungeon.engine;

import com.bradario.dungeon.ext.HashPools;

public class Message implements HashPools.Poolable {
    public int id;
    public Object obj;

    public Message() {

    }

    public Message(int id, Object obj) {
        this.id = id;
        this.obj = obj;
    }

    public static Message create(int id, Object obj) {
        Message m = (Message) HashPools.obtain(Message.class);
        if (m == null) {
            m = new Message();
        }

        m.id = id;
        m.obj = obj;

        return m;
    }

    @Override
    public void onPoolDispose() {

    }

    public void remove() {
        HashPools.free(Message.class, this);
    }
}
