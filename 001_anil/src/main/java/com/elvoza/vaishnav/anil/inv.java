/*
 * Builds and runs a one-row menu that shows and flips three global switches in sdmain: anti-bot,
 * safe mode and anti-direct-connect. The constructor builds an on pane and an off pane for each
 * switch. getinv places the pane for each switch's current state in slots 3, 4 and 5 and returns
 * the one shared inventory. toggle, called from em's click handler, works out which switch a
 * clicked item belongs to, flips it, logs the clicking player's name to the console and swaps the
 * pane in that switch's slot.
 */
package com.elvoza.vaishnav.anil;

import java.time.Instant;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class inv implements Listener {
Inventory inv;
sdmain sd;
ItemStack enable,disable,safemodeOn,safemodeOff,adcOn,adcOff;
public inv(sdmain stardust) {
	sd = stardust;
	// The title must match the string em checks on click; the null holder leaves the inventory
	// unowned, and the size of 9 gives a single row.
	inv = Bukkit.createInventory(null, 9, ChatColor.GREEN+"StarDust");
	// Damage values 5 and 14 pick the pane colours used for every on item and every off item here.
	enable = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 5);
	ItemMeta enm = enable.getItemMeta();
	enm.setLore(Arrays.asList(ChatColor.GREEN+""+ChatColor.BOLD+"ENABLED", ChatColor.RED+""+ChatColor.BOLD+"Click to DISABLE"));
	enm.setDisplayName(ChatColor.AQUA+""+ChatColor.UNDERLINE+"AntiBot");
	enable.setItemMeta(enm);
	
	disable = new ItemStack(Material.STAINED_GLASS_PANE , 1, (short) 14);
	ItemMeta dnm = disable.getItemMeta();
	dnm.setLore(Arrays.asList(ChatColor.RED+""+ChatColor.BOLD+"DISABLED", ChatColor.GREEN+""+ChatColor.BOLD+"Click to ENABLE"));
	dnm.setDisplayName(ChatColor.AQUA+""+ChatColor.UNDERLINE+"AntiBot");
	disable.setItemMeta(dnm);
	
	safemodeOn = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 5);
	ItemMeta snm = safemodeOn.getItemMeta();
	snm.setLore(Arrays.asList(ChatColor.GREEN+""+ChatColor.BOLD+"ENABLED", ChatColor.RED+""+ChatColor.BOLD+"Click to DISABLE"));
	snm.setDisplayName(ChatColor.AQUA+""+ChatColor.UNDERLINE+"Safemode");
	safemodeOn.setItemMeta(snm);
	
	safemodeOff = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 14);
	ItemMeta sfm = safemodeOff.getItemMeta();
	sfm.setLore(Arrays.asList(ChatColor.RED+""+ChatColor.BOLD+"DISABLED", ChatColor.GREEN+""+ChatColor.BOLD+"Click to ENABLE"));
	sfm.setDisplayName(ChatColor.AQUA+""+ChatColor.UNDERLINE+"Safemode");
	safemodeOff.setItemMeta(sfm);
	
	adcOn = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 5);
	ItemMeta anm = adcOn.getItemMeta();
	// The extra lore lines mark this pair as anti-direct-connect and note that it does not work
	// behind Bungeecord.
	anm.setLore(Arrays.asList(ChatColor.GREEN+""+ChatColor.BOLD+"ENABLED", ChatColor.RED+""+ChatColor.BOLD+"Click to DISABLE",ChatColor.AQUA+"Anti-DirectConnect",ChatColor.BLUE+"InCompatable with Bungeecord"));
	anm.setDisplayName(ChatColor.AQUA+""+ChatColor.UNDERLINE+"ADC");
	adcOn.setItemMeta(anm);
	
	adcOff = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 14);
	ItemMeta afm = adcOff.getItemMeta();
	afm.setLore(Arrays.asList(ChatColor.RED+""+ChatColor.BOLD+"DISABLED", ChatColor.GREEN+""+ChatColor.BOLD+"Click to ENABLE",ChatColor.AQUA+"Anti-DirectConnect", ChatColor.BLUE+"InCompatable with Bungeecord"));
	afm.setDisplayName(ChatColor.AQUA+""+ChatColor.UNDERLINE+"ADC");
	adcOff.setItemMeta(afm);
	
}

/**
 * Matches by ItemStack.equals, which compares type, amount, damage and meta, so only the exact
 * panes built here act; any other item does nothing.
 */
public void toggle(ItemStack item, String playerName) {
// Either pane of a pair flips the switch, so a stale pane toggles from the current state rather
// than setting the state it shows.
if (item.equals(enable) || item.equals(disable)) {
		if (sdmain.ab) {
			sdmain.ab = false;
			 sd.getServer().getConsoleSender().sendMessage(sd.alert+ChatColor.RED+" StarDust disabled by "+ChatColor.DARK_RED+playerName);
			inv.setItem(3, disable);
		} else {
			sdmain.ab = true;
			 sd.getServer().getConsoleSender().sendMessage(sd.alert+ChatColor.GREEN+" StarDust enabled by "+ChatColor.DARK_GREEN+playerName);
			inv.setItem(3, enable);
		}
		return;
	}
	if (item.equals(safemodeOn) || item.equals(safemodeOff)) {
		if (sdmain.safemode) {
			sdmain.safemode = false;
			 sd.getServer().getConsoleSender().sendMessage(sd.alert+ChatColor.RED+" Safemode disabled by "+ChatColor.DARK_RED+playerName);
			inv.setItem(4, safemodeOff);
		} else {
			sdmain.safemode = true;
			// Turning safe mode on restarts em's timer, so no login can end it until 8 seconds
			// after the click.
			em.start = Instant.now();
			 sd.getServer().getConsoleSender().sendMessage(sd.alert+ChatColor.GREEN+" Safemode enabled by "+ChatColor.DARK_GREEN+playerName);
			inv.setItem(4, safemodeOn);
		}
		return;
	}
	if (item.equals(adcOn) || item.equals(adcOff)) {
		if (sdmain.adc) {
			sdmain.adc = false;
			 sd.getServer().getConsoleSender().sendMessage(sd.alert+ChatColor.RED+" ADC disabled by "+ChatColor.DARK_RED+playerName);
			inv.setItem(5, adcOff);
		} else {
			sdmain.adc = true;
			 sd.getServer().getConsoleSender().sendMessage(sd.alert+ChatColor.GREEN+" ADC enabled by "+ChatColor.DARK_GREEN+playerName);
			inv.setItem(5, adcOn);
		}
		return;
	}
	return;
	}
/**
 * Re-syncs the three slots from sdmain before returning, because the switches can change outside
 * the menu, such as safe mode being set by em during a login.
 */
public Inventory getinv() {
if (sdmain.ab) inv.setItem(3, enable); else inv.setItem(3, disable);
if (sdmain.safemode) inv.setItem(4, safemodeOn); else inv.setItem(4, safemodeOff);
if (sdmain.adc) inv.setItem(5, adcOn); else inv.setItem(5, adcOff);
return inv;
}

}
