// Plain stand-in for the Unethicalite API (and the game behind it): not the real thing.
package net.unethicalite.api.entities;

import net.runelite.api.Player;
import net.unethicalite.client.Static;

public final class Players
{
	private Players()
	{
	}

	public static Player getLocal()
	{
		return Static.getClient().localPlayer;
	}
}
