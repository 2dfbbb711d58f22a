/*
 * A cancellable event that carries a player and a message. Listeners may set the cancelled flag,
 * and the code that fired the event can read it afterwards.
 */
package me.commandspy.event;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class CommandSpyEvent extends Event implements Cancellable
{

	/**
	 * One list for the whole class, because Bukkit finds handlers through the static
	 * getHandlerList.
	 */
	private static final HandlerList handlers = new HandlerList();

	private Player sender;

	private String message;

	private boolean cancelled;

	public CommandSpyEvent(Player sender, String message)
	{
		this.sender = sender;
		this.message = message;
	}

	public Player getSender()
	{
		return sender;
	}

	public String getMessage()
	{
		return message;
	}

	public boolean isCancelled()
	{
		return cancelled;
	}

	public void setCancelled(boolean cancelled)
	{
		this.cancelled = cancelled;
	}

	public HandlerList getHandlers()
	{
		return handlers;
	}

	public static HandlerList getHandlerList()
	{
		return handlers;
	}

}
