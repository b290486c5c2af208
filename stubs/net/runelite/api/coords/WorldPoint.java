// Plain stand-in for the RuneLite client API (and the game behind it): not the real thing.
package net.runelite.api.coords;

import lombok.Value;

import net.runelite.api.Locatable;

@Value
public class WorldPoint implements Locatable
{
	int x;
	int y;
	int plane;

	@Override
	public WorldPoint getWorldLocation()
	{
		return this;
	}

	/** Tiles to the other, either way counted as one step; unreachable on another plane. */
	public int distanceTo(Locatable other)
	{
		WorldPoint point = other.getWorldLocation();
		if (point.plane != plane)
		{
			return Integer.MAX_VALUE;
		}
		return Math.max(Math.abs(point.x - x), Math.abs(point.y - y));
	}
}
