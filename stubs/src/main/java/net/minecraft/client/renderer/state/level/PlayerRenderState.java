package net.minecraft.client.renderer.state.level;

import net.minecraft.world.level.block.state.BlockState;

/** Stand-in of Minecraft's PlayerRenderState: what the player's eyes are in this frame. */
public class PlayerRenderState {
    public BlockState viewBlockingState;
    public WaterOverlay waterOverlay;

    public record WaterOverlay(int color, float uOffset, float vOffset) {
    }
}
