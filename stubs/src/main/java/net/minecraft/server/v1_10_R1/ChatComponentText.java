// Stand-in for the v1_10_R1 server, compile-only: a plain chat text.
package net.minecraft.server.v1_10_R1;

public class ChatComponentText {
	public ChatComponentText(String text) {
	}
}
