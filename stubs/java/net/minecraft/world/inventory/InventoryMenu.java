// Stand-in (stubs/) of Minecraft 1.20.1: the player's own inventory menu (id 0).
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;

public class InventoryMenu extends AbstractContainerMenu {
    public InventoryMenu(Inventory inventory) { super(0, inventory); }
}
