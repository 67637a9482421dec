/*
 * String keys for mine resources; keyList holds the hash and worker contract keys but not coinKey.
 */
package com.bradario.dungeon.misc;

import com.badlogic.gdx.utils.Array;

public class ResourceKeys {
    public static String hashKey = "hash";
    public static String coinKey = "coin";
    public static String workerContractKey = "worker_contract";

    public static Array<String> keyList = new Array<>();

    static {
        keyList.add(hashKey);
        keyList.add(workerContractKey);
    }

}
