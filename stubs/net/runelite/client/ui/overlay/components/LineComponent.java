// Plain stand-in for the RuneLite client: not the real thing.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.Objects;

import lombok.Builder;

@Builder
public class LineComponent implements LayoutableRenderableEntity
{
	private final String left;
	private final String right;

	@Override
	public void render(Graphics2D graphics, int width, int baseline)
	{
		String rightText = Objects.toString(right, "");
		// Both sides are drawn white, since this stub has no left or right colour.
		graphics.setColor(Color.WHITE);
		graphics.drawString(Objects.toString(left, ""), 4, baseline);
		graphics.drawString(rightText, width - 4 - graphics.getFontMetrics().stringWidth(rightText), baseline);
	}

	@Override
	public String toString()
	{
		return Objects.toString(left, "") + " " + Objects.toString(right, "");
	}
}
