package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/** Stand-in of Minecraft's Entity: position, rotation, eyes, ray pick and block collisions. */
public abstract class Entity {
    private final Level level;
    protected Vec3 position = Vec3.ZERO;
    protected float yRot;
    protected float xRot;

    protected Entity(Level level) { this.level = level; }

    public Level level() { return level; }
    public Vec3 position() { return position; }
    public float getYRot() { return yRot; }
    public float getXRot() { return xRot; }

    /**
     * Fixed eye height 1.62 here and partialTicks is ignored, unlike Minecraft, which interpolates
     * from the last tick's position and uses the pose's eye height.
     */
    public Vec3 getEyePosition(float partialTicks) { return position.add(new Vec3(0, 1.62, 0)); }

    /** The mouse handler's call: turns by the mouse deltas, pitch kept within straight up and down. */
    public void turn(double yRot, double xRot) {
        this.yRot += (float) yRot * 0.15f;
        this.xRot = Mth.clamp(this.xRot + (float) xRot * 0.15f, -90, 90);
    }

    public boolean isEyeInFluid(TagKey<Fluid> tag) { return level.isInFluid(getEyePosition(1), tag); }

    public HitResult pick(double range, float partialTicks, boolean withLiquids) {
        Vec3 eye = getEyePosition(partialTicks);
        Vec3 end = eye.add(Vec3.directionFromRotation(xRot, yRot).scale(range));
        return level.clip(new ClipContext(eye, end, ClipContext.Block.OUTLINE, withLiquids ? ClipContext.Fluid.ANY : ClipContext.Fluid.NONE, this));
    }

    /** Moves the 0.6 by 1.8 box by the movement, stopped at solid blocks. */
    public void move(Vec3 movement) {
        AABB box = new AABB(position.x - 0.3, position.y, position.z - 0.3, position.x + 0.3, position.y + 1.8, position.z + 0.3);
        position = position.add(collideBoundingBox(this, movement, box, level, level.getEntityCollisions(this, box.expandTowards(movement))));
    }

    /** Trims the box's movement against solid blocks and the given boxes, axis by axis: y, x, then z. */
    public static Vec3 collideBoundingBox(Entity entity, Vec3 movement, AABB box, Level level, List<AABB> entityCollisions) {
        // Always y, x, then z here; Minecraft moves along the larger horizontal axis before the
        // smaller one.
        List<AABB> shapes = new ArrayList<>(entityCollisions);
        AABB reach = box.expandTowards(movement);
        for (int x = Mth.floor(reach.minX); x <= Mth.floor(reach.maxX); x++) {
            for (int y = Mth.floor(reach.minY); y <= Mth.floor(reach.maxY); y++) {
                for (int z = Mth.floor(reach.minZ); z <= Mth.floor(reach.maxZ); z++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    // Only solid-render blocks count here, each as a full cube; Minecraft uses
                    // each block's own collision shape.
                    if (level.getBlockState(pos).isSolidRender()) shapes.add(new AABB(pos));
                }
            }
        }
        double dy = movement.y;
        for (AABB s : shapes) {
            if (overlaps(s.minX, s.maxX, box.minX, box.maxX) && overlaps(s.minZ, s.maxZ, box.minZ, box.maxZ)) dy = clip(dy, box.minY, box.maxY, s.minY, s.maxY);
        }
        box = box.move(new Vec3(0, dy, 0));
        double dx = movement.x;
        for (AABB s : shapes) {
            if (overlaps(s.minY, s.maxY, box.minY, box.maxY) && overlaps(s.minZ, s.maxZ, box.minZ, box.maxZ)) dx = clip(dx, box.minX, box.maxX, s.minX, s.maxX);
        }
        box = box.move(new Vec3(dx, 0, 0));
        double dz = movement.z;
        for (AABB s : shapes) {
            if (overlaps(s.minX, s.maxX, box.minX, box.maxX) && overlaps(s.minY, s.maxY, box.minY, box.maxY)) dz = clip(dz, box.minZ, box.maxZ, s.minZ, s.maxZ);
        }
        return new Vec3(dx, dy, dz);
    }

    private static boolean overlaps(double min1, double max1, double min2, double max2) { return min1 < max2 - 1e-7 && max1 > min2 + 1e-7; }

    /** How far along one axis the box [min, max] may move by d before it meets the shape. */
    private static double clip(double d, double min, double max, double shapeMin, double shapeMax) {
        if (d > 0 && shapeMin >= max - 1e-7) return Math.min(d, shapeMin - max);
        if (d < 0 && shapeMax <= min + 1e-7) return Math.max(d, shapeMax - min);
        return d;
    }
}
