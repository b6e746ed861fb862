// Stand-in for the host (see README): a server-to-client position packet, never sent here.
package net.minecraft.network.play.server;

public class SPlayerPositionLookPacket {
    public enum Flags { X, Y, Z, Y_ROT, X_ROT }
}
