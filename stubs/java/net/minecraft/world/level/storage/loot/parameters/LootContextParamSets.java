// Stand-in (stubs/) of Minecraft 1.20.1: the parameter sets the project uses.
package net.minecraft.world.level.storage.loot.parameters;

public final class LootContextParamSets {
    public static final LootContextParamSet f_81410_ = new LootContextParamSet();
}
