package net.minecraft.client.renderer;

import net.minecraft.client.Camera;
import net.minecraft.client.renderer.culling.Frustum;

/** Stand-in of Minecraft's LevelRenderer: there is no terrain, so it only keeps the culling mode of the frame. */
public class LevelRenderer {
    public boolean spectatorCull;

    public void cullTerrain(Camera camera, Frustum frustum, boolean spectator) { spectatorCull = spectator; }
}
