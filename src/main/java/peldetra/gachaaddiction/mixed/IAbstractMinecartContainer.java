/*
 * Minecart containers get this interface from a mixin, which exposes a gacha UI flag and the loot
 * table recorded before the last replacement.
 */
package peldetra.gachaaddiction.mixed;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.vehicle.AbstractMinecartContainer;

import org.jetbrains.annotations.Nullable;

public interface IAbstractMinecartContainer {
    /**
     * This is a plain cast, so it succeeds only once a mixin has applied this interface to the
     * cart's class; otherwise it throws ClassCastException.
     */
    static IAbstractMinecartContainer of(AbstractMinecartContainer chest) {
        return ((IAbstractMinecartContainer) chest);
    }

    boolean gachaaddiction$isOpenGachaaUi();

    void gachaaddiction$setOpenGachaaUi(boolean isOpenGachaaUi);

    @Nullable
    ResourceLocation gachaaddiction$getOldLootTable();
}
