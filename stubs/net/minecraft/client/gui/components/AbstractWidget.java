// Stand-in for Minecraft's widget.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.client.gui.layouts.LayoutElement;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget implements LayoutElement {
	public boolean active = true;
	public boolean visible = true;
	public int width;
	private Component message;
	public Tooltip tooltip;

	protected AbstractWidget(int width, Component message) {
		this.width = width;
		this.message = message;
	}

	public void setWidth(int width) { this.width = width; }

	public Component getMessage() { return this.message; }

	public void setMessage(Component message) { this.message = message; }

	public void setTooltip(Tooltip tooltip) { this.tooltip = tooltip; }

	/**
	 * Takes no position or button, unlike Minecraft's, which checks that the click lands on the
	 * widget.
	 */
	public void mouseClicked() {
		if (this.active && this.visible) {
			this.onClick();
		}
	}

	protected void onClick() {
	}

	public void visitWidgets(Consumer<AbstractWidget> consumer) { consumer.accept(this); }
}
