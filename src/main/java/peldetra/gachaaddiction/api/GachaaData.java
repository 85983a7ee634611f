package peldetra.gachaaddiction.api;

import java.util.List;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

import peldetra.gachaaddiction.GachaAddictionConfig;

/**
 * What the client gets for an opened container: whether to play the gacha, the type (absent: the client's
 * default), the loot tables and their entries.
 */
public record GachaaData(boolean isOpenGachaaUi, Optional<GachaType> gachaType, Optional<List<ResourceLocation>> lootTableId, Optional<List<ItemStackEntry>> itemStackEntry) {
    public GachaType getGachaType() {
        return gachaType.orElseGet(GachaAddictionConfig.CLIENT::getDefaultGachaaType);
    }
}
