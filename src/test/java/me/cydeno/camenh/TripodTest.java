/*
 * Checks tripod slots: saving the camera with key 5 held plus a hotbar key, loading it with key 17
 * held, and the refusals. Loading sets the mode to TRIPOD, in which the saved camera stays fixed
 * while the player moves and turns as usual.
 */
package me.cydeno.camenh;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import me.cydeno.camenh.Freecam.Mode;
import me.cydeno.camenh.config.Config;

import org.junit.jupiter.api.Test;

class TripodTest {
    /**
     * Format argument: the slot named in the message.
     */
    private static final String SAVED = "Tripod saved: hold key 17 and press %s to load it\n";

    @Test
    void saveKeyWithAHotbarKeySavesTheCameraKeepingTheSlotButNotInTripodMode() {
        // One save is made in first person and one in freecam. The format arguments expect slots 3
        // and then 4, each as overlay and narrator lines, and the selected slot stays 0.
        String out = Game.fresh("press 5", "press 51", "release 51", "tick", "press 25", "release 25", "press 52", "release 52", "tick", "release 5", "frame");
        assertTrue(out.startsWith(String.format("overlay: " + SAVED + "narrator: " + SAVED + "overlay: " + SAVED + "narrator: " + SAVED, 3, 3, 4, 4)), out);
        assertTrue(out.endsWith(" slot=0\n"), out);

        // In tripod mode the save combination prints nothing, and the hotbar press changes the
        // selected slot to 4 instead.
        out = Game.play("press 17", "press 51", "release 51", "tick", "release 17", "press 5", "press 53", "release 53", "tick", "release 5", "frame");
        assertEquals(Mode.TRIPOD, Game.freecam().getMode());
        assertTrue(out.startsWith("frame ") && out.endsWith(" slot=4\n"), out);
    }

    @Test
    void loadJumpsTheCameraToTheSlotWhileThePlayerMovesAndTurnsAsUsual() {
        // Mouse 300 gives yaw 45 at the save, and mouse -300 turns back to 0 before the load.
        // Mouse 600 and a forward tick then turn the player to yaw 90 and move it from x 0.5 to
        // 0.30, while the camera stays at the saved eye with yaw 45.
        Game.fresh("mouse 300 0", "tick", "press 5", "press 49", "release 49", "tick", "release 5", "mouse -300 0",
            "press 17", "press 49", "release 49", "tick", "release 17", "mouse 600 0", "press 87", "tick", "release 87");
        String out = Game.play("frame");
        assertTrue(out.startsWith("frame camera=0.50,65.62,0.50 yaw=45.00 pitch=0.00 view=FIRST_PERSON detached=true"), out);
        assertTrue(out.contains(" player=0.30,64.00,0.50 playerYaw=90.00 "), out);
    }

    @Test
    void loadIsRefusedInAnUnloadedChunkAndDoesNothingForAnEmptySlot() {
        // Loading an empty slot prints nothing and leaves freecam off.
        assertEquals("", Game.fresh("press 17", "press 57", "release 57", "tick", "release 17"));
        assertEquals(Mode.DISABLED, Game.freecam().getMode());

        Config.options().fcSpeed.set(200.0);
        Config.options().fcMovementSmoothing.set(0.0);
        // At speed 200 without smoothing, one forward tick carries the camera into an unloaded
        // chunk. A tripod saved there cannot load, and the mode stays ENABLED.
        String out = Game.play("press 25", "release 25", "press 87", "tick", "release 87", "press 5", "press 56", "release 56", "tick", "release 5",
            "press 17", "press 56", "release 56", "tick", "release 17");
        assertTrue(out.endsWith("overlay: Cannot load this tripod: its chunk is not loaded\n"), out);
        assertEquals(Mode.ENABLED, Game.freecam().getMode());
    }
}
