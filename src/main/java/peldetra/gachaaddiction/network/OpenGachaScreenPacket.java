/*
 * Carries what the client needs to open a gacha screen: an optional gacha type, loot table ids,
 * weighted item entries and reward stacks. The record is built and written on one side, read back
 * in the same field order on the other, and then handed to `ClientPacketHandlers.open` on the main
 * thread.
 */
package peldetra.gachaaddiction.network;

import java.util.List;
import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

import peldetra.gachaaddiction.api.GachaType;
import peldetra.gachaaddiction.api.ItemStackEntry;
import peldetra.gachaaddiction.init.GachaTypes;

public record OpenGachaScreenPacket(Optional<GachaType> type, List<ResourceLocation> lootTables, List<ItemStackEntry> entries, List<ItemStack> rewards) {
    public static void encode(OpenGachaScreenPacket packet, FriendlyByteBuf friendlyByteBuf) {
        // A presence flag precedes the optional type id, and `decode` reads the flag first to know
        // whether an id follows; the order is flag, id, loot tables, entries, rewards.
        friendlyByteBuf.writeBoolean(packet.type.isPresent());
        packet.type.ifPresent(type -> friendlyByteBuf.m_130085_(type.getId()));
        PacketCodecs.writeResourceList(friendlyByteBuf, packet.lootTables);
        PacketCodecs.writeEntries(friendlyByteBuf, packet.entries);
        PacketCodecs.writeItems(friendlyByteBuf, packet.rewards);
    }

    public static OpenGachaScreenPacket decode(FriendlyByteBuf friendlyByteBuf) {
        Optional<GachaType> type;
        if (friendlyByteBuf.readBoolean()) {
            // The id read here is turned back into a type through `GachaTypes.getDefault`; a false
            // flag skips the read entirely, leaving the type empty.
            type = Optional.of(GachaTypes.getDefault(friendlyByteBuf.m_130281_()));
        } else {
            type = Optional.empty();
        }
        return new OpenGachaScreenPacket(
                type,
                PacketCodecs.readResourceList(friendlyByteBuf),
                PacketCodecs.readEntries(friendlyByteBuf),
                PacketCodecs.readItems(friendlyByteBuf)
        );
    }

    public static void handle(OpenGachaScreenPacket packet, Supplier<NetworkEvent.Context> context) {
        // The screen work is queued on the client's main thread rather than run on the network
        // thread, and the packet is marked handled at once.
        context.get().enqueueWork(() -> ClientPacketHandlers.open(packet));
        context.get().setPacketHandled(true);
    }
}
