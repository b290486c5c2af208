// Plain stand-in for the Unethicalite API (and the game behind it): not the real thing.
package net.unethicalite.client;

import net.runelite.api.Client;

public final class Static
{
	private static Client client = new Client();

	private Static()
	{
	}

	public static Client getClient()
	{
		return client;
	}

	/** Puts a new game world in place, as the example and the tests do. */
	public static void setClient(Client newClient)
	{
		client = newClient;
	}
}
