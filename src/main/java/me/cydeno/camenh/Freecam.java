/*
 * Runs a free-flying camera that is separate from the player. Pressing the freecam key while a
 * player exists switches between DISABLED and ENABLED. Enabling copies the main camera's rotation
 * and position and clears the player's movement input. Each call to tick() turns the held movement
 * keys into smoothed per-axis speeds and builds a world-space motion from yaw and pitch. That
 * motion is capped, scaled by the configured speed and, when collisions are on, collided against
 * the world through a small box. The previous position is kept so that getPosition can
 * interpolate. Up to nine tripod slots store camera poses, and loading one puts the camera in
 * TRIPOD mode.
 */
package me.cydeno.camenh;

import me.cydeno.camenh.config.Config;
import me.cydeno.camenh.duck.IKeyMapping;
import me.cydeno.camenh.mixin.ClientInputAccessor;

import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.minecraft.client.KeyMapping;
import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Input;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

@SuppressWarnings("unused")
public class Freecam {

    /**
     * Only enableTripodAt sets TRIPOD. The toggle key treats TRIPOD like ENABLED, so pressing it
     * in either mode goes to DISABLED.
     */
    public enum Mode {
        ENABLED,
        TRIPOD,
        DISABLED
    }

    private Mode mode = Mode.DISABLED;
    public Mode getMode() { return mode; }

    /**
     * When false, tick skips collision resolution and switches smartCull on or off depending on
     * the block the camera is in.
     */
    private boolean collisions = true;
    public boolean hasCollisions() { return collisions; }

    /**
     * A 0.4-block cube centred on position, rebuilt by _enable and after every move in tick, and
     * used as the collision shape.
     */
    private AABB boundingBox;
    public AABB getBoundingBox() { return boundingBox; }

    /**
     * Degrees; updateRotation clamps it to the range -90 to 90.
     */
    private double pitch;
    public double getPitch() { return pitch; }

    private double yaw;
    public double getYaw() { return yaw; }

    /**
     * Multiplies the configured freecam speed; updateSpeedModifier keeps it between 0.1 and 5.
     */
    private float speedModifier;
    /**
     * Smoothed per-axis speeds in the range -1 to 1, advanced once per tick by updateSpeed.
     */
    private float forwardSpeed;
    private float sideSpeed;
    private float upSpeed;

    /**
     * Radian headings used to build the motion; in creative flight each one is refreshed only
     * while its key axis is held, so coasting keeps the last heading.
     */
    private float sideYaw;
    private float forwardPitch;
    private float forwardYaw;

    /**
     * Previous and current tick positions, which getPosition blends between for rendering.
     */
    private Vec3 oldPosition;
    private Vec3 position;

    /**
     * The motion actually applied on the last tick, after collision.
     */
    private Vec3 lastMotion;
    public double getLastMotionLength() { return lastMotion.length(); }

    public boolean isTripodSaveKeyDown() { return tripodSaveKeyMapping.isDown(); }
    public boolean isTripodLoadKeyDown() { return tripodLoadKeyMapping.isDown(); }

    private KeyMapping tripodSaveKeyMapping;
    private KeyMapping tripodLoadKeyMapping;

    private record TripodPosition(double x, double y, double z, double pitch, double yaw) {}
    /**
     * Nine slots indexed the same way as the hotbar keys, because saveTripodTo labels slot i with
     * keyHotbarSlots[i].
     */
    private TripodPosition[] tripodPositions;

    /**
     * offset is counted in tenths, so 1.0 with offset 3 gives 1.3, and 1.0 with offset -20 gives
     * -1.0, which is clamped up to 0.1.
     */
    public void updateSpeedModifier(int offset) {
        speedModifier += offset / 10f;
        speedModifier = Mth.clamp(speedModifier, 0.1f, 5f);
        Main.get().overlayMessage("camenh.message.freecamSpeedModifier", String.format("%.01f", speedModifier));
    }

    /**
     * Shows the message only when the value actually changes.
     */
    public void resetSpeedModifier() {
        if (speedModifier != 1) {
            speedModifier = 1;
            Main.get().overlayMessage("camenh.message.freecamSpeedModifier", String.format("%.01f", speedModifier));
        }
    }

