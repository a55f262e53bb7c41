/*
 * Adds listener hooks to key mappings: callers register key-down or key-up callbacks on a mapping,
 * and the mapping fires them when its pressed state flips.
 */
package me.cydeno.camenh.duck;

@SuppressWarnings("unused")
public interface IKeyMapping {
    void camenh_onKeyDownEvent();
    void camenh_onKeyUpEvent();
    void camenh_registerKeyDownListener(KeyDownListener listener);
    void camenh_registerKeyUpListener(KeyUpListener listener);
    @FunctionalInterface
    interface KeyDownListener {
        void keyDownListener();
    }
    @FunctionalInterface
    interface KeyUpListener {
        void keyUpListener();
    }
}
