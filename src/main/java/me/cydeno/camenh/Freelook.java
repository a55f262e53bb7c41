/*
 * Holding the freelook key lets the mouse turn the view without turning the player. On key down it
 * copies the main camera's yaw and pitch. From first person it switches to third-person back,
 * optionally flipping the view to face the player. On key up it restores the saved camera type and
 * clears the enabled flag. While the key is held, updateRotation accumulates the mouse deltas.
 */
package me.cydeno.camenh;

import me.cydeno.camenh.config.Config;
import me.cydeno.camenh.duck.IKeyMapping;

import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.minecraft.client.CameraType;
import net.minecraft.client.KeyMapping;
import net.minecraft.util.Mth;

@SuppressWarnings("unused")
public class Freelook {

    private boolean enabled;
    public boolean isEnabled() { return enabled; }

    private double pitch;
    public double getPitch() { return pitch; }

    private double yaw = 0;
    public double getYaw() { return yaw; }

    private CameraType prevCameraType;

    protected Freelook() {
        this.pitch = 0;

        KeyMapping keyMapping = KeyMappingHelper.registerKeyMapping(new KeyMapping(
            "camenh.keybinds.freelook",
            226,
            Main.KEYMAPPING_CATEGORY));

        ((IKeyMapping) keyMapping).camenh_registerKeyDownListener(() -> {
            this.yaw = Main.MC.gameRenderer.mainCamera().yRot();
            this.pitch = Main.MC.gameRenderer.mainCamera().xRot();

            this.prevCameraType = Main.MC.options.getCameraType();

            // Only first person is switched. The optional flip adds 180 to yaw and negates pitch,
            // so yaw 30 and pitch 20 become 210 and -20.
            if (this.prevCameraType == CameraType.FIRST_PERSON) {
                if (Config.options().flStartFrontFromFirstPerson.get()) {
                    this.yaw += 180;
                    this.pitch = -this.pitch;
                }

                Main.MC.options.setCameraType(CameraType.THIRD_PERSON_BACK);
            }

            this.enabled = true;
        });

        ((IKeyMapping) keyMapping).camenh_registerKeyUpListener(() -> {
            // Restores the type saved at key down, even if the camera type was changed while the
            // key was held.
            Main.MC.options.setCameraType(this.prevCameraType);
            this.enabled = false;
        });
    }

    public void updateRotation(final double yRot, final double xRot) {
        // Uses the same 0.15 scaling and pitch clamp as Freecam.
        yaw += yRot * 0.15;
        pitch = Mth.clamp(pitch + xRot * 0.15, -90.0f, 90.0f);
    }
}
