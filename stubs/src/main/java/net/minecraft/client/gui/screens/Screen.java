package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

/** Stand-in of Minecraft's Screen: a title; Esc closes it. */
public class Screen {
    private final Component title;

    public Screen(Component title) { this.title = title; }

    public Component getTitle() { return title; }

    public void init() { }

    public void removed() { }

    public void onClose() { Minecraft.getInstance().gui.setScreen(null); }
}
