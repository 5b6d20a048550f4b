// Stand-in for the Bukkit API: a client refreshes its server list.
package org.bukkit.event.server;

import java.net.InetAddress;

public class ServerListPingEvent {
	private final InetAddress address;

	public ServerListPingEvent(InetAddress address) {
		this.address = address;
	}

	public InetAddress getAddress() {
		return address;
	}
}
