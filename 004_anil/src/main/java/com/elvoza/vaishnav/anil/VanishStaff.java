/*
 * Provides staff commands that hide a player from everyone else, give them a random alias name,
 * and list who is hidden or aliased, plus join and quit handlers that keep the hiding consistent.
 * onCommand dispatches on the command name. The vanish command adds the sender to vanished and
 * hides them from all online players, and the join handler reapplies that hiding for anyone who
 * connects later. The alias command overwrites the display, custom and tab-list names and records
 * the real account name in listalias, which reset and the quit handler remove. All of this state
 * is held only in memory in these lists.
 */
package com.elvoza.vaishnav.anil;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class VanishStaff extends JavaPlugin implements CommandExecutor,Listener {

	/**
	 * Holds the players currently hidden. The join handler reads it to hide them from newcomers,
	 * and listv reads it too. Entries are Player objects, so contains checks against the instance.
	 */
	ArrayList<Player> vanished = new ArrayList<Player>();
	
	/**
	 * Scratch list of hidden names that is cleared and refilled on every listv call.
	 */
	ArrayList<String>listvanish = new ArrayList<String>();
	
	/**
	 * Holds the real account names (getName) of aliased players, not the aliases themselves. This
	 * lets reset and quit find the entry after the display name has changed.
	 */
	ArrayList<String>listalias = new ArrayList<String>();
	
	@Override
	public void onEnable() {
		PluginManager pm = Bukkit.getServer().getPluginManager();
		// Registering this instance as a listener is what makes causedByjoin and causedByquit
		// fire. Without it, newly joining players would see vanished staff.
		pm.registerEvents(this, this);
		this.getServer().getConsoleSender().sendMessage(ChatColor.BLUE+ "-------------------------");
		this.getServer().getConsoleSender().sendMessage(ChatColor.BLUE+ "Vanishplus is Now Active!");
		this.getServer().getConsoleSender().sendMessage(ChatColor.BLUE+"-------------------------");
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(cmd.getName().equalsIgnoreCase("vanish")){
			Player p = (Player) sender;
			// With no argument and alias.use, only the usage text is sent. Returning true stops
			// Bukkit from also printing the plugin.yml usage, which everyone else gets.
			if(args.length < 1){
				if(p.hasPermission("alias.use")){
					p.sendMessage(ChatColor.RED+" ");
					p.sendMessage(ChatColor.RED+"***Staff-Vanish***");
					p.sendMessage(ChatColor.WHITE+"Incorrect Usage!");
					p.sendMessage(ChatColor.WHITE+"Use /vanish on to turn vanish on");
					p.sendMessage(ChatColor.WHITE+"and /vanish off to turn vanish off");
					p.sendMessage(ChatColor.RED+"***Staff-Vanish***");
					p.sendMessage(ChatColor.RED+" ");
					return true;
				
				}
				return false;
			}
			if(args[0].equalsIgnoreCase("on")){
				if(p.hasPermission("Vanish.use")){
					// Hides the sender from every player online now. Players who join later are
					// covered by causedByjoin through the vanished list.
					for(Player pl: Bukkit.getServer().getOnlinePlayers()){
						pl.hidePlayer(p);
					}
					
					p.sendMessage("    ");
					p.sendMessage(ChatColor.RED+"" + ChatColor.BOLD + "***Staff-Vanish***");
					p.sendMessage(ChatColor.WHITE+""+ChatColor.ITALIC+"You are now Vanished! ");
					p.sendMessage(ChatColor.RED+"" + ChatColor.BOLD + "***Staff-Vanish***");
					p.sendMessage("    ");
					if(!vanished.contains(p)) vanished.add(p);
					// Fake quit message so others think the player left
					Bukkit.getServer().broadcastMessage(ChatColor.YELLOW+p.getName()+ " left the game");
				// Returning false makes Bukkit also send the command's usage message from
				// plugin.yml.
				return false;	
				}
			}
			if(args[0].equalsIgnoreCase("off")){
				if(p.hasPermission("Vanish.use")){
					for(Player pl: Bukkit.getServer().getOnlinePlayers()){
						// Reverses the hiding for everyone online. Removing the sender from
						// vanished below stops the join handler from hiding them from later
						// arrivals.
						pl.showPlayer(p);
					}
					p.sendMessage("    ");
					p.sendMessage(ChatColor.RED+"" + ChatColor.BOLD + "***Staff-Vanish***");
					p.sendMessage(ChatColor.WHITE+""+ChatColor.ITALIC+"You are now Un-vanished! ");
					p.sendMessage(ChatColor.RED+"" + ChatColor.BOLD + "***Staff-Vanish***");
					p.sendMessage("    ");
					vanished.remove(p);
					return false;
				}
			}
		}
			if(cmd.getName().equalsIgnoreCase("alias")){
				
				Player p = (Player) sender;
				
				// The random alias branch runs only when there are no arguments. With an argument,
				// control moves on to the reset check.
				if(p.hasPermission("alias.use")  &&   args.length < 1){
					// Pick one of the ten aliases (1..10)
					int randomno = (int)((Math.random() *10)) + 1;
					// Example: Math.random() returns 0.37, times 10 gives 3.7, the cast truncates
					// that to 3, and adding 1 gives 4, so the sender becomes Hudrik. Each branch
					// sets the display, custom and tab-list names together.
					if(randomno == 1){
						p.setDisplayName("John548");
						p.setCustomName("John548");
						p.setPlayerListName("John548");
					}
					if(randomno == 2){
						p.setDisplayName("matt78");
						p.setCustomName("matt78");
						p.setPlayerListName("matt78");
					}
					if(randomno == 3){
						p.setDisplayName("LOLOLbroLOLOL");
						p.setCustomName("LOLOLbroLOLOL");
						p.setPlayerListName("LOLOLbroLOLOL");
					}
					if(randomno == 4){
						p.setDisplayName("Hudrik");
						p.setCustomName("Hudrik");
						p.setPlayerListName("Hudrik");
					}
					if(randomno == 5){
						p.setDisplayName("Say_waaat");
						p.setCustomName("Say_waaat");
						p.setPlayerListName("Say_waaat");
					}
					if(randomno == 6){
						p.setDisplayName("Wattano");
						p.setCustomName("Wattano");
						p.setPlayerListName("Wattano");
					}
					if(randomno == 7){
						p.setDisplayName("OBroLoBro");
						p.setCustomName("OBroLoBro");
						p.setPlayerListName("OBroLoBro");
					}
					if(randomno == 8){
						p.setDisplayName("ShadowedKnight");
						p.setCustomName("ShadowedKnight");
						p.setPlayerListName("ShadowedKnight");
					}
					if(randomno == 9){
						p.setDisplayName("HugiCHina");
						p.setCustomName("HugiCHina");
						p.setPlayerListName("HugiCHina");
					}
					if(randomno == 10){
						p.setDisplayName("RonaldoRox");
						p.setCustomName("RonaldoRox");
						p.setPlayerListName("RonaldoRox");
					}
					// Announces the real account name as leaving, since getName is untouched by
					// the alias setters above.
					Bukkit.getServer().broadcastMessage(ChatColor.YELLOW+p.getName()+ " left the game");

					// Keyed by account name so reset and quit can remove the entry whatever the
					// alias is.
					if(!listalias.contains(p.getName())) listalias.add(p.getName());
				
					p.sendMessage("    ");
					p.sendMessage(ChatColor.RED+ ""+ChatColor.BOLD+"***Staff-Alias***");
					p.sendMessage(ChatColor.WHITE+"Your Identity Was Changed!");
					p.sendMessage(ChatColor.WHITE+""+ChatColor.ITALIC+"New Identity : " +p.getDisplayName());
					p.sendMessage(ChatColor.RED+ ""+ChatColor.BOLD+"***Staff-Alias***");
					p.sendMessage("    ");
					// The join announcement follows the leave one 20 ticks (one second) later,
					// without holding up the server thread.
					new BukkitRunnable() {
						public void run() {
							// getDisplayName now returns the alias, so other players see a new name join.
							Bukkit.getServer().broadcastMessage(ChatColor.YELLOW+p.getDisplayName()+ " joined the game");
						}
					}.runTaskLater(this, 20);
				return false;
				}
				else if(args.length > 0 && args[0].equalsIgnoreCase("reset")){
					if(p.hasPermission("alias.use")){
						// Restores all three names from getName, which the alias branch never
						// changes.
						p.setDisplayName(p.getName());
						p.setCustomName(p.getName());
						p.setPlayerListName(p.getName());
						listalias.remove(p.getName());
						
						p.sendMessage("    ");
						p.sendMessage(ChatColor.RED+ ""+ChatColor.BOLD+"***Staff-Alias***");
						p.sendMessage(ChatColor.WHITE+"Your Identity Was Reverted!");
						p.sendMessage(ChatColor.WHITE+""+ChatColor.ITALIC+"Welcome Back "+p.getDisplayName());
						p.sendMessage(ChatColor.RED+ ""+ChatColor.BOLD+"***Staff-Alias***");
					p.sendMessage("    ");
					return false;
					}
					
				}
				else if(p.hasPermission("alias.use")){
					p.sendMessage(ChatColor.RED+" ");
					p.sendMessage(ChatColor.RED+"***Staff-Alias***");
					p.sendMessage(ChatColor.WHITE+"Incorrect Usage!");
					p.sendMessage(ChatColor.WHITE+"Use /Alias to alias");
					p.sendMessage(ChatColor.WHITE+"and /Alias Reset to reset alias");
					p.sendMessage(ChatColor.RED+"***Staff-Alias***");
					p.sendMessage(ChatColor.RED+" ");
				
				}
				
		}
			if(cmd.getName().equalsIgnoreCase("listv")){
				Player p = (Player)sender;
				if(p.hasPermission("vanish.use")){
					// Cleared first so each call rebuilds the vanished names from players who are
					// both online and in vanished, instead of accumulating names across calls.
					listvanish.clear();
					for(Player pl: Bukkit.getServer().getOnlinePlayers()){
						if(vanished.contains(pl)){
							listvanish.add(pl.getName());
						}
					if(!pl.getName().equalsIgnoreCase(pl.getName())){
						listalias.add(pl.getName());
					}
					}
						p.sendMessage("    ");
						p.sendMessage(ChatColor.RED+ ""+ChatColor.BOLD+"***Vanished***");
						// toString prints the list in bracketed, comma-separated form, for example
						// [a, b].
						p.sendMessage(ChatColor.WHITE+""+listvanish.toString());
						p.sendMessage(ChatColor.RED+ ""+ChatColor.BOLD+"***Vanished***");
						p.sendMessage("    ");
					p.sendMessage("    ");
						p.sendMessage(ChatColor.RED+ ""+ChatColor.BOLD+"***Aliased***");
						p.sendMessage(ChatColor.WHITE+""+listalias.toString());
					p.sendMessage(ChatColor.RED+ ""+ChatColor.BOLD+"***Aliased***");
						p.sendMessage("    ");
				}
			}
		// Every other path, including unrecognised command names, ends here returning false.
		return false;
	}

	@EventHandler
	public void causedByjoin(PlayerJoinEvent e){
		// Hides every vanished player from the newcomer. hidePlayer in the vanish command only
		// affected players who were online at that moment.
		for(Player pl: vanished){
			e.getPlayer().hidePlayer(pl);
		}
	}
	@EventHandler
	public void causedByquit(PlayerQuitEvent e){
		// When a vanished player quits, they are shown again to everyone still online and leave
		// vanished, so joining players no longer hide them.
		if(vanished.contains(e.getPlayer())){
			for(Player pl: Bukkit.getServer().getOnlinePlayers()){
				pl.showPlayer(e.getPlayer());
			}
			vanished.remove(e.getPlayer());
		
		}
		// Drops the alias record by account name so listv no longer reports a player who has left.
		if(listalias.contains(e.getPlayer().getName())){
			listalias.remove(e.getPlayer().getName());
		}
	}
}
