package net.minecraft.client;

import java.util.function.Function;

import net.minecraft.network.chat.Component;

/** Stand-in of Minecraft's OptionInstance: a value with its caption key and the texts it takes. */
public class OptionInstance<T> {
    private final String captionKey;
    private final Function<String, T> values;
    private T value;

    /** values turns a text into a value, or null when the text is none. */
    public OptionInstance(String captionKey, T initialValue, Function<String, T> values) {
        this.captionKey = captionKey;
        this.value = initialValue;
        this.values = values;
    }

    public T get() { return value; }

    public void set(T value) { this.value = value; }

    public String captionKey() { return captionKey; }

    /** Sets the value from a text; false, with the value kept, when the text is missing or no value. */
    public boolean load(String text) {
        T parsed = text == null ? null : values.apply(text);
        if (parsed != null) value = parsed;
        return parsed != null;
    }

    @Override
    public String toString() { return captionKey + " (" + Component.translatable(captionKey).getString() + "): " + value; }
}
