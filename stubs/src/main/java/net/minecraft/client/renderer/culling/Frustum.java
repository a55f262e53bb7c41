package net.minecraft.client.renderer.culling;

import net.minecraft.world.phys.AABB;

/** Stand-in of Minecraft's Frustum: only its near plane. */
public class Frustum {
    /** The near plane's bounds around the camera. */
    public AABB getNearPlaneBounds() { return new AABB(-0.1, -0.1, -0.1, 0.1, 0.1, 0.1); }
}
