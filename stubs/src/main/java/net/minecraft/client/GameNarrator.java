package net.minecraft.client;

import net.minecraft.network.chat.Component;

/** Stand-in of Minecraft's GameNarrator: prints what it says. */
public class GameNarrator {
    public void saySystemNow(Component message) { System.out.println("narrator: " + message.getString()); }
}
