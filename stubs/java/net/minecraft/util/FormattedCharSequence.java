// Stand-in (stubs/) of Minecraft 1.20.1: text laid out for drawing.
package net.minecraft.util;

public record FormattedCharSequence(String text) {}
