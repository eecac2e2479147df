// Stand-in for Minecraft's on/off cycling button.
package net.minecraft.client.gui.components;

import java.util.function.BiConsumer;

import net.minecraft.network.chat.Component;

public class CycleButton<T> extends AbstractWidget {
	/**
	 * Holds a boolean whatever T is, unlike Minecraft's, which cycles through values of T.
	 */
	private boolean value;
	private BiConsumer<CycleButton<T>, Boolean> listener;

	private CycleButton(boolean value) {
		super(150, null);
		this.value = value;
	}

	public static CycleButton<Boolean> onOffBuilder(boolean initial) { return new CycleButton<>(initial); }

	public CycleButton<T> create(Component name, BiConsumer<CycleButton<T>, Boolean> listener) {
		this.setMessage(name);
		this.listener = listener;
		return this;
	}

	public Component getMessage() {
		return Component.literal(super.getMessage().getString() + (this.value ? ": ON" : ": OFF"));
	}

	protected void onClick() {
		this.value = !this.value;
		this.listener.accept(this, this.value);
	}
}
