// Stand-in for Minecraft's game rules.
package net.minecraft.world.level.gamerules;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.MinecraftServer;

public class GameRules {
	public static final Rule<Boolean> PVP = new Rule<>();
	private final Map<Rule<?>, Object> values = new HashMap<>(Map.of(PVP, true));

	public <T> T get(Rule<T> rule) { return (T) this.values.get(rule); }

	/**
	 * Ignores the server, which Minecraft notifies of changes.
	 */
	public <T> void set(Rule<T> rule, T value, MinecraftServer server) { this.values.put(rule, value); }

	public static class Rule<T> {
	}
}
