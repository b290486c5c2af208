// Plain stand-in for the Unethicalite API (and the game behind it): not the real thing.
package net.unethicalite.api.movement;

import net.runelite.api.Client;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.client.Static;

public final class Movement
{
	private Movement()
	{
	}

	/** Walking here ends at once, so the player is never still on the way and may always walk. */
	public static boolean shouldWalk()
	{
		return true;
	}

	/** Records the walk and puts the player at its end. */
	public static void walkTo(WorldPoint destination)
	{
		Static.getClient().actions.add("Walk to " + destination);
		Players.getLocal().setWorldLocation(destination);
	}

	public static int getRunEnergy()
	{
		return Static.getClient().runEnergy;
	}

	public static boolean isRunEnabled()
	{
		return Static.getClient().runEnabled;
	}

	public static boolean isStaminaBoosted()
	{
		return Static.getClient().staminaBoosted;
	}

	public static void toggleRun()
	{
		Client client = Static.getClient();
		client.runEnabled = !client.runEnabled;
		client.actions.add("Run " + (client.runEnabled ? "on" : "off"));
	}
}
