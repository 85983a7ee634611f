// Stand-in (stubs/) of Minecraft 1.20.1: an open menu: its id and slots.
package net.minecraft.world.inventory;

import java.util.*;
import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final int f_38840_;
    public final List<Slot> slots = new ArrayList<>();

    protected AbstractContainerMenu(int containerId, Container... containers) {
        f_38840_ = containerId;
        for (var container : containers) for (int i = 0; i < container.getContainerSize(); i++) slots.add(new Slot(container, i));
    }

    public NonNullList<ItemStack> m_38927_() { return new NonNullList<>(slots.stream().map(Slot::getItem).toList()); }
    /** The client shares the server's objects, so there is nothing to send. */
    public void m_38946_() {}
}
