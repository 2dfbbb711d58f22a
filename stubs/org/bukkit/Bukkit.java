// Bukkit stand-in.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit
{
	private static Bukkit server;

	private List<Listener> listeners = new ArrayList<>();

	private Set<String> online = new HashSet<>();

	private JavaPlugin plugin;

	public static Bukkit getPluginManager() { return server; }

	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

	public void callEvent(Object event)
	{
		try
		{
			for (Listener listener : listeners)
			{
				for (Method method : listener.getClass().getMethods())
				{
					if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
					{
						method.invoke(listener, event);
					}
				}
			}
		}
		catch (Exception e)
		{
			// A failing handler stops the run here; Bukkit logs the error and keeps calling the
			// other handlers.
			throw new RuntimeException(e);
		}
	}

	public static JavaPlugin load(File dataFolder) throws Exception
	{
		server = new Bukkit();
		Map<String, String> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		server.plugin = (JavaPlugin) Class.forName(description.get("main")).getConstructor().newInstance();
		server.plugin.dataFolder = dataFolder;
		server.plugin.onEnable();
		return server.plugin;
	}

	public static void play(String line)
	{
		String[] words = line.split(" ");
		if (words[0].equals("join") && server.online.add(words[1]))
		{
			server.callEvent(new PlayerJoinEvent(new Player(words[1])));
		}
		else if (words[0].equals("quit") && server.online.remove(words[1]))
		{
			server.callEvent(new PlayerQuitEvent(new Player(words[1])));
		}
		else
		{
			CommandSender sender = server.online.contains(words[0]) ? new Player(words[0]) : () -> words[0];
			if (sender instanceof Player player)
			{
				server.callEvent(new PlayerCommandPreprocessEvent(player, line.substring(words[0].length() + 1)));
			}
			String label = words[1].substring(1);
			// Runs even if a listener would cancel; in Bukkit a cancelled preprocess event stops
			// the command.
			server.plugin.getCommand(label).execute(sender, label, Arrays.copyOfRange(words, 2, words.length));
		}
	}

	public static void main(String[] args) throws Exception
	{
		load(new File("plugins/CommandSpy"));
		new Scanner(System.in).useDelimiter("\\R").forEachRemaining(Bukkit::play);
		server.plugin.onDisable();
	}
}
