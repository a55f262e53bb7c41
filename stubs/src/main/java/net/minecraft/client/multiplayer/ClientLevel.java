package net.minecraft.client.multiplayer;

import net.minecraft.world.level.Level;

/** Stand-in of Minecraft's ClientLevel: the level the client has joined. */
public class ClientLevel extends Level {
}
