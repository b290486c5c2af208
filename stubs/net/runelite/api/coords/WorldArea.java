// Plain stand-in for the RuneLite client API (and the game behind it): not the real thing.
package net.runelite.api.coords;

import lombok.Value;

import net.runelite.api.Locatable;

@Value
public class WorldArea
{
	int x;
	int y;
	int width;
	int height;
	int plane;

	public WorldPoint getCenter()
	{
		return new WorldPoint(x + width / 2, y + height / 2, plane);
	}

	public boolean contains(Locatable locatable)
	{
		WorldPoint point = locatable.getWorldLocation();
		return point.getPlane() == plane
				&& point.getX() >= x && point.getX() < x + width
				&& point.getY() >= y && point.getY() < y + height;
	}
}
