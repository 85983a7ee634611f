/*
 * Mixin accessor reading the int weight field of any LootPoolSingletonContainer once it has been
 * cast to this interface.
 */
package peldetra.gachaaddiction.mixin.accessor;

import net.minecraft.world.level.storage.loot.entries.LootPoolSingletonContainer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(LootPoolSingletonContainer.class)
public interface LootPoolSingletonContainerAccessor {

    @Accessor("weight")
    int gachaaddiction$getWeight();
}
