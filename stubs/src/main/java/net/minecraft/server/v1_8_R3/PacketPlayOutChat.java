// Stand-in for the v1_8_R3 server, compile-only: a chat packet.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutChat {
	public PacketPlayOutChat(ChatComponentText text, byte type) {
	}
}
