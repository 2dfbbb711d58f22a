/*
 * Toggles the command-spy flag of the player who runs the command and answers with the enabled or
 * disabled text from language.yml; a sender that is not a player gets the onlyPlayers text.
 */
package me.commandspy.command;

import java.io.File;

import me.commandspy.CMS;
import me.commandspy.user.User;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class CSCommand implements CommandExecutor
{

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
	{
		// Read from disk on every call, so edits to language.yml show on the next use.
		YamlConfiguration language = YamlConfiguration.loadConfiguration(new File(CMS.getInstance().getDataFolder(), "language.yml"));
		String key = "onlyPlayers";
		if (sender instanceof Player player)
		{
			// A new User starts with the flag false, so a player's first use turns spying on.
			User user = CMS.getInstance().getUserManager().loadUser(player);
			user.setCommandSpy(!user.isCommandSpy());
			key = user.isCommandSpy() ? "enabled" : "disabled";
		}
		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', language.getString(key)));
		return true;
	}

}
