package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

/** Stand-in of Minecraft's HitResult: where a ray stopped, and the block it hit (null on a miss). */
public record HitResult(Vec3 location, BlockPos blockPos) {
}
