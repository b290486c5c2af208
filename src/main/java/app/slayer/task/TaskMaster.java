/*
 * Slayer masters, each with the world tile the plugin uses as that master's location; the config
 * chooses one of them for hunting tasks.
 */
package app.slayer.task;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import net.runelite.api.coords.WorldPoint;

@Getter
@RequiredArgsConstructor
public enum TaskMaster {
	TURAEL(new WorldPoint(2931, 3536, 0)),
	MAZCHNA(new WorldPoint(3510, 3507, 0)),
	VANNAKA(new WorldPoint(3145, 9914, 0)),
	CHAELDAR(new WorldPoint(2444, 4431, 0)),
	NIEVE(new WorldPoint(2432, 3423, 0)),
	DURADEL(new WorldPoint(2869, 2982, 1));

	private final WorldPoint location;
}
