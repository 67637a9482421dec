/*
 * Keeps one shared instance of each network client and returns the Play Games client for
 * GOOGLE_GAMES and the KryoNet client for any other type byte.
 */
package com.bradario.dungeon.multiplayer.net;

import com.bradario.dungeon.util.PlatformServices;

public class ClientManager {

    public static byte GOOGLE_GAMES = 1;

    public static byte KRYONET = 0;

    private static KryoClient kryoClient = new KryoClient();

    private static NetClient googleClient = PlatformServices.getNetClient();

    public static NetClient getClient(byte type) {
        if (type == GOOGLE_GAMES) {
            return googleClient;
        } else {
            return kryoClient;
        }
    }
}
