// Stand-in (stubs/) of Minecraft 1.20.1: a loot table, rolled with the level's random (big stacks are not split).
package net.minecraft.world.level.storage.loot;

import java.util.*;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class LootTable {
    public static final LootTable f_79105_ = new LootTable(List.of());
    private final List<LootPool> pools;

    LootTable(List<LootPool> pools) { this.pools = pools; }

    public List<ItemStack> m_287195_(LootParams params) {
        var result = new ArrayList<ItemStack>();
        pools.forEach(pool -> pool.roll(params.random(), result::add));
        return result;
    }

    /** Rolls the table into random empty slots of the container; what finds no slot is lost. */
    public <C extends Container> C fill(C container, LootParams params) {
        var free = new ArrayList<Integer>();
        for (int i = 0; i < container.getContainerSize(); i++) if (container.getItem(i).m_41619_()) free.add(i);
        for (var stack : m_287195_(params)) if (!free.isEmpty()) container.setItem(free.remove(params.random().nextInt(free.size())), stack);
        return container;
    }
}
