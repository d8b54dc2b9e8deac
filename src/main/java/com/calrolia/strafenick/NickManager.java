/*
 * Version-specific actions: apply or clear a nickname, and copy skin textures into a profile.
 */
package com.calrolia.strafenick;

import java.util.UUID;

import org.bukkit.entity.Player;

public interface NickManager {

	public void setNick(Player player, String name);

	public void unnick(Player player);
	
	public void setSkin(Object profile, UUID skinId);

}
