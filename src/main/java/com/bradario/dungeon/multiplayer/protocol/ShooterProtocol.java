/*
 * Payloads of the shooter's peer messages; each extends P2PInRoom, so it carries sender, receiver
 * and transport and is routed like any room message. Positions and rotations are shorts, limited
 * to -32768 to 32767.
 */
package com.bradario.dungeon.multiplayer.protocol;

/**
 * The shooter's messages between the players of a room (see ShooterScreen).
 */
public class ShooterProtocol {

    public static class PlayerUpdate extends Protocol.P2PInRoom {
        public long timestamp;
        public short x, y;
        public byte state;
        public short weaponRotation;
    }

    public static class PlayerShoot extends Protocol.P2PInRoom {
        public short shootPosX, shootPosY, shootRotation, shootLen;
    }

    public static class PlayerDamage extends Protocol.P2PInRoom {
        public int victimId;
    }

    public static class PlayerRespawn extends Protocol.P2PInRoom {
        public short spawnX, spawnY;
    }
}
