package net.minecraft.world.level;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.EmptyLevelChunk;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Stand-in of Minecraft's Level: air but the blocks set, full light everywhere, no other
 * entities. Chunks within 8 of chunk 0,0 are loaded.
 */
public class Level {
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final DimensionType dimensionType = new DimensionType();

    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, BlockState.AIR); }

    public void setBlock(BlockPos pos, BlockState state) { blocks.put(pos, state); }

    public FluidState getFluidState(BlockPos pos) { return getBlockState(pos).getFluidState(); }

    /** Whether the point is in the tagged fluid, below its surface. */
    public boolean isInFluid(Vec3 point, TagKey<Fluid> tag) {
        BlockPos pos = BlockPos.containing(point);
        FluidState fluid = getFluidState(pos);
        return fluid.is(tag) && point.y < pos.getY() + fluid.getHeight(this, pos);
    }

    public ChunkAccess getChunk(BlockPos pos) {
        return Math.abs(pos.getX() >> 4) <= 8 && Math.abs(pos.getZ() >> 4) <= 8 ? new LevelChunk() : new EmptyLevelChunk();
    }

    /** Marches along the ray to the first solid block, or to water when the ray takes fluids. */
    public HitResult clip(ClipContext context) {
        // Steps 0.01 along the ray here, so the hit point can lie up to 0.01 inside the block,
        // unlike Minecraft, which walks the blocks exactly and returns the point on the face.
        double length = context.to().add(context.from().scale(-1)).length();
        for (double step = 0; step <= length; step += 0.01) {
            Vec3 point = context.from().lerp(context.to(), step / length);
            BlockPos pos = BlockPos.containing(point);
            if (getBlockState(pos).isSolidRender() || context.fluid() == ClipContext.Fluid.ANY && isInFluid(point, FluidTags.WATER)) {
                return new HitResult(point, pos);
            }
        }
        // A miss carries a null block here; Minecraft's miss result keeps a block position and is
        // marked as a miss.
        return new HitResult(context.to(), null);
    }

    public List<AABB> getEntityCollisions(Entity entity, AABB box) { return List.of(); }

    public DimensionType dimensionType() { return dimensionType; }

    public int getMaxLocalRawBrightness(BlockPos pos) { return 15; }
}
