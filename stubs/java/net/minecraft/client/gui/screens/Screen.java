// Stand-in (stubs/) of Minecraft 1.20.1: a screen with widgets that take clicks, scrolls and typed text.
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected final Component f_96539_;
    protected Minecraft f_96541_;
    protected Font f_96547_;
    public int f_96543_, f_96544_;
    private final List<AbstractWidget> widgets = new ArrayList<>();
    private AbstractWidget focused;

    protected Screen(Component title) { f_96539_ = title; }

    public final void init(Minecraft minecraft, int width, int height) {
        f_96541_ = minecraft;
        f_96547_ = minecraft.font;
        f_96543_ = width;
        f_96544_ = height;
        m_169413_();
        m_7856_();
    }

    protected void m_7856_() {}
    protected void m_169413_() { widgets.clear(); focused = null; }
    protected <T extends AbstractWidget> T m_142416_(T widget) { widgets.add(widget); return widget; }
    public List<AbstractWidget> children() { return widgets; }
    public void m_86600_() {}
    public void m_280273_(GuiGraphics graphics) { graphics.record("screen", getClass().getSimpleName() + " \"" + f_96539_.getString() + "\"", 0, 0); }
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) { List.copyOf(widgets).forEach(w -> w.render(graphics)); }

    /**
     * Any mouse button clicks the first widget hit; game widgets need a valid button and must be
     * active and visible.
     */
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        var hit = widgets.stream().filter(w -> w.isMouseOver(mouseX, mouseY)).findFirst();
        hit.ifPresent(w -> { focused = w; w.onClick(); });
        return hit.isPresent();
    }

    /**
     * Always false here; the game passes the scroll to the child under the pointer.
     */
    public boolean m_6050_(double mouseX, double mouseY, double delta) { return false; }
    public void charTyped(char c) { if (focused instanceof EditBox box) box.charTyped(c); }
    public void backspace() { if (focused instanceof EditBox box) box.backspace(); }
    public void m_7379_() { f_96541_.m_91152_(null); }
    public boolean m_7043_() { return true; }
}
