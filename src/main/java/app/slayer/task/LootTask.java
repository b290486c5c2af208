/*
 * Clicks Take on the nearest ground item named "Bones", but only while the local player is
 * interacting with nothing and the inventory still has room. Otherwise it returns false and leaves
 * the tick to other tasks.
 */
package app.slayer.task;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import javax.inject.Inject;

import net.runelite.api.TileItem;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileItems;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Looting")
public class LootTask extends Task {
	@Inject
	public LootTask() {
	}

	@Override
	public boolean run() {
		if (Players.getLocal().getInteracting() != null || Inventory.isFull()) {
			return false;
		}

		TileItem bones = TileItems.getNearest("Bones");
		if (bones == null) {
			return false;
		}

		bones.interact("Take");
		return true;
	}
}