    public void disable() {
        if (mode != Mode.DISABLED) {
            _disable();
        }
    }

    private void _disable() {
        mode = Mode.DISABLED;
    }

    private void _enable() {
        // Each time freecam is enabled it starts at the base speed.
        speedModifier = 1;

        pitch = Main.MC.gameRenderer.mainCamera().xRot();
        yaw = Main.MC.gameRenderer.mainCamera().yRot();

        // Seeds the coasting headings so that creative-flight motion starts aligned with the view.
        sideYaw = forwardYaw = ((float) yaw) * Mth.DEG_TO_RAD;
        forwardPitch = ((float) pitch) * Mth.DEG_TO_RAD;

        upSpeed = forwardSpeed = sideSpeed = 0;

        position = oldPosition = new Vec3( // in first person, start slightly above the camera position
            Main.MC.gameRenderer.mainCamera().position().x,
            Main.MC.gameRenderer.mainCamera().position().y + (Main.MC.options.getCameraType().isFirstPerson() ? Main.MC.player.getScale() * 0.6f : 0),
            Main.MC.gameRenderer.mainCamera().position().z);

        lastMotion = Vec3.ZERO;

        boundingBox = new AABB(position.x - 0.2, position.y - 0.2, position.z - 0.2, position.x + 0.2, position.y + 0.2, position.z + 0.2);
        Main.MC.player.stopUsingItem();
        // stop the player from doing any inputs
        Main.MC.player.input.keyPresses = new Input(false, false, false, false, false, Main.MC.options.keyShift.isDown(), false);
        ((ClientInputAccessor) Main.MC.player.input).setMoveVector(Vec2.ZERO);
        mode = Mode.ENABLED;
    }

    /**
     * Registers three key mappings, so it is meant to run once during client initialisation.
     */
    protected Freecam() {
        position = oldPosition = Vec3.ZERO;

        boundingBox = new AABB(BlockPos.ZERO);
        speedModifier = 1;

        yaw = 0;
        pitch = 0;

        upSpeed = forwardSpeed = sideSpeed = 0;

        sideYaw = forwardPitch = forwardYaw = 0;

        tripodPositions = new TripodPosition[9];

        tripodSaveKeyMapping = KeyMappingHelper.registerKeyMapping(new KeyMapping(
            "camenh.keybinds.tripodSave",
            5,
            Main.KEYMAPPING_CATEGORY));

        tripodLoadKeyMapping = KeyMappingHelper.registerKeyMapping(new KeyMapping(
            "camenh.keybinds.tripodLoad",
            17,
            Main.KEYMAPPING_CATEGORY));

        KeyMapping freecamKeyMapping = KeyMappingHelper.registerKeyMapping(new KeyMapping(
            "camenh.keybinds.freecam",
            25,
            Main.KEYMAPPING_CATEGORY));

        ((IKeyMapping) freecamKeyMapping).camenh_registerKeyDownListener(() -> {
            // _enable reads the player, so the toggle does nothing until one exists.
            if (Main.MC.player == null) { return; }
            if (mode != Mode.DISABLED) {
                _disable();
            } else {
                _enable();
            }
        });
    }

    /**
     * Records the main camera's current pose, which is the freecam view if one is active. i must
     * be between 0 and 8, or the array accesses throw.
     */
    public void saveTripodTo(int i) {
        Main.get().overlayNarratedMessage(
            "camenh.message.tripodPositionSaved",
            tripodLoadKeyMapping.getTranslatedKeyMessage(),
            Main.MC.options.keyHotbarSlots[i].getTranslatedKeyMessage());

        tripodPositions[i] = new TripodPosition(
            Main.MC.gameRenderer.mainCamera().position().x,
            Main.MC.gameRenderer.mainCamera().position().y,
            Main.MC.gameRenderer.mainCamera().position().z,
            Main.MC.gameRenderer.mainCamera().xRot(),
            Main.MC.gameRenderer.mainCamera().yRot());
    }

