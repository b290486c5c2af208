// Plain stand-in for the RuneLite client API (and the game behind it): not the real thing.
package net.runelite.api;

import java.util.Arrays;

import lombok.Getter;

@Getter
public class Item implements Interactable
{
	private final int id;
	private final String name;
	private final String[] actions;

	public Item(int id, String name, String... actions)
	{
		this.id = id;
		this.name = name;
		this.actions = Arrays.copyOf(actions, 5);
	}
}
