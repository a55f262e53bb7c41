package net.minecraft.world.level.block;

/** Stand-in of Minecraft's RenderShape. */
public enum RenderShape {
    INVISIBLE,
    MODEL
}
