/*
 * Loads a user record when a player joins and removes it when they quit, skipping removal if no
 * user exists for that name.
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

		CMS.getInstance().getUserManager().loadUser(p);

	}

	@EventHandler
	public void onQuit(PlayerQuitEvent e)
	{
		Player p = e.getPlayer();
		if (!CMS.getInstance().userExists(p.getName()))
		{
			return;
		}
		User user = CMS.getInstance().getUser(p);
		user.remove();

	}
}
