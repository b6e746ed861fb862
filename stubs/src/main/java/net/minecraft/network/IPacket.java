// Stand-in for the host (see README): a vanilla packet.
package net.minecraft.network;

public interface IPacket<T extends INetHandler> {
}
