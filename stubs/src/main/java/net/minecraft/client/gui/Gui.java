package net.minecraft.client.gui;

import net.minecraft.client.gui.components.ChatComponent;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/** Stand-in of Minecraft's Gui: the HUD and the open screen, printed as it changes. */
public class Gui {
    public final Hud hud = new Hud();
    private Screen screen;

    public Screen screen() { return screen; }

    public void setScreen(Screen screen) {
        if (this.screen != null) this.screen.removed();
        this.screen = screen;
        // Prints each screen change to standard output, which Minecraft's own screen switching
        // does not do.
        System.out.println("screen: " + (screen == null ? "none" : screen.getTitle().getString()));
        if (screen != null) screen.init();
    }

    public void openChatScreen(ChatComponent.ChatMethod method) {
        setScreen(new Screen(Component.literal(method == ChatComponent.ChatMethod.COMMAND ? "Command" : "Chat")));
    }
}
