package net.minecraft.client.multiplayer;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.protocol.game.ClientboundRespawnPacket;

/** Stand-in of Minecraft's ClientPacketListener: the respawn packet. */
public class ClientPacketListener {
    /** A new player at the spawn point. */
    public void handleRespawn(ClientboundRespawnPacket packet) {
        Minecraft minecraft = Minecraft.getInstance();
        minecraft.player = new LocalPlayer(minecraft.level, new GameProfile());
    }
}
