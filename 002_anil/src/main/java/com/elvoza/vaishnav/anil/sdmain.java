/*
 * Plugin entry point that owns the shared state: the static switches read by em and inv, the join
 * counter jpm and its limit, the verified-name list and the notification prefix. onEnable
 * registers em, fills in config defaults, builds the inv menu and schedules the periodic resets.
 * onCommand opens that menu for admins.
 */
package com.elvoza.vaishnav.anil;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class sdmain extends JavaPlugin{

	/**
	 * Names refused by the join-rate limit; cleared every 1200 ticks.
	 */
	ArrayList<String>   botnames;
	 ArrayList<String> Alerted;
	 List<String> loadnames;
	/**
	 * Logins counted in the current 100-tick window; em increments it and compares it with maxjpm.
	 */
	int  jpm;
	String alert; 
	int maxjpm ;
	/**
	 * Static so em and inv can read and flip them through the class name; onEnable sets them again
	 * on every enable.
	 */
	static boolean safemode,adc,ab;
	inv inventory;

	
	 
		public void onEnable(){
			filter  f=new filter(this);
		 
			
			safemode=false;
			adc=true;
			ab=true;
			 this.getServer().getConsoleSender().sendMessage(ChatColor.AQUA+"----StarDust----");
			 this.getServer().getConsoleSender().sendMessage(ChatColor.AQUA+" AntiBot Enabled ");
			 this.getServer().getConsoleSender().sendMessage(ChatColor.AQUA+"----StarDust----");
		
			 this.getServer().getPluginManager().registerEvents(new em(this), this);
			 
			this.getConfig().options().copyDefaults(true);
	 		this.getConfig().addDefault("Plugin_Prefix_In_Notifications","&c[&3Star&k-&6Dust&c]&a");
	 		this.getConfig().addDefault("Max_Join_Per_5Second",6);
	 		this.getConfig().addDefault("Time_Limit_of_Safe_Mode(minutes)", 1);
	 	 		
			botnames = new ArrayList<String>();
			loadnames =this.getConfig().getStringList("Existing_players_Do_Not_Change_This");
			// The placeholder name becomes part of the default list written to the config.
			loadnames.add("randomname");
			this.getConfig().addDefault("Existing_players_Do_Not_Change_This",loadnames); 
			
			this.saveDefaultConfig();
			this.saveConfig();
			this.inventory=new inv(this);
			
			// Resets the join counter 20 ticks after enabling and then every 100 ticks, which is
			// the window maxjpm limits.
			this.getServer().getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
				
				@Override
				public void run() {
					jpm=0;
					
				}
			}, 20L, 100L);
	 		
			this.getServer().getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
				
				@Override
				public void run() {
					botnames.clear();
					
				}
			}, 20L, 1200L);
	 		
	 		jpm=0;
	 		// A missing key yields the default of 6 added above.
	 		maxjpm=this.getConfig().getInt("Max_Join_Per_5Second");
	 		alert=this.getConfig().getString("Plugin_Prefix_In_Notifications");
	 		// Turns & codes in the configured prefix into colour codes.
	 		alert=ChatColor.translateAlternateColorCodes('&', alert);
	 		botnames= new ArrayList<String>();
	 		Alerted= new ArrayList<String>();	
	 		f.hideConsoleMessages();
	 	}
	 
	 	@Override
	 	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){

	 		if(cmd.getName().equalsIgnoreCase("stardust")){
	 			if(args.length==0)
	 			{
	 				sender.sendMessage(" ");
	 				sender.sendMessage(alert);
	 				sender.sendMessage(ChatColor.GREEN+"StarDust AntiBot");
	 				sender.sendMessage(ChatColor.GREEN+"Version 1.0");
	 				sender.sendMessage(ChatColor.GREEN+"Developed by exampledev");
	 				sender.sendMessage(ChatColor.GREEN+"https://members.example/exampledev");
	 				sender.sendMessage(ChatColor.DARK_PURPLE+"Use /stardust admin for admin features");
	 				sender.sendMessage(alert);
	 				sender.sendMessage(" ");
	 				return true;
	 			}
	 		else if(args.length==1){
	 			// Subcommands need a player, since the menu is opened for the sender.
	 			if(!(sender instanceof Player)){
	 				sender.sendMessage(ChatColor.RED+"This message cannot be sent from the CONSOLE");
	 				return true;
	 			}
	 			Player ps =(Player)sender;
	 			if(args[0].equalsIgnoreCase("admin"))
	 			{
	 				if(ps.hasPermission("stardust.admin")){
	 					ps.openInventory(inventory.getinv());
	 					return true;
	 					}
	 				else{
	 					sender.sendMessage(ChatColor.RED+"You do not have permission for this command");
	 				return true;}
	 			}
	 			// Any other single argument is accepted silently.
	 			return true;
	 		}
	 		
	 			// Two or more arguments are also accepted without output.
	 			return true;
	 		}
	 		
	 		
	 	return false;
	 	} 
	 	
}
