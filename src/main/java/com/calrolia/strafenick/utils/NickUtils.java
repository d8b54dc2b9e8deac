/*
 * Hides or shows one player to everyone online, that player included, by calling each online
 * player's hide or show method in turn.
 */
package com.calrolia.strafenick.utils;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class NickUtils {

	public void hide(Player p) {
		for (Player other : Bukkit.getOnlinePlayers()) {
			other.hidePlayer(p);
		}
	}

	public void show(Player p) {
		for (Player other : Bukkit.getOnlinePlayers()) {
			other.showPlayer(p);
		}
	}
}
