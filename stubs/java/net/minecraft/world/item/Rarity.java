// Stand-in (stubs/) of Minecraft 1.20.1: an item's rarity, in the game's order.
package net.minecraft.world.item;

public enum Rarity { COMMON, UNCOMMON, RARE, EPIC }
