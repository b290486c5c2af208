// Plain stand-in for the RuneLite client: not the real thing.
package net.runelite.client.ui.overlay;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.util.List;
import java.util.stream.Collectors;

import lombok.Getter;
import lombok.Setter;

import net.runelite.client.ui.overlay.components.PanelComponent;

public abstract class OverlayPanel
{
	protected final PanelComponent panelComponent = new PanelComponent();

	@Getter
	@Setter
	private OverlayPosition position;

	/** The text of the lines drawn by the last render. */
	@Getter
	private List<String> lines = List.of();

	/** Draws the lines added since the last render, then clears them. */
	public Dimension render(Graphics2D graphics)
	{
		lines = panelComponent.getChildren().stream().map(Object::toString).collect(Collectors.toList());
		Dimension size = panelComponent.render(graphics);
		panelComponent.getChildren().clear();
		return size;
	}
}
