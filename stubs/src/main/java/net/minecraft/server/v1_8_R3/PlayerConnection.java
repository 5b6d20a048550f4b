// Stand-in for the v1_8_R3 server, compile-only: the link to a player's client.
package net.minecraft.server.v1_8_R3;

public abstract class PlayerConnection {
	public abstract void sendPacket(PacketPlayOutChat packet);
}
