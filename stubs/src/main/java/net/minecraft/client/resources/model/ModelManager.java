package net.minecraft.client.resources.model;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.world.level.block.state.BlockState;

/** Stand-in of Minecraft's ModelManager, standing in for its block-state model set too. */
public class ModelManager {
    public ModelManager getBlockStateModelSet() { return this; }

    public Material getParticleMaterial(BlockState state) { return new Material(new TextureAtlasSprite()); }

    public record Material(TextureAtlasSprite sprite) {
    }
}
