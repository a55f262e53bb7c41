/*
 * Decides whether the crosshair is drawn by replacing the first first-person check in the game's
 * crosshair rendering with a result that depends on the freecam mode.
 */
package me.cydeno.camenh.mixin;

import me.cydeno.camenh.Freecam;
import me.cydeno.camenh.Main;
import me.cydeno.camenh.config.Config;

import net.minecraft.client.CameraType;
import net.minecraft.client.gui.Gui;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(Gui.class)
abstract class GuiMixin {
    @Redirect(method = "extractCrosshair", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/CameraType;isFirstPerson()Z", ordinal = 0))
    private boolean onExtractCrosshairIsFirstPerson(CameraType instance) {
        // While freecam is fully enabled, the crosshair follows the user's freecam crosshair
        // option instead of the camera perspective.
        if (Main.get().freecam().getMode() == Freecam.Mode.ENABLED) {
            return Config.options().fcShowCrosshair.get();
        }
        else if (Main.get().freecam().getMode() == Freecam.Mode.TRIPOD) {
            // Tripod mode always reports not first person, so the crosshair is hidden.
            return false;
        }
        else {
            // Otherwise it reads the camera type from the game options rather than from the passed
            // instance.
            return Main.MC.options.getCameraType().isFirstPerson();
        }
    }
}
