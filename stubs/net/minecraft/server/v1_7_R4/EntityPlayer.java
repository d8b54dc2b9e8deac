// Game server stand-in.
package net.minecraft.server.v1_7_R4;

import net.minecraft.util.com.mojang.authlib.GameProfile;

public class EntityPlayer extends EntityHuman {

	public String displayName;
	public String listName;

	public EntityPlayer(GameProfile profile) {
		super(profile);
		displayName = listName = profile.getName();
		// Stub-only: stores each profile as an account.
		MinecraftServer.getServer().accounts.put(profile.getId(), profile);
	}
}
