// Stand-in (stubs/) of Minecraft 1.20.1: records what is drawn (kind, text, position, alpha, scale) instead of drawing.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import java.util.stream.Collectors;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    public record Drawn(String kind, String text, int x, int y, float alpha, float scale) {
        public String toString() { return String.format("%-7s %-40s at %d,%d%s%s", kind, text, x, y, alpha < 1 ? String.format(" alpha %.2f", alpha) : "", scale != 1 ? String.format(" scale %.2f", scale) : ""); }
    }

    public final List<Drawn> drawn = new ArrayList<>();
    private final PoseStack pose = new PoseStack();
    private float alpha = 1;

    public void record(String kind, String text, int x, int y) {
        var at = pose.apply(x, y);
        drawn.add(new Drawn(kind, text, Math.round(at[0]), Math.round(at[1]), alpha, at[2]));
    }

    public PoseStack m_280168_() { return pose; }
    /**
     * Only alpha is kept for later records; red, green and blue are ignored, though the game tints
     * drawing with all four.
     */
    public void m_280246_(float red, float green, float blue, float alpha) { this.alpha = alpha; }
    public void m_280653_(Font font, Component text, int x, int y, int color) { record("text", text.getString(), x - font.width(text.getString()) / 2, y); }
    public int m_280430_(Font font, Component text, int x, int y, int color) { return m_280488_(font, text.getString(), x, y, color); }
    public int m_280488_(Font font, String text, int x, int y, int color) { record("text", text, x, y); return x + font.width(text); }
    public void m_280480_(ItemStack stack, int x, int y) { if (!stack.m_41619_()) record("item", stack.m_41720_().toString(), x, y); }

    public void m_280370_(Font font, ItemStack stack, int x, int y) {
        var count = Integer.toString(stack.m_41613_());
        // Only the count is recorded; the game also draws durability bars and cooldowns here.
        if (stack.m_41613_() > 1) record("count", count, x + 17 - font.width(count), y + 9);
    }

    public void m_280245_(Font font, List<FormattedCharSequence> lines, int x, int y) { record("tooltip", lines.stream().map(FormattedCharSequence::text).collect(Collectors.joining(" | ")), x, y); }
    public String toString() { return drawn.stream().map(Drawn::toString).collect(Collectors.joining("\n")); }
}
