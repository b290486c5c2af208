// Plain stand-in for the RuneLite client: not the real thing.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.Objects;

import lombok.Builder;

@Builder
public class TitleComponent implements LayoutableRenderableEntity
{
	private final String text;
	/**
	 * No default is set here; RuneLite's builder defaults the title colour to white.
	 */
	private final Color color;

	@Override
	public void render(Graphics2D graphics, int width, int baseline)
	{
		graphics.setColor(color);
		graphics.drawString(toString(), (width - graphics.getFontMetrics().stringWidth(toString())) / 2, baseline);
	}

	@Override
	public String toString()
	{
		return Objects.toString(text, "");
	}
}
