// Plain stand-in for the RuneLite client: not the real thing.
package net.runelite.client.config;

public interface Config
{
}
