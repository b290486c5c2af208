// Plain stand-in for the RuneLite client API (and the game behind it): not the real thing.
package net.runelite.api;

import lombok.Getter;

import net.runelite.api.coords.WorldPoint;

@Getter
public class TileItem extends Item implements Locatable
{
	private final WorldPoint worldLocation;

	public TileItem(int id, String name, WorldPoint worldLocation)
	{
		super(id, name, "Take");
		this.worldLocation = worldLocation;
	}
}
