package net.minecraft.world.level.material;

/** Stand-in of Minecraft's Fluid: only named by fluid tags here. */
public abstract class Fluid {
}
