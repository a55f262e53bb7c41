package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

/** Stand-in of Minecraft's Hud: shown or hidden, the crosshair, and the overlay message (printed). */
public class Hud {
    private boolean hidden;

    public boolean isHidden() { return hidden; }

    public void toggle() { hidden = !hidden; }

    public void setOverlayMessage(Component message, boolean animateColor) { System.out.println("overlay: " + message.getString()); }

    /** Whether the crosshair is drawn: with the HUD shown, in first person. */
    public boolean extractCrosshair() { return !hidden && Minecraft.getInstance().options.getCameraType().isFirstPerson(); }
}
