// Stand-in (stubs/) of Minecraft 1.20.1: the client; it shares the server's thread and player, keeps its chat lines, draws the screen.
package net.minecraft.client;

import java.util.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
    private static Minecraft instance;
    public final Player f_91074_;
    public Screen f_91080_;
    public final Font font = new Font();
    public final List<String> chat = new ArrayList<>();

    public Minecraft(Player player) { f_91074_ = player; instance = this; }
    public static Minecraft m_91087_() { return instance; }
    public void m_91152_(Screen screen) { f_91080_ = screen; if (screen != null) screen.init(this, 960, 540); }
    public void tick() { if (f_91080_ != null) f_91080_.m_86600_(); }

    public GuiGraphics render(int mouseX, int mouseY) {
        var graphics = new GuiGraphics();
        if (f_91080_ != null) f_91080_.m_88315_(graphics, mouseX, mouseY, 0);
        return graphics;
    }
}
