package net.minecraft.util;

/** Stand-in of Minecraft's Mth. */
public final class Mth {
    public static final float DEG_TO_RAD = (float) (Math.PI / 180.0);

    public static float clamp(float value, float min, float max) { return Math.max(min, Math.min(max, value)); }

    public static double clamp(double value, double min, double max) { return Math.max(min, Math.min(max, value)); }

    public static int floor(double value) { return (int) Math.floor(value); }

    /**
     * Exact Math.sin and Math.cos here; Minecraft's read a lookup table, so results differ
     * slightly.
     */
    public static float sin(float radians) { return (float) Math.sin(radians); }

    public static float cos(float radians) { return (float) Math.cos(radians); }

    public static float lerp(float delta, float start, float end) { return start + delta * (end - start); }
}
