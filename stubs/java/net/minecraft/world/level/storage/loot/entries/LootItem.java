// Stand-in (stubs/) of Minecraft 1.20.1: a pool entry giving an item, its count from set_count.
package net.minecraft.world.level.storage.loot.entries;

import java.util.Random;
import java.util.function.Consumer;
import net.minecraft.world.item.*;

public class LootItem extends LootPoolSingletonContainer {
    final Item item;
    private final int minCount, maxCount;

    public LootItem(Item item, int weight, int minCount, int maxCount) { super(weight); this.item = item; this.minCount = minCount; this.maxCount = maxCount; }
    public void create(Random random, Consumer<ItemStack> output) { output.accept(new ItemStack(item, minCount + random.nextInt(maxCount - minCount + 1))); }
}
