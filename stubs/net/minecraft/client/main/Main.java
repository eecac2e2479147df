// Stand-in for Minecraft's start, on "Open to LAN"; args: "click N", "type N TEXT", "resize W H".
package net.minecraft.client.main;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.MultiplayerOptionsScreen;
import net.minecraft.client.server.IntegratedServer;

public class Main {
	/**
	 * Unlike Minecraft's Main, which parses launch options and starts the game, it publishes a
	 * server, opens the LAN screen, runs each scripted action and prints the widgets.
	 */
	public static void main(String[] args) {
		IntegratedServer server = new IntegratedServer("Player", "New World");
		server.publishServer(25565);
		Minecraft minecraft = new Minecraft(server, 427, 240);
		minecraft.gui.setScreen(new MultiplayerOptionsScreen(null));
		for (int action = 0; action <= args.length; action++) {
			if (action > 0) {
				System.out.println("> " + args[action - 1]);
				String[] words = args[action - 1].split(" ", 3);
				int number = Integer.parseInt(words[1]);
				switch (words[0]) {
					case "resize" -> minecraft.resizeDisplay(number, Integer.parseInt(words[2]));
					case "type" -> ((EditBox) minecraft.gui.screen.children.get(number)).setValue(words[2]);
					default -> minecraft.gui.screen.children.get(number).mouseClicked();
				}
			}
			var screen = minecraft.gui.screen;
			System.out.println(screen == null ? "No screen" : screen.getClass().getSimpleName());
			for (int i = 0; screen != null && i < screen.children.size(); i++) {
				AbstractWidget widget = screen.children.get(i);
				System.out.println(i + " " + widget.getMessage().getString()
					+ (widget instanceof EditBox box ? " [" + box.getValue() + "]" + (box.textColor == 0xFFFF5555 ? " red" : "") : "")
					+ " width " + widget.width + (widget.active ? "" : " inactive") + (widget.visible ? "" : " hidden")
					+ (widget.tooltip == null ? "" : " tooltip: " + widget.tooltip.message().getString()));
			}
		}
	}
}
