// Plain stand-in for the RuneLite client API (and the game behind it): not the real thing.
package net.runelite.api.events;

public class GameTick
{
}
