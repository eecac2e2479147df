// Stand-in for Minecraft's server.
package net.minecraft.server;

import net.minecraft.world.level.gamerules.GameRules;

public abstract class MinecraftServer {
	private final GameRules gameRules = new GameRules();
	private boolean onlineMode = true;
	private boolean usingWhitelist;
	private int playerIdleTimeout;
	private String motd;

	public boolean usesAuthentication() { return this.onlineMode; }

	public void setUsesAuthentication(boolean onlineMode) { this.onlineMode = onlineMode; }

	public boolean isUsingWhitelist() { return this.usingWhitelist; }

	public void setUsingWhitelist(boolean usingWhitelist) { this.usingWhitelist = usingWhitelist; }

	/**
	 * Ignored; Minecraft stores it for kicking unlisted players.
	 */
	public void setEnforceWhitelist(boolean enforceWhitelist) {
	}

	public GameRules getGameRules() { return this.gameRules; }

	public int playerIdleTimeout() { return this.playerIdleTimeout; }

	public void setPlayerIdleTimeout(int minutes) { this.playerIdleTimeout = minutes; }

	public String getMotd() { return this.motd; }

	public void setMotd(String motd) { this.motd = motd; }

	/**
	 * Does nothing; Minecraft refreshes the cached status.
	 */
	public void invalidateStatus() {
	}

	public enum MultiplayerScope {
		OFF, LAN, ONLINE
	}
}
