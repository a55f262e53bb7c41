package net.minecraft.world.level.chunk;

/** Stand-in of Minecraft's ChunkAccess. */
public abstract class ChunkAccess {
}
