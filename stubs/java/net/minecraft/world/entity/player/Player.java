// Stand-in (stubs/) of Minecraft 1.20.1: a player: inventory, open menu, dropping.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends Entity {
    private final Inventory inventory = new Inventory(this);
    public final InventoryMenu f_36095_ = new InventoryMenu(inventory);
    public AbstractContainerMenu f_36096_ = f_36095_;
    public final String name;

    protected Player(Level level, String name) { super(level); this.name = name; }
    public Inventory m_150109_() { return inventory; }

    /**
     * includeThrowerName is ignored; the game records the thrower on the drop when it is true.
     */
    public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
        if (stack.m_41619_()) return null;
        var drop = new ItemEntity(level, x, y + 1.3, z, stack);
        level.entities.add(drop);
        return drop;
    }
}
