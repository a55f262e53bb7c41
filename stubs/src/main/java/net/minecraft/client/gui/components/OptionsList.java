package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.OptionInstance;

/** Stand-in of Minecraft's OptionsList: one printed row per option; set stands for the widget's input. */
public class OptionsList {
    private final List<OptionInstance<?>> options = new ArrayList<>();

    public void addSmall(OptionInstance<?>... options) {
        for (OptionInstance<?> option : options) {
            this.options.add(option);
            System.out.println("  " + option);
        }
    }

    public void set(String captionKey, String text) {
        for (OptionInstance<?> option : options) {
            if (option.captionKey().equals(captionKey)) System.out.println(option.load(text) ? "  " + option : "refused: " + captionKey + " " + text);
        }
    }
}
