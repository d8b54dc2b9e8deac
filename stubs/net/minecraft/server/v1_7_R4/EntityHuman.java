// Game server stand-in.
package net.minecraft.server.v1_7_R4;

import net.minecraft.util.com.mojang.authlib.GameProfile;

public abstract class EntityHuman {

	private GameProfile i;

	/**
	 * Unlike the server class, takes no World argument.
	 */
	public EntityHuman(GameProfile profile) {
		i = profile;
	}

	public GameProfile getProfile() {
		return i;
	}
}
