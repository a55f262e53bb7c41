package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.debug.DebugEntryLookingAt;
import net.minecraft.client.gui.components.debug.DebugEntryLookingAtEntityTags;
import net.minecraft.client.gui.components.debug.DebugScreenEntry;
import net.minecraft.client.gui.screens.options.OptionsSubScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ClientboundRespawnPacket;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Stand-in of Minecraft's start: starts the game (and so the mods), joins the level, renders a
 * frame, then plays standard input, one player action a line (see README).
 */
public class Main {
    private static final Set<String> NEED_A_LEVEL = Set.of("mouse", "block", "hurt", "respawn", "debug");

    /** args: the game directory, the working directory when none is given. */
    public static void main(String[] args) throws IOException {
        // Takes the game directory as the first bare argument and then plays lines from standard
        // input, where Minecraft's Main reads it from a --gameDir option.
        start(Path.of(args.length > 0 ? args[0] : "."));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) play(line);
    }

    public static void start(Path gameDir) {
        FabricLoader.getInstance().setGameDir(gameDir);
        new Minecraft().joinLevel();
        Minecraft.getInstance().gameRenderer.render(1);
    }

    public static void play(String line) {
        Minecraft minecraft = Minecraft.getInstance();
        String[] word = line.trim().split("\\s+");
        if (word[0].isEmpty() || word[0].startsWith("#")) return;
        if (minecraft.player == null && NEED_A_LEVEL.contains(word[0])) {
            System.out.println(word[0] + ": no level");
            return;
        }
        switch (word[0]) {
            case "press" -> {
                KeyMapping.set(Integer.parseInt(word[1]), true);
                KeyMapping.click(Integer.parseInt(word[1]));
            }
            case "release" -> KeyMapping.set(Integer.parseInt(word[1]), false);
            case "mouse" -> minecraft.player.turn(Double.parseDouble(word[1]), Double.parseDouble(word[2]));
            case "tick" -> {
                for (int i = word.length > 1 ? Integer.parseInt(word[1]) : 1; i > 0; i--) {
                    minecraft.tick();
                    minecraft.gameRenderer.render(1);
                }
            }
            case "frame" -> System.out.println(minecraft.gameRenderer.render(1));
            case "debug" -> {
                List<String> lines = new ArrayList<>();
                for (DebugScreenEntry entry : List.of(new DebugEntryLookingAt(), new DebugEntryLookingAtEntityTags(), new DebugEntryLookingAt.BlockStateInfo(),
                        new DebugEntryLookingAt.BlockTagInfo(), new DebugEntryLookingAt.FluidStateInfo(), new DebugEntryLookingAt.FluidTagInfo())) {
                    entry.display(lines);
                }
                lines.forEach(System.out::println);
            }
            case "block" -> minecraft.level.setBlock(new BlockPos(Integer.parseInt(word[1]), Integer.parseInt(word[2]), Integer.parseInt(word[3])),
                word[4].equals("stone") ? BlockState.STONE : word[4].equals("water") ? BlockState.WATER : BlockState.AIR);
            case "hurt" -> {
                minecraft.player.hurtTime = 10;
                minecraft.player.hurtTo(Float.parseFloat(word[1]));
            }
            case "respawn" -> minecraft.getConnection().handleRespawn(new ClientboundRespawnPacket());
            case "disconnect" -> minecraft.disconnect(null, false);
            case "bind" -> minecraft.options.keyMappings.stream().filter(key -> key.getName().equals(word[1])).forEach(key -> key.setKey(Integer.parseInt(word[2])));
            case "set" -> {
                if (minecraft.gui.screen() instanceof OptionsSubScreen screen) screen.list.set(word[1], word[2]);
            }
            case "close" -> {
                if (minecraft.gui.screen() != null) minecraft.gui.screen().onClose();
            }
            default -> System.out.println("unknown line: " + line);
        }
    }
}
