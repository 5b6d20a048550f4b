// Stand-in for the v1_9_R2 server, compile-only: a plain chat text.
package net.minecraft.server.v1_9_R2;

public class ChatComponentText {
	public ChatComponentText(String text) {
	}
}
