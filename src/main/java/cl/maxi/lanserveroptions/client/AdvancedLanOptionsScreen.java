/*
 * Lets the player hosting an integrated server change its online mode, whitelist, PvP rule, MOTD,
 * reported player cap and idle timeout, then writes them all back in one step. init copies the
 * server's current values into fields and builds the widgets. The toggles and text responders
 * update those fields as the player edits. The two numeric boxes are checked on every change, and
 * the Done button stays inactive while either is out of range. Done pushes every field to the
 * server and re-announces on LAN only when the MOTD changed. Done and Cancel both return to the
 * parent screen, but Cancel writes nothing.
 */
package cl.maxi.lanserveroptions.client;

import cl.maxi.lanserveroptions.ConfigurableIntegratedServer;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.CycleButton;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.StringWidget;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.layouts.HeaderAndFooterLayout;
import net.minecraft.client.gui.layouts.LinearLayout;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.gamerules.GameRules;

import org.jspecify.annotations.Nullable;

public class AdvancedLanOptionsScreen extends Screen {
	private static final Component TITLE = Component.translatable("lan_server_options.title");
	/**
	 * The MOTD box enforces this through setMaxLength, so longer text cannot be typed or pasted.
	 */
	private static final int MAX_MOTD_LENGTH = 80;
	/**
	 * These are public because IntegratedServerMixin clamps the stored cap to the same bounds the
	 * box accepts.
	 */
	public static final int MIN_PLAYERS = 1;
	public static final int MAX_PLAYERS = 100;
	/**
	 * This is the inclusive upper bound in minutes for the idle box; its lower bound is 0.
	 */
	private static final int MAX_IDLE_MINUTES = 1440;

	private final HeaderAndFooterLayout layout = new HeaderAndFooterLayout(this);
	private final Screen parent;

	/**
	 * These are working copies filled in init; the server sees them only when apply runs.
	 */
	private boolean onlineMode;
	private boolean whitelist;
	private boolean pvp;
	private int maxPlayers;
	private int idleMinutes;

	/**
	 * These stay null until init builds them, which is why every helper that touches them checks
	 * for null first.
	 */
	private @Nullable EditBox motdEdit;
	private @Nullable EditBox maxPlayersEdit;
	private @Nullable EditBox idleEdit;
	private @Nullable Button applyButton;
	private @Nullable StringWidget offlineWarning;

	/**
	 * Both start true because the boxes open with the server's own values; each responder then
	 * keeps its own flag current.
	 */
	private boolean maxPlayersValid = true;
	private boolean idleValid = true;

	public AdvancedLanOptionsScreen(Screen parent) {
		super(TITLE);
		this.parent = parent;
	}

