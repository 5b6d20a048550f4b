// Stand-in for the v1_11_R1 server: a player's entity, holding its connection.
package net.minecraft.server.v1_11_R1;

public class EntityPlayer {
	public final PlayerConnection playerConnection;

	public EntityPlayer(PlayerConnection connection) {
		playerConnection = connection;
	}
}
