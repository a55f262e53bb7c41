/*
 * Gives other code a static entry point to ScreenEffectRenderer's renderTex, for drawing a texture
 * sprite with a given pose and buffer.
 */
package me.cydeno.camenh.mixin;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.ScreenEffectRenderer;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(ScreenEffectRenderer.class)
public interface ScreenEffectRendererInvoker {
    /**
     * The string must match the target method's name in ScreenEffectRenderer, since the accessor
     * is bound by that name.
     */
    @Invoker("renderTex")
    static void callRenderTex(TextureAtlasSprite texture, PoseStack pose, MultiBufferSource buffer) {
        // Body is replaced by Mixin at load time
    }
}
