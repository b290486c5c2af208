package gg.normetro.client.plugins.fw;

public abstract class Task
{
	int sleepTicks;

	/**
	 * @return true when the task acted this tick
	 */
	public abstract boolean run();

	/**
	 * Skips the next ticks of the task loop.
	 */
	protected void sleep(int ticks)
	{
		sleepTicks = ticks;
	}
}
