// Stand-in for the v1_9_R1 server, compile-only: an online player.
package org.bukkit.craftbukkit.v1_9_R1.entity;

import net.minecraft.server.v1_9_R1.EntityPlayer;

public abstract class CraftPlayer {
	public abstract EntityPlayer getHandle();
}
