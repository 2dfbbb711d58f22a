/*
 * Sends a message to a player unchanged, with no prefix added.
 */
package me.commandspy.utils;

import org.bukkit.entity.Player;

public class ChatUtils
{

	public static void sendNoPrefixMessage(Player player, String message)
	{
		player.sendMessage(message);
	}

}
