package net.minecraft.client.gui.components.debug;

import java.util.List;

/** Stand-in of Minecraft's entity-tags debug entry: there are no other entities here to look at. */
public class DebugEntryLookingAtEntityTags implements DebugScreenEntry {
    @Override
    public void display(List<String> lines) { lines.add("debug EntityTags: none"); }
}
