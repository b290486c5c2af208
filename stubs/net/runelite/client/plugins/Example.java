// Plain stand-in for the client starting the plugin in a small game world: not the real thing.
package net.runelite.client.plugins;

import com.google.inject.Injector;

import gg.normetro.slayer.SquireSkipperPlugin;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import net.runelite.api.ChatMessageType;
import net.runelite.api.Client;
import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.Skill;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.ChatMessage;
import net.runelite.api.events.GameTick;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.ui.overlay.OverlayManager;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.unethicalite.client.Static;

/**
 * Runs the plugin for the game ticks given as the first argument (5 when none). When standard input
 * is not a terminal, each of its lines is posted as a game message before the next tick.
 */
public final class Example
{
	private Example()
	{
	}

	public static void main(String[] args) throws Exception
	{
		int ticks = args.length > 0 ? Integer.parseInt(args[0]) : 5;
		Client world = new Client();
		Static.setClient(world);
		world.levels.put(Skill.HITPOINTS, 40);
		world.varbits.put(4069, 3);
		world.equipment.put(EquipmentInventorySlot.WEAPON, new Item(1333, "Rune scimitar", "Wield"));
		world.inventory.add(new Item(379, "Lobster", "Eat"));
		world.inventory.add(new Item(379, "Lobster", "Eat"));
		world.inventory.add(new Item(4155, "Enchanted gem", "Check", "Log"));
		world.npcs.add(new NPC("Minotaur", new WorldPoint(1874, 5218, 0), "Attack"));
		world.npcs.add(new NPC("Minotaur", new WorldPoint(1877, 5220, 0), "Attack"));

		SquireSkipperPlugin plugin = new SquireSkipperPlugin();
		Injector injector = PluginManager.startPlugin(plugin);
		EventBus eventBus = injector.getInstance(EventBus.class);
		OverlayPanel overlay = injector.getInstance(OverlayManager.class).getOverlays().get(0);
		BufferedReader chat = System.console() == null ? new BufferedReader(new InputStreamReader(System.in)) : null;
		BufferedImage image = new BufferedImage(300, 200, BufferedImage.TYPE_INT_ARGB);

		// Each pass stands for one game tick: any chat line is posted before the tick event, then
		// the actions the stubs recorded are printed and cleared.
		for (int tick = 1; tick <= ticks; tick++)
		{
			String line = chat == null ? null : chat.readLine();
			if (line != null)
			{
				eventBus.post(new ChatMessage(ChatMessageType.GAMEMESSAGE, line));
			}
			eventBus.post(new GameTick());

			System.out.println("tick " + tick + ": current task " + plugin.getManager().getCurrentTask());
			world.actions.forEach(action -> System.out.println("  did  " + action));
			world.actions.clear();

			// A new image each tick, so the saved PNG shows only the last tick's overlay.
			image = new BufferedImage(300, 200, BufferedImage.TYPE_INT_ARGB);
			Graphics2D graphics = image.createGraphics();
			if (overlay.render(graphics) != null)
			{
				overlay.getLines().forEach(l -> System.out.println("  overlay | " + l));
			}
			graphics.dispose();
		}

		Path png = Path.of("target", "overlay.png");
		Files.createDirectories(png.getParent());
		ImageIO.write(image, "png", png.toFile());
		System.out.println("overlay saved as " + png);
		PluginManager.stopPlugin(plugin, injector);
	}
}
