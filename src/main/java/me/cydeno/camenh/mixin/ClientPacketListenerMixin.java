/*
 * Turns freecam off each time the client finishes handling a respawn packet, so the detached
 * camera never outlives a respawn.
 */
package me.cydeno.camenh.mixin;

import me.cydeno.camenh.Main;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.protocol.game.ClientboundRespawnPacket;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ClientPacketListener.class)
abstract class ClientPacketListenerMixin {
    /**
     * The hook sits at RETURN, so the disable runs after the vanilla respawn handling has
     * completed.
     */
    @Inject(method = "handleRespawn", at = @At("RETURN"))
    private void onHandleRespawn(ClientboundRespawnPacket packet, CallbackInfo info) {
        Main.get().freecam().disable();
    }
}
