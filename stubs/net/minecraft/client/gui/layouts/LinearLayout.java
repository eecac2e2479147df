// Stand-in for Minecraft's row or column.
package net.minecraft.client.gui.layouts;

import java.util.ArrayList;
import java.util.function.Consumer;

import net.minecraft.client.gui.components.AbstractWidget;

public class LinearLayout extends ArrayList<LayoutElement> implements LayoutElement {
	public static LinearLayout vertical() { return new LinearLayout(); }

	public static LinearLayout horizontal() { return new LinearLayout(); }

	/**
	 * Ignores the spacing, which Minecraft applies between children.
	 */
	public LinearLayout spacing(int spacing) { return this; }

	public LinearLayout defaultCellSetting() { return this; }

	public LinearLayout alignHorizontallyCenter() { return this; }

	public LinearLayout alignVerticallyMiddle() { return this; }

	public <T extends LayoutElement> T addChild(T child) {
		this.add(child);
		return child;
	}

	public void visitWidgets(Consumer<AbstractWidget> consumer) { this.forEach(child -> child.visitWidgets(consumer)); }
}
