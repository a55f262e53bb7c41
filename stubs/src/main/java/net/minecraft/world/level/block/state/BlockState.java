package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;

/** Stand-in of Minecraft's BlockState: air, stone (solid) or water. */
public class BlockState {
    public static final BlockState AIR = new BlockState("air", false, FluidState.EMPTY);
    public static final BlockState STONE = new BlockState("stone", true, FluidState.EMPTY);
    public static final BlockState WATER = new BlockState("water", false, FluidState.WATER);

    public final String name;
    private final boolean solid;
    private final FluidState fluid;

    private BlockState(String name, boolean solid, FluidState fluid) {
        this.name = name;
        this.solid = solid;
        this.fluid = fluid;
    }

    /**
     * A fixed flag per state here, where Minecraft's depends on the block's shape and properties.
     */
    public boolean isSolidRender() { return solid; }

    public RenderShape getRenderShape() { return solid ? RenderShape.MODEL : RenderShape.INVISIBLE; }

    /** Solid blocks block the view. */
    public boolean isViewBlocking(Level level, BlockPos pos, AABB nearPlane) { return solid; }

    public FluidState getFluidState() { return fluid; }
}
