/*
 * Mixin accessor returning a LootTable's pools list. Together with the pool, singleton and item
 * accessors, it lets code walk a table down to its items and weights.
 */
package peldetra.gachaaddiction.mixin.accessor;

import java.util.List;

import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(LootTable.class)
public interface LootTableAccessor {
    @Accessor("pools")
    List<LootPool> gachaaddiction$getPools();
}
