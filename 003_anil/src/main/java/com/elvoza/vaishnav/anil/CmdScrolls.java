/*
 * Runs a Bukkit plugin that keeps a shared registry of command scrolls, the static Scroll.scrolls
 * map keyed by ID, and stores it as one Java-serialized map in Scrolls.dat inside the plugin's
 * data folder. onEnable creates or loads that map before any command runs. onCommand dispatches
 * the create, edit, delete, give and list subcommands, which read or change the map and then call
 * SaveData so the file matches memory. Give builds enchanted paper items whose lore carries the
 * scroll ID, and save and load wrap the object streams used for the file.
 */
package com.elvoza.vaishnav.anil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class CmdScrolls extends JavaPlugin{
	
	public void onEnable() {
		// The map is set before loading so that a missing data file still leaves an empty, usable
		// registry.
		Scroll.scrolls = new HashMap<String, Scroll>();
		if(!getDataFolder().exists()) {
			getDataFolder().mkdir();
		}
		log("Loading up CommandScrolls");
		File f = new File(getDataFolder(), "Scrolls.dat");
		if(f.exists()) {
			log("Loading Data!");
			// load returns null on any read failure, which leaves the empty map in place.
			Object loaded = load(f);
			if(loaded != null) Scroll.scrolls = (HashMap<String, Scroll>) loaded;
		}
		getServer().getPluginManager().registerEvents(new Listen(this), this);
	}
	public void log(String mess) {
		getLogger().info(mess);
	}
	/**
	 * 
	 * @param ID the ID of the Scroll to be given to the mentioned player
	 * @param p The Player who this scroll should be given to 
	 */
	public void giveScroll(String ID, Player p) {
		// Throws NullPointerException when no scroll is registered under ID, so callers need a
		// getNull check first.
		String Name = Scroll.scrolls.get(ID).getName();
		ItemStack item = new ItemStack(Material.PAPER);
		item.addUnsafeEnchantment(Enchantment.DURABILITY, 1);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(Name);
		meta.setLore(Arrays.asList(ChatColor.BLUE + "Click to Use", ChatColor.BLACK + "ID: " + ID));
		// HIDE_ENCHANTS keeps the added enchantment from being listed in the item tooltip.
		meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		item.setItemMeta(meta);
		p.getInventory().addItem(item);
	}

	/**
	 * 
	 * @param id the ID to be checked for null
	 * @return false if ID not found
	 */
	public boolean getNull(String id) {
		// Returns true when a scroll exists under id and false when the lookup yields null, so
		// create treats true as a duplicate ID.
		if(Scroll.scrolls.get(id) == null) {
			return false;
		} else {
			return true;
		}
	}
	
	/**
	 * Saves all scrolls to the data file
	 */
	public void SaveData() {
		// Rewrites the whole file from the current map, so every subcommand that changes the
		// registry calls this afterwards.
		save(Scroll.scrolls, new File(getDataFolder(), "Scrolls.dat"));
	}
	public void debugg(int i, CommandSender sender) {
	}
	public void displayHelp(CommandSender sender) {
		sender.sendMessage("");
		sender.sendMessage(ChatColor.GREEN + "/CmdScrolls create <ID> <Scroll display name> <Command>");
		sender.sendMessage(ChatColor.BLUE + "Creates a Scroll with the given values!");
		sender.sendMessage(ChatColor.BLUE + "P.S. the scroll name accepts Color codes such as &4");
		sender.sendMessage(ChatColor.GREEN + "/CmdScrolls edit <ID> <new Scroll display name> <new Command>");
		sender.sendMessage(ChatColor.BLUE + "Allows you to edit any scroll values!");
		sender.sendMessage(ChatColor.GREEN + "/CmdScrolls give <ID> <Amount> [<Player>]");
		sender.sendMessage(ChatColor.BLUE + "Gives scroll with mentioned ID to mentioned Player. or if executed by a player with permission to use it, it does not require the Player part ");
		sender.sendMessage(ChatColor.GREEN + "/CmdScrolls delete <ID>");
		sender.sendMessage(ChatColor.BLUE + "Deletes Scroll with the mentioned ID");
		sender.sendMessage(ChatColor.GREEN + "/CmdScrolls list");
		sender.sendMessage(ChatColor.BLUE + "Lists all Created Scrolls with their Info");
		sender.sendMessage("");
	}
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("CmdScrolls")) {
			// Console senders skip this check; only players need CmdScrolls.use.
			if(sender instanceof Player) {
				if(sender.hasPermission("CmdScrolls.use")) {
				} else {
					sender.sendMessage(ChatColor.RED + "You do not have permission to use this command!");
					return false;
				}
			}
			// With no subcommand, help is shown and false is returned, which makes Bukkit also
			// send the command's usage text.
			if(args.length < 1) {
				
				displayHelp(sender);
				return false;
			} else if(args[0].equalsIgnoreCase("Create")) {
				if(args.length < 4) {
					sender.sendMessage(ChatColor.RED + "Not enough arguements for 'Create'. Required arguements : /cmdscrolls create <ID> <name> <command>");
					return true;
				} else {
					if(getNull(args[1])) {
						sender.sendMessage(ChatColor.RED + "Scroll with that ID already Exists!");
						return true;
					}
					// Everything from args[3] on is joined with single spaces; for example "create
					// id Name /say hi" yields the command "say hi", because the slashes in args[3]
					// are stripped.
					StringBuilder c = new StringBuilder();
					c.append(args[3].replaceAll("/", ""));
					for(int i = 4; i <= args.length-1; i++) {
						c.append(" ").append(args[i]);
					}
					// The constructor puts the scroll into Scroll.scrolls itself, so no explicit
					// put is needed here; & color codes are translated in the joined command,
					// while the name args[2] is stored as typed.
					Scroll s = new Scroll(ChatColor.translateAlternateColorCodes('&', c.toString()), args[2], args[1]);
					sender.sendMessage(ChatColor.GREEN + "" + ChatColor.BOLD + "Successfully created a scoll with ID: " + args[1] + " Command: " + s.getCmd());
					sender.sendMessage(ChatColor.GREEN + "" + ChatColor.BOLD + "Use /cmdscrolls give <ID> <Amount> [<Player>] to give the scroll to mentioned player!");
					SaveData();
					return true;
				}
			} else if(args[0].equalsIgnoreCase("Edit")) {
			if(args.length < 4) {
				sender.sendMessage(ChatColor.RED + "Not enough arguements for 'edit'. Required arguements : /cmdscrolls edit <ID> <new Name> <new Command>");
				return false;
			} else {
				if(Scroll.scrolls.get(args[1]) == null) {
					sender.sendMessage(ChatColor.RED + "Could not find a scroll with that ID!");
					return true;
				} else {
					// Name and command are replaced in place on the registered instance; as in
					// create, the slashes of the new command's first word are stripped and & codes translated.
					Scroll.scrolls.get(args[1]).setName(args[2]);
					StringBuilder c = new StringBuilder();
					c.append(args[3].replaceAll("/", ""));
					for(int i = 4; i <= args.length-1; i++) {
						c.append(" ").append(args[i]);
					}
					Scroll.scrolls.get(args[1]).setCmd(ChatColor.translateAlternateColorCodes('&', c.toString()));
					sender.sendMessage(ChatColor.GREEN + "" + ChatColor.BOLD + "Successfully edited the scroll with ID: " + args[1]);
					SaveData();
					return true;
				}
			}
			} else if(args[0].equalsIgnoreCase("Delete")) {
				if(args.length < 2) {
					sender.sendMessage(ChatColor.RED + "Not enough arguements for 'delete'. Required arguements : /cmdscrolls delete <ID>");
					return true;
				}
				Scroll s = Scroll.scrolls.get(args[1]);
				if(s == null) {
					sender.sendMessage(ChatColor.RED + "Could not find a scroll with that ID!");
					return true;
				} else {
					// SelfDelete removes the entry from the shared map, so the SaveData call below
					// drops it from the file.
					s.SelfDelete();
					sender.sendMessage(ChatColor.GREEN + "" + ChatColor.BOLD + "Successfully deleted the scroll with ID: " + args[1]);
					SaveData();
					return true;
				}
			} else if(args[0].equalsIgnoreCase("Give")) {
				debugg(10, sender);
				if(args.length  < 3 || !args[2].matches("[0-9]+")) {
					debugg(109, sender);
					return false;
				} else if(args.length == 4) {
					debugg(112, sender);
					Player p;
					try {
						p = (Player) Bukkit.getOfflinePlayer(args[3]);
					} catch (Exception e) {
						sender.sendMessage(ChatColor.RED + "Could not find mentioned Player!");
						return false;
					}
					if(Scroll.scrolls.get(args[1]) == null) {
						sender.sendMessage(ChatColor.RED + "ID not found!");
						return false;
					}
					Scroll sc = Scroll.scrolls.get(args[1]);
					ItemStack togive = new ItemStack(Material.PAPER);
					ItemMeta meta = togive.getItemMeta();
					meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
					meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', sc.getName()));
					meta.setLore(Arrays.asList(ChatColor.BLUE+"Click to use!", ChatColor.BLACK + "ID: " + sc.getID()));
					togive.setItemMeta(meta);
					togive.addUnsafeEnchantment(Enchantment.DURABILITY, 1);
					// Each pass adds the same one-item stack; with an amount of 3 the loop runs
					// three times and the player receives three scrolls.
					for(int i = 1; i <= Integer.valueOf(args[2]); i++) {
						p.getInventory().addItem(togive);
						p.updateInventory();
					}
					sender.sendMessage("Given " + args[2] + " Scroll with ID: " + args[1] + " to mentioned player!");
					
				} else {
					// Any other argument count is treated as giving to the sender, so console
					// senders are refused here.
					if(sender instanceof Player) {
						
						
					} else {
						sender.sendMessage("To execute this command from CONSOLE please use the following arguements!");
						sender.sendMessage("/CmdScrolls give <ID> <Amount> <Player>");
						return false;
					}
					if(!getNull(args[1])) {
						sender.sendMessage(ChatColor.RED + "Could not find a scroll with that ID!");
						return false;
					}
					Scroll sc = Scroll.scrolls.get(args[1]);
					ItemStack togive = new ItemStack(Material.PAPER);
					ItemMeta meta = togive.getItemMeta();
					meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
					meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', sc.getName()));
					meta.setLore(Arrays.asList(ChatColor.BLUE+"Click to use!", ChatColor.BLACK + "ID: " + sc.getID()));
					togive.setItemMeta(meta);
					togive.addUnsafeEnchantment(Enchantment.DURABILITY, 1);
					Player p = (Player) sender;
					for(int i = 1; i <= Integer.valueOf(args[2]); i++) {
						p.getInventory().addItem(togive);
						p.updateInventory();
						
					}
					p.sendMessage("Given " + args[2] + " Scroll with ID: " + args[1] +  " to yourself");
				}
				// Runs after either give branch, although giving does not change the map.
				SaveData();
				return true;
			} else if(args[0].equalsIgnoreCase("List")) {
				// Prints one line per scroll in the HashMap's iteration order, which is
				// unspecified.
				for(final Scroll s : Scroll.scrolls.values()) {
					sender.sendMessage(ChatColor.BLUE + "ID: " + s.getID() + " Name: " + s.getName() + " Command: " + s.getCmd());
				}
				return true;
			} 
		}
		return false;
	}
	/** 
	 * 
	 * @param o The object to save to the file
	 * @param f File to save the object to
	 */
	public void save(Object o, File f) {
		try {
			// FileOutputStream overwrites an existing file. Failures are printed and otherwise
			// ignored, so the in-memory map stays in use.
			if(!f.exists()) {
				f.createNewFile();
			}
			ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(f));
			out.writeObject(o);
			out.flush();
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * 
	 * @param f the file to get data from
	 * @return the Object that is saved in the given file
	 */
	public Object load(File f) {
		try (FileInputStream file = new FileInputStream(f); ObjectInputStream in = new ObjectInputStream(file)) {
			// Any failure, including a missing file or an unreadable class, prints the stack trace
			// and yields null instead of throwing; the streams are closed either way.
			return in.readObject();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

}
