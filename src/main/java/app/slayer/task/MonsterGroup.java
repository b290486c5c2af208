package app.slayer.task;

import java.util.Arrays;
import java.util.List;

import lombok.Getter;

import net.runelite.api.coords.WorldArea;
import net.unethicalite.api.items.Equipment;

/**
 * Turael's assignments that the plugin can fight, with where to fight them and what to wear.
 */
@Getter
public enum MonsterGroup {
	BANSHEES("Banshees", "Banshee", new WorldArea(3432, 3537, 16, 14, 0), 4166),
	CAVE_BUGS("Cave bugs", "Cave bug", new WorldArea(3146, 9570, 12, 12, 0)),
	COWS("Cows", "Cow", new WorldArea(3253, 3255, 12, 43, 0)),
	GOBLINS("Goblins", "Goblin", new WorldArea(3243, 3226, 14, 26, 0)),
	MINOTAURS("Minotaurs", "Minotaur", new WorldArea(1868, 5212, 14, 14, 0));

	private final String name;
	private final String npcName;
	private final WorldArea area;
	private final List<Integer> itemIds;

	MonsterGroup(String name, String npcName, WorldArea area, Integer... itemIds) {
		this.name = name;
		this.npcName = npcName;
		this.area = area;
		this.itemIds = Arrays.asList(itemIds);
	}

	/**
	 * @return true when every item the task needs is worn
	 */
	public boolean isReady() {
		return itemIds.stream().allMatch(id -> Equipment.contains(id));
	}

	public static MonsterGroup fromName(String name) {
		return Arrays.stream(values())
				.filter(group -> group.getName().equalsIgnoreCase(name))
				.findFirst()
				.orElse(null);
	}
}
