package net.minecraft.client.gui.components.debug;

import java.util.List;

/** Stand-in of Minecraft's DebugScreenEntry: adds its lines to the debug overlay. */
public interface DebugScreenEntry {
    void display(List<String> lines);
}
