// Plain stand-in for the RuneLite client API (and the game behind it): not the real thing.
package net.runelite.api;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The client with its game world as plain state, set by the example and the tests.
 */
public class Client
{
	public final Map<Integer, Integer> varbits = new HashMap<>();
	public final List<Item> inventory = new ArrayList<>();
	public final Map<EquipmentInventorySlot, Item> equipment = new EnumMap<>(EquipmentInventorySlot.class);
	public final List<NPC> npcs = new ArrayList<>();
	public final List<TileItem> tileItems = new ArrayList<>();
	public final Map<Skill, Integer> levels = new EnumMap<>(Skill.class);
	public final Map<Skill, Integer> boostedLevels = new EnumMap<>(Skill.class);
	public final Player localPlayer = new Player();
	public int runEnergy = 100;
	public boolean runEnabled;
	public boolean staminaBoosted;
	public boolean poisoned;
	public boolean quickPrayer;
	/** An open dialog: its speaker, its text (null when none is open), its options and an amount input. */
	public String dialogName;
	public String dialogText;
	public final List<String> dialogOptions = new ArrayList<>();
	public boolean enterInputOpen;
	/** What was done in the world, in order: interactions, walking, toggles. */
	public final List<String> actions = new ArrayList<>();

	public int getVarbitValue(int varbit)
	{
		return varbits.getOrDefault(varbit, 0);
	}
}
