/*
 * Gives every key mapping its own key-down and key-up listener lists and fires them from setDown,
 * so code can react to presses without polling. Listeners run only on a real transition, because
 * the new value is compared with isDown before vanilla stores it.
 */
package me.cydeno.camenh.mixin;

import java.util.ArrayList;
import java.util.List;

import me.cydeno.camenh.duck.IKeyMapping;

import net.minecraft.client.KeyMapping;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(KeyMapping.class)
abstract class KeyMappingMixin implements IKeyMapping {
    @Shadow private boolean isDown;
    /**
     * Registration only appends and nothing removes entries, so a listener added twice runs twice
     * on every transition.
     */
    private List<KeyDownListener> camenh_keyDownListeners = new ArrayList<>();
    private List<KeyUpListener> camenh_keyUpListeners = new ArrayList<>();

    @Override
    public void camenh_onKeyDownEvent() {
        for (KeyDownListener l : this.camenh_keyDownListeners)
            l.keyDownListener();
    }

    @Override
    public void camenh_onKeyUpEvent() {
        for (KeyUpListener l : this.camenh_keyUpListeners)
            l.keyUpListener();
    }

    @Override
    public void camenh_registerKeyDownListener(KeyDownListener listener) {
        this.camenh_keyDownListeners.add(listener);
    }

    @Override
    public void camenh_registerKeyUpListener(KeyUpListener listener) {
        this.camenh_keyUpListeners.add(listener);
    }

    @Inject(method = "setDown", at = @At("HEAD"))
    public void onSetDown(boolean down, CallbackInfo info) {
        // This runs at HEAD, so isDown still holds the old state. For example, a repeated
        // setDown(true) while the key is held fires nothing.
        if (down && !isDown)
            this.camenh_onKeyDownEvent();
        else if (!down && isDown)
            this.camenh_onKeyUpEvent();
    }
}
