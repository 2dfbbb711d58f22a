/*
 * Wraps a Bukkit player with a command-spy flag, which stays false until it is set.
 */
package me.commandspy.user;

import me.commandspy.CMS;

import org.bukkit.entity.Player;

public class User
{

	private Player player;

	private boolean commandSpy;

	public User(Player player)
	{
		this.player = player;
	}

	public Player getPlayer()
	{
		return player;
	}

	public boolean isCommandSpy()
	{
		return commandSpy;
	}

	public void setCommandSpy(boolean commandSpy)
	{
		this.commandSpy = commandSpy;
	}

	public void remove()
	{
		// Takes this object out of the plugin-wide collection, so getUsers() no longer returns it.
		CMS.getInstance().getUsers().remove(this);
	}

}
