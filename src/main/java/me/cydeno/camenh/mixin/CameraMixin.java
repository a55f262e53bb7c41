package me.cydeno.camenh.mixin;

import me.cydeno.camenh.Freecam;
import me.cydeno.camenh.Main;

import net.minecraft.client.Camera;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Camera.class)
abstract class CameraMixin {
    @Shadow private boolean detached;

    @Shadow protected abstract void setRotation(float yRot, float xRot);

    @Shadow protected abstract void setPosition(Vec3 position);

    /**
     * Freecam and tripod replace the position and rotation once the vanilla setup is done, and
     * count as detached, so the player's body and name tag are drawn.
     */
    @Inject(method = "setup", at = @At("TAIL"))
    private void onSetup(Level level, Entity entity, boolean isDetached, boolean mirrored, float partialTick, CallbackInfo info) {
        if (Main.get().freecam().getMode() != Freecam.Mode.DISABLED) {
            this.detached = true;
            setRotation((float) Main.get().freecam().getYaw(), (float) Main.get().freecam().getPitch());
            setPosition(Main.get().freecam().getPosition(partialTick));
        }
    }

    /**
     * Freelook in a third-person view turns only the camera. The vanilla setup then backs off
     * along this rotation, so the camera orbits the player at the usual distance.
     */
    @Redirect(method = "setup", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/Camera;setRotation(FF)V"))
    private void onSetupSetRotation(Camera camera, float yRot, float xRot) {
        if (Main.get().freelook().isEnabled() && !Main.MC.options.getCameraType().isFirstPerson()) {
            setRotation((float) Main.get().freelook().getYaw(), (float) Main.get().freelook().getPitch());
        } else {
            setRotation(yRot, xRot);
        }
    }
}
