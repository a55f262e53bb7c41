/*
 * Decides whether the crosshair is drawn by replacing the first first-person check in the HUD's
 * crosshair code with an answer that depends on freecam.
 */
package me.cydeno.camenh.mixin;

import me.cydeno.camenh.Freecam;
import me.cydeno.camenh.Main;
import me.cydeno.camenh.config.Config;

import net.minecraft.client.CameraType;
import net.minecraft.client.gui.Hud;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(Hud.class)
abstract class HudMixin {
    @Redirect(method = "extractCrosshair", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/CameraType;isFirstPerson()Z", ordinal = 0))
    private boolean onExtractCrosshairIsFirstPerson(CameraType type) {
        // In ENABLED mode the config option decides, and TRIPOD always hides the crosshair.
        // Otherwise the camera type is read again from options, because the passed type argument
        // is not used.
        if (Main.get().freecam().getMode() == Freecam.Mode.ENABLED) {
            return Config.options().fcShowCrosshair.get();
        } else if (Main.get().freecam().getMode() == Freecam.Mode.TRIPOD) {
            return false;
        } else {
            return Main.MC.options.getCameraType().isFirstPerson();
        }
    }
}
