/*
 * Mixin accessor exposing LootPool's private entries array, reached by casting a LootPool to this
 * interface, so callers can walk each entry of the pool.
 */
package peldetra.gachaaddiction.mixin.accessor;

import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(LootPool.class)
public interface LootPoolAccessor {
    @Accessor("entries")
    LootPoolEntryContainer[] gachaaddiction$getEntries();
}
