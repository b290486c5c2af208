/*
 * Test harness around one plugin instance. The constructor builds a Client world and installs it
 * as the static client before anything starts; start boots the plugin through PluginManager and
 * keeps its injector; tick posts GameTick events and returns the actions the world recorded. Tests
 * change world fields between ticks.
 */
package gg.normetro.slayer;

import com.google.inject.Injector;

import gg.normetro.slayer.overlay.SkipperOverlay;

import java.util.ArrayList;
import java.util.List;

import net.runelite.api.Client;
import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.Item;
import net.runelite.api.Skill;
import net.runelite.api.events.GameTick;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.plugins.PluginManager;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.client.Static;

/**
 * The plugin in the stand-in client, started as the example starts it, with a wielded weapon and 40 hitpoints.
 */
class Game
{
	static final Item WEAPON = new Item(1333, "Rune scimitar", "Wield");

	final Client world = new Client();
	final SquireSkipperPlugin plugin = new SquireSkipperPlugin();
	Injector injector;

	Game()
	{
		// Interactions record into whichever client is static, so each new Game redirects
		// recording to its own world.
		Static.setClient(world);
		world.levels.put(Skill.HITPOINTS, 40);
		world.equipment.put(EquipmentInventorySlot.WEAPON, WEAPON);
	}

	Game start() throws Exception
	{
		injector = PluginManager.startPlugin(plugin);
		return this;
	}

	/** Posts game ticks; returns what was done in the world during them. */
	List<String> tick(int ticks)
	{
		// Cleared first so the returned list holds only these ticks, and copied so that later
		// clears leave it unchanged.
		world.actions.clear();
		for (int i = 0; i < ticks; i++)
		{
			post(new GameTick());
		}
		return new ArrayList<>(world.actions);
	}

	void post(Object event)
	{
		injector.getInstance(EventBus.class).post(event);
	}

	void set(String key, Object value)
	{
		// Stored as "squireskipper.<key>", which the config proxy answers before falling back to
		// the item's default.
		injector.getInstance(ConfigManager.class).setConfiguration("squireskipper", key, value);
	}

	List<?> overlays()
	{
		return injector.getInstance(OverlayManager.class).getOverlays();
	}

	SkipperOverlay overlay()
	{
		// Assumes the plugin's overlay is the first one registered; startup adds exactly one.
		return (SkipperOverlay) overlays().get(0);
	}
}
