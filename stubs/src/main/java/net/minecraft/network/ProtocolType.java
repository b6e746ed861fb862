// Stand-in for the host (see README): a connection's protocol stage.
package net.minecraft.network;

public enum ProtocolType {
    HANDSHAKING, PLAY, STATUS, LOGIN
}