	@Override
	protected void init() {
		IntegratedServer server = this.minecraft.getSingleplayerServer();
		// Without a running integrated server there is nothing to configure, so the screen goes
		// straight back to its parent before building anything.
		if (server == null) {
			this.onClose();
			return;
		}

		this.onlineMode = server.usesAuthentication();
		this.whitelist = server.isUsingWhitelist();
		this.pvp = server.getGameRules().get(GameRules.PVP);
		// Through the mixin this returns the mod's stored cap, not the vanilla value.
		this.maxPlayers = server.getMaxPlayers();
		this.idleMinutes = server.playerIdleTimeout();

		this.layout.addTitleHeader(this.title, this.font);

		LinearLayout content = this.layout.addToContents(LinearLayout.vertical().spacing(4));
		content.defaultCellSetting().alignHorizontallyCenter();

		CycleButton<Boolean> onlineButton = content.addChild(CycleButton.onOffBuilder(this.onlineMode)
			.create(Component.translatable("lan_server_options.online_mode"), (button, value) -> {
				this.onlineMode = value;
				this.updateOfflineWarning();
			}));
		onlineButton.setTooltip(Tooltip.create(Component.translatable("lan_server_options.online_mode.tooltip")));

		CycleButton<Boolean> whitelistButton = content.addChild(CycleButton.onOffBuilder(this.whitelist)
			.create(Component.translatable("lan_server_options.whitelist"), (button, value) -> this.whitelist = value));
		whitelistButton.setTooltip(Tooltip.create(Component.translatable("lan_server_options.whitelist.tooltip")));

		CycleButton<Boolean> pvpButton = content.addChild(CycleButton.onOffBuilder(this.pvp)
			.create(Component.translatable("lan_server_options.pvp"), (button, value) -> this.pvp = value));
		pvpButton.setTooltip(Tooltip.create(Component.translatable("lan_server_options.pvp.tooltip")));

		this.motdEdit = new EditBox(this.font, 180, 20, Component.translatable("lan_server_options.motd"));
		this.motdEdit.setMaxLength(MAX_MOTD_LENGTH);
		this.motdEdit.setValue(server.getMotd());
		this.motdEdit.setHint(Component.translatable("lan_server_options.motd"));
		content.addChild(labeledRow(Component.translatable("lan_server_options.motd"), this.motdEdit));

		this.maxPlayersEdit = new EditBox(this.font, 72, 20, Component.translatable("lan_server_options.max_players"));
		this.maxPlayersEdit.setValue(Integer.toString(this.maxPlayers));
		// The responder is attached after the initial value is set, so validation first runs on
		// the player's own edits.
		this.maxPlayersEdit.setResponder(this::validateMaxPlayers);
		content.addChild(labeledRow(Component.translatable("lan_server_options.max_players"), this.maxPlayersEdit));

		this.idleEdit = new EditBox(this.font, 72, 20, Component.translatable("lan_server_options.idle_timeout"));
		this.idleEdit.setValue(Integer.toString(this.idleMinutes));
		this.idleEdit.setResponder(this::validateIdleTimeout);
		content.addChild(labeledRow(Component.translatable("lan_server_options.idle_timeout"), this.idleEdit));

		this.offlineWarning = content.addChild(new StringWidget(
			Component.translatable("lan_server_options.offline_warning.short"),
			this.font
		));
		this.offlineWarning.setMessage(this.offlineWarning.getMessage().copy().withStyle(ChatFormatting.YELLOW));
		this.offlineWarning.setTooltip(Tooltip.create(Component.translatable("lan_server_options.offline_warning")));
		// This applies the starting visibility, hiding the warning at once when online mode is
		// already on.
		this.updateOfflineWarning();

		LinearLayout footer = this.layout.addToFooter(LinearLayout.horizontal().spacing(8));
		// The server captured in init is the instance apply writes to.
		this.applyButton = footer.addChild(Button.builder(CommonComponents.GUI_DONE, button -> this.apply(server)).build());
		footer.addChild(Button.builder(CommonComponents.GUI_CANCEL, button -> this.onClose()).build());

		// Every widget the layout holds is registered, and then positions are computed once.
		this.layout.visitWidgets(this::addRenderableWidget);
		this.repositionElements();
	}

	private LinearLayout labeledRow(Component label, EditBox field) {
		LinearLayout row = LinearLayout.horizontal().spacing(6);
		row.defaultCellSetting().alignVerticallyMiddle();
		row.addChild(new StringWidget(label, this.font));
		row.addChild(field);
		return row;
	}

	/**
	 * On a valid entry the value is stored; on an invalid one the last valid maxPlayers is kept
	 * and only the flag drops, which disables Done. For example, "12" stores 12, while "abc"
	 * leaves the previous value in place.
	 */
	private void validateMaxPlayers(String value) {
		Integer parsed = parseInRange(value, MIN_PLAYERS, MAX_PLAYERS);
		this.maxPlayersValid = parsed != null;
		if (parsed != null) {
			this.maxPlayers = parsed;
		}

		setValidationState(
			this.maxPlayersEdit,
			this.maxPlayersValid,
			Component.translatable("lan_server_options.max_players.error", MIN_PLAYERS, MAX_PLAYERS)
		);
		this.updateApplyButton();
	}

