// Plain stand-in for the Unethicalite API (and the game behind it): not the real thing.
package net.unethicalite.api.entities;

import java.util.Arrays;
import java.util.Comparator;

import net.runelite.api.TileItem;
import net.unethicalite.client.Static;

public final class TileItems
{
	private TileItems()
	{
	}

	public static TileItem getNearest(String... names)
	{
		return Static.getClient().tileItems.stream()
				.filter(i -> Arrays.asList(names).contains(i.getName()))
				.min(Comparator.comparingInt(i -> i.getWorldLocation().distanceTo(Players.getLocal())))
				.orElse(null);
	}
}
