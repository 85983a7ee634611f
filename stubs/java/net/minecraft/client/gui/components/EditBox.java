// Stand-in (stubs/) of Minecraft 1.20.1: a text box; typing and backspace change it only when the filter accepts the result.
package net.minecraft.client.gui.components;

import java.util.function.Predicate;
import net.minecraft.client.gui.*;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private String value = "";
    private Predicate<String> filter = s -> true;

    public EditBox(Font font, int x, int y, int width, int height, Component message) { super(x, y, width, height, message); }
    public void m_94144_(String value) { if (filter.test(value)) this.value = value; }
    public void m_94153_(Predicate<String> filter) { this.filter = filter; }
    public String m_94155_() { return value; }
    public void charTyped(char c) { m_94144_(value + c); }
    public void backspace() { if (!value.isEmpty()) m_94144_(value.substring(0, value.length() - 1)); }
    public void render(GuiGraphics graphics) { graphics.record("editbox", "[" + value + "_]", x, y); }
}
