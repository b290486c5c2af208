// Plain stand-in for the RuneLite client: not the real thing.
package net.runelite.client.ui.overlay;

public enum OverlayPosition
{
	BOTTOM_LEFT
}
