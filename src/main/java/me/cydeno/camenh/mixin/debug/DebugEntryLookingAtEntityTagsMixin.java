/*
 * Hides the looking-at entity tags debug entry while freecam mode is ENABLED by cancelling its
 * display method before its body runs.
 */
package me.cydeno.camenh.mixin.debug;

import me.cydeno.camenh.Freecam;
import me.cydeno.camenh.Main;

import net.minecraft.client.gui.components.debug.DebugEntryLookingAtEntityTags;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(DebugEntryLookingAtEntityTags.class)
abstract class DebugEntryLookingAtEntityTagsMixin
{
    @Inject(method = "display", at = @At("HEAD"), cancellable = true)
    private void onDisplay(CallbackInfo info)
    {
        if (Main.get().freecam().getMode() == Freecam.Mode.ENABLED)
        {
            // Cancelling at HEAD skips the whole method, so this entry adds nothing; other modes
            // show it normally.
            info.cancel();
        }
    }
}
