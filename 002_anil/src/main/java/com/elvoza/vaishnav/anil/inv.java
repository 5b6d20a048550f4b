/*
 * Builds the plugin's nine-slot admin menu and flips the three plugin-wide switches held as
 * statics on sdmain: ab, safemode and adc. The constructor prepares an on item and an off item for
 * each switch. Before the menu opens, getinv places the right items in slots 3, 4 and 5 from the
 * current flags. toggle, called from em's click handler, flips the flag that matches the clicked
 * item, logs the clicker's name to the console and swaps the item in that slot.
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

public class inv implements Listener{
	Inventory inventory;
	sdmain plugin;
	/**
	 * Each on/off pair shares one display name, while the on items of different switches differ
	 * only in display name or lore, so equals in toggle tells them apart by their meta.
	 */
	ItemStack enable , disable , safemodeOn, safemodeOff , adcOn , adcOff; 
	public inv(sdmain stardust){
		plugin=stardust;
		// Created with no holder; the title must stay identical to the one em's click handler
		// compares against.
		inventory =Bukkit.createInventory(null,9,ChatColor.GREEN+"StarDust");
		enable =new ItemStack(Material.STAINED_GLASS_PANE,1, (short)5);
		ItemMeta en=enable.getItemMeta();
		en.setLore(Arrays.asList(ChatColor.GREEN+""+ChatColor.BOLD+"ENABLED",ChatColor.RED+ ""+ ChatColor.BOLD+"Click to DISABLE"));
		en.setDisplayName(ChatColor.AQUA+""+ChatColor.UNDERLINE+"AntiBot");
		enable.setItemMeta(en);
		disable =new ItemStack(Material.STAINED_GLASS_PANE,1, (short)14);
		ItemMeta dis=disable.getItemMeta();
		dis.setLore(Arrays.asList(ChatColor.RED+ ""+ ChatColor.BOLD+"DISABLED",ChatColor.GREEN+""+ChatColor.BOLD+"Click to ENABLE"));
		dis.setDisplayName(ChatColor.AQUA+""+ChatColor.UNDERLINE+"AntiBot");
		disable.setItemMeta(dis);
		safemodeOn =new ItemStack(Material.STAINED_GLASS_PANE,1, (short)5);
		ItemMeta son=safemodeOn.getItemMeta();
		son.setLore(Arrays.asList(ChatColor.GREEN+""+ChatColor.BOLD+"ENABLED",ChatColor.RED+ ""+ ChatColor.BOLD+"Click to DISABLE"));
		son.setDisplayName(ChatColor.AQUA+""+ChatColor.UNDERLINE+"Safemode");
		safemodeOn.setItemMeta(son);
		safemodeOff =new ItemStack(Material.STAINED_GLASS_PANE,1, (short)14);
		ItemMeta soff=safemodeOff.getItemMeta();
		soff.setLore(Arrays.asList(ChatColor.RED+ ""+ ChatColor.BOLD+"DISABLED",ChatColor.GREEN+""+ChatColor.BOLD+"Click to ENABLE"));
		soff.setDisplayName(ChatColor.AQUA+""+ChatColor.UNDERLINE+"Safemode");
		safemodeOff.setItemMeta(soff);
		adcOn =new ItemStack(Material.STAINED_GLASS_PANE,1, (short)5);
		ItemMeta aon=adcOn.getItemMeta();
		aon.setLore(Arrays.asList(ChatColor.GREEN+""+ChatColor.BOLD+"ENABLED",ChatColor.RED+ ""+ ChatColor.BOLD+"Click to DISABLE",ChatColor.AQUA+"Anti-DirectConnect"));
		aon.setDisplayName(ChatColor.AQUA+""+ChatColor.UNDERLINE+"ADC[Recommended]");
		adcOn.setItemMeta(aon);
		adcOff =new ItemStack(Material.STAINED_GLASS_PANE,1, (short)14);
		ItemMeta aoff=adcOff.getItemMeta();
		aoff.setLore(Arrays.asList(ChatColor.RED+ ""+ ChatColor.BOLD+"DISABLED",ChatColor.GREEN+""+ChatColor.BOLD+"Click to ENABLE",ChatColor.AQUA+"Anti-DirectConnect"));
		aoff.setDisplayName(ChatColor.AQUA+""+ChatColor.UNDERLINE+"ADC[Recommended]");
		adcOff.setItemMeta(aoff);
	}
	public void toggle(ItemStack item, String name){
		// ItemStack.equals compares material, amount, durability and meta, so a clicked item
		// matches at most one of the six prepared stacks; any other item falls through and changes
		// nothing.
		if(item.equals(enable)||item.equals(disable)){
			if(sdmain.ab==true){
				sdmain.ab=false;
				this.plugin.getServer().getConsoleSender().sendMessage(plugin.alert+ChatColor.RED+" StarDust disabled by "+ChatColor.DARK_RED+name);
				// Writing the opposite item into the same slot updates the menu a viewer already
				// has open.
				this.inventory.setItem(3,disable);
			}
			else{
				sdmain.ab=true;
				this.plugin.getServer().getConsoleSender().sendMessage(plugin.alert+ChatColor.GREEN+" StarDust enabled by "+ChatColor.DARK_GREEN+name);
				this.inventory.setItem(3,enable);
			}
		}
		else if(item.equals(safemodeOn)||item.equals(safemodeOff)){
			// em's login handler can also change safemode, so the flag, not the clicked item,
			// decides the new state.
			if(sdmain.safemode==true){
				sdmain.safemode=false;
				plugin.getServer().getConsoleSender().sendMessage(plugin.alert+ChatColor.RED+" Safemode disabled by "+ChatColor.DARK_RED+name);
				this.inventory.setItem(4, safemodeOff);
			}
			else{
				sdmain.safemode=true;
				em.start=Instant.now();
				plugin.getServer().getConsoleSender().sendMessage(plugin.alert+ChatColor.GREEN+" Safemode enabled by "+ChatColor.DARK_GREEN+name);
				this.inventory.setItem(4, safemodeOn);
			}
		}
		else if(item.equals(adcOn)||item.equals(adcOff)){
			if(sdmain.adc==true){
				sdmain.adc=false;
				plugin.getServer().getConsoleSender().sendMessage(plugin.alert+ChatColor.RED+" ADC disabled by "+ChatColor.DARK_RED+name);
				this.inventory.setItem(5,adcOff);
				
			}
			else{
				sdmain.adc=true;
				plugin.getServer().getConsoleSender().sendMessage(plugin.alert+ChatColor.GREEN+" ADC enabled by "+ChatColor.DARK_GREEN+name);
				this.inventory.setItem(5,adcOn);
			}
		}
		return;
	}
	public Inventory getinv(){
		// Slots are refreshed on every call because em switches safemode on and off during logins
		// without touching this menu.
		if(sdmain.ab==true){
			inventory.setItem(3, enable);
		}
		else{inventory.setItem(3, disable);
		}
		if(sdmain.safemode==true){
			inventory.setItem(4, safemodeOn);
		}
		else{
			inventory.setItem(4, safemodeOff);
		}
		if(sdmain.adc==true){
			inventory.setItem(5, adcOn);
		}
		else{
			inventory.setItem(5,adcOff);
		}
		return inventory;
	}
	

}
