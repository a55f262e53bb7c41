/*
 * Makes the local player's name tag show while freecam is in any mode but DISABLED and the HUD is
 * visible. It does this by answering the renderer's name-visibility check before the check runs.
 */
package me.cydeno.camenh.mixin;

import me.cydeno.camenh.Freecam;
import me.cydeno.camenh.Main;

import net.minecraft.client.entity.ClientAvatarEntity;
import net.minecraft.client.renderer.entity.player.AvatarRenderer;
import net.minecraft.world.entity.Avatar;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(AvatarRenderer.class)
abstract class AvatarRendererMixin<AvatarlikeEntity extends Avatar & ClientAvatarEntity> {
    @Inject(method = "shouldShowName", at = @At("HEAD"), cancellable = true)
    private void onShouldShowName(AvatarlikeEntity avatar, double d, CallbackInfoReturnable<Boolean> info) {
        // Setting the return value cancels the original check. In every other case the vanilla
        // logic runs, so other avatars and a hidden HUD keep their usual behaviour.
        if (Main.get().freecam().getMode() != Freecam.Mode.DISABLED)
            if (avatar == Main.MC.player)
                if (!Main.MC.gui.hud.isHidden())
                    info.setReturnValue(true);
    }
}
