// Stand-in for Minecraft's singleplayer server.
package net.minecraft.client.server;

import java.io.IOException;

import net.minecraft.server.MinecraftServer;

public class IntegratedServer extends MinecraftServer {
	private LanServerPinger lanPinger;
	private int port;

	public IntegratedServer(String playerName, String worldName) { this.setMotd(playerName + " - " + worldName); }

	/**
	 * Always 8 here; Minecraft reads it from the player list.
	 */
	public int getMaxPlayers() { return 8; }

	public MultiplayerScope getMultiplayerScope() { return this.lanPinger == null ? MultiplayerScope.OFF : MultiplayerScope.LAN; }

	public int getPort() { return this.port; }

	public boolean publishServer(int port) {
		try {
			this.lanPinger = new LanServerPinger(this.getMotd(), Integer.toString(port));
		} catch (IOException e) {
			return false;
		}
		this.lanPinger.start();
		this.port = port;
		return true;
	}
}
