// Plain stand-in for the RuneLite client: not the real thing.
package net.runelite.client.plugins;

import com.google.inject.Guice;
import com.google.inject.Injector;

import net.runelite.client.eventbus.EventBus;

/**
 * The client's part in running a plugin: its injector, its place on the event bus, its start and stop.
 */
public final class PluginManager
{
	private PluginManager()
	{
	}

	@SuppressWarnings("unchecked")
	public static Injector startPlugin(Plugin plugin) throws Exception
	{
		Injector injector = Guice.createInjector(binder ->
		{
			binder.bind((Class<Plugin>) plugin.getClass()).toInstance(plugin);
			binder.install(plugin);
		});
		injector.getInstance(EventBus.class).register(plugin);
		plugin.startUp();
		return injector;
	}

	public static void stopPlugin(Plugin plugin, Injector injector) throws Exception
	{
		plugin.shutDown();
		injector.getInstance(EventBus.class).unregister(plugin);
	}
}
