// Stand-in for the v1_11_R1 server: a chat packet; type 2 is the action bar, other types chat.
package net.minecraft.server.v1_11_R1;

public class PacketPlayOutChat {
	final ChatComponentText text;
	final byte type;

	public PacketPlayOutChat(ChatComponentText text, byte type) {
		this.text = text;
		this.type = type;
	}
}
