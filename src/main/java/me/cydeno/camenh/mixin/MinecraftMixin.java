/*
 * Hooks the client's disconnect and keybind handling for freecam and tripod slots. Disconnecting
 * always ends freecam. A hotbar key pressed while a tripod save or load key is held stores or
 * recalls a tripod slot instead of selecting a hotbar slot. While freecam is ENABLED, vanilla
 * keybind handling is skipped entirely in favour of a loop that drains pending clicks.
 */
package me.cydeno.camenh.mixin;

import me.cydeno.camenh.Freecam;
import me.cydeno.camenh.Main;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.ChatComponent;
import net.minecraft.world.entity.player.Inventory;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Minecraft.class)
abstract class MinecraftMixin {
    @Inject(method = "disconnect(Lnet/minecraft/client/gui/screens/Screen;Z)V", at = @At("HEAD"))
    private void onDisconnect(CallbackInfo info) {
        Main.get().freecam().disable();
    }

    @Redirect(method = "handleKeybinds", at = @At(value = "INVOKE",
            target = "Lnet/minecraft/world/entity/player/Inventory;setSelectedSlot(I)V", ordinal = 0))
    private void onHandleKeybindsSetSelectedSlot(Inventory inventory, int i) {
        // Save wins when both keys are held, except in TRIPOD mode, where a held load key switches
        // tripods instead. With neither key held, the slot is selected as usual.
        if (Main.get().freecam().isTripodSaveKeyDown() && Main.get().freecam().getMode() != Freecam.Mode.TRIPOD)
            Main.get().freecam().saveTripodTo(i);
        else if (Main.get().freecam().isTripodLoadKeyDown())
            Main.get().freecam().enableTripodAt(i);
        else
            inventory.setSelectedSlot(i);
    }

    // While in freecam, consumes keybind clicks so only tripod, smooth camera, HUD and chat keys take effect
    @Inject(method = "handleKeybinds", at = @At("HEAD"), cancellable = true)
    private void onHandleKeybinds(CallbackInfo info) {
        if (Main.get().freecam().getMode() == Freecam.Mode.ENABLED) {
            // Indices 0 to 8 match the nine hotbar keys. Unlike the redirect above, load is
            // checked before save here.
            for (int i = 0; i < 9; i++) {
                while (Main.MC.options.keyHotbarSlots[i].consumeClick()) {
                    if (Main.get().freecam().isTripodLoadKeyDown())
                        Main.get().freecam().enableTripodAt(i);
                    else if (Main.get().freecam().isTripodSaveKeyDown())
                        Main.get().freecam().saveTripodTo(i);
                }
            }
            // Loops with empty bodies only drain the click counter, so these presses are dropped
            // instead of staying queued until vanilla handling resumes.
            while (Main.MC.options.keyTogglePerspective.consumeClick()) { }
            // Smooth camera, GUI and chat are handled here directly because the vanilla handler
            // will not run this tick.
            while (Main.MC.options.keySmoothCamera.consumeClick())
                Main.MC.options.smoothCamera = !Main.MC.options.smoothCamera;
            while (Main.MC.options.keyToggleGui.consumeClick())
                Main.MC.gui.hud.toggle();
            while (Main.MC.options.keyAdvancements.consumeClick()) { }
            while (Main.MC.options.keySocialInteractions.consumeClick()) { }
            while (Main.MC.options.keyChat.consumeClick())
                Main.MC.gui.openChatScreen(ChatComponent.ChatMethod.MESSAGE);
            while (Main.MC.options.keyCommand.consumeClick())
                Main.MC.gui.openChatScreen(ChatComponent.ChatMethod.COMMAND);
            while (Main.MC.options.keyToggleSpectatorShaderEffects.consumeClick()) { }
            while (Main.MC.options.keyInventory.consumeClick()) { }
            while (Main.MC.options.keyQuickActions.consumeClick()) { }
            while (Main.MC.options.keySwapOffhand.consumeClick()) { }
            while (Main.MC.options.keyDrop.consumeClick()) { }
            while (Main.MC.options.keyAttack.consumeClick()) { }
            while (Main.MC.options.keyUse.consumeClick()) { }
            while (Main.MC.options.keyPickItem.consumeClick()) { }
            while (Main.MC.options.keySpectatorHotbar.consumeClick()) { }
            // Cancelling skips the whole vanilla handleKeybinds, including the setSelectedSlot
            // redirect. Any key not drained above keeps its queued clicks.
            info.cancel();
        }
    }
}
