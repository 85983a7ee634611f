package peldetra.gachaaddiction.api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;

import peldetra.gachaaddiction.mixin.accessor.LootItemAccessor;
import peldetra.gachaaddiction.mixin.accessor.LootPoolAccessor;
import peldetra.gachaaddiction.mixin.accessor.LootPoolSingletonContainerAccessor;
import peldetra.gachaaddiction.mixin.accessor.LootTableAccessor;

/**
 * An item a loot table can give, with its weight in its pool.
 */
public record ItemStackEntry(ItemStack stack, int weight) {
    /** Every item entry of every pool of the table; other kinds of entries are left out. */
    public static List<ItemStackEntry> extract(LootTable table) {
        var entries = new ArrayList<ItemStackEntry>();
        for (var pool : ((LootTableAccessor) table).gachaaddiction$getPools()) {
            for (var entry : ((LootPoolAccessor) pool).gachaaddiction$getEntries()) {
                if (entry instanceof LootItem item) {
                    entries.add(new ItemStackEntry(new ItemStack(((LootItemAccessor) item).gachaaddiction$getItem()), ((LootPoolSingletonContainerAccessor) item).gachaaddiction$getWeight()));
                }
            }
        }
        return entries;
    }
}