    public void enableTripodAt(int i) {
        // Acts only while the load key is held and the slot holds a saved pose.
        if (tripodLoadKeyMapping.isDown() && tripodPositions[i] != null) {
            // only a fully loaded chunk can be used as tripod position
            ChunkAccess chunk = Main.MC.player.level().getChunk(
                new BlockPos(
                    Mth.floor(tripodPositions[i].x),
                    Mth.floor(tripodPositions[i].y),
                    Mth.floor(tripodPositions[i].z)));

            // Compares the exact class, so any chunk that is not precisely a LevelChunk is
            // rejected.
            if (chunk.getClass() != LevelChunk.class) {
                Main.get().overlayMessage("camenh.message.tripodPositionCannotLoad");
                return;
            }

            // Setting oldPosition as well stops the next interpolated frame from sweeping from the
            // previous spot.
            position = oldPosition = new Vec3(tripodPositions[i].x, tripodPositions[i].y, tripodPositions[i].z);
            pitch = tripodPositions[i].pitch;
            yaw = tripodPositions[i].yaw;

            mode = Mode.TRIPOD;
        }
    }

    public void updateRotation(final double yRot, final double xRot) {
        // Mouse deltas are scaled by 0.15, so an xRot of 100 adds 15 degrees to pitch before the
        // clamp.
        yaw += yRot * 0.15;
        pitch = Mth.clamp(pitch + xRot * 0.15, -90.0f, 90.0f);
    }

    public Vec3 getPosition(final float delta) {
        // A delta of 0 gives the previous tick's position and a delta of 1 gives the current one.
        return oldPosition.lerp(position, delta);
    }

    /**
     * Casts a ray from the interpolated freecam position along the main camera's forward vector
     * for range blocks. It hits block outline shapes, and fluids only when withLiquids is true.
     */
    public HitResult pick(double range, float partialTicks, boolean withLiquids) {
        Vec3 camPos = getPosition(partialTicks);

        Vec3 viewVec = (new Vec3(Main.MC.gameRenderer.mainCamera().forwardVector())).scale(range);

        return Main.MC.level.clip(new ClipContext(
            camPos,
            camPos.add(viewVec),
            ClipContext.Block.OUTLINE,
            withLiquids ? ClipContext.Fluid.ANY : ClipContext.Fluid.NONE,
            Main.MC.getCameraEntity()));
    }

    public static boolean isCameraInFluid(TagKey<Fluid> tag) {
        BlockPos blockPos = Main.MC.gameRenderer.mainCamera().blockPosition();
        FluidState fluidState = Main.MC.player.level().getFluidState(blockPos);

        // Returns true only when the fluid at the camera's block matches the tag and the camera is
        // below its surface. For example, block y 64 with fluid height 0.5 is true for camera y
        // below 64.5.
        if (fluidState.is(tag)) {
            if (Main.MC.gameRenderer.mainCamera().position().y < blockPos.getY() + fluidState.getHeight(Main.MC.player.level(), blockPos)) {
                return true;
            }
        }

        return false;
    }

