// Authlib stand-in.
package net.minecraft.util.com.mojang.authlib.minecraft;

import net.minecraft.util.com.mojang.authlib.GameProfile;

/**
 * Declares fewer methods than authlib's interface.
 */
public interface MinecraftSessionService {

	GameProfile fillProfileProperties(GameProfile profile, boolean requireSecure);
}
