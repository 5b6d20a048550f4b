/*
 * Holds one scroll's command, display name and ID, and registers every new instance in the static
 * scrolls map that the plugin saves.
 */
package com.elvoza.vaishnav.anil;

import java.io.Serializable;
import java.util.HashMap;

public class Scroll implements Serializable {
	private static final long serialVersionUID = -2836781989542729379L;
	private String Command;
	private String Name;
	private String ID;
	/**
	 * Static, so it is not written when a Scroll is serialized; the plugin saves the map itself.
	 */
	static HashMap<String, Scroll> scrolls;
	
	/**
	 * 
	 * @param cmd The Command to execute when the Scroll is used
	 * @param name The Name of the Scroll
	 * @param id The unique ID to identify each scroll
	 */
	public Scroll(String cmd, String name, String id) {
		ID = id;
		Command = cmd;
		Name = name;
		// Covers a map that is still null, such as after a failed load.
		if(scrolls == null) scrolls = new HashMap<String, Scroll>(); //Checker! whether hashmap is constructed
		scrolls.put(id, this);
	}
	public String getCmd() {
		return Command;
	}
	public String getID() {
		return ID;
	}
	public String getName() {
		return Name;
	}
	public void setCmd(String cmd) {
		Command = cmd;
	}
	public void setName(String name) {
		Name = name;
	}
	public void SelfDelete() {
		scrolls.remove(ID);
	}
	
}
