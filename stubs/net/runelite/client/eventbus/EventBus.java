// Plain stand-in for the RuneLite client: not the real thing.
package net.runelite.client.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Singleton;

import lombok.Value;
import lombok.extern.slf4j.Slf4j;

@Slf4j
@Singleton
public class EventBus
{
	@Value
	private static class Subscriber
	{
		Object object;
		Method method;
	}

	private final List<Subscriber> subscribers = new CopyOnWriteArrayList<>();

	/** Subscribes each one-argument @Subscribe method of the object's class and its superclasses. */
	public void register(Object object)
	{
		for (Class<?> type = object.getClass(); type != null; type = type.getSuperclass())
		{
			for (Method method : type.getDeclaredMethods())
			{
				if (method.isAnnotationPresent(Subscribe.class) && method.getParameterCount() == 1)
				{
					method.setAccessible(true);
					subscribers.add(new Subscriber(object, method));
				}
			}
		}
	}

	public void unregister(Object object)
	{
		subscribers.removeIf(s -> s.getObject() == object);
	}

	/** Hands the event to its subscribers; one that throws is logged and the rest still run. */
	public void post(Object event)
	{
		for (Subscriber s : subscribers)
		{
			if (!s.getMethod().getParameterTypes()[0].isInstance(event))
			{
				continue;
			}
			try
			{
				s.getMethod().invoke(s.getObject(), event);
			}
			catch (InvocationTargetException e)
			{
				log.warn("Uncaught exception in event subscriber", e.getCause());
			}
			catch (IllegalAccessException e)
			{
				throw new IllegalStateException(e);
			}
		}
	}
}
