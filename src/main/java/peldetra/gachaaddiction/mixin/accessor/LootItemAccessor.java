/*
 * Mixin accessor exposing LootItem's private item field as gachaaddiction$getItem, reached by
 * casting a LootItem to this interface.
 */
package peldetra.gachaaddiction.mixin.accessor;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.storage.loot.entries.LootItem;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(LootItem.class)
public interface LootItemAccessor {
    @Accessor("item")
    Item gachaaddiction$getItem();
}