    public void tick() {
        if (!collisions) {
            // smartCull is turned off while the camera's block is solid-render and turned back on
            // otherwise.
            if (Main.MC.level.getBlockState(Main.MC.gameRenderer.mainCamera().blockPosition()).isSolidRender()) {
                Main.MC.smartCull = false;
            } else {
                Main.MC.smartCull = true;
            }
        }

        // Each axis is -1, 0 or 1, and opposite keys held together cancel to 0.
        float forward = (Main.MC.options.keyUp.isDown() ? 1 : 0) - (Main.MC.options.keyDown.isDown() ? 1 : 0);
        final float up = (Main.MC.options.keyJump.isDown() ? 1 : 0) - (Main.MC.options.keyShift.isDown() ? 1 : 0);
        final float side = (Main.MC.options.keyRight.isDown() ? 1 : 0) - (Main.MC.options.keyLeft.isDown() ? 1 : 0);

        // Sprint doubles the speed, so fcSpeed 0.5 with a modifier of 1.3 while sprinting gives
        // 1.3 blocks per tick at full input.
        final float magnitude = Config.options().fcSpeed.get().floatValue() * speedModifier * (Main.MC.options.keySprint.isDown() ? 2.0f : 1.0f);
        // A smoothing of 0 gives drag 0 and gain 1, which means instant stop and instant full
        // speed. A smoothing of 1 gives drag 0.9 and gain 0.15. The vertical drag is multiplied by
        // 0.7, so it decays faster.
        final float breakVelocityDrag = Mth.lerp(Config.options().fcMovementSmoothing.get().floatValue(), 0.0f, 0.9f);
        final float speedGain = Mth.lerp(Config.options().fcMovementSmoothing.get().floatValue(), 1.0f, 0.15f);

        forwardSpeed = updateSpeed(forwardSpeed, forward, speedGain, breakVelocityDrag);
        upSpeed = updateSpeed(upSpeed, up, speedGain, breakVelocityDrag * 0.7f);
        sideSpeed = updateSpeed(sideSpeed, side, speedGain, breakVelocityDrag);

        Vec3 motion;

        // In creative flight, forward motion stays horizontal whatever the pitch, and vertical
        // motion comes only from jump and sneak.
        if (Config.options().fcCreativeFlight.get()) {
            forwardPitch = forward != 0.0f ? ((float) pitch) * Mth.DEG_TO_RAD : forwardPitch;
            forwardYaw = forward != 0.0f ? ((float) yaw) * Mth.DEG_TO_RAD : forwardYaw;
            sideYaw = side != 0.0f ? ((float) yaw) * Mth.DEG_TO_RAD : sideYaw;
            motion = new Vec3(
                (forwardSpeed * -Mth.sin(forwardYaw)) - (sideSpeed * Mth.cos(sideYaw)),
                upSpeed,
                (forwardSpeed * Mth.cos(forwardYaw)) - (sideSpeed * Mth.sin(sideYaw)));
        } else {
            // Otherwise forward motion follows the pitch, so looking up while moving forward
            // climbs.
            forwardPitch = ((float) pitch) * Mth.DEG_TO_RAD;
            forwardYaw = sideYaw = ((float) yaw) * Mth.DEG_TO_RAD;
            motion = new Vec3(
                (forwardSpeed * -Mth.cos(forwardPitch) * Mth.sin(forwardYaw)) - (sideSpeed * Mth.cos(sideYaw)),
                (forwardSpeed * -Mth.sin(forwardPitch)) + upSpeed,
                (forwardSpeed * Mth.cos(forwardPitch) * Mth.cos(forwardYaw)) - (sideSpeed * Mth.sin(sideYaw)));
        }

        final double motionLength = motion.length();
        // A zero-length motion skips the division. Longer vectors are capped at length 1 before
        // scaling: forward and side both at 1 give length √2, and each component is divided by √2.
        // Shorter vectors are left unchanged.
        if (motionLength != 0.0) {
            motion = motion.scale(Math.min(motionLength, 1.0) / motionLength);
            motion = motion.scale(magnitude);

            // Collides against block shapes and against entity collision shapes in the box swept
            // by the motion, using the player as the entity context.
            motion = collisions ?
                Entity.collideBoundingBox(
                    Main.MC.player, motion, boundingBox, Main.MC.player.level(),
                    Main.MC.player.level().getEntityCollisions(null, boundingBox.expandTowards(motion)))
                : motion;
        }

        // The previous position must be saved before moving so that interpolation has both ends.
        oldPosition = position;
        position = position.add(motion);
        lastMotion = motion;

        boundingBox = new AABB(position.x - 0.2, position.y - 0.2, position.z - 0.2, position.x + 0.2, position.y + 0.2, position.z + 0.2);
    }

    /**
     * With no input, the speed is multiplied by the drag and snapped to 0 once it is tiny. With
     * input, the gain is added toward the input direction and the result is clamped to -1 to 1.
     * For example, 0.5 with direction -1 and gain 0.15 gives 0.35, so reversing first slows down
     * through zero.
     */
    private static float updateSpeed(float speed, final float direction, final float speedGain, final float breakVelocityDrag) {
        // drag
        if (direction == 0.0f) {
            speed *= breakVelocityDrag;
            // reset to zero if speed gets really tiny
            return speed < 0.000_001 && speed > -0.000_001 ? 0.0f : speed;
        }
        // applying input
        return Mth.clamp(speed + (direction < 0.0f ? -speedGain : speedGain), -1, 1);
    }
}
