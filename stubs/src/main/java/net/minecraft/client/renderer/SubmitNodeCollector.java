package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

/** Stand-in of Minecraft's SubmitNodeCollector: the names of the screen overlays submitted this frame. */
public class SubmitNodeCollector {
    public final List<String> overlays = new ArrayList<>();
}
