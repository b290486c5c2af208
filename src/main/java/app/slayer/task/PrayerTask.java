/*
 * Keeps quick prayer in step with combat: on while the player is interacting with something and
 * has prayer points, off once the interaction ends, with at most one toggle per tick.
 */
package app.slayer.task;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import javax.inject.Inject;

import net.unethicalite.api.entities.Players;
import net.unethicalite.api.widgets.Prayers;

@TaskDesc(name = "Praying")
public class PrayerTask extends Task {
	@Inject
	public PrayerTask() {
	}

	@Override
	public boolean run() {
		boolean fighting = Players.getLocal().getInteracting() != null;

		if (fighting && Prayers.getPoints() > 0 && !Prayers.isQuickPrayerEnabled()) {
			Prayers.toggleQuickPrayer(true);
			return true;
		}

		if (!fighting && Prayers.isQuickPrayerEnabled()) {
			Prayers.toggleQuickPrayer(false);
			return true;
		}

		return false;
	}
}
