// Stand-in (stubs/) of Minecraft 1.20.1: a widget with bounds and a message, drawn as a labelled box.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
    public final int x, y, width, height;
    protected final Component message;

    protected AbstractWidget(int x, int y, int width, int height, Component message) { this.x = x; this.y = y; this.width = width; this.height = height; this.message = message; }
    public Component getMessage() { return message; }
    /**
     * There is no active or visible check here, unlike the game's widgets.
     */
    public boolean isMouseOver(double mouseX, double mouseY) { return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height; }
    public void onClick() {}
    public void render(GuiGraphics graphics) { graphics.record(getClass().getSimpleName().toLowerCase(), "[" + message.getString() + "]", x, y); }
}
