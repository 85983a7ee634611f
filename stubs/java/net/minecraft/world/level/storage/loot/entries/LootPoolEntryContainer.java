// Stand-in (stubs/) of Minecraft 1.20.1: an entry of a loot pool.
package net.minecraft.world.level.storage.loot.entries;

public abstract class LootPoolEntryContainer {}
