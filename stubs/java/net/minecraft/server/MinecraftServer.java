// Stand-in (stubs/) of Minecraft 1.20.1: the integrated server: one level, players, loot tables, commands.
package net.minecraft.server;

import java.util.*;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.*;
import net.minecraft.world.level.storage.loot.LootDataManager;

public class MinecraftServer {
    public final ServerLevel overworld = new ServerLevel(this);
    public final List<ServerPlayer> players = new ArrayList<>();
    private final LootDataManager lootData = new LootDataManager();
    private final Commands commands = new Commands();

    public LootDataManager m_278653_() { return lootData; }
    public Commands getCommands() { return commands; }
}
