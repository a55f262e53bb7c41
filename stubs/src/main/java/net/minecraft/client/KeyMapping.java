package net.minecraft.client;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

/** Stand-in of Minecraft's KeyMapping: a named key code with its down state and queued clicks. */
public class KeyMapping {
    private final String name;
    private final Category category;
    private int key;
    private boolean isDown;
    private int clickCount;

    public KeyMapping(String name, int key, Category category) {
        this.name = name;
        this.key = key;
        this.category = category;
    }

    /** The keyboard's call: every mapping bound to the key goes down or up. */
    public static void set(int key, boolean down) {
        for (KeyMapping mapping : Minecraft.getInstance().options.keyMappings) {
            if (mapping.key == key) mapping.setDown(down);
        }
    }

    /** The keyboard's call on a press: every mapping bound to the key queues a click. */
    public static void click(int key) {
        for (KeyMapping mapping : Minecraft.getInstance().options.keyMappings) {
            if (mapping.key == key) mapping.clickCount++;
        }
    }

    public boolean consumeClick() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }

    public boolean isDown() { return isDown; }

    public void setDown(boolean down) { isDown = down; }

    public void setKey(int key) { this.key = key; }

    public String getName() { return name; }

    public Category getCategory() { return category; }

    /** The key's name: its character when printable, else its code. */
    public Component getTranslatedKeyMessage() { return Component.literal(key > 32 && key < 127 ? String.valueOf((char) key) : "key " + key); }

    public record Category(Identifier id) {
        public static Category register(Identifier id) { return new Category(id); }
    }
}
