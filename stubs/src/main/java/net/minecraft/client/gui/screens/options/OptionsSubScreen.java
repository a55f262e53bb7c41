package net.minecraft.client.gui.screens.options;

import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraft.client.gui.components.OptionsList;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/** Stand-in of Minecraft's OptionsSubScreen: a list of options; closing returns to the last screen. */
public abstract class OptionsSubScreen extends Screen {
    protected final Screen lastScreen;
    protected final Options options;
    public OptionsList list;

    public OptionsSubScreen(Screen lastScreen, Options options, Component title) {
        super(title);
        this.lastScreen = lastScreen;
        this.options = options;
    }

    @Override
    public void init() {
        list = new OptionsList();
        addOptions();
    }

    protected abstract void addOptions();

    /**
     * Nothing is saved on closing here, where Minecraft's options screens write the options out
     * when they are removed.
     */
    @Override
    public void onClose() { Minecraft.getInstance().gui.setScreen(lastScreen); }
}
