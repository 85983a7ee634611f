// Stand-in (stubs/) of Minecraft 1.20.1: the server's level.
package net.minecraft.server.level;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.Container;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootParams;

public class ServerLevel extends Level {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server) { this.server = server; }
    public MinecraftServer m_7654_() { return server; }
    /** Stand-in helper: rolls the loot table into the container with this level's random. */
    public <C extends Container> C fillWithLoot(ResourceLocation table, C container) { return server.m_278653_().m_278676_(table).fill(container, new LootParams(random)); }
}
