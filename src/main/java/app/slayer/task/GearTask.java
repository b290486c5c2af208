/*
 * Puts the plugin's recorded weapon back in the weapon slot between monster tasks. When no task is
 * set and the slot holds anything else or nothing, the first carried item with that id gets a
 * Wield click. Returning true only on that click lets the task manager record "Equipping Gear".
 */
package app.slayer.task;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.slayer.SquireSkipperPlugin;

import javax.inject.Inject;

import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.Item;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Equipping Gear")
public class GearTask extends Task {
	private final SquireSkipperPlugin plugin;

	@Inject
	public GearTask(SquireSkipperPlugin plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean run() {
		if (plugin.getCurrentTask() != null) {
			return false;
		}

		Item wielded = Equipment.fromSlot(EquipmentInventorySlot.WEAPON);
		if (wielded != null && wielded.getId() == plugin.getWeaponId()) {
			return false;
		}

		Item weapon = Inventory.getFirst(plugin.getWeaponId());
		if (weapon == null) {
			return false;
		}

		weapon.interact("Wield");
		return true;
	}
}
