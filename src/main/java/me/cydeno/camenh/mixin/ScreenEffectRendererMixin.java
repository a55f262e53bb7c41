/*
 * Replaces the screen overlay pass while freecam is in any mode but DISABLED, so overlays follow
 * the detached camera instead of the player. With freecam collisions on, the first view-blocking
 * block found around the camera is drawn as a tinted sprite. If the camera is in water, the water
 * overlay is drawn, lit from the camera's block. The vanilla pass is then cancelled, so the
 * overlays built from the player's render state are not drawn.
 */
package me.cydeno.camenh.mixin;

import com.mojang.blaze3d.vertex.PoseStack;

import me.cydeno.camenh.Freecam;
import me.cydeno.camenh.Main;

import net.minecraft.client.renderer.Lightmap;
import net.minecraft.client.renderer.ScreenEffectRenderer;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.state.level.PlayerRenderState;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.util.ARGB;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FogType;
import net.minecraft.world.phys.AABB;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ScreenEffectRenderer.class)
abstract class ScreenEffectRendererMixin {
    /**
     * These are shadows of vanilla static helpers, and Mixin links the empty bodies to the real
     * methods at runtime.
     */
    @Shadow
    private static void submitWater(
            PlayerRenderState.WaterOverlay waterOverlay,
            PoseStack poseStack,
            SubmitNodeCollector submitNodeCollector
    ) {
    }

    @Shadow
    private static void submitBlockSprite(
            Identifier atlasLocation,
            float u0,
            float v0,
            float u1,
            float v1,
            PoseStack poseStack,
            SubmitNodeCollector submitNodeCollector,
            int color
    ) {
    }
    @Inject(method = "submit", at = @At("HEAD"), cancellable = true)
    private void onSubmit(float partialTicks, SubmitNodeCollector submitNodeCollector, PlayerRenderState playerRenderState, CameraRenderState cameraRenderState, boolean hideGui, CallbackInfo info) {
        if (Main.get().freecam().getMode() != Freecam.Mode.DISABLED) {
            // A new PoseStack starts at identity, so both overlays are drawn without any extra
            // transform.
            PoseStack poseStack = new PoseStack();
            if (Main.get().freecam().hasCollisions()) {
                BlockState viewBlockingState = camenh_getViewBlockingState();
                if (viewBlockingState != null) {
                    TextureAtlasSprite sprite = Main.MC.getModelManager()
                            .getBlockStateModelSet().getParticleMaterial(viewBlockingState).sprite();
                    // The sprite's full UV bounds are passed, so the whole particle texture is
                    // drawn, tinted by a fixed packed colour.
                    submitBlockSprite(
                            sprite.atlasLocation(),
                            sprite.getU0(),
                            sprite.getV0(),
                            sprite.getU1(),
                            sprite.getV1(),
                            poseStack,
                            submitNodeCollector,
                            -15132391
                    );
                }
            }

            // Water is detected from the main camera's fluid, so the overlay appears even when
            // only the camera is submerged.
            if (Main.MC.gameRenderer.mainCamera().getFluidInCamera() == FogType.WATER) {
                BlockPos blockPos = Main.MC.gameRenderer.mainCamera().blockPosition();
                float brightness = Lightmap.getBrightness(
                        Main.MC.player.level().dimensionType(),
                        Main.MC.player.level().getMaxLocalRawBrightness(blockPos)
                );
                // Alpha is fixed at 0.1. The offsets are the camera's yaw negated and its pitch,
                // each divided by 64. For example, yaw 128 and pitch 32 give offsets -2 and 0.5,
                // so the texture shifts as the camera turns.
                PlayerRenderState.WaterOverlay waterOverlay = new PlayerRenderState.WaterOverlay(
                        ARGB.colorFromFloat(0.1F, brightness, brightness, brightness),
                        -Main.MC.gameRenderer.mainCamera().yRot() / 64.0F,
                        Main.MC.gameRenderer.mainCamera().xRot() / 64.0F
                );
                submitWater(waterOverlay, poseStack, submitNodeCollector);
            }
            info.cancel();
        }
    }

    // Checks the eight corners of a small box around the camera for a block that blocks the view
    private static BlockState camenh_getViewBlockingState() {
        // The near-plane bounds, moved to the camera position, are the region each block's
        // view-blocking test is checked against.
        AABB nearPlaneBB = Main.MC.gameRenderer.mainCamera().getCullFrustum().getNearPlaneBounds().move(Main.MC.gameRenderer.mainCamera().position());
        BlockPos.MutableBlockPos mutableBlockPos = new BlockPos.MutableBlockPos();
        // Bits 0, 1 and 2 of i pick the sign on x, y and z. Corners lie 0.16 from the camera on x
        // and z and 0.05 on y. For example, i = 5 (binary 101) gives offsets +0.16, -0.05 and
        // +0.16.
        for (int i = 0; i < 8; i++) {
            mutableBlockPos.set(
                    Main.MC.gameRenderer.mainCamera().position().x + (((float)(i >> 0) % 2F) - 0.5F) * 0.4F * 0.8F,
                    Main.MC.gameRenderer.mainCamera().position().y + (((float)(i >> 1) % 2F) - 0.5F) * 0.1F,
                    Main.MC.gameRenderer.mainCamera().position().z + (((float)(i >> 2) % 2F) - 0.5F) * 0.4F * 0.8F
            );
            BlockState blockState = Main.MC.player.level().getBlockState(mutableBlockPos);
            // Blocks with an invisible render shape are skipped. The first corner that hits a
            // view-blocking block returns that block, and null means no corner is blocked, so no
            // sprite is drawn.
            if (blockState.getRenderShape() != RenderShape.INVISIBLE && blockState.isViewBlocking(Main.MC.player.level(), mutableBlockPos, nearPlaneBB)) {
                return blockState;
            }
        }
        return null;
    }
}
