/*
 * Runs a Bukkit plugin that changes a player's shown name and skin. On enable it registers itself
 * for join and quit events, loads language.yml into a flat "Section.key" message map, binds /nick,
 * and picks a server-version NickManager. Join and quit keep each online player's login name by
 * UUID, and isNicked compares that stored name with the current one. Nick and unNick pass straight
 * to the manager, which stays null if version detection disables the plugin.
 */
package com.calrolia.strafenick;

import com.calrolia.strafenick.commands.NickCommand;
import com.calrolia.strafenick.utils.NickUtils;
import com.calrolia.strafenick.utils.v1_7_R4.NickManagerv1_7_R4;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	
	/**
	 * These initializers run at construction; if the file is missing, the configuration loads
	 * empty, so onEnable reloads it after saving the default.
	 */
	private File languagefile = new File(getDataFolder() + File.separator, "language.yml");
	private FileConfiguration language = YamlConfiguration.loadConfiguration(languagefile);
	private NickUtils nickUtils;
	/**
	 * Messages keyed "Section.key", for example "Nick.NoPermission", with colour codes already
	 * converted.
	 */
	private HashMap<String, String> Strings = new HashMap<String, String>();	
	private static Main instance;
	/**
	 * Name each player had at join, before any nick, kept until they quit.
	 */
	private Map<UUID, String> names = new HashMap<UUID, String>();
	private NickManager nickmanager;

	@SuppressWarnings({ "deprecation" })
	@Override
	public void onEnable() {
		super.onEnable();
		instance = this;
		Bukkit.getPluginManager().registerEvents(this, this);
		nickUtils = new NickUtils();
		if (!languagefile.exists()) {
			// Copies the bundled language.yml into the data folder (replace is true), then loads
			// that copy.
			this.saveResource(languagefile.getName(), true);
			language = YamlConfiguration.loadConfiguration(languagefile);
		}
		this.getCommand("nick").setExecutor(new NickCommand());
		// Only two levels are read, so every top-level key must be a section;
		// getConfigurationSection returns null for a plain value at the top.
		for (String sections : language.getKeys(false)) {
			
            for (String strings : language.getConfigurationSection(sections).getKeys(false)) {
            	
                // A value "&cNo permission" under Nick.NoPermission is stored as "§cNo
                // permission".
                Strings.put(sections + "." + strings, language.getString(sections + "." + strings).replace("&", "§"));
            }
        }
		setupNmsBridge();
				
	}
	
	public NickUtils getNickUtils() {
		return nickUtils;
	}
	
	public static Main getInstance() {
		return instance;
	}
	
	public String getString(String s) {
		// Returns null for a key the language file lacks.
		return Strings.get(s);
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		names.put(p.getUniqueId(), p.getName());		
	}
	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		names.remove(p.getUniqueId());		
	}
	
	public boolean isNicked(Player p) {
		String realName = names.get(p.getUniqueId());
		// A player who joined as "Alex" and now reports "Bob" is nicked; a player with no stored
		// entry is not.
		if (realName != null && !realName.equals(p.getName())) {
			return true;
		} else {
			return false;
		}
	}
	public String getRealname(Player p) {
		return names.get(p.getUniqueId());
	}
	
	public void Nick(Player p, String name) {
		getNickmanager().setNick(p, name);
	}
	public void unNick(Player p) {
		getNickmanager().unnick(p);
	}
	/**
	 * Null until setupNmsBridge or setNickmanager assigns it, and callers such as Nick use the
	 * result directly.
	 */
	public NickManager getNickmanager() {
		if (nickmanager == null) {
		System.out.println("aaojkg");
		}
		return nickmanager;
	}
	public void setNickmanager(NickManager nickmanager) {
		this.nickmanager = nickmanager;
	}
	private void setupNmsBridge() {
		String version;
		try {
			// the CraftBukkit package name carries the NMS version, e.g. org.bukkit.craftbukkit.v1_7_R4
			version = Bukkit.getServer().getClass().getPackage().getName().replace(".", ",").split(",")[3];
		} catch (ArrayIndexOutOfBoundsException whatVersionAreYouUsingException) {
			// A package name with fewer than four segments fails the split; the plugin is disabled
			// and no manager is set.
			Bukkit.getPluginManager().disablePlugin(this);
			return;
		}
		getLogger().info("Your server is running version " + version);
		// The manager is built against v1_7_R4's classes, which other releases lack.
		if (version.equals("v1_7_R4")) {
			System.out.println("Version " + version + " is supported.");
			nickmanager = new NickManagerv1_7_R4();
		} else {
			System.out.println("Version " + version + " is not supported.");
			Bukkit.getPluginManager().disablePlugin(this);
			return;
		}
	}
}
