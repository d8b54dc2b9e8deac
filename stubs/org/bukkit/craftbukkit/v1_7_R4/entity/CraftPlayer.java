// CraftBukkit stand-in.
package org.bukkit.craftbukkit.v1_7_R4.entity;

import java.util.UUID;

import net.minecraft.server.v1_7_R4.EntityPlayer;
import net.minecraft.util.com.mojang.authlib.GameProfile;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class CraftPlayer implements Player {

	private final EntityPlayer handle;
	public boolean op;

	public CraftPlayer(String name, String skin) {
		GameProfile profile = new GameProfile(Bukkit.getOfflinePlayer(name).getUniqueId(), name);
		if (skin != null) {
			profile.getProperties().put("textures", skin);
		}
		handle = new EntityPlayer(profile);
	}

	public EntityPlayer getHandle() {
		return handle;
	}

	public String getName() {
		return handle.getProfile().getName();
	}

	public UUID getUniqueId() {
		return handle.getProfile().getId();
	}

	public void sendMessage(String message) {
		System.out.println("[to " + getName() + "] " + message);
	}

	public boolean hasPermission(String name) {
		// Only the op flag decides, while Bukkit also weighs permission attachments and defaults.
		return op;
	}

	public void hidePlayer(Player player) {
		if (player != this) {
			// Prints a line where Bukkit would update the viewer's client.
			System.out.println(getName() + " no longer sees " + player.getName());
		}
	}

	public void showPlayer(Player player) {
		EntityPlayer shown = ((CraftPlayer) player).getHandle();
		if (player != this) {
			System.out.println(getName() + " sees " + player.getName() + " (" + shown.displayName + ", " + shown.listName
					+ ", " + shown.getProfile().getProperties().get("textures") + ")");
		}
	}
}
