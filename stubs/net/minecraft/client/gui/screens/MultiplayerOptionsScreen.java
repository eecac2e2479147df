// Stand-in for Minecraft's "Open to LAN" screen.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.layouts.HeaderAndFooterLayout;
import net.minecraft.client.gui.layouts.LinearLayout;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

public class MultiplayerOptionsScreen extends Screen {
	private final HeaderAndFooterLayout layout = new HeaderAndFooterLayout(this);
	private final Screen lastScreen;

	public MultiplayerOptionsScreen(Screen lastScreen) {
		super(Component.literal("Open to LAN"));
		this.lastScreen = lastScreen;
	}

	protected void init() {
		this.layout.addTitleHeader(this.title, this.font);
		LinearLayout footer = this.layout.addToFooter(LinearLayout.horizontal());
		footer.addChild(Button.builder(Component.literal("Apply Changes"), button -> { }).build()).active = false;
		footer.addChild(Button.builder(CommonComponents.GUI_CANCEL, button -> this.onClose()).build());
		this.layout.visitWidgets(this::addRenderableWidget);
		this.repositionElements();
	}

	protected void repositionElements() { this.layout.arrangeElements(); }

	public void onClose() { this.minecraft.gui.setScreen(this.lastScreen); }
}
