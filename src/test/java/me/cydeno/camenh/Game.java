package me.cydeno.camenh;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import me.cydeno.camenh.config.Config;

import net.minecraft.client.CameraType;
import net.minecraft.client.Minecraft;

/**
 * The stand-in game in this test class's JVM, started as its start does with a temporary game
 * directory, played with the README's input lines.
 */
final class Game {
    static {
        try {
            net.minecraft.client.main.Main.start(Files.createTempDirectory("camenh"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** What the game printed meanwhile. */
    static String printed(Runnable run) {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            run.run();
        } finally {
            System.setOut(out);
        }
        return printed.toString();
    }

    static String play(String... lines) {
        return printed(() -> {
            for (String line : lines) net.minecraft.client.main.Main.play(line);
        });
    }

    /** Plays in a new level: first person, HUD shown, no screen or queued click, the config as saved. */
    static String fresh(String... lines) {
        Minecraft mc = Minecraft.getInstance();
        mc.disconnect(null, false);
        mc.joinLevel();
        mc.options.setCameraType(CameraType.FIRST_PERSON);
        if (mc.gui.hud.isHidden()) mc.gui.hud.toggle();
        if (mc.gui.screen() != null) mc.gui.setScreen(null);
        mc.options.keyMappings.forEach(key -> { while (key.consumeClick()) { } });
        Config.init(Main.MODID);
        mc.gameRenderer.render(1);
        return play(lines);
    }

    static Freecam freecam() { return Main.get().freecam(); }
}
