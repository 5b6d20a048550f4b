// Stand-in for the v1_9_R2 server, compile-only: the link to a player's client.
package net.minecraft.server.v1_9_R2;

public abstract class PlayerConnection {
	public abstract void sendPacket(PacketPlayOutChat packet);
}
