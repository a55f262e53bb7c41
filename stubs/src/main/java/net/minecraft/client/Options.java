package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

/**
 * Stand-in of Minecraft's Options: the key mappings (vanilla ones with their default GLFW codes,
 * -1 unbound), the camera type and smooth camera.
 */
public class Options {
    public final List<KeyMapping> keyMappings = new ArrayList<>();
    public final KeyMapping keyUp = key("key.forward", 87);
    public final KeyMapping keyLeft = key("key.left", 65);
    public final KeyMapping keyDown = key("key.back", 83);
    public final KeyMapping keyRight = key("key.right", 68);
    public final KeyMapping keyJump = key("key.jump", 32);
    public final KeyMapping keyShift = key("key.sneak", 340);
    public final KeyMapping keySprint = key("key.sprint", 341);
    public final KeyMapping keyInventory = key("key.inventory", 69);
    public final KeyMapping keySwapOffhand = key("key.swapOffhand", 70);
    public final KeyMapping keyDrop = key("key.drop", 81);
    /**
     * Use, attack and pick item start unbound here, as -1, where Minecraft binds them by default
     * to the right, left and middle mouse buttons.
     */
    public final KeyMapping keyUse = key("key.use", -1);
    public final KeyMapping keyAttack = key("key.attack", -1);
    public final KeyMapping keyPickItem = key("key.pickItem", -1);
    public final KeyMapping keyChat = key("key.chat", 84);
    public final KeyMapping keyCommand = key("key.command", 47);
    public final KeyMapping keySocialInteractions = key("key.socialInteractions", 80);
    public final KeyMapping keyAdvancements = key("key.advancements", 76);
    public final KeyMapping keyToggleGui = key("key.toggleGui", 290);
    public final KeyMapping keyTogglePerspective = key("key.togglePerspective", 294);
    public final KeyMapping keySmoothCamera = key("key.smoothCamera", -1);
    public final KeyMapping keyToggleSpectatorShaderEffects = key("key.toggleSpectatorShaderEffects", -1);
    public final KeyMapping keyQuickActions = key("key.quickActions", -1);
    public final KeyMapping keySpectatorHotbar = key("key.spectatorHotbar", -1);
    public final KeyMapping[] keyHotbarSlots = IntStream.range(0, 9).mapToObj(i -> key("key.hotbar." + (i + 1), 49 + i)).toArray(KeyMapping[]::new);
    public boolean smoothCamera;
    private CameraType cameraType = CameraType.FIRST_PERSON;

    public CameraType getCameraType() { return cameraType; }

    public void setCameraType(CameraType cameraType) { this.cameraType = cameraType; }

    private KeyMapping key(String name, int code) {
        // Every mapping gets a null category here, where each of Minecraft's key mappings belongs
        // to a category.
        KeyMapping key = new KeyMapping(name, code, null);
        keyMappings.add(key);
        return key;
    }
}
