/*
 * Drives the config through the game: the menu key opening the options screen, values set on the
 * screen, the saved file read at the next init, and the overlay option gating message text.
 * ConfigScreen saves on removal, so closing the screen is what writes the file.
 */
package me.cydeno.camenh;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import me.cydeno.camenh.config.Config;

import net.fabricmc.loader.api.FabricLoader;

import org.junit.jupiter.api.Test;

class ConfigTest {
    @Test
    void configMenuKeyOpensTheScreenOverTheCurrentOneOnlyInALevel() {
        // Key 69 first opens the inventory. The config key bound to 79 then opens the options over
        // it, and closing the options returns to the inventory.
        String out = Game.fresh("bind camenh.keybinds.configMenu 79", "press 69", "release 69", "tick", "press 79", "release 79", "tick", "close");
        assertTrue(out.startsWith("screen: Inventory\nscreen: camenh options\n  camenh.config.overlayMessages (Overlay messages): "), out);
        // One row per option: seven rows, as many as Options.all lists.
        assertEquals(7, out.split("\n  camenh.config.").length - 1);
        assertTrue(out.endsWith("\n  camenh.config.fcDisableOnHurt (Turn free camera off when hurt): true\nscreen: Inventory\n"), out);

        // After a disconnect there is no level, so the config key opens nothing.
        assertFalse(Game.play("close", "disconnect", "press 79", "release 79", "tick").contains("camenh options"));
    }

    @Test
    void setValuesAreSavedAndReadAtTheNextStartAndBadOnesGiveTheDefault() throws IOException {
        // A smoothing of 2 falls outside 0 to 1, and "no" is neither true nor false. Both are
        // refused, and fcSpeed 2.5 is accepted.
        String out = Game.fresh("bind camenh.keybinds.configMenu 79", "press 79", "release 79", "tick",
            "set camenh.config.fcSpeed 2.5", "set camenh.config.fcMovementSmoothing 2", "set camenh.config.fcShowCrosshair no", "close");
        assertTrue(out.contains("\n  camenh.config.fcSpeed (Free camera speed): 2.5\nrefused: camenh.config.fcMovementSmoothing 2\n"
            + "refused: camenh.config.fcShowCrosshair no\nscreen: none\n"), out);
        Path file = FabricLoader.getInstance().getConfigDir().resolve("camenh.properties");
        assertTrue(Files.readString(file).contains("camenh.config.fcSpeed=2.5"));

        // The hand-written file omits most keys and gives smoothing an unparseable "x". Missing
        // keys and the bad value both come back as defaults, so smoothing reads as 0.5.
        Files.writeString(file, "camenh.config.fcSpeed=2.5\ncamenh.config.overlayMessages=false\ncamenh.config.fcMovementSmoothing=x\n");
        Config.init(Main.MODID);
        assertEquals(2.5, Config.options().fcSpeed.get());
        assertFalse(Config.options().overlayMessages.get());
        assertEquals(0.5, Config.options().fcMovementSmoothing.get());
    }

    @Test
    void overlayTextFollowsTheOptionWhileNarrationIsAlwaysSaid() {
        Game.fresh();
        Config.options().overlayMessages.set(false);
        // With overlay text off, a plain overlay message prints nothing, but a narrated one is
        // still spoken.
        assertEquals("", Game.printed(() -> Main.get().overlayMessage("camenh.message.tripodPositionCannotLoad")));
        assertEquals("narrator: Free camera speed: 2\n", Game.printed(() -> Main.get().overlayNarratedMessage("camenh.message.freecamSpeedModifier", 2)));

        Config.options().overlayMessages.set(true);
        assertEquals("overlay: Free camera speed: 2\nnarrator: Free camera speed: 2\n",
            Game.printed(() -> Main.get().overlayNarratedMessage("camenh.message.freecamSpeedModifier", 2)));
    }
}
