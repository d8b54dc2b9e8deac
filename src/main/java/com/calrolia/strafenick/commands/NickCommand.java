/*
 * Handles /nick by rejecting non-players and those without strafenick.use, then either reverting
 * with "off" or applying a new nickname through Main. Returning false makes Bukkit also show the
 * command's usage.
 */
package com.calrolia.strafenick.commands;

import com.calrolia.strafenick.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class NickCommand implements CommandExecutor {

	@SuppressWarnings("deprecation")
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage(Main.getInstance().getString("Nick.OnlyForPlayer"));
			return false;
		}
		
		if (!(sender.hasPermission("strafenick.use"))) {
			sender.sendMessage(Main.getInstance().getString("Nick.NoPermission"));
			return false;
		}
		
		if (args.length == 0) {
			sender.sendMessage("§cUsage: /nick <nickname>");
			return false;
		}
		else {
			Player p = (Player) sender;
			String pseudo = args[0];
			
			// "off" is tested before any name check, so it can never be taken as a nickname.
			if ("off".equals(pseudo)) {
				if (Main.getInstance().isNicked(p)) {
					Main.getInstance().unNick(p);
				} else {
					sender.sendMessage("§cYou don't have nickname !");
					return false;
				}
				return true;
			}
			// Minecraft names allow at most 16 characters; a 17-character argument is refused
			// here.
			if (pseudo.length() > 16) {
				sender.sendMessage("§cNickname lenght are limited to 16 caracters !");
				return false;
			}
			// getPlayer(String) also matches a prefix of an online name, so such a nick is refused
			// too.
			if (Bukkit.getPlayer(pseudo) != null) {
				sender.sendMessage("§cA player with this name already exists !");
				return false;
			}
			Main.getInstance().Nick(p, pseudo);
		}
		return true;
	}

}
