// Stand-in (stubs/) of Minecraft 1.20.1: what a roll uses; here the level's random.
package net.minecraft.world.level.storage.loot;

import java.util.Random;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

public record LootParams(Random random) {
    public record Builder(ServerLevel level) {
        public LootParams m_287235_(LootContextParamSet set) { return new LootParams(level.random); }
    }
}
