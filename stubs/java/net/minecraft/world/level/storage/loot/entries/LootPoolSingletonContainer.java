// Stand-in (stubs/) of Minecraft 1.20.1: a pool entry with a weight.
package net.minecraft.world.level.storage.loot.entries;

import java.util.Random;
import java.util.function.Consumer;
import net.minecraft.world.item.ItemStack;

public abstract class LootPoolSingletonContainer extends LootPoolEntryContainer {
    protected final int weight;

    protected LootPoolSingletonContainer(int weight) { this.weight = weight; }
    public int getWeight() { return weight; }
    public abstract void create(Random random, Consumer<ItemStack> output);
}
