package net.minecraft.client.entity;

/** Stand-in of Minecraft's ClientAvatarEntity: marks an avatar the client renders. */
public interface ClientAvatarEntity {
}
