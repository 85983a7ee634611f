/*
 * Keeps the mod id, logger and the single network channel as statics that other classes read, and
 * in the constructor reads the config files before registering packets and listeners.
 */
package peldetra.gachaaddiction;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import peldetra.gachaaddiction.client.gui.GachaConfigScreen;
import peldetra.gachaaddiction.command.GachaCommand;
import peldetra.gachaaddiction.init.client.GachaTypeClients;
import peldetra.gachaaddiction.network.OpenGachaScreenPacket;
import peldetra.gachaaddiction.network.SyncGachaaDataPacket;

/**
 * Forge constructs this once: it loads the configs, registers both packets, the command and the client setup,
 * and offers the config screen to the mod list.
 */
@Mod(GachaAddiction.MOD_ID)
public final class GachaAddiction {
    public static final String MOD_ID = "gachaaddiction";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    private static final String PROTOCOL = "1";
    /**
     * Both acceptance checks are PROTOCOL::equals, so a peer is accepted only when it reports
     * exactly this version string; changing PROTOCOL makes old and new copies refuse each other.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(new ResourceLocation(MOD_ID, "main"), () -> PROTOCOL, PROTOCOL::equals, PROTOCOL::equals);

    public GachaAddiction() {
        ConfigRegistration.register();
        // The first argument is the id written on the wire, and both sides must map 0 to
        // OpenGachaScreenPacket and 1 to SyncGachaaDataPacket.
        CHANNEL.registerMessage(0, OpenGachaScreenPacket.class, OpenGachaScreenPacket::encode, OpenGachaScreenPacket::decode, OpenGachaScreenPacket::handle);
        CHANNEL.registerMessage(1, SyncGachaaDataPacket.class, SyncGachaaDataPacket::encode, SyncGachaaDataPacket::decode, SyncGachaaDataPacket::handle);
        // Runs on the game bus each time commands are registered, adding the gacha command tree to
        // that dispatcher.
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, RegisterCommandsEvent.class, event -> event.getDispatcher().register(GachaCommand.register()));
        // Client setup fires only on the client, so the type-to-screen map is filled there alone;
        // until it runs, GachaTypeClients.get gives null for every type.
        FMLJavaModLoadingContext.get().getModEventBus().addListener(EventPriority.NORMAL, false, FMLClientSetupEvent.class, event -> GachaTypeClients.init());
        ModLoadingContext.get().registerExtensionPoint(ConfigScreenHandler.ConfigScreenFactory.class, () -> new ConfigScreenHandler.ConfigScreenFactory((minecraft, parent) -> new GachaConfigScreen(parent)));
    }
}
