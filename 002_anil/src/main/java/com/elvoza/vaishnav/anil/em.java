/*
 * Guards player logins against bursts of new connections, using the switches held as statics on
 * sdmain and the counters on the plugin instance. pingreader remembers which addresses recently
 * pinged the server list. OnJoin checks each login in a fixed order: plugin off, safe mode,
 * first-time name verification, the direct-connect rule, then the join-rate limit, which can
 * switch safe mode on. Inventoryclick passes menu clicks to inv.toggle, and alert sends kick
 * notices to staff through sat.
 */
package com.elvoza.vaishnav.anil;

import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.server.v1_11_R1.ChatComponentText;
import net.minecraft.server.v1_11_R1.PacketPlayOutChat;

import org.bukkit.ChatColor;
import org.bukkit.craftbukkit.v1_11_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class em implements Listener {
	/**
	 * Set when safe mode starts and reset at every login attempt while it lasts; OnJoin measures
	 * the quiet gap from it.
	 */
	static	Instant start ;
	sdmain stardust;
	/**
	 * Addresses, as InetAddress text, that pinged the server list within the last 600 ticks; the
	 * direct-connect check in OnJoin looks them up. Pings arrive on the network thread and the
	 * removals run on the main thread, so the list is synchronized.
	 */
	List<String>pinged =Collections.synchronizedList(new ArrayList<String>());
	static int sd;
	public em(
			sdmain sm) {
		this.stardust=sm;
	}
			public void alert(String s){
				// Only online players holding stardust.alert see the notice, prefixed with the
				// configured tag.
				for(Player p:stardust.getServer().getOnlinePlayers()){
					if(p.hasPermission("stardust.alert")){
						sat(p,stardust.alert+" "+s);
					}
				}
			}
		
		// sends the message to the action bar
		public void sat(Player player, String message){
			PacketPlayOutChat bar =new PacketPlayOutChat(new ChatComponentText(message),(byte)2);
			((CraftPlayer)player).getHandle().playerConnection.sendPacket(bar);
		}
		

	@EventHandler
	public void Inventoryclick(InventoryClickEvent e){
		// The menu is recognised by its title, which must match the one inv creates; cancelling
		// keeps the clicked item in the menu.
		if(e.getClickedInventory()!=null && e.getClickedInventory().getName().equalsIgnoreCase(ChatColor.GREEN+"StarDust")){
			e.setCancelled(true);
			stardust.inventory.toggle(e.getCurrentItem(),e.getWhoClicked().getName());
			return;
		}
	}
	@EventHandler
	public void pingreader(ServerListPingEvent e){
		// Each address is added once, and the removal is scheduled only on that first ping, so
		// repeated pings do not extend the 600-tick window.
		if(!pinged.contains(e.getAddress().toString())){
		pinged.add(e.getAddress().toString());
		new BukkitRunnable(){
			@Override
			public void run(){
				pinged.remove(e.getAddress().toString());
				return;
			}
		}.runTaskLater(stardust, 600L);
		}
	}
		
	@SuppressWarnings("deprecation")
	@EventHandler
	public void OnJoin(PlayerLoginEvent e) {
		// With the plugin switched off, every login passes unchecked.
		if(sdmain.ab==false){return;}
		// Rereads the config from disk so the verified-name list matches what was last saved.
		stardust.reloadConfig();
		stardust.loadnames=stardust.getConfig().getStringList("Existing_players_Do_Not_Change_This");
		Player pl=e.getPlayer();
		if(sdmain.safemode){
			 // Safe mode ends only after 5000 ms with no login attempt, because start is reset at
			 // each attempt: attempts at 0 s, 3 s and 7 s are each refused, and one at 13 s (6000
			 // ms after the last) turns safe mode off and empties the verified names; that login
			 // then takes the checks below.
			 Duration timeElapsed = Duration.between(start, Instant.now());
			    if (timeElapsed.toMillis()>=5000){
			    	sdmain.safemode=false;
					stardust.getServer().getConsoleSender().sendMessage(stardust.alert+ChatColor.GREEN+"Server no-Longer in safe mode!");
					stardust.loadnames.clear();
					stardust.getConfig().set("Existing_players_Do_Not_Change_This", stardust.loadnames);
					stardust.saveConfig();
			    }
			    else{
  		    start=Instant.now();
			
			// Holders of stardust.bypass or stardust.admin log in during safe mode; all others are
			// refused.
			if(pl.hasPermission("stardust.bypass")==false && pl.hasPermission("stardust.admin")==false){
				e.disallow(PlayerLoginEvent.Result.KICK_OTHER, stardust.alert+"\n"+ChatColor.RED+"Server in SAFE MODE"+"\n"+"Please log back in after some time");
				alert(ChatColor.BLUE+e.getPlayer().getName()+ChatColor.AQUA+" was kicked "+ChatColor.DARK_BLUE+"[Reason=SAFEMODE]");
			return;
			}
			return;
			    }
		}
	   // Counts logins in the current window, capped at maxjpm; sdmain resets it to zero every 100
	   // ticks.
	   if(stardust.jpm<stardust.maxjpm ){
			++stardust.jpm;
			
		}

		// A name seen for the first time is refused once and saved, so logging in again passes
		// this check.
		if(stardust.loadnames.contains(e.getPlayer().getName())==false){
			e.disallow(PlayerLoginEvent.Result.KICK_OTHER,stardust.alert+"- "+"\n"+ ChatColor.GOLD+" Welcome to the server! "+"\n"+ ChatColor.LIGHT_PURPLE+" To verify that you are a player, Please log back in "+"\n"+"Thank you for your cooperation");
			// The kick text shown is this one, replacing the text passed to disallow.
			e.setKickMessage(stardust.alert+"\n"+ ChatColor.AQUA+" Welcome to the server "+"\n"+ ChatColor.LIGHT_PURPLE+" To verify that you are a player, Please refresh your server-list and log back in "+"\n"+ChatColor.GREEN+"Thank you for your cooperation");
			alert(ChatColor.BLUE+e.getPlayer().getName()+ChatColor.AQUA+" was kicked "+ChatColor.DARK_BLUE+"[Reason=VERIFICATION]");
			stardust.loadnames.add(e.getPlayer().getName());
			stardust.getConfig().set("Existing_players_Do_Not_Change_This", stardust.loadnames);
			stardust.saveConfig();
			return;
			
		}
		else if(sdmain.adc==true && pinged.contains(e.getAddress().toString())==false){
			// Reached only for known names; with ADC on, the address must have pinged the server
			// list in the last 600 ticks.
			e.disallow(PlayerLoginEvent.Result.KICK_OTHER, stardust.alert+"\n"+ ChatColor.AQUA+"Please refresh your server list "+"\n"+" and "+"\n"+" join again");
			alert(ChatColor.BLUE+e.getPlayer().getName()+ChatColor.AQUA+" was kicked "+ChatColor.DARK_BLUE+"[Reason=DIRECT_CONNECT]");
			return;
				
			}
		
		// With maxjpm 6, the first login refused here is the one that lifts jpm from 5 to 6 and
		// passes the checks above; stardust.use holders still pass, and the first refusal switches
		// safe mode on and starts its timer.
		if(stardust.jpm>=stardust.maxjpm){
			if(pl.hasPermission("stardust.use")==false){
				++stardust.jpm;
				stardust.botnames.add(e.getPlayer().getName());
				e.disallow(PlayerLoginEvent.Result.KICK_OTHER,stardust.alert+"- "+"\n"+ ChatColor.RED+" You have been kicked due to suspicious login activity"+"\n"+ ChatColor.AQUA+" Log back in after a minute please");
				alert(ChatColor.BLUE+e.getPlayer().getName()+ChatColor.AQUA+" was kicked "+ChatColor.DARK_BLUE+"[Reason=SAFEMODE]");
			if(sdmain.safemode==false){
				sdmain.safemode=true;
				stardust.getServer().getConsoleSender().sendMessage(stardust.alert+ChatColor.GREEN+"Server now in safe mode!");
				start=Instant.now();
				return;
			}	
			
			}
		}
		
		return;
		
		}
		
			}
