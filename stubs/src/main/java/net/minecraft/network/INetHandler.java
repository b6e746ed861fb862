// Stand-in for the host (see README): handles a connection's packets.
package net.minecraft.network;

public interface INetHandler {
}
