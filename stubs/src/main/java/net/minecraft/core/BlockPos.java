package net.minecraft.core;

import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;

/** Stand-in of Minecraft's BlockPos. */
public class BlockPos {
    public static final BlockPos ZERO = new BlockPos(0, 0, 0);
    protected int x;
    protected int y;
    protected int z;

    public BlockPos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** The block holding this point. */
    public static BlockPos containing(Vec3 point) { return new BlockPos(Mth.floor(point.x), Mth.floor(point.y), Mth.floor(point.z)); }

    public int getX() { return x; }
    public int getY() { return y; }
    public int getZ() { return z; }

    @Override
    public boolean equals(Object o) { return o instanceof BlockPos p && p.x == x && p.y == y && p.z == z; }

    @Override
    public int hashCode() { return (x * 31 + y) * 31 + z; }

    /**
     * Gives "x y z" here, where Minecraft's gives BlockPos{x=.., y=.., z=..}.
     */
    @Override
    public String toString() { return x + " " + y + " " + z; }

    public static class MutableBlockPos extends BlockPos {
        public MutableBlockPos() { super(0, 0, 0); }

        public MutableBlockPos set(double x, double y, double z) {
            this.x = Mth.floor(x);
            this.y = Mth.floor(y);
            this.z = Mth.floor(z);
            return this;
        }
    }
}
