// Stands in for the CraftBukkit server: console, plugin manager and scheduler in one, and its start.
package org.bukkit;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.bukkit.craftbukkit.v1_14_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {

	private static Bukkit server;

	public final List<String> commands = new ArrayList<>();
	public final List<Player> players = new ArrayList<>();
	private final Map<Runnable, long[]> tasks = new LinkedHashMap<>();
	private long ticks;

	public Bukkit() {
		server = this;
	}

	public static Bukkit getServer() {
		return server;
	}

	public static Bukkit getConsoleSender() {
		return server;
	}

	public static List<Player> getOnlinePlayers() {
		return server.players;
	}

	/**
	 * Only prints and records the line, unlike Bukkit, where dispatchCommand runs the command on
	 * the server.
	 */
	public static void dispatchCommand(Bukkit sender, String line) {
		System.out.println("> " + line);
		server.commands.add(line);
	}

	public Bukkit getPluginManager() {
		return this;
	}

	public Bukkit getScheduler() {
		return this;
	}

	/**
	 * Empty, so no handler is ever called, whereas Bukkit registers the listener's event handlers.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
	}

	public void scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		tasks.put(task, new long[] {ticks + delay, period});
	}

	public void tick() {
		for (Map.Entry<Runnable, long[]> task : tasks.entrySet()) {
			if (task.getValue()[0] == ticks) {
				task.getValue()[0] += task.getValue()[1];
				task.getKey().run();
			}
		}
		ticks++;
	}

	public static void main(String[] args) throws Exception {
		Bukkit host = new Bukkit();
		for (String health : args) {
			host.players.add(new CraftPlayer(Double.parseDouble(health), true));
		}
		Properties yml = new Properties();
		yml.load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(yml.getProperty("main")).newInstance();
		Runtime.getRuntime().addShutdownHook(new Thread(plugin::onDisable));
		plugin.onEnable();
		while (true) {
			host.tick();
			Thread.sleep(50);
		}
	}
}
