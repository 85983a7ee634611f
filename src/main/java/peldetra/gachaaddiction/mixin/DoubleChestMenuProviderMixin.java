/*
 * Redirects each half's loot unpacking inside createMenu to record that half first, and answers
 * the loot-extension queries by combining the recorded halves.
 */
package peldetra.gachaaddiction.mixin;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.entity.ChestBlockEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

import peldetra.gachaaddiction.mixed.IMenuProviderLootExtension;
import peldetra.gachaaddiction.mixed.IRandomizableContainerBlockEntity;

/**
 * The menu provider ChestBlock makes for a double chest: it learns its two halves as it unpacks them, then
 * answers for both.
 */
@Mixin(targets = "net.minecraft.world.level.block.ChestBlock$2$1")
public abstract class DoubleChestMenuProviderMixin implements IMenuProviderLootExtension {
    /**
     * Empty until createMenu runs, so before then there are no tables and no gacha flag.
     */
    @Unique
    private final List<IRandomizableContainerBlockEntity> gachaaddiction$halves = new ArrayList<>();

    @Redirect(method = "createMenu", at = @At(value = "INVOKE",
            target = "Lnet/minecraft/world/level/block/entity/ChestBlockEntity;unpackLootTable(Lnet/minecraft/world/entity/player/Player;)V"))
    private void gachaaddiction$unpackHalf(ChestBlockEntity half, Player player) {
        gachaaddiction$halves.add(IRandomizableContainerBlockEntity.of(half));
        // The redirect replaces the original call, so it must still be made here or the half's
        // loot would never be generated.
        half.unpackLootTable(player);
    }

    @Override
    public List<ResourceLocation> gachaaddiction$getLootTables() {
        // Halves without an old loot table are dropped, so a pair where only one half had a table
        // gives one entry.
        return gachaaddiction$halves.stream().map(IRandomizableContainerBlockEntity::gachaaddiction$getOldLootTable).filter(Objects::nonNull).toList();
    }

    @Override
    public boolean gachaaddiction$isOpenGachaaUi() {
        // One flagged half is enough to flag the whole chest.
        return gachaaddiction$halves.stream().anyMatch(IRandomizableContainerBlockEntity::gachaaddiction$isOpenGachaaUi);
    }

    @Override
    public void gachaaddiction$setOpenGachaaUi(boolean isOpenGachaaUi) {
        gachaaddiction$halves.forEach(half -> half.gachaaddiction$setOpenGachaaUi(isOpenGachaaUi));
    }
}
