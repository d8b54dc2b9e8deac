// Game server stand-in.
package net.minecraft.server.v1_7_R4;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.util.com.mojang.authlib.GameProfile;
import net.minecraft.util.com.mojang.authlib.minecraft.MinecraftSessionService;

public class MinecraftServer {

	private static final MinecraftServer server = new MinecraftServer();
	final Map<UUID, GameProfile> accounts = new ConcurrentHashMap<>();

	public static MinecraftServer getServer() {
		return server;
	}

	public MinecraftSessionService av() {
		// Copies properties from the local account map instead of querying the remote session
		// server.
		return (profile, requireSecure) -> {
			GameProfile account = accounts.get(profile.getId());
			if (account != null) {
				profile.getProperties().putAll(account.getProperties());
			}
			return profile;
		};
	}
}
