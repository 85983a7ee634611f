// Stand-in (stubs/) of Minecraft 1.20.1: a server player; the client shares it, so an opened menu's screen shows there at once.
package net.minecraft.server.level;

import java.util.OptionalInt;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.ContainerScreen;
import net.minecraft.commands.*;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player implements CommandSource {
    public final MinecraftServer server;
    /**
     * Fixed at 4; the game takes a player's level from the server's operator list.
     */
    public int permissionLevel = 4;
    private int containerCounter;

    public ServerPlayer(MinecraftServer server, String name) { super(server.overworld, name); this.server = server; server.players.add(this); }
    public ServerLevel m_284548_() { return (ServerLevel) level; }
    /** Stand-in helper: whether this is the stand-in client's player. */
    public boolean onClient() { return Minecraft.m_91087_() != null && Minecraft.m_91087_().f_91074_ == this; }
    /**
     * Dropped unless this is the client's player; the game sends any player a packet.
     */
    public void sendSystemMessage(Component message) { if (onClient()) Minecraft.m_91087_().chat.add(message.getString()); }
    public CommandSourceStack createCommandSourceStack() { return new CommandSourceStack(this, m_284548_(), permissionLevel, this); }

    public OptionalInt openMenu(MenuProvider provider) {
        if (provider == null) return OptionalInt.empty();
        f_36096_ = f_36095_;
        containerCounter = containerCounter % 100 + 1;
        var menu = provider.createMenu(containerCounter, m_150109_(), this);
        if (menu == null) return OptionalInt.empty();
        f_36096_ = menu;
        if (onClient()) Minecraft.m_91087_().m_91152_(new ContainerScreen(menu, provider.getDisplayName()));
        return OptionalInt.of(containerCounter);
    }
}
