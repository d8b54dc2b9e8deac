/*
 * Changes a player's name and skin using Minecraft 1.7 R4 server classes. setNick and unnick both
 * hide the player, then build a fresh GameProfile with the player's UUID and the target name on an
 * async task. setSkin copies that account's textures into it. swapLater then goes back to the main
 * thread 20 ticks later to write the names and profile into the entity and show the player.
 */
package com.calrolia.strafenick.utils.v1_7_R4;

import com.calrolia.strafenick.Main;
import com.calrolia.strafenick.NickManager;

import java.lang.reflect.Field;
import java.util.UUID;

import net.minecraft.server.v1_7_R4.EntityHuman;
import net.minecraft.server.v1_7_R4.MinecraftServer;
import net.minecraft.util.com.mojang.authlib.GameProfile;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_7_R4.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class NickManagerv1_7_R4 implements NickManager {

	/**
	 * Builds a profile with only the UUID and asks for its properties to be filled with signed
	 * data. It throws if the lookup fails, which setSkin catches.
	 */
	public GameProfile load(UUID uuid) throws Exception {
		return MinecraftServer.getServer().av()
				.fillProfileProperties(new GameProfile(uuid, null), true);
	}

	@Override
	public void setNick(final Player p, final String name) {
		// The message is sent right away, before the change is visible; %nick% becomes the
		// requested name.
		p.sendMessage(Main.getInstance().getString("Nick.NickHasBeenSet").replace("%nick%", name));
		final EntityHuman eh = ((CraftPlayer) p).getHandle();
		// The player is hidden now and shown again 20 ticks (one second) after the skin lookup.
		Main.getInstance().getNickUtils().hide(p);
		Bukkit.getScheduler().runTaskAsynchronously(Main.getInstance(), new Runnable() {
			public void run() {
				GameProfile pp = new GameProfile(p.getUniqueId(), name);
				// The skin comes from whichever account owns the nickname, resolved by name; this
				// lookup and the profile fetch run off the main thread.
				setSkin(pp, Bukkit.getOfflinePlayer(name).getUniqueId());
				swapLater(p, eh, name, pp);
			}
		});
	}

	@Override
	public void unnick(final Player p) {

		p.sendMessage(Main.getInstance().getString("Nick.NickHasBeenReset"));
		final EntityHuman eh = ((CraftPlayer) p).getHandle();
		// Uses the join-time name from Main, so the player gets back their login name and the skin
		// of their own UUID.
		final String realName = Main.getInstance().getRealname(p);
		Main.getInstance().getNickUtils().hide(p);
		Bukkit.getScheduler().runTaskAsynchronously(Main.getInstance(), new Runnable() {
			public void run() {
				GameProfile pp = new GameProfile(p.getUniqueId(), Main.getInstance().getRealname(p));
				setSkin(pp, p.getUniqueId());
				swapLater(p, eh, realName, pp);
			}
		});
	}

	// The entity changes on the main thread, 20 ticks later, then the player is shown.
	private void swapLater(final Player p, final EntityHuman eh, final String name, final GameProfile pp) {
		Bukkit.getScheduler().runTaskLater(Main.getInstance(), new Runnable() {
			public void run() {
				try {
					((CraftPlayer) p).getHandle().displayName = name;
					((CraftPlayer) p).getHandle().listName = name;
					// EntityHuman keeps its GameProfile in the field "i"
					Field profileField = eh.getClass().getSuperclass().getDeclaredField("i");
					profileField.setAccessible(true);
					profileField.set(eh, pp);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Runs outside the try, so the player is shown again even when the profile swap
				// fails.
				Main.getInstance().getNickUtils().show(p);
			}
		}, 20L);
	}

	@Override
	public void setSkin(final Object profile, UUID skinId) {
		GameProfile gp = (GameProfile) profile;
		GameProfile skinProfile = null;
		// An online player's loaded profile is reused unless nicked (it holds the nick's skin then). Any
		// other account is fetched.
		if (Bukkit.getPlayer(skinId) != null && !Main.getInstance().isNicked(Bukkit.getPlayer(skinId))) {
			skinProfile = ((CraftPlayer) Bukkit.getPlayer(skinId)).getHandle().getProfile();
		} else {
			try {
				skinProfile = load(skinId);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// Only "textures" is replaced; the profiles from setNick and unnick start without it, so a
		// failed lookup leaves no skin data.
		if (skinProfile != null && skinProfile.getProperties().containsKey("textures")) {
			gp.getProperties().removeAll("textures");
			gp.getProperties().putAll("textures", skinProfile.getProperties().get("textures"));
		} else {
			System.out.println("Skin with uuid not found: "+skinId);
		}
	}
}
