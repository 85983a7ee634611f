// Stand-in (stubs/) of Minecraft 1.20.1: a chest: 27 slots, saved with its loot table or its stacks (as "count id").
package net.minecraft.world.level.block.entity;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.item.ItemStack;

public class ChestBlockEntity extends RandomizableContainerBlockEntity {
    private final NonNullList<ItemStack> items = NonNullList.withSize(27, ItemStack.f_41583_);

    public int getContainerSize() { return items.size(); }
    public ItemStack getItem(int slot) { return items.get(slot); }
    public void setItem(int slot, ItemStack stack) { items.set(slot, stack); }

    public void load(CompoundTag tag) {
        super.load(tag);
        // When a loot table loads, the old stacks stay; the game empties the list first.
        if (!tryLoadLootTable(tag)) ContainerHelper.loadAllItems(tag, items);
    }

    protected void saveAdditional(CompoundTag tag) {
        super.saveAdditional(tag);
        if (!trySaveLootTable(tag)) ContainerHelper.saveAllItems(tag, items);
    }
}
