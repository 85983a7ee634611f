package peldetra.gachaaddiction.mixed;

import net.minecraft.world.inventory.AbstractContainerMenu;

import peldetra.gachaaddiction.api.GachaaData;

public interface IAbstractContainerMenu {
    /**
     * A plain cast that only succeeds once AbstractContainerMenuMixin has added this interface to the menu.
     */
    static IAbstractContainerMenu of(AbstractContainerMenu menu) {
        return (IAbstractContainerMenu) menu;
    }

    void gachaaddiction$setGachaaData(GachaaData data);
}
