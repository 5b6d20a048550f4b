// Stand-in for the v1_8_R1 server, compile-only: a player's entity.
package net.minecraft.server.v1_8_R1;

public abstract class EntityPlayer {
	public PlayerConnection playerConnection;
}
