// Bukkit stand-in.
package org.bukkit.event.player;

/**
 * Not cancellable and its message is fixed, unlike Bukkit's event.
 */
public record PlayerCommandPreprocessEvent(org.bukkit.entity.Player getPlayer, String getMessage)
{
}
