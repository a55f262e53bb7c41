package net.minecraft.world.level.chunk;

/** Stand-in of Minecraft's EmptyLevelChunk: a chunk the client has not loaded. */
public class EmptyLevelChunk extends LevelChunk {
}
