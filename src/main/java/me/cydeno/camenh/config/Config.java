/*
 * Keeps the seven camera options in one static Options object and stores them in a properties file
 * in the config directory. init must run before options() or save(), because only init sets the
 * file path and creates the options. init reads whatever properties the file holds and gives each
 * option the text under its caption key. save writes each option's current value back under the
 * same key. Each option gets its text parser from bool or number, and these parsers return null
 * for text they refuse.
 */
package me.cydeno.camenh.config;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;
import java.util.function.DoublePredicate;

import me.cydeno.camenh.Main;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.OptionInstance;

/**
 * The options, kept in the config directory as MODID.properties under their caption keys.
 */
public class Config {
    /**
     * Both fields are set only by init, so save before init fails on a null path.
     */
    private static Path file;
    private static Options options;

    public static Options options() { return options; }

    /**
     * A missing file, or a missing or unreadable value, gives that option's default.
     */
    public static void init(String modid) {
        // A fresh game directory may have no config folder yet, which is why save creates it.
        file = FabricLoader.getInstance().getConfigDir().resolve(modid + ".properties");
        Properties properties = new Properties();
        try (Reader reader = Files.newBufferedReader(file)) {
            properties.load(reader);
        } catch (IOException e) {
            // No readable file yet: every option keeps its default.
        }
        // The options are rebuilt on every init, so a second init drops values set since the last
        // save and rereads the file.
        options = new Options();
        for (OptionInstance<?> option : options.all()) {
            // getProperty gives null for a key the file lacks.
            option.load(properties.getProperty(option.captionKey()));
        }
    }

    /**
     * Writes every option back to the file.
     */
    public static void save() {
        Properties properties = new Properties();
        for (OptionInstance<?> option : options.all()) {
            // String.valueOf gives text such as "true" or "2.5", which the parsers in bool and
            // number read back unchanged.
            properties.setProperty(option.captionKey(), String.valueOf(option.get()));
        }
        try {
            Files.createDirectories(file.getParent());
            try (Writer writer = Files.newBufferedWriter(file)) {
                properties.store(writer, null);
            }
        } catch (IOException e) {
            // A failed write is only logged, so the in-memory values stay in use until the next
            // start.
            Main.LOGGER.error("Cannot save {}", file, e);
        }
    }

    public static class Options {
        public final OptionInstance<Boolean> overlayMessages = bool("overlayMessages", true);
        public final OptionInstance<Boolean> flStartFrontFromFirstPerson = bool("flStartFrontFromFirstPerson", false);
        public final OptionInstance<Double> fcSpeed = number("fcSpeed", 1.0, speed -> speed > 0);
        public final OptionInstance<Double> fcMovementSmoothing = number("fcMovementSmoothing", 0.5, smoothing -> smoothing >= 0 && smoothing <= 1);
        public final OptionInstance<Boolean> fcCreativeFlight = bool("fcCreativeFlight", false);
        public final OptionInstance<Boolean> fcShowCrosshair = bool("fcShowCrosshair", true);
        public final OptionInstance<Boolean> fcDisableOnHurt = bool("fcDisableOnHurt", true);

        /**
         * The config screen adds its rows in this array's order, so overlayMessages comes first
         * and fcDisableOnHurt last.
         */
        OptionInstance<?>[] all() {
            return new OptionInstance<?>[] {
                overlayMessages, flStartFrontFromFirstPerson, fcSpeed, fcMovementSmoothing, fcCreativeFlight, fcShowCrosshair, fcDisableOnHurt
            };
        }
    }

    private static OptionInstance<Boolean> bool(String name, boolean initial) {
        // Only the exact lowercase words parse, so "True" or "no" gives null.
        return new OptionInstance<>("camenh.config." + name, initial, text -> text.equals("true") ? Boolean.TRUE : text.equals("false") ? Boolean.FALSE : null);
    }

    private static OptionInstance<Double> number(String name, double initial, DoublePredicate valid) {
        return new OptionInstance<>("camenh.config." + name, initial, text -> {
            try {
                double value = Double.parseDouble(text);
                // A number outside the predicate gives null, so smoothing 2 is refused. "NaN"
                // parses but fails both shown predicates, since every comparison with NaN is
                // false.
                return valid.test(value) ? value : null;
            } catch (NumberFormatException e) {
                return null;
            }
        });
    }
}
