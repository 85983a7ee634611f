// Stand-in (stubs/) of Forge 1.20.1: the item registry.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;

public final class ForgeRegistries {
    public static final IForgeRegistry<Item> ITEMS = new IForgeRegistry<>() {
        public ResourceLocation getKey(Item value) { return value.id(); }
        public Item getValue(ResourceLocation key) { return Items.BY_ID.getOrDefault(key, Items.AIR); }
    };
}
