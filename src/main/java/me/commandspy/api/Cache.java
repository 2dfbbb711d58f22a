/*
 * Keeps one mutable string-to-string map, handed out directly by getCSCache and emptied by
 * unloadCache.
 */
package me.commandspy.api;

import java.util.HashMap;
import java.util.Map;

public class Cache
{

	private Map<String, String> csCache = new HashMap<>();

	public Map<String, String> getCSCache()
	{
		return csCache;
	}

	public void unloadCache()
	{
		csCache.clear();
	}

}
