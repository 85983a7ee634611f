/*
 * Shared wire helpers for the gacha packets, each list written as a count followed by that many
 * elements. Every read method consumes fields in exactly the order its matching write produced
 * them, so changing one side means changing the other.
 */
package peldetra.gachaaddiction.network;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import peldetra.gachaaddiction.api.GachaType;
import peldetra.gachaaddiction.api.GachaaData;
import peldetra.gachaaddiction.api.ItemStackEntry;
import peldetra.gachaaddiction.init.GachaTypes;

final class PacketCodecs {
    /**
     * Writes the open flag, then a presence flag and optional type id, then the loot table list
     * and entry list.
     */
    static void writeGachaaData(FriendlyByteBuf friendlyByteBuf, GachaaData data) {
        friendlyByteBuf.writeBoolean(data.isOpenGachaaUi());
        friendlyByteBuf.writeBoolean(data.gachaType().isPresent());
        data.gachaType().ifPresent(type -> friendlyByteBuf.m_130085_(type.getId()));
        // A missing list is written as an empty one, so after reading, absent and empty both come
        // back as `Optional.of` an empty list.
        writeResourceList(friendlyByteBuf, data.lootTableId().orElse(List.of()));
        writeEntries(friendlyByteBuf, data.itemStackEntry().orElse(List.of()));
    }

    static GachaaData readGachaaData(FriendlyByteBuf friendlyByteBuf) {
        var open = friendlyByteBuf.readBoolean();
        Optional<GachaType> gachaType;
        if (friendlyByteBuf.readBoolean()) {
            gachaType = Optional.of(GachaTypes.getDefault(friendlyByteBuf.m_130281_()));
        } else {
            gachaType = Optional.empty();
        }
        // Java evaluates constructor arguments left to right, which reads the loot table list
        // before the entries, matching the write order.
        return new GachaaData(open, gachaType, Optional.of(readResourceList(friendlyByteBuf)), Optional.of(readEntries(friendlyByteBuf)));
    }

    /**
     * Writing three ids produces the count 3 followed by the three ids.
     */
    static void writeResourceList(FriendlyByteBuf friendlyByteBuf, List<ResourceLocation> resources) {
        friendlyByteBuf.m_130130_(resources.size());
        for (var resource : resources) {
            friendlyByteBuf.m_130085_(resource);
        }
    }

    static List<ResourceLocation> readResourceList(FriendlyByteBuf friendlyByteBuf) {
        var count = friendlyByteBuf.m_130242_();
        // The count read from the stream sizes the list up front, and the loop reads exactly that
        // many ids.
        var values = new ArrayList<ResourceLocation>(count);
        for (int i = 0; i < count; i++) {
            values.add(friendlyByteBuf.m_130281_());
        }
        return values;
    }

    /**
     * Each entry is written as its stack followed by its integer weight.
     */
    static void writeEntries(FriendlyByteBuf friendlyByteBuf, List<ItemStackEntry> entries) {
        friendlyByteBuf.m_130130_(entries.size());
        for (var entry : entries) {
            friendlyByteBuf.m_130055_(entry.stack());
            friendlyByteBuf.m_130130_(entry.weight());
        }
    }

    static List<ItemStackEntry> readEntries(FriendlyByteBuf friendlyByteBuf) {
        var count = friendlyByteBuf.m_130242_();
        var values = new ArrayList<ItemStackEntry>(count);
        for (int i = 0; i < count; i++) {
            // The stack argument is read before the weight, mirroring `writeEntries`; two entries
            // therefore consume a count of 2, then stack, weight, stack, weight.
            values.add(new ItemStackEntry(friendlyByteBuf.m_130267_(), friendlyByteBuf.m_130242_()));
        }
        return values;
    }

    /**
     * Reward stacks use the same count-then-elements layout, with no weight per stack.
     */
    static void writeItems(FriendlyByteBuf friendlyByteBuf, List<ItemStack> items) {
        friendlyByteBuf.m_130130_(items.size());
        for (var item : items) {
            friendlyByteBuf.m_130055_(item);
        }
    }

    static List<ItemStack> readItems(FriendlyByteBuf friendlyByteBuf) {
        var count = friendlyByteBuf.m_130242_();
        var values = new ArrayList<ItemStack>(count);
        for (int i = 0; i < count; i++) {
            values.add(friendlyByteBuf.m_130267_());
        }
        return values;
    }

    private PacketCodecs() {
    }
}
