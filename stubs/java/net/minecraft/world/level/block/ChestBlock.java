// Stand-in (stubs/) of Minecraft 1.20.1: combines two chests. As in the game, CHEST_COMBINER is ChestBlock$1, so the
// double chest's menu provider is ChestBlock$2$1: it unpacks both halves, then opens six rows.
package net.minecraft.world.level.block;

import java.util.function.BiFunction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.level.block.entity.ChestBlockEntity;

public class ChestBlock {
    private static final BiFunction<ChestBlockEntity, ChestBlockEntity, Container> CHEST_COMBINER = new BiFunction<>() {
        public Container apply(ChestBlockEntity first, ChestBlockEntity second) { return new CompoundContainer(first, second); }
    };

    public static final BiFunction<ChestBlockEntity, ChestBlockEntity, MenuProvider> MENU_PROVIDER_COMBINER = new BiFunction<>() {
        public MenuProvider apply(ChestBlockEntity first, ChestBlockEntity second) {
            var container = CHEST_COMBINER.apply(first, second);
            return new MenuProvider() {
                public AbstractContainerMenu createMenu(int containerId, Inventory inventory, Player player) {
                    first.unpackLootTable(inventory.player);
                    second.unpackLootTable(inventory.player);
                    return new ChestMenu(containerId, inventory, container);
                }

                public Component getDisplayName() { return Component.m_237113_("Large Chest"); }
            };
        }
    };
}
