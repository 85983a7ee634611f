// Stand-in (stubs/) of Minecraft 1.20.1: loot context parameters (none kept).
package net.minecraft.world.level.storage.loot.parameters;

public class LootContextParamSet {}
