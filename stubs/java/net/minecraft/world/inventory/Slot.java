// Stand-in (stubs/) of Minecraft 1.20.1: one slot of a container.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public record Slot(Container container, int index) {
    public ItemStack getItem() { return container.getItem(index); }
}
