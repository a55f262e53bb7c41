package net.minecraft.client.gui.components.debug;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.HitResult;

/**
 * Stand-in of Minecraft's looking-at debug entries: each names the block (or fluid) that its
 * pick from the camera entity hits within 20 blocks.
 */
public class DebugEntryLookingAt implements DebugScreenEntry {
    @Override
    public void display(List<String> lines) { show(lines, "LookingAt", Minecraft.getInstance().getCameraEntity().pick(20, 1, false)); }

    static void show(List<String> lines, String entry, HitResult hit) {
        BlockPos pos = hit.blockPos();
        lines.add("debug " + entry + ": " + (pos == null ? "none" : Minecraft.getInstance().level.getBlockState(pos).name + " at " + pos));
    }

    /** The entries that show the hit of their own pick. */
    abstract static class Info implements DebugScreenEntry {
        abstract HitResult getHitResult(Entity entity);

        @Override
        public void display(List<String> lines) { show(lines, getClass().getSimpleName(), getHitResult(Minecraft.getInstance().getCameraEntity())); }
    }

    public static class BlockStateInfo extends Info {
        @Override
        HitResult getHitResult(Entity entity) { return entity.pick(20, 1, false); }
    }

    /**
     * The tag entries print the same block name as the state entries here, where Minecraft's tag
     * entries list the tags.
     */
    public static class BlockTagInfo extends Info {
        @Override
        HitResult getHitResult(Entity entity) { return entity.pick(20, 1, false); }
    }

    public static class FluidStateInfo extends Info {
        @Override
        HitResult getHitResult(Entity entity) { return entity.pick(20, 1, true); }
    }

    public static class FluidTagInfo extends Info {
        @Override
        HitResult getHitResult(Entity entity) { return entity.pick(20, 1, true); }
    }
}
