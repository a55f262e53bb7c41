package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

/**
 * Stand-in of Minecraft's LocalPlayer: spawns at 0.5 64 0.5, walks 0.2 a tick with its input's
 * move vector (no gravity), and gains water vision over ten ticks with its eyes in water.
 */
public class LocalPlayer extends AbstractClientPlayer {
    public ClientInput input = new ClientInput();
    private int waterVisionTime;

    public LocalPlayer(ClientLevel level, GameProfile profile) {
        super(level, profile);
        position = new Vec3(0.5, 64, 0.5);
    }

    public void tick() {
        if (hurtTime > 0) hurtTime--;
        aiStep();
    }

    public void aiStep() {
        input.tick();
        waterVisionTime = isEyeInFluid(FluidTags.WATER) ? Math.min(waterVisionTime + 1, 10) : 0;
        Vec2 move = input.getMoveVector();
        float sin = Mth.sin(yRot * Mth.DEG_TO_RAD);
        float cos = Mth.cos(yRot * Mth.DEG_TO_RAD);
        move(new Vec3(move.x * cos - move.y * sin, 0, move.y * cos + move.x * sin).scale(0.2));
    }

    public float getWaterVision() { return isEyeInFluid(FluidTags.WATER) ? waterVisionTime / 10f : 0; }

    /** The server's health update. */
    public void hurtTo(float health) {
        if (health != getHealth()) setHealth(health);
    }
}
