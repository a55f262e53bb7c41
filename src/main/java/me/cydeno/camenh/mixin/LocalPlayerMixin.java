/*
 * Sends the local player's per-tick input, mouse turns and fluid checks through the freecam and
 * freelook state. In ENABLED freecam the player's own input is not ticked, the freecam ticks at
 * the start of aiStep, and mouse turns move the freecam instead of the player. Getting hurt can
 * end freecam when the config allows it.
 */
package me.cydeno.camenh.mixin;

import com.mojang.authlib.GameProfile;

import me.cydeno.camenh.Freecam;
import me.cydeno.camenh.Main;
import me.cydeno.camenh.config.Config;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.ClientInput;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.material.Fluid;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LocalPlayer.class)
abstract class LocalPlayerMixin extends AbstractClientPlayer {
    @SuppressWarnings("DiscouragedShift")
    @Redirect(method = "getWaterVision", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/player/LocalPlayer;isEyeInFluid(Lnet/minecraft/tags/TagKey;)Z"))
    private boolean onGetWaterVisionIsEyeInFluid(LocalPlayer player, TagKey<Fluid> fluidTag) {
        // Water vision follows the camera's fluid rather than the player's eyes in any mode but
        // DISABLED.
        return Main.get().freecam().getMode() == Freecam.Mode.DISABLED ? player.isEyeInFluid(fluidTag) : Freecam.isCameraInFluid(fluidTag);
    }

    // While in freecam, fluid checks use the camera position instead of the player's eyes
    @SuppressWarnings("DiscouragedShift")
    @Redirect(method = "aiStep", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/player/LocalPlayer;isEyeInFluid(Lnet/minecraft/tags/TagKey;)Z"))
    private boolean onAiStepIsEyeInFluid(LocalPlayer player, TagKey<Fluid> fluidTag) {
        return Main.get().freecam().getMode() == Freecam.Mode.DISABLED ? player.isEyeInFluid(fluidTag) : Freecam.isCameraInFluid(fluidTag);
    }

    @Inject(method = "hurtTo", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/player/LocalPlayer;getHealth()F", ordinal = 0))
    private void onHurtTo(float health, CallbackInfo info) {
        // This applies in any mode but DISABLED, so TRIPOD is ended too. The disable only happens
        // when hurtTime is exactly 10 at the first getHealth call.
        if (Main.get().freecam().getMode() != Freecam.Mode.DISABLED
                && Config.options().fcDisableOnHurt.get()
                && this.hurtTime == 10) {
            Main.get().freecam().disable();
        }
    }

    @Redirect(method = "aiStep", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/player/ClientInput;tick()V", ordinal = 0))
    private void onAiStepTick(ClientInput input) {
        // In ENABLED mode the input tick is skipped, so movement keys are not read into the
        // player's input. TRIPOD and DISABLED tick normally.
        if (Main.get().freecam().getMode() != Freecam.Mode.ENABLED)
            input.tick();
    }

    @Inject(method = "aiStep", at = @At("HEAD"))
    private void onAiStep(CallbackInfo info) {
        // This runs at the head of aiStep, before the input tick is skipped, so the freecam
        // advances once per player tick.
        if (Main.get().freecam().getMode() == Freecam.Mode.ENABLED)
            Main.get().freecam().tick();
    }

    @Override
    public void turn(double yRot, double xRot) {
        // Mouse deltas go to the freecam when ENABLED. They go to freelook only when freecam is
        // DISABLED, freelook is on and the view is not first person. Everything else, including
        // TRIPOD, turns the player.
        if (Main.get().freecam().getMode() == Freecam.Mode.ENABLED)
            Main.get().freecam().updateRotation(yRot, xRot);
        else if ((Main.get().freecam().getMode() == Freecam.Mode.DISABLED) && Main.get().freelook().isEnabled() && !Main.MC.options.getCameraType().isFirstPerson())
            Main.get().freelook().updateRotation(yRot, xRot);
        else
            super.turn(yRot, xRot);
    }

    private LocalPlayerMixin(ClientLevel clientLevel, GameProfile gameProfile) { super(clientLevel, gameProfile); }
}
