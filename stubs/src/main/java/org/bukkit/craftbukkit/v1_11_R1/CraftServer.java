// Stand-in for the CraftBukkit v1_11_R1 server: loads plug-in jars, and takes client and console lines from its console.
package org.bukkit.craftbukkit.v1_11_R1;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.InetAddress;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_11_R1.entity.CraftPlayer;
import org.bukkit.entity.OfflinePlayer;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class CraftServer {
	private final File folder;
	private final PrintStream out;
	private final Logger logger = new Logger("Minecraft", null) {
	};
	private final PluginManager pluginManager = new PluginManager(logger);
	private final BukkitScheduler scheduler = new BukkitScheduler(logger);
	private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
	private final Map<String, Command> commands = new HashMap<String, Command>();
	private final Map<String, CraftPlayer> players = new LinkedHashMap<String, CraftPlayer>();
	private final Set<String> ops = new HashSet<String>();
	private final CommandSender console = new CommandSender() {
		@Override
		public void sendMessage(String message) {
			print(message);
		}

		@Override
		public String getName() {
			return "CONSOLE";
		}

		@Override
		public boolean hasPermission(String name) {
			return true;
		}
	};

	public CraftServer(File folder, PrintStream out) {
		this.folder = folder;
		this.out = out;
		new File(folder, "plugins").mkdirs();
		logger.setUseParentHandlers(false);
		logger.addHandler(new Handler() {
			@Override
			public void publish(LogRecord record) {
				if (record.getThrown() == null) {
					print(record.getMessage());
					return;
				}
				StringWriter trace = new StringWriter();
				record.getThrown().printStackTrace(new PrintWriter(trace));
				print(record.getMessage() + "\n" + trace.toString().trim());
			}

			@Override
			public void flush() {
			}

			@Override
			public void close() {
			}
		});
		Bukkit.setServer(this);
	}

	// java -jar stubs.jar PLUGIN.jar...: the current folder is the server folder
	public static void main(String[] args) throws Exception {
		CraftServer server = new CraftServer(new File("."), System.out);
		server.scheduler.wallClock = true;
		for (String jar : args) server.load(new File(jar));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine()) server.line(line);
		server.stop();
	}

	// Loads a plug-in jar, or a folder of classes, through its plugin.yml
	@SuppressWarnings("unchecked")
	public JavaPlugin load(File file) throws Exception {
		// Each jar gets its own loader over the server's, so one plug-in cannot load another's
		// classes, unlike Bukkit, whose plug-in loaders also search one another.
		URLClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, getClass().getClassLoader());
		URL description = loader.findResource("plugin.yml");
		if (description == null) throw new IllegalArgumentException(file + " holds no plugin.yml");
		Map<String, Object> yml;
		try (InputStream in = description.openStream()) {
			yml = new Yaml().load(in);
		}
		String name = String.valueOf(yml.get("name"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(String.valueOf(yml.get("main"))).newInstance();
		plugin.init(this, name, new File(folder, "plugins/" + name), loader);
		Map<String, Object> declared = (Map<String, Object>) yml.get("commands");
		if (declared != null) {
			for (Map.Entry<String, Object> c : declared.entrySet()) {
				Object usage = c.getValue() instanceof Map ? ((Map<String, Object>) c.getValue()).get("usage") : null;
				commands.put(c.getKey().toLowerCase(), new Command(c.getKey(), usage == null ? "/" + c.getKey() : usage.toString(), plugin));
			}
		}
		plugins.add(plugin);
		pluginManager.enablePlugin(plugin);
		return plugin;
	}

	public void stop() {
		for (JavaPlugin plugin : plugins) pluginManager.disablePlugin(plugin);
	}

	// One console line: a client's verb or a console command
	public void line(String line) {
		// Scheduled tasks run only when a console line arrives, unlike a running server, whose
		// scheduler runs them every tick.
		scheduler.runDueTasks();
		String[] w = line.trim().split("\\s+");
		try {
			switch (w[0]) {
			case "":
				break;
			case "ping":
				pluginManager.callEvent(new ServerListPingEvent(InetAddress.getByName(w[1])));
				break;
			case "login":
				login(w[1], InetAddress.getByName(w[2]));
				break;
			case "quit":
				CraftPlayer leaving = player(w[1]);
				pluginManager.callEvent(new PlayerQuitEvent(leaving));
				players.remove(leaving.getName().toLowerCase());
				broadcastMessage(ChatColor.YELLOW + leaving.getName() + " left the game");
				break;
			case "as":
				String command = line.trim().split("\\s+", 3)[2];
				logger.info(w[1] + " issued server command: /" + command);
				dispatchCommand(player(w[1]), command);
				break;
			case "click":
				CraftPlayer clicker = player(w[1]);
				Inventory open = clicker.getOpenInventory();
				int slot = Integer.parseInt(w[2]);
				if (open == null) throw new IllegalArgumentException(w[1] + " has no inventory open");
				boolean inside = slot >= 0 && slot < open.getSize();
				pluginManager.callEvent(new InventoryClickEvent(inside ? open : null, inside ? open.getItem(slot) : null, clicker));
				break;
			case "use":
				CraftPlayer user = player(w[1]);
				pluginManager.callEvent(new PlayerInteractEvent(user, user.getInventory().getItem(Integer.parseInt(w[2]))));
				break;
			case "inv":
				CraftPlayer owner = player(w[1]);
				if (owner.getOpenInventory() != null) show("open: ", owner.getOpenInventory());
				show("own: ", owner.getInventory());
				break;
			case "see":
				CraftPlayer viewer = player(w[1]);
				List<String> seen = new ArrayList<String>();
				for (CraftPlayer p : players.values()) {
					if (viewer.canSee(p)) seen.add(p.getPlayerListName());
				}
				print(viewer.getName() + " sees: " + String.join(", ", seen));
				break;
			case "wait":
				long millis = (long) (Double.parseDouble(w[1]) * 1000);
				Thread.sleep(millis);
				// Counts 50 ms as one tick: wait 1.5 sleeps 1500 ms and passes 30 ticks, or 0
				// ticks when wallClock is set.
				scheduler.passTicks(scheduler.wallClock ? 0 : millis / 50);
				break;
			default:
				dispatchCommand(console, line.trim());
			}
		} catch (Exception e) {
			print("Error: " + e);
		}
	}

	private void login(String name, InetAddress address) {
		if (players.containsKey(name.toLowerCase())) throw new IllegalArgumentException(name + " is already online");
		CraftPlayer player = new CraftPlayer(this, name);
		PlayerLoginEvent event = new PlayerLoginEvent(player, address);
		pluginManager.callEvent(event);
		if (event.getResult() != PlayerLoginEvent.Result.ALLOWED) {
			print("kicked " + name + ": " + event.getKickMessage());
			logger.info(name + " lost connection: " + event.getKickMessage());
			return;
		}
		players.put(name.toLowerCase(), player);
		pluginManager.callEvent(new PlayerJoinEvent(player));
		broadcastMessage(ChatColor.YELLOW + name + " joined the game");
	}

	private CraftPlayer player(String name) {
		CraftPlayer player = players.get(name.toLowerCase());
		if (player == null) throw new IllegalArgumentException(name + " is not online");
		return player;
	}

	private void show(String title, Inventory inventory) {
		print(title + inventory.getName());
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			ItemStack item = inventory.getItem(slot);
			if (item == null) continue;
			ItemMeta meta = item.getItemMeta();
			print("  " + slot + " " + item.getType() + " x" + item.getAmount() + (meta.getDisplayName() == null ? "" : " " + meta.getDisplayName())
					+ (meta.getLore() == null ? "" : " " + meta.getLore()));
		}
	}

	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		String label = words[0];
		String[] args = Arrays.copyOfRange(words, 1, words.length);
		if (label.equalsIgnoreCase("say")) {
			broadcastMessage("[" + sender.getName() + "] " + String.join(" ", args));
			return true;
		}
		if (label.equalsIgnoreCase("op") && sender == console) {
			ops.add(args[0].toLowerCase());
			print("Opped " + args[0]);
			return true;
		}
		Command command = commands.get(label.toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		JavaPlugin plugin = command.getPlugin();
		if (!plugin.isEnabled()) {
			sender.sendMessage("Cannot execute command '" + label + "' in plugin " + plugin.getName() + " - plugin is disabled.");
			return false;
		}
		try {
			if (!plugin.onCommand(sender, command, label, args)) sender.sendMessage(command.getUsage().replace("<command>", label));
		} catch (Throwable t) {
			sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
			logger.log(Level.SEVERE, "Exception executing command '" + label + "' in plugin " + plugin.getName(), t);
		}
		return true;
	}

	public void print(String text) {
		out.println(ChatColor.stripColor(text));
	}

	public boolean isOp(String name) {
		return ops.contains(name.toLowerCase());
	}

	// The online player of that name, else an offline one
	public OfflinePlayer getOfflinePlayer(String name) {
		CraftPlayer player = players.get(name.toLowerCase());
		return player != null ? player : new OfflinePlayer() {
		};
	}

	public Collection<CraftPlayer> getOnlinePlayers() {
		// Returns a fresh copy, so later logins and quits do not show in it, unlike CraftBukkit,
		// which returns an unmodifiable live view.
		return new ArrayList<CraftPlayer>(players.values());
	}

	/**
	 * Sends to every online player with no permission check and returns nothing, unlike Bukkit,
	 * which checks bukkit.broadcast.user and returns how many players got it.
	 */
	public void broadcastMessage(String message) {
		for (CraftPlayer player : getOnlinePlayers()) player.sendMessage(message);
		print(message);
	}

	public Logger getLogger() {
		return logger;
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}
}
