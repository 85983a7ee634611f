// Stand-in (stubs/) of Minecraft 1.20.1: an item type with its stack size and rarity.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;

public record Item(ResourceLocation id, int maxStackSize, Rarity rarity) {
    public String toString() { return id.toString(); }
}
