package com.elvoza.vaishnav.anil;

import java.util.logging.Filter;
import java.util.logging.LogRecord;

// Hides the server's log lines that name a recorded bot
public class filter implements Filter {
	sdmain stardust;

	public filter(sdmain plugin) {
		stardust = plugin;
	}

	public boolean isLoggable(LogRecord record) {
		// botnames is assigned after the filter is created, so it is read at each record
		if (stardust.botnames == null || record.getMessage() == null) return true;
		for (String name : stardust.botnames) {
			if (record.getMessage().contains(name)) return false;
		}
		return true;
	}

	public void hideConsoleMessages() {
		stardust.getServer().getLogger().setFilter(this);
	}

}
