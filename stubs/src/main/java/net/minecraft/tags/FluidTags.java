package net.minecraft.tags;

import net.minecraft.resources.Identifier;
import net.minecraft.world.level.material.Fluid;

/** Stand-in of Minecraft's FluidTags: water, the only fluid here. */
public final class FluidTags {
    public static final TagKey<Fluid> WATER = new TagKey<>(Identifier.parse("water"));
}
