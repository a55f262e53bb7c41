/*
 * Makes the block-tag part of the looking-at debug entry use a hit result from the freecam while
 * freecam mode is ENABLED, by replacing the Entity.pick call inside its getHitResult.
 */
package me.cydeno.camenh.mixin.debug;

import me.cydeno.camenh.Freecam;
import me.cydeno.camenh.Main;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.HitResult;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(targets = "net.minecraft.client.gui.components.debug.DebugEntryLookingAt$BlockTagInfo")
abstract class DebugEntryLookingAtBlockTagInfoMixin
{
    @Redirect(method = "getHitResult", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/Entity;pick(DFZ)Lnet/minecraft/world/phys/HitResult;"))
    private HitResult onGetHitResultPick(Entity entity, double range, float partialTicks, boolean withLiquids)
    {
        // The mode is checked each time, and any mode other than ENABLED falls back to picking
        // from the original entity.
        if (Main.get().freecam().getMode() == Freecam.Mode.ENABLED) {
            return Main.get().freecam().pick(range, partialTicks, withLiquids);
        } else {
            return entity.pick(range, partialTicks, withLiquids);
        }
    }
}
