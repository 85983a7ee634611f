// Stand-in (stubs/) of Minecraft 1.20.1: a container's stacks saved and loaded as Item<slot> = "count id".
package net.minecraft.world;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class ContainerHelper {
    public static void saveAllItems(CompoundTag tag, NonNullList<ItemStack> items) {
        // Each non-empty stack is written as a string under its own Item<slot> key; the game
        // instead writes one Items list of compound tags.
        for (int i = 0; i < items.size(); i++) if (!items.get(i).m_41619_()) tag.putString("Item" + i, items.get(i).toString());
    }

    public static void loadAllItems(CompoundTag tag, NonNullList<ItemStack> items) {
        for (int i = 0; i < items.size(); i++) {
            var saved = tag.getString("Item" + i).split(" ");
            // Unsaved slots become empty here; the game leaves them unchanged and reads an Items
            // list.
            items.set(i, saved.length < 2 ? ItemStack.f_41583_ : new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(saved[1])), Integer.parseInt(saved[0])));
        }
    }
}
