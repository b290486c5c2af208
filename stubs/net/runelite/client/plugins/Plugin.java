// Plain stand-in for the RuneLite client: not the real thing.
package net.runelite.client.plugins;

import com.google.inject.Binder;
import com.google.inject.Module;

import org.pf4j.ExtensionPoint;

/**
 * A plugin is a pf4j extension that the client loads, and a Guice module that it installs, so its
 * @Provides methods bind.
 */
public abstract class Plugin implements Module, ExtensionPoint
{
	@Override
	public void configure(Binder binder)
	{
	}

	protected void startUp() throws Exception
	{
	}

	protected void shutDown() throws Exception
	{
	}
}
