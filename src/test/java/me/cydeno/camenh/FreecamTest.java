/*
 * Covers turning freecam on and off: the key toggle, detaching the camera while the player stays
 * put, which events switch it off, and which keys still act while it is on. Mode is read from
 * Game.freecam(), and the rest is checked through printed frames.
 */
package me.cydeno.camenh;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import me.cydeno.camenh.Freecam.Mode;
import me.cydeno.camenh.config.Config;

import net.minecraft.client.CameraType;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Input;

import org.junit.jupiter.api.Test;

class FreecamTest {
    @Test
    void freecamKeyDetachesTheCameraFromTheStillPlayerAndBringsItBack() {
        // Key 25 is pressed while 87 and 340 are held. Afterwards the player's input keeps only
        // its sixth flag set.
        Game.fresh("press 87", "press 340", "tick", "press 25", "release 25");
        assertEquals(new Input(false, false, false, false, false, true, false), Minecraft.getInstance().player.input.keyPresses);
        // The player moved to z 0.70 in the tick before detaching and stays there. The detached
        // camera is at y 66.22, 0.6 above the first-person eye at 65.62.
        String out = Game.play("release 87", "release 340", "tick 3", "frame", "press 25", "release 25", "frame");
        assertTrue(out.startsWith("frame camera=0.50,66.22,0.70 yaw=0.00 pitch=0.00 view=FIRST_PERSON detached=true"), out);
        assertTrue(out.contains("player=0.50,64.00,0.70"), out);
        assertTrue(out.contains("\nframe camera=0.50,65.62,0.70 yaw=0.00 pitch=0.00 view=FIRST_PERSON detached=false"), out);

        // With no level after a disconnect, the freecam key leaves the mode DISABLED.
        Game.play("disconnect", "press 25", "release 25");
        assertEquals(Mode.DISABLED, Game.freecam().getMode());
    }

    @Test
    void keyListenersFireOnlyWhenTheKeyReallyGoesDownOrUp() {
        // A second press without a release toggles nothing, and a release of key 226 that was
        // never pressed leaves the first-person view as it is.
        Game.fresh("press 25", "press 25", "release 226");
        assertEquals(Mode.ENABLED, Game.freecam().getMode());
        assertEquals(CameraType.FIRST_PERSON, Minecraft.getInstance().options.getCameraType());
    }

    @Test
    void respawnDisconnectAndHurtTurnFreecamOff() {
        for (String line : new String[] {"respawn", "disconnect", "hurt 15"}) {
            // Each event is tried in its own fresh game, so one case cannot carry the mode into
            // the next.
            Game.fresh("press 25", "release 25", line);
            assertEquals(Mode.DISABLED, Game.freecam().getMode(), line);
        }
    }

    @Test
    void hurtTurnsFreecamOffOnlyAtTheHurtAnimationsStartAndWithTheOptionOn() {
        Game.fresh("press 25", "release 25");
        // Setting health directly with hurtTo does not count as the start of a hurt animation, so
        // freecam stays on. With fcDisableOnHurt off, even a real hurt keeps freecam on.
        Minecraft.getInstance().player.hurtTo(15);
        assertEquals(Mode.ENABLED, Game.freecam().getMode());
        Config.options().fcDisableOnHurt.set(false);
        Game.play("hurt 10");
        assertEquals(Mode.ENABLED, Game.freecam().getMode());
    }

    @Test
    void inFreecamOnlyTripodSmoothCameraHudChatAndCommandKeysAct() {
        // Keys 294, 50 and 69 leave the view, the slot and the screen unchanged. Smooth camera,
        // HUD hiding, chat and command still act.
        String out = Game.fresh("bind key.smoothCamera 90", "press 25", "release 25", "press 294", "release 294", "press 90", "release 90",
            "press 290", "release 290", "press 50", "release 50", "press 69", "release 69", "tick", "frame",
            "press 84", "release 84", "tick", "close", "press 47", "release 47", "tick");
        assertTrue(out.startsWith("frame camera=0.50,66.22,0.50 yaw=0.00 pitch=0.00 view=FIRST_PERSON"), out);
        assertTrue(out.contains(" hud=false smooth=true ") && out.contains(" slot=0\nscreen: Chat\nscreen: none\nscreen: Command\n"), out);
    }
}
