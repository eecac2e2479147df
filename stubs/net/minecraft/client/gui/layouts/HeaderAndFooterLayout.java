// Stand-in for Minecraft's screen layout.
package net.minecraft.client.gui.layouts;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.StringWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class HeaderAndFooterLayout extends LinearLayout {
	public HeaderAndFooterLayout(Screen screen) {
	}

	public void addTitleHeader(Component title, Font font) { this.addChild(new StringWidget(title, font)); }

	public <T extends LayoutElement> T addToContents(T child) { return this.addChild(child); }

	public <T extends LayoutElement> T addToFooter(T child) { return this.addChild(child); }

	/**
	 * Positions nothing, unlike Minecraft, which places the header, contents and footer.
	 */
	public void arrangeElements() {
	}
}
