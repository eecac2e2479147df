// Stand-in for Minecraft's label.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class StringWidget extends AbstractWidget {
	public StringWidget(Component message, Font font) {
		super(message.getString().length() * 6, message);
	}

	/**
	 * Ignored, unlike Minecraft's width cap.
	 */
	public void setMaxWidth(int maxWidth) {
	}
}
