// Stand-in for Minecraft's shared texts.
package net.minecraft.network.chat;

public interface CommonComponents {
	Component GUI_DONE = Component.literal("Done");
	Component GUI_CANCEL = Component.literal("Cancel");
}
