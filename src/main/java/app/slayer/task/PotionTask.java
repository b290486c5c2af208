/*
 * During a fight, drinks the first inventory item whose lowercased name contains "combat" whenever
 * strength is not boosted above its base level.
 */
package app.slayer.task;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import javax.inject.Inject;

import net.runelite.api.Item;
import net.runelite.api.Skill;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.game.Skills;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Drinking Potion")
public class PotionTask extends Task {
	@Inject
	public PotionTask() {
	}

	@Override
	public boolean run() {
		if (Players.getLocal().getInteracting() == null) {
			return false;
		}

		// Equal boosted and base levels count as unboosted and lead to a drink; with base 70 and
		// boosted 80 the step does nothing.
		if (Skills.getBoostedLevel(Skill.STRENGTH) > Skills.getLevel(Skill.STRENGTH)) {
			return false;
		}

		Item potion = Inventory.getFirst(i -> i.getName().toLowerCase().contains("combat"));
		if (potion == null) {
			return false;
		}

		potion.interact("Drink");
		return true;
	}
}
