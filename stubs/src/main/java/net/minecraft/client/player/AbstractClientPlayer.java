package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.entity.ClientAvatarEntity;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.Avatar;

/** Stand-in of Minecraft's AbstractClientPlayer. */
public abstract class AbstractClientPlayer extends Avatar implements ClientAvatarEntity {
    /**
     * The profile is dropped here, where Minecraft keeps it.
     */
    public AbstractClientPlayer(ClientLevel level, GameProfile profile) { super(level); }
}
