// Stand-in for the v1_10_R1 server, compile-only: a chat packet.
package net.minecraft.server.v1_10_R1;

public class PacketPlayOutChat {
	public PacketPlayOutChat(ChatComponentText text, byte type) {
	}
}
