/*
 * Settings read under the "squireskipper" group, the same group the tests write their keys into.
 * Eating triggers at or below eatHP, so the default 20 eats at 20 hitpoints but not at 21, and the
 * teleport step uses the same threshold once the foodID item is gone. With huntTask on and no
 * master chosen, hunting heads for DURADEL.
 */
package gg.normetro.slayer;

import app.slayer.task.TaskMaster;

import net.runelite.client.config.Config;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigItem;

@ConfigGroup("squireskipper")
public interface SquireSkipperConfig extends Config
{
	@ConfigItem(keyName = "foodID", name = "Food ID", description = "Item id of the food to eat")
	default int foodID()
	{
		return 379;
	}

	@ConfigItem(keyName = "eatHP", name = "Eat at HP", description = "Eat at or below this many hitpoints")
	default int eatHP()
	{
		return 20;
	}

	@ConfigItem(keyName = "sipStam", name = "Sip stamina", description = "Drink stamina potions when low on run energy")
	default boolean sipStam()
	{
		return false;
	}

	@ConfigItem(keyName = "huntTask", name = "Hunt task", description = "Get new tasks until the hunted one is given")
	default boolean huntTask()
	{
		return false;
	}

	@ConfigItem(keyName = "huntTaskName", name = "Hunted task", description = "Name of the task to hunt")
	default String huntTaskName()
	{
		return "";
	}

	@ConfigItem(keyName = "taskMaster", name = "Slayer master", description = "Master to get hunted tasks from")
	default TaskMaster taskMaster()
	{
		return TaskMaster.DURADEL;
	}
}
