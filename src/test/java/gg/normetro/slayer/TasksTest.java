/*
 * Tests each task step alone through Game, with assertions on the actions recorded per tick.
 * game() marks the last task finished so the task check stays quiet and lower steps can act.
 */
package gg.normetro.slayer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.slayer.task.MonsterGroup;
import app.slayer.task.TaskMaster;

import java.util.List;

import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.Skill;
import net.runelite.api.TileItem;
import net.runelite.api.coords.WorldPoint;

import org.junit.jupiter.api.Test;

class TasksTest
{
	/**
	 * Id 379 matches the default foodID, so this item counts as the configured food.
	 */
	private static final Item LOBSTER = new Item(379, "Lobster", "Eat");

	/** Started, with the task check quiet: the last task is finished. */
	private static Game game() throws Exception
	{
		Game game = new Game().start();
		game.plugin.setTaskFinished(true);
		return game;
	}

	@Test
	void checkTaskCopiesRemainingTasksAndUsesTheGem() throws Exception
	{
		// A plain start keeps the task check active. With no weapon wielded it uses the gem, and
		// the value on varbit 4069 is copied into remainingTasks.
		Game game = new Game().start();
		game.world.varbits.put(4069, 12);
		game.world.equipment.clear();
		game.world.inventory.add(new Item(4155, "Enchanted gem", "Check"));
		assertEquals(List.of("Enchanted gem: null"), game.tick(1));
		assertEquals(12, game.plugin.getRemainingTasks());
	}

	@Test
	void eatsAtOrBelowEatHp() throws Exception
	{
		Game game = game();
		game.world.inventory.add(LOBSTER);
		game.world.boostedLevels.put(Skill.HITPOINTS, 21);
		// 21 is above the default eatHP of 20, so nothing happens; at 20 the food is eaten.
		assertEquals(List.of(), game.tick(1));
		game.world.boostedLevels.put(Skill.HITPOINTS, 20);
		assertEquals(List.of("Lobster: null"), game.tick(1));
	}

	@Test
	void attackRunsWearsWalksRewieldsAndAttacks() throws Exception
	{
		Game game = game();
		MonsterGroup banshees = MonsterGroup.BANSHEES;
		Item earmuffs = new Item(4166, "Earmuffs", "Wear");
		game.plugin.setCurrentTask(banshees);
		game.world.inventory.add(earmuffs);
		// Run is off in a fresh Client, so the first tick only turns it on. The next tick wears
		// the carried earmuffs, recorded with a null action followed by an empty one.
		assertEquals(List.of("Run on"), game.tick(1));
		assertEquals(List.of("Earmuffs: null, "), game.tick(1));

		game.world.inventory.clear();
		game.world.equipment.put(EquipmentInventorySlot.HEAD, earmuffs);
		// The player starts at 3222, 3218, outside the banshee area, so it walks to the center:
		// 3432 + 16 / 2 = 3440 and 3537 + 14 / 2 = 3544, on plane 0.
		assertEquals(List.of("Walk to " + banshees.getArea().getCenter()), game.tick(1));

		WorldPoint center = banshees.getArea().getCenter();
		NPC dead = new NPC("Banshee", center, "Attack");
		dead.setDead(true);
		game.world.npcs.add(dead);
		game.world.npcs.add(new NPC("Banshee", new WorldPoint(center.getX() + 2, center.getY(), 0), "Attack"));
		game.world.equipment.put(EquipmentInventorySlot.WEAPON, new Item(4151, "Abyssal whip", "Wield"));
		// The dead banshee is passed over for the live one two tiles east. With no scimitar in the
		// inventory the whip stays on and the attack goes ahead.
		assertEquals(List.of("Banshee: "), game.tick(1));
		game.world.inventory.add(Game.WEAPON);
		// Once the recorded weapon is carried, re-wielding it takes the tick instead of the
		// attack.
		assertEquals(List.of("Rune scimitar: null"), game.tick(1));

		game.world.equipment.put(EquipmentInventorySlot.WEAPON, Game.WEAPON);
		assertEquals(List.of("Banshee: "), game.tick(1));
		game.world.npcs.remove(1);
		assertEquals(List.of(), game.tick(1));
	}

