/*
 * Serves as the client entry point. It stores a static instance, initialises the config and
 * constructs Freecam and Freelook, which register their own key mappings. It also registers an
 * unbound config-menu key that is polled at the end of every level tick to open the config screen.
 * The two overlay helpers are shared by the features so they can show translated status text.
 * overlayNarratedMessage also speaks its text through the narrator.
 */
package me.cydeno.camenh;

import com.mojang.blaze3d.platform.InputConstants;

import me.cydeno.camenh.config.Config;
import me.cydeno.camenh.config.ConfigScreen;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("unused")
public class Main implements ClientModInitializer {

    public static final String MODID = "camenh";
    public static final KeyMapping.Category KEYMAPPING_CATEGORY = KeyMapping.Category.register(Identifier.parse(MODID + ":title"));
    public static final Logger LOGGER = LoggerFactory.getLogger(MODID);
    public static final Minecraft MC = Minecraft.getInstance();

    /**
     * Assigned in onInitializeClient; get() returns null before that.
     */
    private static Main INSTANCE;
    public static Main get() { return INSTANCE; }

    private Freecam freecam;
    public Freecam freecam() { return this.freecam; }

    private Freelook freelook;
    public Freelook freelook() { return this.freelook; }

    public void overlayMessage(String key, Object... args) {
        // Shows nothing when overlay messages are turned off in the config.
        if (!Config.options().overlayMessages.get()) { return; }
        //noinspection resource
        Main.MC.gui.hud.setOverlayMessage(Component.translatable(key, args), false);
    }

    public void overlayNarratedMessage(String key, Object... args) {
        var msg = Component.translatable(key, args);
        //noinspection resource
        if (Config.options().overlayMessages.get()) {
            Main.MC.gui.hud.setOverlayMessage(msg, false);
        }
        // The message is spoken even when the overlay is turned off.
        Main.MC.getNarrator().saySystemNow(msg);
    }

    @Override
    public void onInitializeClient() {
        // Set first so that get() is non-null for anything the features call later.
        INSTANCE = this;

        // Initialised before the features that read Config.options().
        Config.init(MODID);

        freecam = new Freecam();
        freelook = new Freelook();

        KeyMapping openConfigMenuKeybind = KeyMappingHelper.registerKeyMapping(new KeyMapping(
            "camenh.keybinds.configMenu",
            InputConstants.UNKNOWN.getValue(),
            KEYMAPPING_CATEGORY));

        // Registered on the level tick, so the key is handled only while a level is ticking.
        ClientTickEvents.END_LEVEL_TICK.register(client -> {
            //noinspection resource
            while (openConfigMenuKeybind.consumeClick()) {
                Main.MC.gui.setScreen(ConfigScreen.getScreen(Main.MC.gui.screen()));
            }
        });

        LOGGER.info("Initialized!");
    }
}
