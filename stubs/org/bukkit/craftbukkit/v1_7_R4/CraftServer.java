// CraftBukkit stand-in: server and console.
package org.bukkit.craftbukkit.v1_7_R4;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_7_R4.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;
import org.yaml.snakeyaml.Yaml;

public class CraftServer implements Server, PluginManager, BukkitScheduler, CommandSender {

	private final List<CraftPlayer> online = new CopyOnWriteArrayList<>();
	private final List<Listener> listeners = new CopyOnWriteArrayList<>();
	private JavaPlugin plugin;

	public CraftServer() throws Exception {
		Bukkit.setServer(this);
		Map<?, ?> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		CraftServer server = new CraftServer();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			server.console(in.nextLine());
		}
	}

	public void console(String line) {
		String[] words = line.split(" +");
		try {
			if (words[0].equals("join")) {
				CraftPlayer player = new CraftPlayer(words[1], words.length > 2 ? words[2] : null);
				online.add(player);
				call(new PlayerJoinEvent(player));
			} else if (words[0].equals("quit")) {
				Player player = getPlayer(words[1]);
				online.remove(player);
				call(new PlayerQuitEvent(player));
			} else if (words[0].equals("op")) {
				((CraftPlayer) getPlayer(words[1])).op = true;
			} else {
				CommandSender sender = line.startsWith("/") ? this : getPlayer(words[0]);
				words = line.substring(line.indexOf('/') + 1).split(" +");
				if (plugin == null || plugin.getCommand(words[0]) == null) {
					sender.sendMessage("Unknown command: " + words[0]);
				} else {
					plugin.getCommand(words[0]).execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void call(Object event) throws Exception {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				// Matches the first parameter by exact class and ignores handler priorities,
				// unlike Bukkit's event dispatch.
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0] == event.getClass()) {
					method.invoke(listener, event);
				}
			}
		}
	}

	public void sendMessage(String message) {
		System.out.println("[to console] " + message);
	}

	public boolean hasPermission(String name) {
		return true;
	}

	public PluginManager getPluginManager() {
		return this;
	}

	public BukkitScheduler getScheduler() {
		return this;
	}

	public Collection<? extends Player> getOnlinePlayers() {
		return online;
	}

	public Player getPlayer(String name) {
		return online.stream().filter(player -> player.getName().toLowerCase().startsWith(name.toLowerCase()))
				.min((a, b) -> a.getName().length() - b.getName().length()).orElse(null);
	}

	public Player getPlayer(UUID id) {
		return online.stream().filter(player -> player.getUniqueId().equals(id)).findFirst().orElse(null);
	}

	public OfflinePlayer getOfflinePlayer(String name) {
		// Always the offline-mode UUID; an online-mode Bukkit server looks the name up instead.
		return () -> UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes());
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		listeners.add(listener);
	}

	public void disablePlugin(Plugin plugin) {
		// Ignores its argument and drops the single plugin and all listeners without calling any
		// disable hook.
		this.plugin = null;
		listeners.clear();
	}

	public BukkitTask runTaskAsynchronously(Plugin plugin, Runnable task) {
		new Thread(task).start();
		// Returns null where Bukkit returns the task.
		return null;
	}

	public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
		// Runs on a fresh thread after delay times 50 ms; Bukkit runs it on the main thread after
		// that many ticks.
		return runTaskAsynchronously(plugin, () -> {
			try {
				Thread.sleep(delay * 50);
				task.run();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		});
	}
}
