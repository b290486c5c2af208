// Plain stand-in for the RuneLite client API (and the game behind it): not the real thing.
package net.runelite.api;

import lombok.Getter;
import lombok.Setter;

import net.runelite.api.coords.WorldPoint;

@Getter
@Setter
public class Player implements Locatable
{
	private WorldPoint worldLocation = new WorldPoint(3222, 3218, 0);
	private NPC interacting;
}
