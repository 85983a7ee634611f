/*
 * Gives every container menu a slot for the gacha data the client received, written through
 * IAbstractContainerMenu.
 */
package peldetra.gachaaddiction.mixin;

import net.minecraft.world.inventory.AbstractContainerMenu;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

import peldetra.gachaaddiction.api.GachaaData;
import peldetra.gachaaddiction.mixed.IAbstractContainerMenu;

/**
 * Keeps on each menu the gacha data the client received for it.
 */
@Mixin(AbstractContainerMenu.class)
public abstract class AbstractContainerMenuMixin implements IAbstractContainerMenu {
    @Unique
    private GachaaData gachaaddiction$data;

    @Override
    public void gachaaddiction$setGachaaData(GachaaData data) {
        this.gachaaddiction$data = data;
    }
}
