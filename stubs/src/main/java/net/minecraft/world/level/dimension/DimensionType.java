package net.minecraft.world.level.dimension;

/** Stand-in of Minecraft's DimensionType: one dimension, with nothing to tell. */
public class DimensionType {
}
