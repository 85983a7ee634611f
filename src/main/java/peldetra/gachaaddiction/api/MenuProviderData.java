/*
 * Describes, for a container being opened, which loot tables it uses and whether the gacha
 * animation should play. supports answers whether a provider fits any handled kind. create picks
 * the first kind that matches, in a fixed order, and reads the tables and flag from it. markOpened
 * clears the per-container flag that create reads for block entities, loot extensions and
 * minecarts.
 */
package peldetra.gachaaddiction.api;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.vehicle.AbstractMinecartContainer;
import net.minecraft.world.entity.vehicle.ContainerEntity;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;

import peldetra.gachaaddiction.compat.LootrCompat;
import peldetra.gachaaddiction.mixed.IAbstractMinecartContainer;
import peldetra.gachaaddiction.mixed.IMenuProviderLootExtension;
import peldetra.gachaaddiction.mixed.IRandomizableContainerBlockEntity;

public record MenuProviderData(List<ResourceLocation> lootTables, boolean openAnimation) {

    public static boolean supports(MenuProvider provider) {
        if (LootrCompat.isLootr(provider)) {
            return true;
        }
        return provider instanceof RandomizableContainerBlockEntity
                || provider instanceof ContainerEntity
                || provider instanceof IMenuProviderLootExtension;
    }

    /**
     * Lootr containers come first. If Lootr reports no table, control falls through to the type
     * checks below rather than returning.
     */
    public static MenuProviderData create(MenuProvider provider) {
        if (LootrCompat.isLootr(provider)) {
            var table = (ResourceLocation) LootrCompat.getTable(provider);
            if (table != null) {
                return new MenuProviderData(List.of(table), !LootrCompat.isOpened(provider));
            }
        }

        // This check comes before the IMenuProviderLootExtension check, so a block entity that
        // also implements the extension is read through the block path.
        if (provider instanceof RandomizableContainerBlockEntity block) {
            var ext = IRandomizableContainerBlockEntity.of(block);
            var table = ext.gachaaddiction$getOldLootTable();
            return new MenuProviderData(table == null ? List.of() : List.of(table), ext.gachaaddiction$isOpenGachaaUi());
        }
        if (provider instanceof IMenuProviderLootExtension extension) {
            return new MenuProviderData(extension.gachaaddiction$getLootTables(), extension.gachaaddiction$isOpenGachaaUi());
        }
        // Minecarts are handled before the general ContainerEntity case so that they get the
        // stored fallback table and the stored flag. Without this order they would fall into that
        // case.
        if (provider instanceof AbstractMinecartContainer minecart) {
            var ext = IAbstractMinecartContainer.of(minecart);
            var sourceTable = minecart.m_214142_();
            // When m_214142_ gives null, the table saved through the mixin extension is used
            // instead.
            if (sourceTable == null) {
                sourceTable = ext.gachaaddiction$getOldLootTable();
            }
            return new MenuProviderData(sourceTable == null ? List.of() : List.of(sourceTable), ext.gachaaddiction$isOpenGachaaUi());
        }
        if (provider instanceof ContainerEntity container) {
            var table = container.m_214142_();
            // Other container entities keep no flag, so the animation plays whenever a table is
            // present.
            return new MenuProviderData(table == null ? List.of() : List.of(table), table != null);
        }
        return new MenuProviderData(List.of(), false);
    }

    /**
     * The checks do not exclude each other: every kind the provider matches is cleared. A plain
     * ContainerEntity has nothing to clear, so create keeps reporting its animation while it has a
     * table.
     */
    public static void markOpened(MenuProvider provider) {
        if (LootrCompat.isLootr(provider)) {
            LootrCompat.markOpened(provider);
        }
        if (provider instanceof RandomizableContainerBlockEntity block) {
            IRandomizableContainerBlockEntity.of(block).gachaaddiction$setOpenGachaaUi(false);
        }
        if (provider instanceof IMenuProviderLootExtension extension) {
            extension.gachaaddiction$setOpenGachaaUi(false);
        }
        if (provider instanceof AbstractMinecartContainer minecart) {
            IAbstractMinecartContainer.of(minecart).gachaaddiction$setOpenGachaaUi(false);
        }
    }
}
