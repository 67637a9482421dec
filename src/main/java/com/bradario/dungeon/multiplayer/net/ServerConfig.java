/*
 * Shared network settings, read from server.* system properties when they are set and otherwise
 * from defaults; KryoServer.main can overwrite BIND_IP and the ports.
 */
package com.bradario.dungeon.multiplayer.net;

public class ServerConfig {
    public static boolean localServer = true;
    /**
     * The address clients connect to; with localServer true the default is the loopback address.
     */
    public static String SERVER_IP = System.getProperty("server.ip", localServer? "127.0.0.1":"203.0.113.1");
    public static String BIND_IP = System.getProperty("server.bind", "0.0.0.0");
    public static int PORT_TCP = Integer.getInteger("server.tcp", 54555);
    public static int PORT_UDP = Integer.getInteger("server.udp", 54666);
    public static int MAX_ROOMS = 5000;
}
