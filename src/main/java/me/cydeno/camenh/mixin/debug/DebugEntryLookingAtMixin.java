/*
 * Cancels the looking-at debug entry's display method at its start whenever the mod's freecam mode
 * is anything but disabled.
 */
package me.cydeno.camenh.mixin.debug;

import me.cydeno.camenh.Freecam;
import me.cydeno.camenh.Main;

import net.minecraft.client.gui.components.debug.DebugEntryLookingAt;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(DebugEntryLookingAt.class)
abstract class DebugEntryLookingAtMixin {
    // Hides the "looking at" debug entry while freecam is in use
    @Inject(method = "display", at = @At("HEAD"), cancellable = true)
    private void onDisplay(CallbackInfo info) {
        // Cancelling at the head skips the original body entirely, so nothing from that entry is
        // shown in any non-disabled mode.
        if (Main.get().freecam().getMode() != Freecam.Mode.DISABLED)
            info.cancel();
    }
}
