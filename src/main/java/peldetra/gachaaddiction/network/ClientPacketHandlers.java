/*
 * Handles the two gacha packets on the client by picking a gacha type and its client-side factory,
 * then building a gacha screen from the packet contents. `open` opens a screen straight from the
 * loot tables, entries and rewards it receives. `sync` first stores the data on the current menu,
 * then swaps in a gacha screen that wraps the old one and fills it with rewards taken from the
 * menu's slots.
 */
package peldetra.gachaaddiction.network;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.MenuAccess;
import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

import peldetra.gachaaddiction.GachaAddictionConfig;
import peldetra.gachaaddiction.init.client.GachaTypeClients;
import peldetra.gachaaddiction.mixed.IAbstractContainerMenu;
import peldetra.gachaaddiction.util.client.ModClientUtil;

public final class ClientPacketHandlers {
    public static void open(OpenGachaScreenPacket packet) {
        // When the packet carries no type, the client config's default is used; a type that
        // reports empty or has no registered client factory ends the handler without opening
        // anything.
        var type = packet.type().orElseGet(GachaAddictionConfig.CLIENT::getDefaultGachaaType);
        if (type.isEmpty() || GachaTypeClients.get(type) == null)return;
        var screen = GachaTypeClients.get(type).open(packet.lootTables(), packet.entries());
        screen.updateRewards(NonNullList.m_122783_(ItemStack.f_41583_, packet.rewards().toArray(ItemStack[]::new)));
    }

    public static void sync(SyncGachaaDataPacket packet) {
        var instance = Minecraft.m_91087_();
        var oldScreen = instance.f_91080_;
        // Only a menu screen whose container id equals the packet's is updated, so data for a menu
        // the player has already left is dropped.
        if (!(oldScreen instanceof MenuAccess<?> menuAccess) || menuAccess.m_6262_().f_38840_ != packet.containerId())return;
        // The data is attached to the menu before the open-UI check, so the menu keeps it even
        // when no gacha screen is shown.
        IAbstractContainerMenu.of(menuAccess.m_6262_()).gachaaddiction$setGachaaData(packet.data());
        if (!packet.data().isOpenGachaaUi())return;
        var type = packet.data().getGachaType();
        if (type.isEmpty() || GachaTypeClients.get(type) == null)return;
        var gui = GachaTypeClients.get(type).create(oldScreen, packet.data());
        // The new screen must be current before the rewards are applied; passing false means a
        // menu with no items leaves the screen open and unchanged.
        instance.m_91152_(gui);
        ModClientUtil.applyContainerRewards(gui, menuAccess.m_6262_(), false);
    }

    private ClientPacketHandlers() {
    }
}
