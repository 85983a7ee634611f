// Stand-in (stubs/) of Minecraft 1.20.1: a few vanilla items, with the game's stack sizes and rarities.
package net.minecraft.world.item;

import static net.minecraft.world.item.Rarity.*;

import java.util.*;
import net.minecraft.resources.ResourceLocation;

public final class Items {
    public static final Map<ResourceLocation, Item> BY_ID = new LinkedHashMap<>();
    public static final Item AIR = register("air", 64, COMMON);

    static {
        for (var id : List.of("diamond", "emerald", "gold_ingot", "iron_ingot", "bread", "apple", "arrow", "string", "bone")) register(id, 64, COMMON);
        register("ender_pearl", 16, COMMON);
        register("diamond_sword", 1, COMMON);
        register("experience_bottle", 64, UNCOMMON);
        register("nether_star", 64, UNCOMMON);
        register("totem_of_undying", 1, UNCOMMON);
        register("golden_apple", 64, RARE);
        register("enchanted_golden_apple", 64, EPIC);
    }

    /**
     * A repeated id returns the first Item unchanged, whereas the game's registry rejects a
     * duplicate key.
     */
    private static Item register(String id, int maxStackSize, Rarity rarity) { return BY_ID.computeIfAbsent(new ResourceLocation(id), key -> new Item(key, maxStackSize, rarity)); }
}
