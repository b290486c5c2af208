/*
 * Escape step: at or below the configured eat threshold with none of the configured food left, it
 * breaks the first inventory item offering "Break" and then stops the whole plugin.
 */
package app.slayer.task;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.slayer.SquireSkipperConfig;
import gg.normetro.slayer.SquireSkipperPlugin;

import javax.inject.Inject;

import net.runelite.api.Item;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Teleporting")
public class TeleportTask extends Task {
	private final SquireSkipperPlugin plugin;
	private final SquireSkipperConfig config;

	@Inject
	public TeleportTask(SquireSkipperPlugin plugin, SquireSkipperConfig config) {
		this.plugin = plugin;
		this.config = config;
	}

	@Override
	public boolean run() {
		if (Combat.getCurrentHealth() > config.eatHP() || Inventory.contains(config.foodID())) {
			return false;
		}

		Item tablet = Inventory.getFirst(i -> i.hasAction("Break"));
		if (tablet == null) {
			return false;
		}

		tablet.interact("Break");
		// forceStop clears the manager's running flag, so the loop ends before any later task this
		// tick and every later tick does nothing.
		plugin.forceStop();
		return true;
	}
}
