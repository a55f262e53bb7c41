package net.minecraft.client.renderer.texture;

import net.minecraft.resources.Identifier;

/** Stand-in of Minecraft's TextureAtlasSprite: a whole texture on the block atlas. */
public class TextureAtlasSprite {
    public Identifier atlasLocation() { return Identifier.parse("textures/atlas/blocks.png"); }
    public float getU0() { return 0; }
    public float getV0() { return 0; }
    public float getU1() { return 1; }
    public float getV1() { return 1; }
}
