package net.minecraft.network.protocol.game;

/** Stand-in of Minecraft's ClientboundRespawnPacket. */
public record ClientboundRespawnPacket() {
}