	private void validateIdleTimeout(String value) {
		Integer parsed = parseInRange(value, 0, MAX_IDLE_MINUTES);
		this.idleValid = parsed != null;
		if (parsed != null) {
			this.idleMinutes = parsed;
		}

		setValidationState(
			this.idleEdit,
			this.idleValid,
			Component.translatable("lan_server_options.idle_timeout.error", MAX_IDLE_MINUTES)
		);
		this.updateApplyButton();
	}

	/**
	 * Returns null for text that is non-numeric, empty, too large for an int, or outside the
	 * inclusive bounds. With bounds 1 to 100, "100" gives 100, while "101" and "" give null.
	 */
	private static @Nullable Integer parseInRange(String value, int min, int max) {
		try {
			int parsed = Integer.parseInt(value);
			return parsed >= min && parsed <= max ? parsed : null;
		} catch (NumberFormatException ignored) {
			return null;
		}
	}

	private static void setValidationState(@Nullable EditBox field, boolean valid, Component error) {
		if (field != null) {
			// The text colour switches between two opaque ARGB values, and the error tooltip is
			// present only while the box is invalid; it is cleared once the box becomes valid
			// again.
			field.setTextColor(valid ? 0xFFE0E0E0 : 0xFFFF5555);
			field.setTooltip(valid ? null : Tooltip.create(error));
		}
	}

	private void updateApplyButton() {
		if (this.applyButton != null) {
			// Done is clickable only while both numeric boxes hold in-range values.
			this.applyButton.active = this.maxPlayersValid && this.idleValid;
		}
	}

	private void apply(IntegratedServer server) {
		String previousMotd = server.getMotd();
		// The new MOTD is stripped of surrounding whitespace and falls back to the current MOTD if
		// the box was never built.
		String newMotd = this.motdEdit == null ? previousMotd : this.motdEdit.getValue().strip();

		server.setUsesAuthentication(this.onlineMode);
		server.setUsingWhitelist(this.whitelist);
		// The single whitelist toggle drives both the use flag and the enforce flag.
		server.setEnforceWhitelist(this.whitelist);
		server.getGameRules().set(GameRules.PVP, this.pvp, server);
		server.setPlayerIdleTimeout(this.idleMinutes);
		server.setMotd(newMotd);
		((ConfigurableIntegratedServer) server).lanServerOptions$setMaxPlayers(this.maxPlayers);
		// This runs after all the setters so that the next status reply reflects the new values.
		server.invalidateStatus();

		// The announcer is refreshed only when the MOTD text actually changed. A failure is
		// reported in chat and through the narrator, but the other settings stay applied and the
		// screen still closes.
		if (!previousMotd.equals(newMotd) && !((ConfigurableIntegratedServer) server).lanServerOptions$refreshLanAnnouncement()) {
			Component error = Component.translatable("lan_server_options.motd.refresh_failed");
			this.minecraft.gui.hud.getChat().addClientSystemMessage(error);
			this.minecraft.getNarrator().saySystemQueued(error);
		}

		this.onClose();
	}

	private void updateOfflineWarning() {
		if (this.offlineWarning != null) {
			this.offlineWarning.visible = !this.onlineMode;
		}
	}

	@Override
	protected void repositionElements() {
		if (this.motdEdit != null) {
			// The MOTD box width is the screen width minus 140, kept between 100 and 180. For
			// example, a width of 300 gives 160, and a width of 200 gives 100.
			this.motdEdit.setWidth(Math.max(100, Math.min(180, this.width - 140)));
		}
		if (this.offlineWarning != null) {
			// The warning text gets at most the screen width minus a 20-pixel margin, and never
			// less than 100.
			this.offlineWarning.setMaxWidth(Math.max(100, this.width - 20));
		}
		// Arranging happens after the resizing above, so the layout uses the new widths.
		this.layout.arrangeElements();
	}

	@Override
	public void onClose() {
		this.minecraft.gui.setScreen(this.parent);
	}
}
