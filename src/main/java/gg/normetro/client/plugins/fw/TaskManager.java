/*
 * Runs a plugin's tasks once per tick in priority order and keeps the name of the last task that
 * acted. A blocking task that acts ends the tick, and a sleep request skips that many whole ticks
 * afterwards.
 */
package gg.normetro.client.plugins.fw;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import lombok.Getter;

public class TaskManager
{
	@Getter
	private final List<Task> tasks = new ArrayList<>();
	@Getter
	private String currentTask;
	private boolean running;
	private int sleepTicks;

	public void start(List<Task> list)
	{
		tasks.clear();
		tasks.addAll(list);
		// Reversed so that higher priority runs first; List.sort is stable, so priorities 0, 5, 0
		// run as the 5 and then both 0s in the given order.
		tasks.sort(Comparator.comparingInt((Task t) -> desc(t).priority()).reversed());
		currentTask = null;
		sleepTicks = 0;
		running = true;
	}

	public void stop()
	{
		running = false;
	}

	/**
	 * Runs the tasks once, highest priority first, unless a task asked to sleep.
	 */
	public void tick()
	{
		if (sleepTicks > 0)
		{
			sleepTicks--;
			return;
		}

		for (Task task : tasks)
		{
			if (!running)
			{
				return;
			}

			boolean acted = task.run();
			// The largest request made in a tick wins, and the task's own field is cleared so that
			// the request counts only once.
			sleepTicks = Math.max(sleepTicks, task.sleepTicks);
			task.sleepTicks = 0;

			if (acted)
			{
				TaskDesc desc = desc(task);
				currentTask = desc.name();

				if (desc.blocking())
				{
					return;
				}
			}
		}
	}

	private static TaskDesc desc(Task task)
	{
		return task.getClass().getAnnotation(TaskDesc.class);
	}
}
