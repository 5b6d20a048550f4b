/*
 * Sends a player an action bar line through that player's own connection; startup on a v1_11_R1
 * server picks this handler.
 */
package com.elvoza.vaishnav.anil;

import net.minecraft.server.v1_11_R1.ChatComponentText;
import net.minecraft.server.v1_11_R1.PacketPlayOutChat;

import org.bukkit.craftbukkit.v1_11_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

// Action bar messages on v1_11_R1 servers
public class nms111 implements NMShandler {

	public void ATpacket(Player player, String msg) {
		// Byte 2 puts the text above the hotbar, not in chat; a non-CraftPlayer fails the cast.
		PacketPlayOutChat bar = new PacketPlayOutChat(new ChatComponentText(msg), (byte) 2);
		((CraftPlayer) player).getHandle().playerConnection.sendPacket(bar);
	}

}
