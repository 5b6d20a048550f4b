// Stand-in for the v1_11_R1 server: the link to one player's client, which the console shows.
package net.minecraft.server.v1_11_R1;

import org.bukkit.craftbukkit.v1_11_R1.CraftServer;

public class PlayerConnection {
	private final CraftServer server;
	private final String name;

	public PlayerConnection(CraftServer server, String name) {
		this.server = server;
		this.name = name;
	}

	public void sendPacket(PacketPlayOutChat packet) {
		server.print((packet.type == 2 ? "action bar " : "to ") + name + ": " + packet.text.getText());
	}
}
