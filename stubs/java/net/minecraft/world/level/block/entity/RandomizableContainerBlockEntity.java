// Stand-in (stubs/) of Minecraft 1.20.1: a container whose loot table is rolled in on first open;
// unpacking goes through setLootTable(null, seed), loading through tryLoadLootTable.
package net.minecraft.world.level.block.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;

public abstract class RandomizableContainerBlockEntity extends BaseContainerBlockEntity {
    protected ResourceLocation f_59605_;
    protected long lootTableSeed;

    public void setLootTable(ResourceLocation lootTable, long seed) { f_59605_ = lootTable; lootTableSeed = seed; }

    protected boolean tryLoadLootTable(CompoundTag tag) {
        if (!tag.contains("LootTable")) return false;
        f_59605_ = new ResourceLocation(tag.getString("LootTable"));
        lootTableSeed = tag.getLong("LootTableSeed");
        return true;
    }

    protected boolean trySaveLootTable(CompoundTag tag) {
        if (f_59605_ == null) return false;
        tag.putString("LootTable", f_59605_.toString());
        tag.putLong("LootTableSeed", lootTableSeed);
        return true;
    }

    public void unpackLootTable(Player player) {
        var table = f_59605_;
        if (table == null || level == null) return;
        setLootTable(null, lootTableSeed);
        level.fillWithLoot(table, this);
    }

    /**
     * No canOpen check here: spectators and locked chests still get a menu and roll the loot,
     * unlike the game.
     */
    public AbstractContainerMenu createMenu(int containerId, Inventory inventory, Player player) { unpackLootTable(player); return new ChestMenu(containerId, inventory, this); }
}
