/*
 * String ids for materials. materials lists only HASH and WORKER_CONTRACT, not COIN. The static
 * block runs after the fields above it, so both ids are already set when added.
 */
package com.bradario.dungeon.test;

import com.badlogic.gdx.utils.Array;

public class EMaterial {
    public static String COIN = "coin";
    public static String  HASH = "hash";
    public static String WORKER_CONTRACT = "worker_contract";
    public static Array<String> materials =  new Array<>(); static {
        materials.add(HASH);
        materials.add(WORKER_CONTRACT);

    }
}
