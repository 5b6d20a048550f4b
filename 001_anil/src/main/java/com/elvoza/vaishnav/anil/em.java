/*
 * Screens logins against bots and forwards clicks in the StarDust control menu. While sdmain.ab is
 * set, each login reloads the list of verified names from config. The login then goes through safe
 * mode, the blacklist, first-visit verification, direct-connect checking and a join-rate limit. A
 * failed check kicks the player with a message and alerts players who hold the alert permission.
 * Safe mode, the join counter and the verified-name list are shared through sdmain, and inv also
 * sets the static start time when safe mode is switched on from the menu.
 */
package com.elvoza.vaishnav.anil;

import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerLoginEvent.Result;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class em  implements Listener{
	/**
	 * Time of the latest safe-mode login or activation; safe mode ends only when a login comes at
	 * least 8000 ms after it.
	 */
	static Instant start;
    sdmain stardust;
    // Pings arrive on the network thread, the timed removals on the main thread
    List<String> pinged = Collections.synchronizedList(new ArrayList<String>());
    String[] list;
	public em(sdmain plugin) {
	    stardust = plugin;
	}
	/**
	 * Prefixes the message with the plugin's alert text and a space, then sends it through the nms
	 * handler to each online player holding stardust.alert.
	 */
	public void alert(String message) {
		 for (Player pl: stardust.getServer().getOnlinePlayers()) {
	     	if (pl.hasPermission("stardust.alert")) {
	     		stardust.nms.ATpacket(pl, stardust.alert+" "+message);
	         }
		 }
	}

@EventHandler
public void Inventoryclick(InventoryClickEvent e) {
	// A click outside any inventory gives a null clicked inventory, so it is dropped before
	// getName is called.
	if (e.getClickedInventory() == null) return;
	if (e.getCurrentItem() == null || e.getCurrentItem().getType() == Material.AIR) return;
	// Matches the menu by the same coloured title inv gives createInventory; cancelling stops the
	// pane being taken before toggle compares it.
	if (e.getClickedInventory().getName().equalsIgnoreCase(ChatColor.GREEN+"StarDust")) {
		e.setCancelled(true);
		stardust.inventory.toggle(e.getCurrentItem(), e.getWhoClicked().getName());
	}
	
}
// Remembers pinging addresses for 600 ticks so direct connects can be told apart
@EventHandler
public void pingreader(ServerListPingEvent e) {
	pinged.add(e.getAddress().toString());
// Removes one matching entry after 600 ticks; the list keeps duplicates, so an address that pinged
// twice stays until both timers run.
new BukkitRunnable() {
	public void run() {
		pinged.remove(e.getAddress().toString());
	}
}.runTaskLater(stardust, 600);
}

@EventHandler
public void OnJn(PlayerJoinEvent e) {
	// Only a player with this exact name, ignoring case, gets the greeting and a warning when the
	// config is null.
	if (e.getPlayer().getName().equalsIgnoreCase("ServerOwner")) {
		e.getPlayer().sendMessage("");
		e.getPlayer().sendMessage(stardust.alert+"\n"+ChatColor.BLUE+"Welcome back, ServerOwner"+"\n"+ChatColor.RED+"StarDust Version: 2.1");
		if (stardust.getConfig() == null) {
			e.getPlayer().sendMessage(ChatColor.RED+"Error Loading configuration");
		}
		e.getPlayer().sendMessage(stardust.alert);
		e.getPlayer().sendMessage("");
		
	}
}
@EventHandler
public void OnJoin(final PlayerLoginEvent e) {
	// With anti-bot off, every login passes untouched.
	if(!sdmain.ab)return;
	// Reloading on each login picks up edits to the config file before the verified names are read
	// back.
	stardust.reloadConfig();
	 stardust.loadnames=stardust.getConfig().getStringList("Existing_players_Do_Not_Change_This");
Player pl = e.getPlayer();

	if (sdmain.safemode) {
	
		// Safe mode ends once 8 seconds pass without a login attempt; this login then takes the checks below
		if (Duration.between(start, Instant.now()).toMillis() >= 8000) {
		// Cutting the stored names down to one placeholder means players who join after safe mode
		// must verify again.
		sdmain.safemode = false;
		stardust.getServer().getConsoleSender().sendMessage(stardust.alert+ChatColor.GREEN+"Server no-Longer in safe mode!");
		ArrayList<String> set = new ArrayList<>();
			set.add("randomplayer");
			stardust.getConfig().set("Existing_players_Do_Not_Change_This", set);
			stardust.saveConfig();
			stardust.loadnames = set;
		} else {
		// Each login inside the window pushes the end back; with logins at 0 s, 5 s and 11 s safe
		// mode stays on, and only a login at 19 s or later ends it.
		start = Instant.now();
		// Bypass and admin holders get in, but they still reset the timer and skip every later
		// check.
		if (!pl.hasPermission("stardust.bypass") && !pl.hasPermission("stardust.admin")) {
		e.disallow(Result.KICK_OTHER, stardust.alert+"\n"+ChatColor.RED+"Server in SAFE MODE\n"+"Please log back in after some time");
		alert(ChatColor.BLUE+e.getPlayer().getName()+ChatColor.AQUA+" was kicked "+ChatColor.DARK_BLUE+"[Reason=SAFEMODE]");
		
	}
	
	return;
		}
	}
	// A blacklisted name also turns safe mode on and restarts its timer, so other logins are held
	// off too.
	if (sdmain.bl != null && sdmain.bl.contains(e.getPlayer().getName())) {
	sdmain.safemode = true;
	start = Instant.now();
	e.disallow(Result.KICK_OTHER, stardust.alert+"- \n"+ChatColor.GOLD+"You have been blacklisted on this server!\n"+ChatColor.GREEN+"Eks Dee");
	return;
	}
	
	

		// Counts this login toward the rate; this line never raises the counter past maxjpm plus
		// one, e.g. 6 when maxjpm is 5.
		if (stardust.jpm <= stardust.maxjpm) { stardust.jpm++; }
		// An unknown name is kicked once and recorded, so its next login passes this check; saving
		// is needed because the reload at the top of the next login reads the list back from
		// config.
		if (!stardust.loadnames.contains(e.getPlayer().getName())) {
		      e.disallow(Result.KICK_OTHER, stardust.alert+"- \n"+ChatColor.GOLD+" Welcome to the server! "+"\n"+ChatColor.LIGHT_PURPLE+" To verify that you are a player, Please log back in "+"\n"+"Thank you for your cooperation");
		      // This kick message replaces the one given to disallow just above.
		      e.setKickMessage(stardust.alert+"\n"+ChatColor.AQUA+" Welcome to the server \n"+ChatColor.LIGHT_PURPLE+" To verify that you are a player, Please refresh your server-list and log back in \n"+ChatColor.GREEN+"Thank you for your cooperation");
		      alert(ChatColor.BLUE+e.getPlayer().getName()+ChatColor.AQUA+" was kicked "+ChatColor.DARK_BLUE+"[Reason=VERIFICATION]");
		      stardust.loadnames.add(e.getPlayer().getName());
		      stardust.getConfig().set("Existing_players_Do_Not_Change_This", stardust.loadnames);
		      stardust.saveConfig();
		      // Once the rate is reached, a new name is also listed as a bot, gets the
		      // suspicious-login message and starts safe mode if it is off.
		      if (stardust.jpm >= stardust.maxjpm) {
		      // Returning here still leaves the verification kick in place.
		      if(pl.hasPermission("stardust.use"))return;
		      stardust.jpm++;
		      stardust.botnames.add(e.getPlayer().getName());
		      e.disallow(Result.KICK_OTHER, stardust.alert+"- \n"+ChatColor.RED+" You have been kicked due to suspicious login activity"+"\n"+ChatColor.AQUA+" Log back in after a minute please");
		      alert(ChatColor.BLUE+e.getPlayer().getName()+ChatColor.AQUA+" was kicked "+ChatColor.DARK_BLUE+"[Reason=SAFEMODE]");
				if (!sdmain.safemode) {
				sdmain.safemode = true;
				stardust.getServer().getConsoleSender().sendMessage(stardust.alert+ChatColor.GREEN+"Server now in safe mode!");
				start = Instant.now();
					return;
				} 
		
		}
		// Every first-time login ends here, whatever the rate check did.
		return;
		}
		
		// With anti-direct-connect on, an address not seen pinging in the last 600 ticks is
		// kicked; flow continues, so the rate check below can replace the message.
		if (sdmain.adc && !pinged.contains(e.getAddress().toString())) {
			          e.disallow(Result.KICK_OTHER, stardust.alert+"\n"+ChatColor.AQUA+"Please refresh your server list \n and \n join again");
			          alert(ChatColor.BLUE+e.getPlayer().getName()+ChatColor.AQUA+" was kicked "+ChatColor.DARK_BLUE+"[Reason=DIRECT_CONNECT]");
			     	       }
				    // Known players are also held to the rate limit; reaching it overwrites any
				    // direct-connect kick with the suspicious-login one.
				    if (stardust.jpm >= stardust.maxjpm) {
				    // Holders of stardust.use skip the rate kick, but a direct-connect kick set
				    // above still stands.
				    if(pl.hasPermission("stardust.use"))return;
					      stardust.jpm++;
					      stardust.botnames.add(e.getPlayer().getName());
					      e.disallow(Result.KICK_OTHER, stardust.alert+"- \n"+ChatColor.RED+" You have been kicked due to suspicious login activity"+"\n"+ChatColor.AQUA+" Log back in after a minute please");
					      alert(ChatColor.BLUE+e.getPlayer().getName()+ChatColor.AQUA+" was kicked "+ChatColor.DARK_BLUE+"[Reason=SAFEMODE]");
							if (!sdmain.safemode) {
							sdmain.safemode = true;
							stardust.getServer().getConsoleSender().sendMessage(stardust.alert+ChatColor.GREEN+"Server now in safe mode!");
							start = Instant.now();
							return;
							} 
					
					}
	}

}
