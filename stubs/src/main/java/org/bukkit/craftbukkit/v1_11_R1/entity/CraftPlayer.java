// Stand-in for the v1_11_R1 server: an online player, as the console drives it.
package org.bukkit.craftbukkit.v1_11_R1.entity;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.server.v1_11_R1.ChatComponentText;
import net.minecraft.server.v1_11_R1.EntityPlayer;
import net.minecraft.server.v1_11_R1.PacketPlayOutChat;
import net.minecraft.server.v1_11_R1.PlayerConnection;

import org.bukkit.craftbukkit.v1_11_R1.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;

public class CraftPlayer implements Player {
	private final CraftServer server;
	private final String name;
	private final EntityPlayer handle;
	private final PlayerInventory inventory = new PlayerInventory();
	// Hidden players by name, which stands for the account: it outlasts a quit
	private final Set<String> hidden = new HashSet<String>();
	private Inventory openInventory;
	private String displayName;
	private String customName;
	private String listName;

	public CraftPlayer(CraftServer server, String name) {
		this.server = server;
		this.name = name;
		displayName = customName = listName = name;
		handle = new EntityPlayer(new PlayerConnection(server, name));
	}

	public EntityPlayer getHandle() {
		return handle;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void sendMessage(String message) {
		handle.playerConnection.sendPacket(new PacketPlayOutChat(new ChatComponentText(message), (byte) 0));
	}

	@Override
	public boolean hasPermission(String permission) {
		// Grants every permission to ops and none to others, unlike Bukkit, where a non-op still
		// holds permissions that default to true.
		return server.isOp(name);
	}

	@Override
	public void openInventory(Inventory inventory) {
		openInventory = inventory;
	}

	public Inventory getOpenInventory() {
		return openInventory;
	}

	@Override
	public PlayerInventory getInventory() {
		return inventory;
	}

	/**
	 * Does nothing here, unlike Bukkit, which resends the inventory to the client.
	 */
	@Override
	public void updateInventory() {
	}

	@Override
	public void hidePlayer(Player player) {
		if (player != this) hidden.add(player.getName());
	}

	@Override
	public void showPlayer(Player player) {
		hidden.remove(player.getName());
	}

	public boolean canSee(Player player) {
		return !hidden.contains(player.getName());
	}

	@Override
	public String getDisplayName() {
		return displayName;
	}

	@Override
	public void setDisplayName(String name) {
		displayName = name;
	}

	@Override
	public void setCustomName(String name) {
		customName = name;
	}

	public String getPlayerListName() {
		return listName;
	}

	@Override
	public void setPlayerListName(String name) {
		listName = name;
	}
}
