/*
 * Adds an Advanced button to the footer of the multiplayer options screen, which opens
 * AdvancedLanOptionsScreen with this screen as its parent. It also resizes the footer buttons so
 * that they share the width. The redirect captures the footer row as init adds it, and the init
 * hook sizes its buttons before the widgets are registered. The repositionElements hook sizes them
 * again each time the screen is repositioned.
 */
package cl.maxi.lanserveroptions.mixin;

import cl.maxi.lanserveroptions.client.AdvancedLanOptionsScreen;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.layouts.HeaderAndFooterLayout;
import net.minecraft.client.gui.layouts.LayoutElement;
import net.minecraft.client.gui.layouts.LinearLayout;
import net.minecraft.client.gui.screens.MultiplayerOptionsScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.jspecify.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(MultiplayerOptionsScreen.class)
public abstract class MultiplayerOptionsScreenMixin extends Screen {
	/**
	 * This is set by the redirect; while it is null, no LinearLayout footer has been seen and
	 * resizing is skipped.
	 */
	@Unique
	private @Nullable LinearLayout lanServerOptions$footer;

	protected MultiplayerOptionsScreenMixin(Component title) {
		super(title);
	}

	@Redirect(
		method = "init",
		at = @At(
			value = "INVOKE",
			target = "Lnet/minecraft/client/gui/layouts/HeaderAndFooterLayout;addToFooter(Lnet/minecraft/client/gui/layouts/LayoutElement;)Lnet/minecraft/client/gui/layouts/LayoutElement;"
		)
	)
	private LayoutElement lanServerOptions$addAdvancedButton(HeaderAndFooterLayout layout, LayoutElement child) {
		// Only a LinearLayout child gets the button. It is appended before the child reaches the
		// real addToFooter, so it is laid out and registered along with the existing footer
		// buttons.
		if (child instanceof LinearLayout footer) {
			this.lanServerOptions$footer = footer;
			Button advanced = Button.builder(
				Component.translatable("lan_server_options.advanced"),
				button -> this.minecraft.gui.setScreen(new AdvancedLanOptionsScreen(this))
			).build();
			advanced.setTooltip(Tooltip.create(Component.translatable("lan_server_options.advanced.tooltip")));
			footer.addChild(advanced);
		}
		// The original call is still made with the same arguments, and its return value is passed
		// through.
		return layout.addToFooter(child);
	}

	@Inject(
		method = "init",
		at = @At(
			value = "INVOKE",
			target = "Lnet/minecraft/client/gui/layouts/HeaderAndFooterLayout;visitWidgets(Ljava/util/function/Consumer;)V",
			shift = At.Shift.BEFORE
		)
	)
	private void lanServerOptions$resizeFooterButtons(CallbackInfo ci) {
		// This runs just before visitWidgets, so the widths are already set when the widgets are
		// collected.
		this.lanServerOptions$adjustFooterButtonWidths();
	}

	@Inject(method = "repositionElements", at = @At("HEAD"))
	private void lanServerOptions$resizeFooterButtonsOnResize(CallbackInfo ci) {
		this.lanServerOptions$adjustFooterButtonWidths();
	}

	@Unique
	private void lanServerOptions$adjustFooterButtonWidths() {
		if (this.lanServerOptions$footer == null) {
			return;
		}

		// Each button gets a third of the screen width minus 32, kept between 70 and 150. For
		// example, a width of 400 gives 122, 180 gives 49 and is raised to 70, and 600 gives 189
		// and is capped at 150.
		int buttonWidth = Math.min(150, Math.max(70, (this.width - 32) / 3));
		this.lanServerOptions$footer.visitWidgets(widget -> this.lanServerOptions$setButtonWidth(widget, buttonWidth));
	}

	@Unique
	private void lanServerOptions$setButtonWidth(AbstractWidget widget, int width) {
		// Only Buttons are resized; any other widget in the footer keeps its width.
		if (widget instanceof Button) {
			widget.setWidth(width);
		}
	}
}
