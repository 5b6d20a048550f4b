// Stand-in for the v1_8_R3 server, compile-only: an online player.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import net.minecraft.server.v1_8_R3.EntityPlayer;

public abstract class CraftPlayer {
	public abstract EntityPlayer getHandle();
}
