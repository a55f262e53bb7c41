package com.mojang.blaze3d.platform;

/** Stand-in of Minecraft's InputConstants: the unbound key. */
public class InputConstants {
    public static final Key UNKNOWN = new Key(-1);

    public static class Key {
        private final int value;

        Key(int value) { this.value = value; }

        public int getValue() { return value; }
    }
}
