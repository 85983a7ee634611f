// Stand-in (stubs/) of Minecraft 1.20.1: a loot pool: some rolls, each picking an entry by weight.
package net.minecraft.world.level.storage.loot;

import java.util.Random;
import java.util.function.Consumer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.entries.*;

public class LootPool {
    private final LootPoolEntryContainer[] entries;
    private final int minRolls, maxRolls;

    LootPool(LootPoolEntryContainer[] entries, int minRolls, int maxRolls) { this.entries = entries; this.minRolls = minRolls; this.maxRolls = maxRolls; }

    void roll(Random random, Consumer<ItemStack> output) {
        int total = 0;
        for (var entry : entries) total += ((LootPoolSingletonContainer) entry).getWeight();
        for (int rolls = minRolls + random.nextInt(maxRolls - minRolls + 1); rolls > 0 && total > 0; rolls--) {
            // Weights ignore quality and luck, and there are no bonus rolls, unlike the game.
            int pick = random.nextInt(total);
            for (var entry : entries) {
                var single = (LootPoolSingletonContainer) entry;
                if ((pick -= single.getWeight()) >= 0) continue;
                single.create(random, output);
                break;
            }
        }
    }
}
