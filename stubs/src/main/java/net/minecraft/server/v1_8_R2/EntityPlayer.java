// Stand-in for the v1_8_R2 server, compile-only: a player's entity.
package net.minecraft.server.v1_8_R2;

public abstract class EntityPlayer {
	public PlayerConnection playerConnection;
}
