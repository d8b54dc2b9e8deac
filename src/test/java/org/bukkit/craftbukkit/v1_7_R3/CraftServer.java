// Another 1.7 release.
package org.bukkit.craftbukkit.v1_7_R3;

/**
 * Same console as v1_7_R4 under another release package, which NickTest picks by name.
 */
public class CraftServer extends org.bukkit.craftbukkit.v1_7_R4.CraftServer {

	public CraftServer() throws Exception {
	}
}
