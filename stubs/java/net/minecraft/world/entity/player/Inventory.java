// Stand-in (stubs/) of Minecraft 1.20.1: a player's 36 slots; adding fills matching stacks, then empty slots.
package net.minecraft.world.entity.player;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

public class Inventory extends SimpleContainer {
    public final Player player;

    public Inventory(Player player) { super(36); this.player = player; }

    /** Moves what fits out of the stack; true when some of it was taken. */
    public boolean m_36054_(ItemStack stack) {
        int before = stack.m_41613_();
        for (var slot : items) {
            if (slot.m_41619_() || !ItemStack.m_150942_(slot, stack)) continue;
            int moved = Math.min(stack.m_41613_(), slot.m_41741_() - slot.m_41613_());
            slot.m_41769_(moved);
            stack.m_41774_(moved);
        }
        for (int i = 0; i < items.size() && !stack.m_41619_(); i++) {
            if (!items.get(i).m_41619_()) continue;
            var part = new ItemStack(stack.m_41720_(), Math.min(stack.m_41613_(), stack.m_41741_()));
            stack.m_41774_(part.m_41613_());
            items.set(i, part);
        }
        return stack.m_41613_() < before;
    }
}
