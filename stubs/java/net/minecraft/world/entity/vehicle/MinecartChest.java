// Stand-in (stubs/) of Minecraft 1.20.1: a minecart with a chest (27 slots).
package net.minecraft.world.entity.vehicle;

import net.minecraft.server.level.ServerLevel;

public class MinecartChest extends AbstractMinecartContainer {
    public MinecartChest(ServerLevel level) { super(level, 27); }
}
