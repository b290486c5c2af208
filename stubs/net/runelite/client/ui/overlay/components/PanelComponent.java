// Plain stand-in for the RuneLite client: not the real thing.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

public class PanelComponent
{
	@Getter
	private final List<LayoutableRenderableEntity> children = new ArrayList<>();
	@Setter
	private Dimension preferredSize = new Dimension(129, 0);

	/** Draws the children one a line on a dark background. */
	public Dimension render(Graphics2D graphics)
	{
		int lineHeight = graphics.getFontMetrics().getHeight();
		Dimension size = new Dimension(preferredSize.width, children.size() * lineHeight + 8);
		graphics.setColor(new Color(45, 40, 35, 200));
		graphics.fillRect(0, 0, size.width, size.height);
		int baseline = 4;
		for (LayoutableRenderableEntity child : children)
		{
			baseline += lineHeight;
			child.render(graphics, size.width, baseline - graphics.getFontMetrics().getDescent());
		}
		return size;
	}
}
