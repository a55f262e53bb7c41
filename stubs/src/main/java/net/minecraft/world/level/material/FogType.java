package net.minecraft.world.level.material;

/** Stand-in of Minecraft's FogType: what the camera is in. */
public enum FogType {
    WATER,
    NONE
}
