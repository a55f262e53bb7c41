package net.minecraft.client;

import com.mojang.authlib.GameProfile;

import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.components.ChatComponent;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;

/** Stand-in of Minecraft's client: its parts, the level joined, client ticks and key handling. */
public class Minecraft {
    private static Minecraft instance;

    public final Options options = new Options();
    public final Gui gui = new Gui();
    public final GameRenderer gameRenderer = new GameRenderer();
    private final GameNarrator narrator = new GameNarrator();
    private final ModelManager modelManager = new ModelManager();
    private final ClientPacketListener connection = new ClientPacketListener();
    public ClientLevel level;
    public LocalPlayer player;
    public boolean smartCull = true;

    /** The mods' client entrypoints run once getInstance() works. */
    public Minecraft() {
        instance = this;
        for (ClientModInitializer mod : FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)) mod.onInitializeClient();
    }

    public static Minecraft getInstance() { return instance; }

    public GameNarrator getNarrator() { return narrator; }

    public ModelManager getModelManager() { return modelManager; }

    public ClientPacketListener getConnection() { return connection; }

    /**
     * This is always the player here, where Minecraft's client keeps its own camera entity, which
     * can be another entity when spectating.
     */
    public Entity getCameraEntity() { return player; }

    /** A new level with the player at its spawn. */
    public void joinLevel() {
        level = new ClientLevel();
        player = new LocalPlayer(level, new GameProfile());
    }

    /**
     * Both arguments are ignored here, where Minecraft's disconnect also shows the given screen.
     */
    public void disconnect(Screen screen, boolean transferring) {
        level = null;
        player = null;
    }

    /** Key handling when no screen is open, the player's tick, then the level's end-of-tick event. */
    public void tick() {
        if (level == null) return;
        if (gui.screen() == null) handleKeybinds();
        player.tick();
        ClientTickEvents.END_LEVEL_TICK.invoker().onEndTick(level);
    }

    private void handleKeybinds() {
        while (options.keyTogglePerspective.consumeClick()) options.setCameraType(options.getCameraType().cycle());
        while (options.keySmoothCamera.consumeClick()) options.smoothCamera = !options.smoothCamera;
        for (int i = 0; i < 9; i++) {
            while (options.keyHotbarSlots[i].consumeClick()) player.getInventory().setSelectedSlot(i);
        }
        while (options.keyToggleGui.consumeClick()) gui.hud.toggle();
        while (options.keyChat.consumeClick()) gui.openChatScreen(ChatComponent.ChatMethod.MESSAGE);
        while (options.keyCommand.consumeClick()) gui.openChatScreen(ChatComponent.ChatMethod.COMMAND);
        while (options.keyInventory.consumeClick()) gui.setScreen(new Screen(Component.literal("Inventory")));
        // No items, advancements, other players or spectator mode here: these keys do nothing.
        for (KeyMapping key : List.of(options.keyAdvancements, options.keySocialInteractions, options.keyToggleSpectatorShaderEffects, options.keyQuickActions,
                options.keySwapOffhand, options.keyDrop, options.keyAttack, options.keyUse, options.keyPickItem, options.keySpectatorHotbar)) {
            while (key.consumeClick()) { }
        }
    }
}
