/*
 * Feeds scripted lines to a chosen release's console stub and checks the tail of the UTF-8 output
 * it captured.
 */
package com.calrolia.strafenick;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.craftbukkit.v1_7_R4.CraftServer;
import org.junit.Test;

public class NickTest {

	private String console(String version, String... lines) throws Exception {
		new File("plugins/StrafeNick/language.yml").delete();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		CraftServer server = (CraftServer) Class.forName("org.bukkit.craftbukkit." + version + ".CraftServer").newInstance();
		// Each run starts alike: Alice and Bob join with skins, Carol without, Alice gets op, then
		// Bob quits.
		for (String line : ("join Alice alice-skin,join Bob bob-skin,join Carol,op Alice,quit Bob," + String.join(",", lines)).split(",")) {
			server.console(line);
			// Nick lines get 1200 ms so that output from scheduler threads, which the stub starts
			// fresh, lands before the next line.
			Thread.sleep(line.contains("/nick") ? 1200 : 0);
		}
		return out.toString("UTF-8");
	}

	@Test
	public void nickTakesTheAccountsNameAndSkinAndOffGivesThemBack() throws Exception {
		// Bob has quit, but his profile stays in the stub's account map, which supplies his skin;
		// afterwards the sender name Bob resolves by prefix to Alice.
		assertTrue(console("v1_7_R4", "Alice /nick Bob", "Bob /nick off").endsWith("[to Alice] §aYou are now §eBob§a.\nCarol no longer sees Alice\n"
				+ "Carol sees Bob (Bob, Bob, [bob-skin])\n[to Bob] §aYou have your own name again.\n"
				+ "Carol no longer sees Bob\nCarol sees Alice (Alice, Alice, [alice-skin])\n"));
	}

	@Test
	public void refusalsSayWhy() throws Exception {
		// The last nickname has 17 letters, one over the limit.
		assertTrue(console("v1_7_R4", "Carol /nick X", "/nick X", "Alice /nick", "Alice /nick Car", "Alice /nick off", "Alice /nick abcdefghijklmnopq")
				.endsWith("[to Carol] §cYou may not use this.\n[to console] §cOnly players can use this.\n[to Alice] §cUsage: /nick <nickname>\n"
				+ "[to Alice] §cA player with this name already exists !\n[to Alice] §cYou don't have nickname !\n"
				+ "[to Alice] §cNickname lenght are limited to 16 caracters !\n"));
	}

	@Test
	public void otherReleasesGetNoNickCommand() throws Exception {
		// This reply needs the plugin disabled, since the same plugin.yml answers nick on v1_7_R4.
		assertTrue(console("v1_7_R3", "Alice /nick Bob").endsWith("[to Alice] Unknown command: nick\n"));
	}
}
