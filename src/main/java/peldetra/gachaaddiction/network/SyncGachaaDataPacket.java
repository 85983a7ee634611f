/*
 * Tells the client the gacha state of one open container: the container id is written first, then
 * the gacha data through `PacketCodecs`. On receipt the update is queued to the main thread, where
 * `ClientPacketHandlers.sync` ignores it unless the player's current menu has that id.
 */
package peldetra.gachaaddiction.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

import peldetra.gachaaddiction.api.GachaaData;

public record SyncGachaaDataPacket(int containerId, GachaaData data) {
    public static void encode(SyncGachaaDataPacket packet, FriendlyByteBuf friendlyByteBuf) {
        // The container id goes first, so `decode` can read it before the data block.
        friendlyByteBuf.m_130130_(packet.containerId);
        PacketCodecs.writeGachaaData(friendlyByteBuf, packet.data);
    }

    public static SyncGachaaDataPacket decode(FriendlyByteBuf friendlyByteBuf) {
        return new SyncGachaaDataPacket(
                friendlyByteBuf.m_130242_(),
                PacketCodecs.readGachaaData(friendlyByteBuf)
        );
    }

    public static void handle(SyncGachaaDataPacket packet, Supplier<NetworkEvent.Context> context) {
        // Runs on the client's main thread, where changing screens and menu state happens.
        context.get().enqueueWork(() -> ClientPacketHandlers.sync(packet));
        context.get().setPacketHandled(true);
    }
}
