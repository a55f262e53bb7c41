/*
 * Checks what the renderer sees in each camera mode: the crosshair, the player's name tag, block
 * and water overlays, water vision and the debug looking-at entries. Each test starts from
 * Game.fresh and reads the printed frame or debug lines, so each assertion matches text fragments
 * rather than objects.
 */
package me.cydeno.camenh;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import me.cydeno.camenh.config.Config;

import org.junit.jupiter.api.Test;

class CameraEffectsTest {
    @Test
    void crosshairFollowsTheOptionInFreecamNeverInTripodAndTheNameTagShowsUnlessTheHudIsHidden() {
        // The first frame is in first person, not detached and without a name tag. After the key
        // 25 toggle, the frame is detached and shows both the crosshair and the name tag.
        String out = Game.fresh("frame", "press 25", "release 25", "frame");
        assertTrue(out.contains("detached=false crosshair=true nametag=false") && out.contains("detached=true crosshair=true nametag=true"), out);
        Config.options().fcShowCrosshair.set(false);
        // In the second frame, after key 290, the output shows hud=false, and the name tag is
        // hidden with it.
        out = Game.play("frame", "press 290", "release 290", "tick", "frame");
        assertTrue(out.contains("crosshair=false nametag=true") && out.contains("crosshair=false nametag=false overlays=[] waterVision=0.00 spectatorCull=false hud=false"), out);
        Config.options().fcShowCrosshair.set(true);
        // Saving and then loading a tripod slot, with key 5 and then key 17 held, leaves the
        // crosshair off even though the option is back on.
        out = Game.play("press 290", "release 290", "press 5", "press 49", "release 49", "tick", "release 5",
            "press 17", "press 49", "release 49", "tick", "release 17", "frame");
        assertTrue(out.contains("crosshair=false nametag=true"), out);
    }

    @Test
    void overlaysAndWaterVisionFollowTheCameraNotThePlayer() {
        // The free camera starts at y 66.22, inside block 0 66 0, while the player's eye at y
        // 65.62 is in block 0 65 0. The water placed there therefore reaches only the camera, and
        // turning freecam off empties the overlays.
        String[] frames = Game.fresh("press 25", "release 25", "tick", "block 0 66 0 water", "tick 10", "frame", "block 0 66 0 stone", "frame",
            "press 25", "release 25", "frame").split("\n");
        assertTrue(frames[0].contains(" overlays=[water] waterVision=1.00 "), frames[0]);
        assertTrue(frames[1].contains(" overlays=[block] waterVision=0.00 "), frames[1]);
        assertTrue(frames[2].contains(" overlays=[] waterVision=0.00 "), frames[2]);
    }

    @Test
    void debugLookingAtEntriesAimFromTheFreeCameraAndHideInIt() {
        // From the player's eye at y 65.62 looking along +z, the first hit is stone at 0 65 3. The
        // water at 0 66 4 and the stone at 0 66 5 lie above that line.
        String looking = "stone at 0 65 3\n";
        assertEquals("debug LookingAt: " + looking + "debug EntityTags: none\ndebug BlockStateInfo: " + looking + "debug BlockTagInfo: " + looking
                + "debug FluidStateInfo: " + looking + "debug FluidTagInfo: " + looking,
            Game.fresh("block 0 65 3 stone", "block 0 66 4 water", "block 0 66 5 stone", "debug"));
        // From the free camera at y 66.22, the looking-at and entity-tag entries vanish. The block
        // and fluid entries aim along the row at y 66, finding water at z 4 and stone at z 5.
        assertEquals("debug BlockStateInfo: stone at 0 66 5\ndebug BlockTagInfo: stone at 0 66 5\n"
                + "debug FluidStateInfo: water at 0 66 4\ndebug FluidTagInfo: water at 0 66 4\n",
            Game.play("press 25", "release 25", "debug"));
        // The tripod is saved where the player stands, so its entries return and again find the
        // stone at 0 65 3.
        String tripod = Game.play("press 5", "press 49", "release 49", "tick", "release 5", "press 17", "press 49", "release 49", "tick", "release 17", "debug");
        assertTrue(tripod.endsWith("\ndebug EntityTags: none\ndebug BlockStateInfo: " + looking + "debug BlockTagInfo: " + looking
            + "debug FluidStateInfo: " + looking + "debug FluidTagInfo: " + looking), tripod);
    }
}
