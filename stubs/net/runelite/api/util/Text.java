// Plain stand-in for the RuneLite client API (and the game behind it): not the real thing.
package net.runelite.api.util;

public final class Text
{
	private Text()
	{
	}

	/** Removes the colour and image tags of a chat line. */
	public static String removeTags(String text)
	{
		return text.replaceAll("<[^>]*>", "");
	}
}
