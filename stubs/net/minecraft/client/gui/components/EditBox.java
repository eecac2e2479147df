// Stand-in for Minecraft's text field.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
	private String value = "";
	private int maxLength = 32;
	public int textColor = 0xFFE0E0E0;
	private Consumer<String> responder = value -> { };

	public EditBox(Font font, int width, int height, Component message) {
		super(width, message);
	}

	public void setMaxLength(int maxLength) { this.maxLength = maxLength; }

	public void setValue(String value) {
		this.value = value.substring(0, Math.min(value.length(), this.maxLength));
		this.responder.accept(this.value);
	}

	public String getValue() { return this.value; }

	/**
	 * Ignores the hint, which Minecraft shows while the box is empty.
	 */
	public void setHint(Component hint) {
	}

	public void setResponder(Consumer<String> responder) { this.responder = responder; }

	public void setTextColor(int textColor) { this.textColor = textColor; }
}
