// Stand-in for the host (see README): a client-to-server packet, never sent here.
package net.minecraft.network.play.client;

public class CJigsawBlockGeneratePacket {
}
