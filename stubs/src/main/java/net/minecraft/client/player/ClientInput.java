package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraft.world.entity.player.Input;
import net.minecraft.world.phys.Vec2;

/** Stand-in of Minecraft's ClientInput (the keyboard input): reads the movement keys each tick. */
public class ClientInput {
    public Input keyPresses = Input.EMPTY;
    protected Vec2 moveVector = Vec2.ZERO;

    /**
     * Reads the keys itself, where Minecraft leaves this to ClientInput's keyboard subclass.
     */
    public void tick() {
        Options options = Minecraft.getInstance().options;
        keyPresses = new Input(options.keyUp.isDown(), options.keyDown.isDown(), options.keyLeft.isDown(), options.keyRight.isDown(),
            options.keyJump.isDown(), options.keyShift.isDown(), options.keySprint.isDown());
        moveVector = new Vec2((keyPresses.left() ? 1 : 0) - (keyPresses.right() ? 1 : 0), (keyPresses.forward() ? 1 : 0) - (keyPresses.backward() ? 1 : 0));
    }

    public Vec2 getMoveVector() { return moveVector; }
}