	@Test
	void huntingWalksToTheConfiguredMasterOnlyWhenOn() throws Exception
	{
		Game game = game();
		assertEquals(List.of(), game.tick(1));
		game.set("huntTask", true);
		// With hunting on and no master chosen it walks to the default DURADEL tile; choosing
		// NIEVE changes the target on the next tick.
		assertEquals(List.of("Walk to " + TaskMaster.DURADEL.getLocation()), game.tick(1));
		game.set("taskMaster", TaskMaster.NIEVE);
		assertEquals(List.of("Walk to " + TaskMaster.NIEVE.getLocation()), game.tick(1));
	}

	@Test
	void gearWieldsTheRecordedWeaponWithoutATask() throws Exception
	{
		Game game = game();
		game.world.inventory.add(Game.WEAPON);
		assertEquals(List.of(), game.tick(1));
		game.world.equipment.put(EquipmentInventorySlot.WEAPON, new Item(4151, "Abyssal whip", "Wield"));
		assertEquals(List.of("Rune scimitar: Wield"), game.tick(1));
	}

	@Test
	void potionAndPrayerWhileFighting() throws Exception
	{
		Game game = game();
		game.world.levels.put(Skill.STRENGTH, 70);
		game.world.inventory.add(new Item(12695, "Super combat potion(4)", "Drink"));
		game.world.localPlayer.setInteracting(new NPC("Cow", new WorldPoint(3223, 3218, 0), "Attack"));
		// Base strength 70 and a fight under way: the potion is drunk, then quick prayer goes on
		// in the same tick.
		assertEquals(List.of("Super combat potion(4): Drink", "Quick prayer on"), game.tick(1));

		game.world.boostedLevels.put(Skill.STRENGTH, 80);
		// A boosted 80 above the base 70 stops the drinking, and quick prayer is already on.
		assertEquals(List.of(), game.tick(1));

		game.world.localPlayer.setInteracting(null);
		assertEquals(List.of("Quick prayer off"), game.tick(1));

		game.world.boostedLevels.put(Skill.PRAYER, 0);
		game.world.localPlayer.setInteracting(new NPC("Cow", new WorldPoint(3223, 3218, 0), "Attack"));
		// With zero prayer points a new fight switches nothing on.
		assertEquals(List.of(), game.tick(1));
	}

	@Test
	void lootsBonesOutOfAFightWithRoom() throws Exception
	{
		Game game = game();
		game.world.boostedLevels.put(Skill.PRAYER, 0);
		game.world.tileItems.add(new TileItem(526, "Bones", new WorldPoint(3223, 3218, 0)));
		game.world.localPlayer.setInteracting(new NPC("Cow", new WorldPoint(3223, 3219, 0), "Attack"));
		assertEquals(List.of(), game.tick(1));
		game.world.localPlayer.setInteracting(null);
		assertEquals(List.of("Bones: Take"), game.tick(1));
		for (int i = 0; i < 28; i++)
		{
			game.world.inventory.add(new Item(995, "Coins"));
		}
		// After 28 coins are added the step no longer loots.
		assertEquals(List.of(), game.tick(1));
	}

	@Test
	void teleportsAndStopsWhenLowWithoutFood() throws Exception
	{
		Game game = game();
		game.world.boostedLevels.put(Skill.HITPOINTS, 10);
		game.world.inventory.add(LOBSTER);
		game.world.inventory.add(new Item(8007, "Varrock teleport", "Break"));
		// Food is still carried, so eating acts and the teleport waits.
		assertEquals(List.of("Lobster: null"), game.tick(1));

		game.world.inventory.remove(LOBSTER);
		// Three ticks give a single Break, because forceStop halts the loop; the overlay is
		// removed as well.
		assertEquals(List.of("Varrock teleport: Break"), game.tick(3));
		assertTrue(game.overlays().isEmpty());
	}
}
