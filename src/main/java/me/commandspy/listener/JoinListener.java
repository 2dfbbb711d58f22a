/*
 * Loads a user record when a player joins and removes it on quit if one is tracked under that
 * name.
 */
package me.commandspy.listener;

import me.commandspy.CMS;
import me.commandspy.user.User;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class JoinListener implements Listener
{
	@EventHandler
	public void onJoin(PlayerJoinEvent e)
	{
		Player p = e.getPlayer();

		User user = CMS.getInstance().getUserManager().loadUser(p);
		user.getName();

	}

	@EventHandler
	public void Quit(PlayerQuitEvent e)
	{
		Player p = e.getPlayer();
		// Players with no tracked user are skipped, since getUser would return null.
		if (!CMS.getInstance().userExists(p.getName()))
		{
			return;
		}
		User user = CMS.getInstance().getUser(p);
		user.remove();

	}
}
