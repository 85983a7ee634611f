/*
 * Mixins add this to randomizable container block entities, exposing the gacha UI flag, the loot
 * table saved before replacement, and the table currently on the entity.
 */
package peldetra.gachaaddiction.mixed;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;

import org.jetbrains.annotations.Nullable;

public interface IRandomizableContainerBlockEntity {
    /**
     * This is a plain cast that only works after a mixin applies this interface to the entity's
     * class; otherwise it throws ClassCastException.
     */
    static IRandomizableContainerBlockEntity of(RandomizableContainerBlockEntity chest) {
        return ((IRandomizableContainerBlockEntity) chest);
    }

     boolean gachaaddiction$isOpenGachaaUi();

     void gachaaddiction$setOpenGachaaUi(boolean isOpenGachaaUi);

     @Nullable
     ResourceLocation gachaaddiction$getOldLootTable();

     void gachaaddiction$setOldLootTable(@Nullable ResourceLocation oldLootTable);

     ResourceLocation gachaaddiction$getCurrentLootTable();
}
