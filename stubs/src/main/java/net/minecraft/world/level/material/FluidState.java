package net.minecraft.world.level.material;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.Level;

/** Stand-in of Minecraft's FluidState: no fluid, or a water source of height 8/9. */
public class FluidState {
    public static final FluidState EMPTY = new FluidState(null, 0);
    public static final FluidState WATER = new FluidState(FluidTags.WATER, 8 / 9f);

    private final TagKey<Fluid> tag;
    private final float height;

    private FluidState(TagKey<Fluid> tag, float height) {
        this.tag = tag;
        this.height = height;
    }

    public boolean is(TagKey<Fluid> tag) { return tag.equals(this.tag); }

    /**
     * Ignores the block above here; Minecraft gives 1 when the same fluid lies over it.
     */
    public float getHeight(Level level, BlockPos pos) { return height; }
}
