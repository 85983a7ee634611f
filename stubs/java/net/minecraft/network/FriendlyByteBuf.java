// Stand-in (stubs/) of Minecraft 1.20.1: a packet buffer on netty: var-ints, ids as UTF-8, stacks as presence, id, count.
package net.minecraft.network;

import static java.nio.charset.StandardCharsets.UTF_8;

import io.netty.buffer.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) { this.source = source; }
    public FriendlyByteBuf writeBoolean(boolean value) { source.writeBoolean(value); return this; }
    public boolean readBoolean() { return source.readBoolean(); }

    public FriendlyByteBuf m_130130_(int value) {
        for (; (value & ~0x7F) != 0; value >>>= 7) source.writeByte(value & 0x7F | 0x80);
        source.writeByte(value);
        return this;
    }

    public int m_130242_() {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            if (shift >= 35) throw new RuntimeException("VarInt too big");
            byte b = source.readByte();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return value;
        }
    }

    public FriendlyByteBuf m_130085_(ResourceLocation id) { m_130130_(ByteBufUtil.utf8Bytes(id.toString())).source.writeCharSequence(id.toString(), UTF_8); return this; }
    public ResourceLocation m_130281_() { return new ResourceLocation(source.readCharSequence(m_130242_(), UTF_8).toString()); }

    /**
     * The game writes the item's numeric registry id, a one-byte count and its tag; this writes
     * the id as text, a var-int count and no tag.
     */
    public FriendlyByteBuf m_130055_(ItemStack stack) {
        writeBoolean(!stack.m_41619_());
        if (!stack.m_41619_()) m_130085_(ForgeRegistries.ITEMS.getKey(stack.m_41720_())).m_130130_(stack.m_41613_());
        return this;
    }

    public ItemStack m_130267_() { return readBoolean() ? new ItemStack(ForgeRegistries.ITEMS.getValue(m_130281_()), m_130242_()) : ItemStack.f_41583_; }
}
