/*
 * Pairs an id with named values of any type; Param adds one and returns this for chaining.
 */
package com.talmetec;

import java.util.HashMap;

public class EventBundle {
    public HashMap<String,Object> map = new HashMap<>();
    public String id;

    public EventBundle(String id) {
        this.id = id;
    }

    public EventBundle Param(String key,Object val){
        map.put(key,val);
        return this;
    }
}
