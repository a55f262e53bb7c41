/*
 * Replaces one call inside class_11615.method_72751: while the freecam mode is anything but
 * DISABLED, the result comes from a cast built from the freecam position instead of the entity's
 * own method_5745. The redirect receives the original receiver and arguments, so the disabled path
 * can forward them unchanged.
 */
package me.cydeno.camenh.mixin.debug;

import me.cydeno.camenh.Freecam;
import me.cydeno.camenh.Main;

import net.minecraft.class_11615;
import net.minecraft.class_1297;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_3959;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Makes the debug overlay's "looking at block" entry show the block the freecam
 * camera is pointed at, instead of the one the camera entity is facing.
 * Raycasts from the camera's own position.
 */
@Mixin(class_11615.class)
abstract class DebugEntryLookingAtBlockMixin {
    @Redirect(method = "method_72751(Lnet/minecraft/class_11630;Lnet/minecraft/class_1937;Lnet/minecraft/class_2818;Lnet/minecraft/class_2818;)V", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1297;method_5745(DFZ)Lnet/minecraft/class_239;"))
    private class_239 onDisplayPick(class_1297 entity, double hitDistance, float partialTicks, boolean hitFluids) {
        if (Main.get().freecam().getMode() != Freecam.Mode.DISABLED) {
            var camPos = Main.get().freecam().getPosition(partialTicks);
            // The camera's method_19335 vector is wrapped in a new class_243 and combined with
            // hitDistance through method_1021, so the cast reaches the same distance the replaced
            // call would have used.
            var viewVec = new class_243(Main.MC.field_1773.method_19418().method_19335()).method_1021(hitDistance);

            // Both ends of the cast derive from camPos, and hitFluids chooses between the two
            // class_3959.class_242 constants, keeping the fluid setting the caller asked for.
            return Main.MC.field_1687.method_17742(new class_3959(
                camPos,
                camPos.method_1019(viewVec),
                class_3959.class_3960.field_17559,
                hitFluids
                    ? class_3959.class_242.field_1347
                    : class_3959.class_242.field_1348,
                entity
            ));
        }

        // With freecam DISABLED the untouched call runs with the same receiver and arguments.
        return entity.method_5745(hitDistance, partialTicks, hitFluids);
    }
}
