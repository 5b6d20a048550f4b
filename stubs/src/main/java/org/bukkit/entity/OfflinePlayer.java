// Stand-in for the Bukkit API: a player known by name, online or not.
package org.bukkit.entity;

public interface OfflinePlayer {
}
