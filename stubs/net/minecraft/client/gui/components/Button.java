// Stand-in for Minecraft's button.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
	private final Consumer<Button> onPress;

	private Button(Component message, Consumer<Button> onPress) {
		super(150, message);
		this.onPress = onPress;
	}

	/**
	 * Returns the button itself, not a separate builder.
	 */
	public static Button builder(Component message, Consumer<Button> onPress) { return new Button(message, onPress); }

	public Button build() { return this; }

	protected void onClick() { this.onPress.accept(this); }
}
