package gg.normetro.client.plugins.fw;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface TaskDesc
{
	/** Shown as the current task while it runs. */
	String name();

	/** Higher runs first; ties keep the plugin's order. */
	int priority() default 0;

	/** A run that returns true ends the tick. */
	boolean blocking() default false;

	/** Registered on the event bus while the plugin runs. */
	boolean register() default false;
}
