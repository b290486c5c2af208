// Plain stand-in for the Unethicalite API (and the game behind it): not the real thing.
package net.unethicalite.api.game;

import java.util.function.Predicate;

import net.runelite.api.NPC;
import net.runelite.api.Skill;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.client.Static;

public final class Combat
{
	private Combat()
	{
	}

	public static int getCurrentHealth()
	{
		return Skills.getBoostedLevel(Skill.HITPOINTS);
	}

	public static boolean isPoisoned()
	{
		return Static.getClient().poisoned;
	}

	/** The nearest NPC that the filter takes. */
	public static NPC getAttackableNPC(Predicate<NPC> filter)
	{
		return NPCs.getNearest(filter);
	}
}
