package net.minecraft.client.renderer;

import net.minecraft.world.level.dimension.DimensionType;

/** Stand-in of Minecraft's Lightmap. */
public class Lightmap {
    /**
     * Light over 15, ignoring the dimension, unlike Minecraft, which bends the curve and adds the
     * dimension's ambient light.
     */
    public static float getBrightness(DimensionType dimensionType, int light) { return light / 15f; }
}
