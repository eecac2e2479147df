// Stand-in for Minecraft's client.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.network.chat.Component;

public class Minecraft {
	public final Gui gui = new Gui();
	private final IntegratedServer server;
	private int width;
	private int height;

	public Minecraft(IntegratedServer server, int width, int height) {
		this.server = server;
		this.width = width;
		this.height = height;
	}

	public IntegratedServer getSingleplayerServer() { return this.server; }

	/**
	 * Returns a new printing Narrator on each call, unlike Minecraft, which keeps one narrator.
	 */
	public Narrator getNarrator() { return new Narrator(); }

	public void resizeDisplay(int width, int height) {
		this.width = width;
		this.height = height;
		this.gui.setScreen(this.gui.screen);
	}

	public class Gui {
		public final Hud hud = new Hud();
		public Screen screen;

		public void setScreen(Screen screen) {
			this.screen = screen;
			if (screen != null) {
				screen.init(Minecraft.this, Minecraft.this.width, Minecraft.this.height);
			}
		}
	}

	public static class Hud {
		public Hud getChat() { return this; }

		/**
		 * Prints the message instead of adding it to the chat.
		 */
		public void addClientSystemMessage(Component message) { System.out.println("[Chat] " + message.getString()); }
	}

	public static class Narrator {
		public void saySystemQueued(Component message) { System.out.println("[Narrator] " + message.getString()); }
	}
}
