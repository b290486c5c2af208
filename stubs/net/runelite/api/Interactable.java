// Plain stand-in for the RuneLite client API (and the game behind it): not the real thing.
package net.runelite.api;

import java.util.Arrays;

import net.unethicalite.client.Static;

/**
 * Something with a menu of actions. As in the game, unused action slots are null.
 * An interaction is recorded in {@link Client#actions} and has no other effect.
 */
public interface Interactable
{
	String getName();

	String[] getActions();

	default boolean hasAction(String... actions)
	{
		return Arrays.stream(actions).anyMatch(Arrays.asList(getActions())::contains);
	}

	default void interact(String... actions)
	{
		Static.getClient().actions.add(getName() + ": " + String.join(", ", actions));
	}
}
