package cl.maxi.lanserveroptions;

/**
 * Accessor contract added to {@link net.minecraft.client.server.IntegratedServer} by the mixin,
 * exposing the runtime-reconfigurable settings this mod needs.
 */
public interface ConfigurableIntegratedServer {
	/** Sets the max players reported in the server status, clamped to 1-100. */
	void lanServerOptions$setMaxPlayers(int maxPlayers);

	/**
	 * Recreates the LAN announcer so other LAN clients see the new MOTD. Returns false if the
	 * announcer could not be recreated, in which case the previous one keeps running.
	 */
	boolean lanServerOptions$refreshLanAnnouncement();
}
