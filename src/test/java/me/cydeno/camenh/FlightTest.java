/*
 * Measures free-camera flight through positions from Freecam: the mouse turning only the camera,
 * acceleration, the speed cap and drag, diagonal input, the speed, smoothing and creative-flight
 * options, block collision and the speed modifier. step() is the last tick's move, found as
 * getPosition(1) minus getPosition(0).
 */
package me.cydeno.camenh;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import me.cydeno.camenh.config.Config;

import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class FlightTest {
    /** The camera's move in the last tick. */
    private static Vec3 step() { return Game.freecam().getPosition(1).add(Game.freecam().getPosition(0).scale(-1)); }

    @Test
    void mouseTurnsTheCameraNotThePlayerAndForwardFliesAlongTheView() {
        String out = Game.fresh("press 25", "release 25", "mouse 600 0", "press 87", "tick 2", "release 87", "frame");
        // Mouse 600 turns the view to yaw 90. Two forward ticks then move 0.575 and 1 along -x, so
        // x goes from 0.5 to 0.5 - 1.575.
        assertEquals(0.5 - 1.575, Game.freecam().getPosition(1).x, 1e-6);
        assertTrue(out.contains(" yaw=90.00 pitch=0.00 ") && out.contains("player=0.50,64.00,0.50 playerYaw=0.00 playerPitch=0.00"), out);
    }

    @Test
    void speedGainsIsClampedDragsToZeroAndOpposingInputDoesNotBrake() {
        Game.fresh("press 25", "release 25", "press 87", "tick");
        // From rest, with the default speed 1 and smoothing 0.5, the first tick moves 0.575 and
        // the second reaches the cap of 1.
        assertEquals(0.575, step().z, 1e-6);
        Game.play("tick");
        assertEquals(1, step().z, 1e-6);
        Game.play("release 87", "press 83", "tick", "release 83");
        // One tick of opposing input leaves the camera still moving forward at 0.425. The idle
        // tick after that shrinks the move by a factor of 0.45, and thirty more idle ticks bring
        // the motion to exactly zero.
        assertEquals(0.425, step().z, 1e-6);
        Game.play("tick");
        assertEquals(0.425 * 0.45, step().z, 1e-6);
        Game.play("tick 30");
        assertEquals(0, Game.freecam().getLastMotionLength());
    }

    @Test
    void diagonalFlightIsNoFasterThanStraight() {
        Game.fresh("press 25", "release 25", "press 87", "press 68", "tick 2", "release 87", "release 68");
        // Two keys held together still give a move of length 1, split equally between +z and -x.
        assertEquals(1, step().length(), 1e-6);
        assertEquals(step().z, -step().x, 1e-6);
    }

    @Test
    void speedSprintSmoothingAndCreativeFlightShapeTheFlight() {
        Game.fresh("press 25", "release 25", "mouse 0 600");
        Config.options().fcSpeed.set(2.0);
        Config.options().fcMovementSmoothing.set(0.0);
        Game.play("press 341", "press 87", "tick");
        // With speed 2 and no smoothing, the first tick already moves 4 straight down along the
        // mouse-pitched view. With creative flight on, the same input moves 4 along z with no
        // vertical part.
        assertEquals(-4, step().y, 1e-6);
        Config.options().fcCreativeFlight.set(true);
        Game.play("tick", "release 87", "release 341");
        assertEquals(0, step().y, 1e-6);
        assertEquals(4, step().z, 1e-6);
    }

    @Test
    void blocksStopTheCamera() {
        Game.fresh("block 0 66 2 stone", "press 25", "release 25", "press 87", "tick 3", "release 87");
        // The camera starts at z 0.5 and would reach z 3.075 in three ticks, but the stone at z 2
        // stops it at 1.8.
        assertEquals(1.8, Game.freecam().getPosition(1).z, 1e-6);
    }

    @Test
    void speedModifierStepsByATenthWithinItsBoundsAndScalesTheFlight() {
        Game.fresh("press 25", "release 25");
        // The modifier moves by tenths: 3 steps take 1.0 to 1.3. It is clamped to 5.0 above and
        // 0.1 below, and 19 steps from 0.1 give 2.0, which doubles the first move to 1.15.
        assertEquals("overlay: Free camera speed: 1.3\n", Game.printed(() -> Game.freecam().updateSpeedModifier(3)));
        assertEquals("overlay: Free camera speed: 5.0\n", Game.printed(() -> Game.freecam().updateSpeedModifier(100)));
        assertEquals("overlay: Free camera speed: 0.1\n", Game.printed(() -> Game.freecam().updateSpeedModifier(-100)));
        Game.freecam().updateSpeedModifier(19);
        Game.play("press 87", "tick", "release 87");
        assertEquals(0.575 * 2, step().z, 1e-5);
        assertEquals("overlay: Free camera speed: 1.0\n", Game.printed(Game.freecam()::resetSpeedModifier));
        // A reset when the modifier is already 1.0 prints no message.
        assertEquals("", Game.printed(Game.freecam()::resetSpeedModifier));
    }
}
