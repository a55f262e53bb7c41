/*
 * Overrides the spectator flag passed to terrain culling, so a freecam that can pass through
 * blocks gets the spectator path.
 */
package me.cydeno.camenh.mixin;

import me.cydeno.camenh.Freecam;
import me.cydeno.camenh.Main;

import net.minecraft.client.renderer.LevelRenderer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(LevelRenderer.class)
abstract class LevelRendererMixin {
    /**
     * Only the first boolean parameter is replaced, at method entry, before any culling logic
     * reads it.
     */
    @ModifyVariable(method = "cullTerrain", at = @At("HEAD"), ordinal = 0, argsOnly = true)
    private boolean onCullTerrainSpectator(boolean spectator) {
        if (Main.get().freecam().getMode() != Freecam.Mode.DISABLED) {
            // A freecam with collisions keeps the game's own value.
            if (Main.get().freecam().hasCollisions()) {
                return spectator;
            } else {
                // Without collisions the flag is forced true.
                return true;
            }
        } else {
            return spectator;
        }
    }
}
