/*
 * Declares the per-player message call that em uses for alerts.
 */
package com.elvoza.vaishnav.anil;

import org.bukkit.entity.Player;

public interface NMShandler {

	void ATpacket(Player player, String msg);

}
