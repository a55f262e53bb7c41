package net.minecraft.client.gui.components;

/** Stand-in of Minecraft's ChatComponent: only how the chat screen opens. */
public class ChatComponent {
    public enum ChatMethod {
        MESSAGE,
        COMMAND
    }
}
