// Stand-in (stubs/) of Minecraft 1.20.1: a chest's menu: its slots, then the player's.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;

public class ChestMenu extends AbstractContainerMenu {
    public ChestMenu(int containerId, Inventory inventory, Container container) { super(containerId, container, inventory); }
}
