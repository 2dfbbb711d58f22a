/*
 * Runs the plugin on the stub server: each test loads it from a temporary folder, replays scripted
 * join, quit and command lines, and checks the replies captured from standard output, with section
 * signs shown as #.
 */
package me.commandspy;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CMSTest
{

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private String play(String lines) throws Exception
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The stub sender prints each message as [name] text, so this buffer collects every reply.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		lines.lines().forEach(Bukkit::play);
		return out.toString("UTF-8").replace('\u00a7', '#');
	}

	@Test
	public void spyToggles() throws Exception
	{
		Bukkit.load(folder.getRoot());
		// The console is not online, so it gets the players-only reply; Alex's /LOGIN line shows
		// nowhere, and Steve's second toggle turns spying off.
		assertEquals("[console] #cPlayers only.\n[Steve] #aSpying.\n[Steve] #7Alex: /a\n[Steve] #7Steve: /commandspy\n"
			+ "[Steve] #cNot spying.\n", play("join Steve\njoin Alex\nconsole /commandspy\nSteve /commandspy\nAlex /a\n"
				+ "Alex /LOGIN x\nSteve /commandspy"));
	}

	@Test
	public void editedFilesUsersAndCache() throws Exception
	{
		Files.writeString(folder.newFile("language.yml").toPath(), "enabled: Hi");
		Files.writeString(folder.newFile("config.yml").toPath(), "Settings: {chatFormatSpy: '%sender%%command%', blocked-Players: [bob]}");
		CMS cms = (CMS) Bukkit.load(folder.getRoot());
		var cache = cms.getCache().getCSCache();
		// Bob is blocked in lower case, yet his /y after Alex turns spying on gives no line.
		assertEquals("[Alex] Hi\n[Alex] Steve/a\n", play("join Steve\njoin Alex\njoin Bob\nBob /x\nAlex /commandspy\nBob /y\nquit Bob\nSteve /a"));
		assertEquals(2, cms.getUsers().size());
		assertEquals(true, cms.userExists("STEVE"));
		assertEquals("/a", cache.get("steve"));
		assertEquals("steve", cache.get("/a"));
		assertEquals(null, cache.get("bob"));
		cms.onDisable();
		assertEquals(0, cms.getUsers().size() + cache.size());
	}

}
