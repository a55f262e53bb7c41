package net.minecraft.tags;

import net.minecraft.resources.Identifier;

/** Stand-in of Minecraft's TagKey. */
public record TagKey<T>(Identifier location) {
}
