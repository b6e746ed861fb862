// Stand-in for the host (see README): which way a connection's packets go.
package net.minecraft.network;

public enum PacketDirection {
    SERVERBOUND, CLIENTBOUND
}
