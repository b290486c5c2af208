// Plain stand-in for the Unethicalite API (and the game behind it): not the real thing.
package net.unethicalite.api.widgets;

import net.runelite.api.Client;
import net.runelite.api.Skill;
import net.unethicalite.api.game.Skills;
import net.unethicalite.client.Static;

public final class Prayers
{
	private Prayers()
	{
	}

	public static int getPoints()
	{
		return Skills.getBoostedLevel(Skill.PRAYER);
	}

	public static boolean isQuickPrayerEnabled()
	{
		return Static.getClient().quickPrayer;
	}

	public static void toggleQuickPrayer(boolean enabled)
	{
		Client client = Static.getClient();
		client.quickPrayer = enabled;
		client.actions.add("Quick prayer " + (enabled ? "on" : "off"));
	}
}
