/*
 * Mirrors the block mixin for class_11617.method_72751, redirecting its method_5745 call. While
 * freecam is active it returns a class_3959 cast from the freecam position, and otherwise it
 * defers to the entity's own method_5745. Both mixins read shared state through
 * Main.get().freecam() and Main.MC, so a change to the freecam position or mode affects both
 * entries at once.
 */
package me.cydeno.camenh.mixin.debug;

import me.cydeno.camenh.Freecam;
import me.cydeno.camenh.Main;

import net.minecraft.class_11617;
import net.minecraft.class_1297;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_3959;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Makes the debug overlay's "looking at fluid" entry show the fluid the freecam
 * camera is pointed at, instead of the one the camera entity is facing.
 * Raycasts from the camera's own position.
 */
@Mixin(class_11617.class)
abstract class DebugEntryLookingAtFluidMixin {
    @Redirect(method = "method_72751(Lnet/minecraft/class_11630;Lnet/minecraft/class_1937;Lnet/minecraft/class_2818;Lnet/minecraft/class_2818;)V", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1297;method_5745(DFZ)Lnet/minecraft/class_239;"))
    private class_239 onDisplayPick(class_1297 entity, double hitDistance, float partialTicks, boolean hitFluids) {
        if (Main.get().freecam().getMode() != Freecam.Mode.DISABLED) {
            // partialTicks is passed straight from the intercepted call to getPosition, so the
            // start point is computed for the same frame fraction the original call would have
            // used.
            var camPos = Main.get().freecam().getPosition(partialTicks);
            var viewVec = new class_243(Main.MC.field_1773.method_19418().method_19335()).method_1021(hitDistance);

            // The entity that received the original call is passed into the class_3959
            // constructor, and the returned class_239 stands in for what method_5745 would have
            // returned.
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

        // Fallback path: the original arguments go through unchanged.
        return entity.method_5745(hitDistance, partialTicks, hitFluids);
    }
}
