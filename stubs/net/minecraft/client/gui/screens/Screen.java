// Stand-in for Minecraft's screen.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public abstract class Screen {
	protected final Component title;
	protected Minecraft minecraft;
	protected final Font font = new Font();
	public int width;
	public int height;
	public final List<AbstractWidget> children = new ArrayList<>();

	protected Screen(Component title) { this.title = title; }

	public final void init(Minecraft minecraft, int width, int height) {
		boolean initialized = this.minecraft != null;
		this.minecraft = minecraft;
		this.width = width;
		this.height = height;
		if (initialized) {
			this.repositionElements();
		} else {
			this.init();
		}
	}

	protected abstract void init();

	protected void repositionElements() {
		this.children.clear();
		this.init();
	}

	public abstract void onClose();

	protected void addRenderableWidget(AbstractWidget widget) { this.children.add(widget); }
}
