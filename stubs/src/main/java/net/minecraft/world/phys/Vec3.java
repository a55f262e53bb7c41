package net.minecraft.world.phys;

import org.joml.Vector3fc;

/** Stand-in of Minecraft's Vec3. */
public class Vec3 {
    public static final Vec3 ZERO = new Vec3(0, 0, 0);
    public final double x;
    public final double y;
    public final double z;

    public Vec3(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vec3(Vector3fc vector) { this(vector.x(), vector.y(), vector.z()); }

    /** The unit view vector: yaw 0 faces +z, positive pitch looks down. */
    public static Vec3 directionFromRotation(float xRot, float yRot) {
        // Exact trigonometry here; Minecraft's uses the Mth lookup table, so results differ
        // slightly.
        double pitch = Math.toRadians(xRot);
        double yaw = Math.toRadians(yRot);
        return new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public Vec3 add(Vec3 other) { return new Vec3(x + other.x, y + other.y, z + other.z); }

    public Vec3 scale(double factor) { return new Vec3(x * factor, y * factor, z * factor); }

    public Vec3 lerp(Vec3 to, double delta) { return new Vec3(x + (to.x - x) * delta, y + (to.y - y) * delta, z + (to.z - z) * delta); }

    public double length() { return Math.sqrt(x * x + y * y + z * z); }
}
