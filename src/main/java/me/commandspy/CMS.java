/*
 * Bukkit plugin entry point holding the static instance, the command cache, the user manager and
 * the tracked users. Enabling registers listeners and the commandspy executor and writes default
 * files; disabling unloads the cache and removes each user.
 */
package me.commandspy;

import com.google.common.collect.Lists;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.commandspy.api.Cache;
import me.commandspy.command.CSCommand;
import me.commandspy.listener.CommandSpyListener;
import me.commandspy.listener.JoinListener;
import me.commandspy.user.User;
import me.commandspy.user.UserManager;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class CMS extends JavaPlugin
{

	public static CMS instance;

	private Cache cache;

	private List<User> users = Lists.newArrayList();

	private UserManager userManager;

	public void onEnable()
	{
		// Set first because the listeners and command executor read shared state through
		// getInstance.
		instance = this;
		this.cache = new Cache();
		this.userManager = new UserManager();
		Bukkit.getPluginManager().registerEvents(new CommandSpyListener(), this);
		Bukkit.getPluginManager().registerEvents(new JoinListener(), this);
		getCommand("commandspy").setExecutor(new CSCommand());
		saveDefaultConfig();
		File language = new File(getInstance().getDataFolder(), File.separator + "language.yml");
		// Copies the bundled language.yml only when absent, so an existing file is kept.
		if (!language.exists())
		{
			saveResource("language.yml", true);

		}

	}

	public void onDisable()
	{
		this.getCache().unloadCache();
		// Iterates a snapshot so removals that change the users list cannot break the loop.
		for (User user : new ArrayList<>(this.getUsers()))
		{
			user.remove();
		}

	}

	public UserManager getUserManager()
	{
		return this.userManager;
	}

	public static CMS getInstance()
	{
		return instance;
	}

	public Cache getCache()
	{
		return cache;
	}

	public User addUser(User user)
	{
		// Duplicates are judged by equals, so adding the same user twice keeps one entry and still
		// returns it.
		if (!users.contains(user))
		{
			users.add(user);
		}
		return user;
	}

	public Boolean userExists(String name)
	{
		if (this.getUser(name) != null)
		{
			return true;
		}
		return false;
	}

	public List<User> getUsers()
	{
		return users;
	}

	public User getUser(Player p)
	{
		List<User> users = new ArrayList<>(this.users);

		// Any exception thrown during the scan ends the search and yields null.
		try
		{
			for (User user : users)
			{
				if (user.getPlayer().equals(p))
				{

					return user;
				}
			}
		}
		catch (Exception ex)
		{
		}
		return null;

	}

	public User getUser(String name)
	{
		List<User> users = new ArrayList<>(this.users);
		try
		{
			for (User user : users)
			{
				// Names compare case-insensitively, so "Steve" finds a user whose player is
				// "steve".
				if (user.getPlayer().getName().toLowerCase().equals(name.toLowerCase()))
				{
					return user;
				}
			}
		}
		catch (Exception ex)
		{
		}
		return null;

	}

}
