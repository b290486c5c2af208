// Plain stand-in for the Unethicalite API (and the game behind it): not the real thing.
package net.unethicalite.api.entities;

import java.util.Comparator;
import java.util.function.Predicate;

import net.runelite.api.NPC;
import net.unethicalite.client.Static;

public final class NPCs
{
	private NPCs()
	{
	}

	public static NPC getNearest(Predicate<NPC> filter)
	{
		return Static.getClient().npcs.stream()
				.filter(filter)
				.min(Comparator.comparingInt(n -> n.getWorldLocation().distanceTo(Players.getLocal())))
				.orElse(null);
	}
}
