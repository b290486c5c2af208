// Plain stand-in for the Unethicalite API (and the game behind it): not the real thing.
package net.unethicalite.api.items;

import java.util.Arrays;
import java.util.function.Predicate;

import net.runelite.api.Item;
import net.unethicalite.client.Static;

public final class Inventory
{
	private Inventory()
	{
	}

	public static Item getFirst(Predicate<Item> filter)
	{
		return Static.getClient().inventory.stream().filter(filter).findFirst().orElse(null);
	}

	public static Item getFirst(int... ids)
	{
		return getFirst(i -> Arrays.stream(ids).anyMatch(id -> id == i.getId()));
	}

	public static Item getFirst(String... names)
	{
		return getFirst(i -> Arrays.asList(names).contains(i.getName()));
	}

	public static boolean contains(Predicate<Item> filter)
	{
		return getFirst(filter) != null;
	}

	public static boolean contains(int... ids)
	{
		return getFirst(ids) != null;
	}

	public static boolean contains(String... names)
	{
		return getFirst(names) != null;
	}

	public static boolean isFull()
	{
		// Each list entry counts as one occupied slot, so the inventory is full at 28 entries.
		return Static.getClient().inventory.size() >= 28;
	}
}
