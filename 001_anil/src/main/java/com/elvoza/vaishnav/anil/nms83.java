/*
 * Sends a player an action bar line through that player's own connection.
 */
package com.elvoza.vaishnav.anil;

import net.minecraft.server.v1_8_R3.ChatComponentText;
import net.minecraft.server.v1_8_R3.PacketPlayOutChat;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

// Action bar messages on v1_8_R3 servers
public class nms83 implements NMShandler {

	public void ATpacket(Player player, String msg) {
		// Byte 2 puts the text above the hotbar, not in chat; a Player that is not a CraftPlayer
		// fails the cast.
		PacketPlayOutChat bar = new PacketPlayOutChat(new ChatComponentText(msg), (byte) 2);
		((CraftPlayer) player).getHandle().playerConnection.sendPacket(bar);
	}

}
