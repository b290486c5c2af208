// Plain stand-in for the RuneLite client: not the real thing.
package net.runelite.client.ui.overlay.components;

import java.awt.Graphics2D;

public interface LayoutableRenderableEntity
{
	/** Draws one line of a panel this wide, on this baseline. */
	void render(Graphics2D graphics, int width, int baseline);
}
