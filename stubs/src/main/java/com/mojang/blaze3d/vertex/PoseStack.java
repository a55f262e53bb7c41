package com.mojang.blaze3d.vertex;

/** Stand-in of Minecraft's PoseStack: nothing is drawn here, so it holds no pose. */
public class PoseStack {
}
