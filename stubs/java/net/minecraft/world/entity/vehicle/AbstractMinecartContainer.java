// Stand-in (stubs/) of Minecraft 1.20.1: a minecart container whose loot table is rolled in on first open;
// unpacking goes through setLootTable(null, seed); saved with its loot table or its stacks (as "count id").
package net.minecraft.world.entity.vehicle;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractMinecartContainer extends Entity implements ContainerEntity {
    private final NonNullList<ItemStack> items;
    private ResourceLocation lootTable;
    private long lootTableSeed;

    protected AbstractMinecartContainer(ServerLevel level, int size) { super(level); items = NonNullList.withSize(size, ItemStack.f_41583_); }
    public ResourceLocation m_214142_() { return lootTable; }
    public void setLootTable(ResourceLocation lootTable, long seed) { this.lootTable = lootTable; lootTableSeed = seed; }
    public int getContainerSize() { return items.size(); }
    public ItemStack getItem(int slot) { return items.get(slot); }
    public void setItem(int slot, ItemStack stack) { items.set(slot, stack); }
    public Component getDisplayName() { return Component.m_237113_("Minecart with Chest"); }

    protected void readAdditionalSaveData(CompoundTag tag) {
        lootTable = tag.contains("LootTable") ? new ResourceLocation(tag.getString("LootTable")) : null;
        lootTableSeed = tag.getLong("LootTableSeed");
        if (lootTable == null) ContainerHelper.loadAllItems(tag, items);
    }

    protected void addAdditionalSaveData(CompoundTag tag) {
        if (lootTable == null) { ContainerHelper.saveAllItems(tag, items); return; }
        tag.putString("LootTable", lootTable.toString());
        tag.putLong("LootTableSeed", lootTableSeed);
    }

    /**
     * The game returns no menu to a spectator while a loot table is still pending; this stub
     * always opens one.
     */
    public AbstractContainerMenu createMenu(int containerId, Inventory inventory, Player player) {
        var table = lootTable;
        if (table != null) {
            // No loot criterion is triggered for the player here, unlike the game.
            setLootTable(null, lootTableSeed);
            ((ServerLevel) level).fillWithLoot(table, this);
        }
        return new ChestMenu(containerId, inventory, this);
    }
}
