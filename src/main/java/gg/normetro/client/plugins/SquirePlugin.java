/*
 * Base for plugins built from Task classes. startUp creates each class listed by tasks() through
 * the Guice injector, puts the ones whose TaskDesc asks for it on the event bus, hands all of them
 * to the TaskManager and only then calls onStart. Each GameTick drives one manager tick.
 * forceStop, also run by shutDown, unregisters the tasks, stops the manager and calls onStop.
 */
package gg.normetro.client.plugins;

import com.google.inject.Inject;
import com.google.inject.Injector;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.client.plugins.fw.TaskManager;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

import net.runelite.api.events.GameTick;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.Plugin;

/**
 * A plugin whose work is a list of tasks, run by a {@link TaskManager} on each game tick.
 */
public abstract class SquirePlugin extends Plugin
{
	@Getter
	private final TaskManager manager = new TaskManager();

	@Getter
	@Setter
	private boolean paintDisabled;

	@Inject
	private Injector injector;

	@Inject
	private EventBus eventBus;

	protected abstract Class<?>[] tasks();

	protected abstract void onStart();

	protected abstract void onStop();

	@Override
	protected void startUp()
	{
		List<Task> created = new ArrayList<>();
		for (Class<?> type : tasks())
		{
			Task task = (Task) injector.getInstance(type);
			// Every listed class must be a Task and carry TaskDesc; without the annotation this
			// line throws.
			if (type.getAnnotation(TaskDesc.class).register())
			{
				eventBus.register(task);
			}
			created.add(task);
		}

		manager.start(created);
		onStart();
	}

	@Override
	protected void shutDown()
	{
		forceStop();
	}

	public void forceStop()
	{
		manager.getTasks().forEach(eventBus::unregister);
		manager.stop();
		onStop();
	}

	@Subscribe
	public void onGameTick(GameTick event)
	{
		manager.tick();
	}
}
