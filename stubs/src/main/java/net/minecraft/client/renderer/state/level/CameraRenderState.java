package net.minecraft.client.renderer.state.level;

/** Stand-in of Minecraft's CameraRenderState: nothing here reads it. */
public class CameraRenderState {
}
