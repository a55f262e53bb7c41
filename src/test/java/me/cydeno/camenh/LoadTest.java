/*
 * Starts the game and checks that the mod is loaded, with its config, five key mappings in the
 * camenh:title category and every mixin from camenh.mixins.json merged into its target. Merged
 * methods carry MixinMerged naming their mixin, so collecting those names over the listed targets
 * and comparing them to the configured set shows that no listed mixin is missing and no other one
 * is merged.
 */
package me.cydeno.camenh;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.Set;
import java.util.TreeSet;

import me.cydeno.camenh.config.Config;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.transformer.meta.MixinMerged;

class LoadTest {
    @Test
    void gameStartsTheModWithItsKeysAndEveryMixinApplied() throws ClassNotFoundException {
        Game.fresh();
        assertNotNull(Main.get());
        assertNotNull(Config.options());
        assertEquals(5, Minecraft.getInstance().options.keyMappings.stream()
            .filter(key -> key.getCategory() != null && key.getCategory().id().toString().equals("camenh:title")).count());

        Set<String> listed = new TreeSet<>();
        // Each entry in the config's client array is a class name relative to the mixin package,
        // hence the prefix.
        for (JsonElement mixin : new JsonParser().parse(new InputStreamReader(getClass().getResourceAsStream("/camenh.mixins.json")))
                .getAsJsonObject().getAsJsonArray("client")) {
            listed.add("me.cydeno.camenh.mixin." + mixin.getAsString());
        }
        Set<String> applied = new TreeSet<>();
        for (String target : ("client.Camera client.KeyMapping client.Minecraft client.gui.Hud client.multiplayer.ClientPacketListener"
                + " client.player.ClientInput client.player.LocalPlayer client.renderer.LevelRenderer client.renderer.ScreenEffectRenderer"
                + " client.renderer.entity.player.AvatarRenderer client.gui.components.debug.DebugEntryLookingAt"
                + " client.gui.components.debug.DebugEntryLookingAtEntityTags client.gui.components.debug.DebugEntryLookingAt$BlockStateInfo"
                + " client.gui.components.debug.DebugEntryLookingAt$BlockTagInfo client.gui.components.debug.DebugEntryLookingAt$FluidStateInfo"
                + " client.gui.components.debug.DebugEntryLookingAt$FluidTagInfo").split(" ")) {
            // Class.forName loads the target classes woven at load time, so their declared methods
            // include the merged handlers.
            for (Method method : Class.forName("net.minecraft." + target).getDeclaredMethods()) {
                if (method.isAnnotationPresent(MixinMerged.class)) applied.add(method.getAnnotation(MixinMerged.class).mixin());
            }
        }
        assertEquals(listed, applied);
    }
}
