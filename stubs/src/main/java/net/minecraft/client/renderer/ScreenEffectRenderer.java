package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.state.level.PlayerRenderState;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.resources.Identifier;

/** Stand-in of Minecraft's ScreenEffectRenderer: the block and water overlays, taken from the player. */
public class ScreenEffectRenderer {
    public void submit(float partialTicks, SubmitNodeCollector submitNodeCollector, PlayerRenderState player, CameraRenderState camera, boolean hideGui) {
        PoseStack poseStack = new PoseStack();
        if (player.viewBlockingState != null) {
            TextureAtlasSprite sprite = Minecraft.getInstance().getModelManager().getBlockStateModelSet().getParticleMaterial(player.viewBlockingState).sprite();
            submitBlockSprite(sprite.atlasLocation(), sprite.getU0(), sprite.getV0(), sprite.getU1(), sprite.getV1(), poseStack, submitNodeCollector, -1);
        }
        if (player.waterOverlay != null) submitWater(player.waterOverlay, poseStack, submitNodeCollector);
    }

    /**
     * Only records the name here; Minecraft's draws the water texture over the screen.
     */
    private static void submitWater(PlayerRenderState.WaterOverlay waterOverlay, PoseStack poseStack, SubmitNodeCollector submitNodeCollector) {
        submitNodeCollector.overlays.add("water");
    }

    /**
     * Only records the name here; Minecraft's draws the block's sprite over the screen.
     */
    private static void submitBlockSprite(Identifier atlasLocation, float u0, float v0, float u1, float v1, PoseStack poseStack, SubmitNodeCollector submitNodeCollector, int color) {
        submitNodeCollector.overlays.add("block");
    }
}
