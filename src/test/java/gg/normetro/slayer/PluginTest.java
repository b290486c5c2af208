/*
 * Tests the plugin end to end through Game: what startup records and forceStop resets, how the
 * task loop orders, blocks and sleeps, what the overlay shows, two helpers, and MonsterGroup
 * lookup.
 */
package gg.normetro.slayer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.slayer.task.MonsterGroup;
import app.slayer.task.TaskMaster;

import gg.normetro.slayer.overlay.SkipperOverlay;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import net.runelite.api.ChatMessageType;
import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.Skill;
import net.runelite.api.TileItem;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.ChatMessage;

import org.junit.jupiter.api.Test;

class PluginTest
{
	@Test
	void startRecordsWeaponAddsOverlayAndRegistersTasksUntilForceStop() throws Exception
	{
		Game game = new Game();
		game.world.inventory.add(new Item(4155, "Enchanted gem", "Check"));
		game.start();
		assertEquals(1333, game.plugin.getWeaponId());
		assertEquals(1, game.overlays().size());
		// The first tick acts on the wielded scimitar with no action given, which
		// Interactable.interact joins into "Rune scimitar: ".
		assertEquals(List.of("Rune scimitar: "), game.tick(1));

		PrintStream err = System.err;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		// System.err is swapped to capture the plugin's chat output and is put back in the finally
		// block.
		System.setErr(new PrintStream(log, true));
		try
		{
			game.post(new ChatMessage(ChatMessageType.GAMEMESSAGE, "heard while running"));
			// Set to a nonzero value so the check below shows that forceStop resets the streak to
			// 0.
			game.plugin.setSkipStreak(5);
			game.plugin.forceStop();
			game.post(new ChatMessage(ChatMessageType.GAMEMESSAGE, "heard after the stop"));
		}
		finally
		{
			System.setErr(err);
		}
		assertTrue(log.toString().contains("heard while running"));
		// Nothing after the stop is written, because stopping unregisters the tasks and the later
		// message reaches no listener.
		assertFalse(log.toString().contains("heard after the stop"));

		// The manager's running flag is off, so three more ticks record nothing.
		assertEquals(List.of(), game.tick(3));
		assertEquals(0, game.overlays().size());
		assertEquals(0, game.plugin.getSkipStreak());

		Game bare = new Game();
		bare.world.equipment.clear();
		bare.start();
		assertEquals(-1, bare.plugin.getWeaponId());
	}

	@Test
	void loopRunsByPriorityStopsAtBlockingTaskAndSleeps() throws Exception
	{
		Game game = new Game();
		// Ten hitpoints with food in the inventory would make eating act, so the first tick proves
		// that the task check runs ahead of it.
		game.world.levels.put(Skill.HITPOINTS, 10);
		game.world.inventory.add(new Item(379, "Lobster", "Eat"));
		game.start();

		// checking the task outranks eating, and blocks the rest of the tick
		assertEquals(List.of("Rune scimitar: "), game.tick(1));
		assertEquals("Checking for Task", game.plugin.getManager().getCurrentTask());

		// non-blocking tasks all run, in the plugin's order
		game.plugin.setTaskFinished(true);
		game.world.levels.put(Skill.HITPOINTS, 40);
		game.world.equipment.clear();
		game.world.inventory.add(Game.WEAPON);
		game.world.tileItems.add(new TileItem(526, "Bones", new WorldPoint(3223, 3218, 0)));
		// Gear and loot share a priority and neither blocks, so both act in the plugin's order and
		// the current task ends as the later one, Looting.
		assertEquals(List.of("Rune scimitar: Wield", "Bones: Take"), game.tick(1));
		assertEquals("Looting", game.plugin.getManager().getCurrentTask());

		// hunting outranks both, and sleeps two ticks after asking the master
		game.set("huntTask", true);
		game.set("taskMaster", TaskMaster.TURAEL);
		game.world.localPlayer.setWorldLocation(TaskMaster.TURAEL.getLocation());
		game.world.npcs.add(new NPC("Turael", TaskMaster.TURAEL.getLocation(), "Talk-to", "Assignment"));
		// The interaction was given a single null action, which prints as "null". The gear and
		// loot work that is still pending stays undone, so hunting blocks the rest of the tick.
		assertEquals(List.of("Turael: null"), game.tick(1));
		assertEquals("Getting Hunting Task", game.plugin.getManager().getCurrentTask());
		// The two skipped ticks record nothing; the fourth tick acts again.
		assertEquals(List.of(), game.tick(2));
		assertEquals(List.of("Turael: null"), game.tick(1));
	}

	@Test
	void overlayShowsFiguresAndNothingWhenPaintIsDisabled() throws Exception
	{
		Game game = new Game().start();
		SkipperOverlay overlay = game.overlay();
		BufferedImage image = new BufferedImage(300, 200, BufferedImage.TYPE_INT_ARGB);

		game.world.varbits.put(4069, 7);
		game.plugin.setCurrentTask(MonsterGroup.MINOTAURS);
		game.tick(1);
		game.plugin.setPending(true);
		game.plugin.setSkipStreak(4);
		Thread.sleep(5);
		assertTrue(overlay.render(image.createGraphics()).height > 0);
		List<String> lines = overlay.getLines();
		assertTrue(lines.get(1).matches(" \\d\\d:\\d\\d:\\d\\d"));
		assertEquals(List.of(" Attacking", " MINOTAURS", " true", " 4"), lines.subList(3, 7));
		assertTrue(Long.parseLong(lines.get(7).trim()) > 0);
		// The value set on varbit 4069 shows as the last line.
		assertEquals(" 7", lines.get(8));

		game.plugin.setCurrentTask(null);
		overlay.render(image.createGraphics());
		// Without a current task the overlay drops two lines, leaving 7.
		assertEquals(7, overlay.getLines().size());

		game.plugin.setPaintDisabled(true);
		assertNull(overlay.render(image.createGraphics()));
	}

	@Test
	void helpers() throws Exception
	{
		Game game = new Game().start();
		assertTrue(game.plugin.endsInNine(29));
		assertFalse(game.plugin.endsInNine(393));
		assertEquals("Bones", SquireSkipperPlugin.trimLastChar("Bones."));

		assertEquals(0, game.overlay().perHour(0));
		Thread.sleep(50);
		long perHour = game.overlay().perHour(1);
		// One event in 50 ms scales to 3,600,000 / 50 = 72,000 per hour, and a longer elapsed time
		// can only give less, hence the upper bound.
		assertTrue(perHour > 0 && perHour <= 72_000, String.valueOf(perHour));
	}

	@Test
	void monsterGroupsByNameAndWornGear()
	{
		Game game = new Game();
		assertEquals(MonsterGroup.MINOTAURS, MonsterGroup.fromName("miNotaurs"));
		assertNull(MonsterGroup.fromName("dragons"));

		// MINOTAURS needs no items, and allMatch over an empty list is true; BANSHEES needs 4166
		// and is not ready until it is worn.
		assertTrue(MonsterGroup.MINOTAURS.isReady());
		assertFalse(MonsterGroup.BANSHEES.isReady());
		game.world.equipment.put(EquipmentInventorySlot.HEAD, new Item(4166, "Earmuffs", "Wear"));
		assertTrue(MonsterGroup.BANSHEES.isReady());
	}
}
