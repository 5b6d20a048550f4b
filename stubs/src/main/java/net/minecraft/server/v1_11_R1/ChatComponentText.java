// Stand-in for the v1_11_R1 server: a plain chat text.
package net.minecraft.server.v1_11_R1;

public class ChatComponentText {
	private final String text;

	public ChatComponentText(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}
}
