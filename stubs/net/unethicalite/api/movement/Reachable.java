// Plain stand-in for the Unethicalite API (and the game behind it): not the real thing.
package net.unethicalite.api.movement;

import net.runelite.api.NPC;
import net.unethicalite.api.entities.Players;

public final class Reachable
{
	private Reachable()
	{
	}

	/** There is no collision map here: an NPC on the player's plane can be reached. */
	public static boolean isInteractable(NPC npc)
	{
		return npc.getWorldLocation().getPlane() == Players.getLocal().getWorldLocation().getPlane();
	}
}
