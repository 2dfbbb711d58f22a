/*
 * Finds the player's registered user, or adds a new one and returns what addUser gives back.
 */
package me.commandspy.user;

import me.commandspy.CMS;

import org.bukkit.entity.Player;

public class UserManager
{

	public User loadUser(Player player)
	{
		User user = CMS.getInstance().getUser(player);
		if (user == null)
		{
			user = CMS.getInstance().addUser(new User(player));
		}
		return user;
	}

}
