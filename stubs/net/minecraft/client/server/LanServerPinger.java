// Stand-in for Minecraft's LAN announcer: it prints; -DlanServerPinger.failingMotd=M makes M fail.
package net.minecraft.client.server;

import java.io.IOException;

public class LanServerPinger extends Thread {
	private final String announcement;

	public LanServerPinger(String motd, String address) throws IOException {
		if (motd.equals(System.getProperty("lanServerPinger.failingMotd"))) {
			throw new IOException(motd);
		}
		this.announcement = "[MOTD]" + motd + "[/MOTD][AD]" + address + "[/AD]";
	}

	/**
	 * Prints once; no thread runs.
	 */
	public void start() { System.out.println("[LAN] " + this.announcement); }
}
