// Stand-in for Minecraft's text; keys are read from assets/<namespace>/lang/en_us.json.
package net.minecraft.network.chat;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.util.Map;

import net.minecraft.ChatFormatting;

public record Component(String text, Object[] args) {
	public static Component literal(String text) { return new Component(text, null); }

	public static Component translatable(String key, Object... args) { return new Component(key, args); }

	/**
	 * Returns itself, unlike Minecraft's copy, which makes a new mutable component.
	 */
	public Component copy() { return this; }

	public Component withStyle(ChatFormatting style) { return this; }

	public String getString() {
		if (this.args == null) {
			return this.text;
		}
		var language = new Gson().fromJson(new InputStreamReader(Component.class.getResourceAsStream(
			"/assets/" + this.text.split("\\.")[0] + "/lang/en_us.json")), Map.class);
		return String.format((String) language.getOrDefault(this.text, this.text), this.args);
	}
}
