package net.minecraft.client.renderer.entity.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.ClientAvatarEntity;
import net.minecraft.world.entity.Avatar;

/** Stand-in of Minecraft's AvatarRenderer: whether a drawn avatar shows its name tag. */
public class AvatarRenderer<T extends Avatar & ClientAvatarEntity> {
    /** Not for the camera entity itself, nor with the HUD hidden. */
    public boolean shouldShowName(T avatar, double distanceToCameraSqr) {
        return avatar != Minecraft.getInstance().getCameraEntity() && !Minecraft.getInstance().gui.hud.isHidden();
    }
}
