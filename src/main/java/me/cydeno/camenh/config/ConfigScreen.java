package me.cydeno.camenh.config;

import me.cydeno.camenh.Main;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.options.OptionsSubScreen;
import net.minecraft.network.chat.Component;

/**
 * The options screen: one row per option. Closing it saves the config and returns to the parent.
 */
public class ConfigScreen extends OptionsSubScreen {
    private ConfigScreen(Screen parent) {
        super(parent, Main.MC.options, Component.translatable("camenh.config.title"));
    }

    public static Screen getScreen(Screen parent) { return new ConfigScreen(parent); }

    @Override
    protected void addOptions() {
        this.list.addSmall(Config.options().all());
    }

    @Override
    public void removed() {
        Config.save();
    }
}
