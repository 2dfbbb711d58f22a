/*
 * Spies on player commands. Each command fires a cancellable CommandSpyEvent first. If no listener
 * cancels it, the command is stored in a two-way cache keyed by lowercase name and by command
 * text. Handling that event builds a line from the configured format and sends it to each user
 * with spying on, unless a blocked command or player matches.
 */
package me.commandspy.listener;

import java.util.List;

import me.commandspy.CMS;
import me.commandspy.event.CommandSpyEvent;
import me.commandspy.user.User;
import me.commandspy.utils.ChatUtils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class CommandSpyListener implements Listener
{

	@EventHandler
	public void onCommand(PlayerCommandPreprocessEvent e)
	{
		Player p = e.getPlayer();
		String message = e.getMessage();

		// Clears the player's old pair: the inner remove drops the name entry and returns its
		// command, then the outer remove drops the reverse entry only if it still maps to this
		// name.
		if (CMS.getInstance().getCache().getCSCache().containsKey(p.getName().toLowerCase()))
		{
			CMS.getInstance().getCache().getCSCache().remove(CMS.getInstance().getCache().getCSCache().remove(p.getName().toLowerCase()), p.getName().toLowerCase());
		}

		CommandSpyEvent event = new CommandSpyEvent(p, message);
		Bukkit.getPluginManager().callEvent(event);
		// A cancelled event leaves the player with no cache entry, since the old pair was already
		// cleared.
		if (event.isCancelled())
		{
			return;
		}

		CMS.getInstance().getCache().getCSCache().put(p.getName().toLowerCase(), message);
		CMS.getInstance().getCache().getCSCache().put(message, p.getName().toLowerCase());
	}

	@EventHandler
	public void onCommandSpy(CommandSpyEvent e)
	{
		Player sender = e.getSender();
		String message = e.getMessage();
		boolean blocked = false;

		String spy = CMS.getInstance().getConfig().getString("Settings.chatFormatSpy");
		spy = spy.replace("%sender%", sender.getPlayer().getName());
		spy = spy.replace("%command%", message);

		for (User user : CMS.getInstance().getUsers())
		{
			if (user.isCommandSpy())
			{
				// Once set, blocked stays true for the rest of the loop, so the event is cancelled
				// at the first spying user.
				List<String> commands = CMS.getInstance().getConfig().getStringList("Settings.blocked-Commands");
				List<String> players = CMS.getInstance().getConfig().getStringList("Settings.blocked-Players");
				for (String s : commands)
				{
					if (message.contains(" "))
					{
						// Only the first word is compared, so "/TP Bob" matches a blocked entry
						// "tp" as "/tp".
						String cmd = message.toLowerCase().split(" ")[0];

						if (cmd.equals("/" + s.toLowerCase()))
						{
							blocked = true;
						}
					}
					else
					{
						String cmd = message.toLowerCase();
						if (cmd.equals("/" + s.toLowerCase()))
						{
							blocked = true;
						}
					}

				}
				for (String s : players)
				{
					String p = sender.getName().toLowerCase();
					if (p.equals(s.toLowerCase()))
					{
						blocked = true;
					}
				}

				if (blocked)
				{
					e.setCancelled(true);
					return;
				}
				ChatUtils.sendNoPrefixMessage(user.getPlayer(), ChatColor.translateAlternateColorCodes('&', spy));

			}
		}

	}

}
