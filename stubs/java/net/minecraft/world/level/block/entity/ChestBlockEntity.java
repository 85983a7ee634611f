// Stand-in (stubs/) of Minecraft 1.20.1: a chest: 27 slots, saved with its loot table or its stacks (as "count id").
package net.minecraft.world.level.block.entity;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class ChestBlockEntity extends RandomizableContainerBlockEntity {
    private final NonNullList<ItemStack> items = NonNullList.withSize(27, ItemStack.f_41583_);

    public int getContainerSize() { return items.size(); }
    public ItemStack getItem(int slot) { return items.get(slot); }
    public void setItem(int slot, ItemStack stack) { items.set(slot, stack); }

    public void load(CompoundTag tag) {
        super.load(tag);
        if (tryLoadLootTable(tag)) return;
        for (int i = 0; i < items.size(); i++) {
            var saved = tag.getString("Item" + i).split(" ");
            items.set(i, saved.length < 2 ? ItemStack.f_41583_ : new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(saved[1])), Integer.parseInt(saved[0])));
        }
    }

    protected void saveAdditional(CompoundTag tag) {
        super.saveAdditional(tag);
        if (!trySaveLootTable(tag)) for (int i = 0; i < items.size(); i++) if (!items.get(i).m_41619_()) tag.putString("Item" + i, items.get(i).toString());
    }
}
