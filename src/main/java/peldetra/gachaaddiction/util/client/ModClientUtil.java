/*
 * Gathers the non-empty stacks of a container menu, other than those found in the player's own
 * inventory, and shows them as rewards on a gacha screen. If none of those stacks passes the
 * client config filter, the rewards are left as they are, and the screen is closed only when the
 * caller asks for it.
 */
package peldetra.gachaaddiction.util.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.NonNullList;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

import peldetra.gachaaddiction.GachaAddictionConfig;
import peldetra.gachaaddiction.client.gui.screen.BasicGachaScreen;

public final class ModClientUtil {
    public static void applyContainerRewards(BasicGachaScreen basicGachaScreen, AbstractContainerMenu menu, boolean close) {
        List<ItemStack> items = new ArrayList<>();
        var player = Minecraft.m_91087_().f_91074_;
        for (ItemStack itemStack : menu.m_38927_()) {
            if (itemStack.m_41619_())continue;
            // Skip stacks that belong to the player's own inventory
            if (player != null && player.f_36095_.m_38927_().contains(itemStack))continue;
            items.add(itemStack.m_41777_());
        }
        // With no items and `close` false, the method returns early; with `close` true it
        // continues, and since `noneMatch` on an empty list is true, the screen closes.
        if (items.isEmpty() && !close)return;

        if (items.stream().noneMatch(GachaAddictionConfig.CLIENT::filter)) {
            if (close)basicGachaScreen.m_7379_();
            return;
        }
        // The collected stacks are wrapped in a `NonNullList` whose default element is the empty
        // stack and passed to the screen.
        basicGachaScreen.updateRewards(NonNullList.m_122783_(ItemStack.f_41583_, items.toArray(ItemStack[]::new)));
    }

    private ModClientUtil() {
    }
}
