/*
 * Gives IntegratedServer a stored player cap that replaces what getMaxPlayers returns, plus a way
 * to restart the LAN announcer with the current MOTD and port. AdvancedLanOptionsScreen sets the
 * cap and calls the refresh after it changes the MOTD.
 */
package cl.maxi.lanserveroptions.mixin;

import cl.maxi.lanserveroptions.ConfigurableIntegratedServer;
import cl.maxi.lanserveroptions.client.AdvancedLanOptionsScreen;

import java.io.IOException;

import net.minecraft.client.server.IntegratedServer;
import net.minecraft.client.server.LanServerPinger;
import net.minecraft.server.MinecraftServer;

import org.jspecify.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(IntegratedServer.class)
public class IntegratedServerMixin implements ConfigurableIntegratedServer {
	@Shadow
	private @Nullable LanServerPinger lanPinger;

	/**
	 * The default of 8 is returned by getMaxPlayers until the setter is called.
	 */
	@Unique
	private int lanServerOptions$maxPlayers = 8;

	@Override
	public void lanServerOptions$setMaxPlayers(int maxPlayers) {
		// The cap is clamped to the same 1 to 100 range the screen validates, so 0 becomes 1 and
		// 250 becomes 100.
		this.lanServerOptions$maxPlayers = Math.clamp(maxPlayers, AdvancedLanOptionsScreen.MIN_PLAYERS, AdvancedLanOptionsScreen.MAX_PLAYERS);
	}

	@Override
	public boolean lanServerOptions$refreshLanAnnouncement() {
		IntegratedServer server = (IntegratedServer) (Object) this;
		// When the server is not open on LAN or has no announcer, there is nothing to refresh, so
		// this counts as success.
		if (server.getMultiplayerScope() != MinecraftServer.MultiplayerScope.LAN || this.lanPinger == null) {
			return true;
		}

		try {
			// The replacement is built before the old announcer is touched. If the constructor
			// throws IOException, the old one keeps running and false is returned.
			LanServerPinger replacement = new LanServerPinger(
				server.getMotd(),
				Integer.toString(server.getPort())
			);
			this.lanPinger.interrupt();
			this.lanPinger = replacement;
			replacement.start();
			return true;
		} catch (IOException ignored) {
			return false;
		}
	}

	// Reports the configured value instead of the vanilla max players.
	@Inject(method = "getMaxPlayers", at = @At("HEAD"), cancellable = true)
	private void lanServerOptions$getMaxPlayers(CallbackInfoReturnable<Integer> cir) {
		// The injection is cancellable at HEAD, so the vanilla method body never runs.
		cir.setReturnValue(this.lanServerOptions$maxPlayers);
	}
}
