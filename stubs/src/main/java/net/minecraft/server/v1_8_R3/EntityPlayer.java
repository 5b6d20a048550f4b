// Stand-in for the v1_8_R3 server, compile-only: a player's entity.
package net.minecraft.server.v1_8_R3;

public abstract class EntityPlayer {
	public PlayerConnection playerConnection;
}
