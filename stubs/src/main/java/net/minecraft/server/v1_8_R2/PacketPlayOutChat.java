// Stand-in for the v1_8_R2 server, compile-only: a chat packet.
package net.minecraft.server.v1_8_R2;

public class PacketPlayOutChat {
	public PacketPlayOutChat(ChatComponentText text, byte type) {
	}
}
