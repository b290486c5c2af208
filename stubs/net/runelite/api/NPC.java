// Plain stand-in for the RuneLite client API (and the game behind it): not the real thing.
package net.runelite.api;

import java.util.Arrays;

import lombok.Getter;
import lombok.Setter;

import net.runelite.api.coords.WorldPoint;

@Getter
public class NPC implements Interactable, Locatable
{
	private final String name;
	private final WorldPoint worldLocation;
	private final String[] actions;
	@Setter
	private boolean dead;

	public NPC(String name, WorldPoint worldLocation, String... actions)
	{
		this.name = name;
		this.worldLocation = worldLocation;
		this.actions = Arrays.copyOf(actions, 5);
	}
}
