// Stand-in for the v1_8_R2 server, compile-only: an online player.
package org.bukkit.craftbukkit.v1_8_R2.entity;

import net.minecraft.server.v1_8_R2.EntityPlayer;

public abstract class CraftPlayer {
	public abstract EntityPlayer getHandle();
}
