/*
 * Moves back the full 4 blocks with no check for blocks in the way, where Minecraft's Camera
 * shortens the distance when one is hit.
 */
package net.minecraft.client;

import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.FogType;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

/** Stand-in of Minecraft's Camera: set up each frame from the camera entity. */
public class Camera {
    private Level level;
    private Vec3 position = Vec3.ZERO;
    private float xRot;
    private float yRot;
    private boolean detached;

    /** At the entity's eyes with its rotation; detached, 4 blocks back along the view (turned round when mirrored). */
    public void setup(Level level, Entity entity, boolean detached, boolean mirrored, float partialTick) {
        this.level = level;
        this.detached = detached;
        setRotation(entity.getYRot() + (mirrored ? 180 : 0), mirrored ? -entity.getXRot() : entity.getXRot());
        setPosition(entity.getEyePosition(partialTick));
        if (detached) setPosition(position.add(Vec3.directionFromRotation(xRot, yRot).scale(-4)));
    }

    protected void setRotation(float yRot, float xRot) {
        this.yRot = yRot;
        this.xRot = xRot;
    }

    protected void setPosition(Vec3 position) { this.position = position; }

    public Vec3 position() { return position; }
    public float xRot() { return xRot; }
    public float yRot() { return yRot; }
    public boolean isDetached() { return detached; }

    public Vector3f forwardVector() {
        Vec3 forward = Vec3.directionFromRotation(xRot, yRot);
        return new Vector3f((float) forward.x, (float) forward.y, (float) forward.z);
    }

    public BlockPos blockPosition() { return BlockPos.containing(position); }

    /**
     * Only water is detected here, where Minecraft's Camera also reports lava and powder snow.
     */
    public FogType getFluidInCamera() { return level.isInFluid(position, FluidTags.WATER) ? FogType.WATER : FogType.NONE; }

    public Frustum getCullFrustum() { return new Frustum(); }
}
