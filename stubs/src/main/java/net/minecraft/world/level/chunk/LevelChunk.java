package net.minecraft.world.level.chunk;

/** Stand-in of Minecraft's LevelChunk: a loaded chunk. */
public class LevelChunk extends ChunkAccess {
}
