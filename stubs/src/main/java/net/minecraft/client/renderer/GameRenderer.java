package net.minecraft.client.renderer;

import java.util.Locale;

import net.minecraft.client.Camera;
import net.minecraft.client.CameraType;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.player.AvatarRenderer;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.state.level.PlayerRenderState;
import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.ARGB;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/** Stand-in of Minecraft's GameRenderer: renders a frame and tells what it shows in one line. */
public class GameRenderer {
    private final Camera mainCamera = new Camera();
    private final LevelRenderer levelRenderer = new LevelRenderer();
    private final ScreenEffectRenderer screenEffectRenderer = new ScreenEffectRenderer();
    private final AvatarRenderer<LocalPlayer> avatarRenderer = new AvatarRenderer<>();

    public Camera mainCamera() { return mainCamera; }

    /**
     * Returns a one-line text of what the frame shows, unlike Minecraft, whose render returns
     * nothing and draws the frame.
     */
    public String render(float partialTick) {
        Minecraft minecraft = Minecraft.getInstance();
        LocalPlayer player = minecraft.player;
        if (player == null) return "frame: no level";
        CameraType view = minecraft.options.getCameraType();
        mainCamera.setup(minecraft.level, player, !view.isFirstPerson(), view.isMirrored(), partialTick);
        levelRenderer.cullTerrain(mainCamera, mainCamera.getCullFrustum(), false);
        // The player's body, and so its name tag, is drawn only with a detached camera.
        boolean nametag = mainCamera.isDetached() && avatarRenderer.shouldShowName(player, 0);
        SubmitNodeCollector collector = new SubmitNodeCollector();
        if (view.isFirstPerson()) {
            PlayerRenderState state = new PlayerRenderState();
            BlockState eyeBlock = minecraft.level.getBlockState(BlockPos.containing(player.getEyePosition(partialTick)));
            state.viewBlockingState = eyeBlock.isSolidRender() ? eyeBlock : null;
            if (player.isEyeInFluid(FluidTags.WATER)) state.waterOverlay = new PlayerRenderState.WaterOverlay(ARGB.colorFromFloat(0.1f, 1, 1, 1), 0, 0);
            screenEffectRenderer.submit(partialTick, collector, state, new CameraRenderState(), minecraft.gui.hud.isHidden());
        }
        Vec3 camera = mainCamera.position();
        Vec3 feet = player.position();
        return String.format(Locale.ROOT, "frame camera=%.2f,%.2f,%.2f yaw=%.2f pitch=%.2f view=%s detached=%b crosshair=%b nametag=%b overlays=%s"
                + " waterVision=%.2f spectatorCull=%b hud=%b smooth=%b player=%.2f,%.2f,%.2f playerYaw=%.2f playerPitch=%.2f slot=%d",
            camera.x, camera.y, camera.z, mainCamera.yRot(), mainCamera.xRot(), view, mainCamera.isDetached(), minecraft.gui.hud.extractCrosshair(), nametag,
            collector.overlays, player.getWaterVision(), levelRenderer.spectatorCull, !minecraft.gui.hud.isHidden(), minecraft.options.smoothCamera,
            feet.x, feet.y, feet.z, player.getYRot(), player.getXRot(), player.getInventory().getSelectedSlot());
    }
}
