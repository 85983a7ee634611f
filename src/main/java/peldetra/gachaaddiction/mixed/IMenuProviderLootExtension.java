/*
 * Declares a list of loot table ids and a get/set pair for the gacha UI flag, as a contract that
 * implementers fill in.
 */
package peldetra.gachaaddiction.mixed;

import java.util.List;

import net.minecraft.resources.ResourceLocation;

public interface IMenuProviderLootExtension {
    List<ResourceLocation> gachaaddiction$getLootTables();

    boolean gachaaddiction$isOpenGachaaUi();

    void gachaaddiction$setOpenGachaaUi(boolean isOpenGachaaUi);
}
