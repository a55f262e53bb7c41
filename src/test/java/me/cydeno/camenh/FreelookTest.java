/*
 * Holding the freelook key 226 in first person switches to the back view, where mouse 1200 turns
 * the camera to yaw 180 on a 4-block orbit while the player's yaw stays 0. Releasing the key
 * restores the first-person view. With flStartFrontFromFirstPerson on, the camera starts at that
 * front position without any mouse movement.
 */
package me.cydeno.camenh;

import static org.junit.jupiter.api.Assertions.assertTrue;

import me.cydeno.camenh.config.Config;

import org.junit.jupiter.api.Test;

class FreelookTest {
    @Test
    void heldFromFirstPersonTheMouseOrbitsTheCameraNotThePlayerAndReleaseRestoresTheView() {
        String out = Game.fresh("press 226", "mouse 1200 0", "frame", "release 226", "frame");
        assertTrue(out.startsWith("frame camera=0.50,65.62,4.50 yaw=180.00 pitch=0.00 view=THIRD_PERSON_BACK detached=true"), out);
        assertTrue(out.contains(" playerYaw=0.00 "), out);
        assertTrue(out.contains("\nframe camera=0.50,65.62,0.50 yaw=0.00 pitch=0.00 view=FIRST_PERSON detached=false"), out);

        Config.options().flStartFrontFromFirstPerson.set(true);
        out = Game.play("press 226", "frame", "release 226");
        assertTrue(out.startsWith("frame camera=0.50,65.62,4.50 yaw=180.00 "), out);
    }
}
