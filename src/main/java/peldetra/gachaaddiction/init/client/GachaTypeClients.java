package peldetra.gachaaddiction.init.client;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.resources.ResourceLocation;

import peldetra.gachaaddiction.api.GachaType;
import peldetra.gachaaddiction.api.GachaaData;
import peldetra.gachaaddiction.api.ItemStackEntry;
import peldetra.gachaaddiction.client.gui.screen.BasicGachaScreen;
import peldetra.gachaaddiction.client.gui.screen.SlotMachineGachaScreen;
import peldetra.gachaaddiction.init.GachaTypes;

/**
 * The client side of each gacha type: how its screen is made. The empty type has none.
 */
public final class GachaTypeClients {
    public interface ScreenFactory {
        BasicGachaScreen create(Screen parent, List<ResourceLocation> lootTables, List<ItemStackEntry> entries);
    }

    public record GachaTypeClient(ScreenFactory factory) {
        /** Shows the type's screen over the current one. */
        public BasicGachaScreen open(List<ResourceLocation> lootTables, List<ItemStackEntry> entries) {
            var minecraft = Minecraft.m_91087_();
            var screen = factory.create(minecraft.f_91080_, lootTables, entries);
            minecraft.m_91152_(screen);
            return screen;
        }

        /** Makes the type's screen for a container's data; the caller shows it. */
        public BasicGachaScreen create(Screen parent, GachaaData data) {
            return factory.create(parent, data.lootTableId().orElse(List.of()), data.itemStackEntry().orElse(List.of()));
        }
    }

    private static final Map<GachaType, GachaTypeClient> CLIENTS = new HashMap<>();

    public static void init() {
        CLIENTS.put(GachaTypes.SLOT_MACHINE, new GachaTypeClient(SlotMachineGachaScreen::new));
    }

    /** Null for a type with no screen. */
    public static GachaTypeClient get(GachaType type) {
        return CLIENTS.get(type);
    }

    private GachaTypeClients() {
    }
}
