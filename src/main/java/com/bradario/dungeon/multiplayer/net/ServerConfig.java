package com.bradario.dungeon.multiplayer.net;

public class ServerConfig {
    public static boolean localServer = true;
    public static String SERVER_IP = localServer? "127.0.0.1":"203.0.113.1";
    public static int PORT_TCP = 54555;
    public static int PORT_UDP = 54666;
    public static int MAX_ROOMS = 5000;
}
