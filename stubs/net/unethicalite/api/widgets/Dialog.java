// Plain stand-in for the Unethicalite API (and the game behind it): not the real thing.
package net.unethicalite.api.widgets;

import java.util.function.Predicate;

import net.runelite.api.Client;
import net.unethicalite.client.Static;

/**
 * The open dialog of {@link Client}; what is done to it is recorded, and the dialog stays as it is.
 */
public final class Dialog
{
	private Dialog()
	{
	}

	private static Client client()
	{
		return Static.getClient();
	}

	public static boolean isOpen()
	{
		return client().dialogText != null || !client().dialogOptions.isEmpty() || client().enterInputOpen;
	}

	public static String getName()
	{
		return client().dialogName;
	}

	public static String getText()
	{
		return client().dialogText;
	}

	public static boolean canContinue()
	{
		return client().dialogText != null;
	}

	public static void continueSpace()
	{
		client().actions.add("Dialog: continue");
	}

	public static boolean hasOption(Predicate<String> filter)
	{
		return client().dialogOptions.stream().anyMatch(filter);
	}

	public static void chooseOption(Predicate<String> filter)
	{
		client().dialogOptions.stream().filter(filter).findFirst()
				.ifPresent(option -> client().actions.add("Dialog: choose " + option));
	}

	public static boolean isEnterInputOpen()
	{
		return client().enterInputOpen;
	}

	public static void enterAmount(int amount)
	{
		client().actions.add("Dialog: enter " + amount);
	}
}
