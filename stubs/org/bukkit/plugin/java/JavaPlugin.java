// Bukkit stand-in.
package org.bukkit.plugin.java;

import com.google.common.io.*;

import java.io.*;
import java.util.*;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.YamlConfiguration;

public abstract class JavaPlugin
{
	public File dataFolder;

	private Map<String, Command> commands = new HashMap<>();

	public void onEnable() {}

	public void onDisable() {}

	public File getDataFolder() { return dataFolder; }

	public Command getCommand(String name) { return commands.computeIfAbsent(name, key -> new Command()); }

	/**
	 * Rereads config.yml on every call, with no bundled defaults; Bukkit caches it and merges
	 * them.
	 */
	public YamlConfiguration getConfig() { return YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml")); }

	public void saveDefaultConfig() { saveResource("config.yml", false); }

	public void saveResource(String resourcePath, boolean replace)
	{
		File file = new File(dataFolder, resourcePath);
		if (replace || !file.exists())
		{
			dataFolder.mkdirs();
			try
			{
				Files.write(Resources.toByteArray(Resources.getResource(resourcePath)), file);
			}
			catch (IOException e)
			{
				throw new RuntimeException(e);
			}
		}
	}
}
