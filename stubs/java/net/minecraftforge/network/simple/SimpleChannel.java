// Stand-in (stubs/) of Forge 1.20.1: indexed messages, encoded to a netty buffer and, for the client's player,
// decoded for its handler; other players get nothing.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;
import java.util.*;
import java.util.function.*;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.*;

@SuppressWarnings("unchecked")
public class SimpleChannel {
    private record Message<M>(int index, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}
    private final ResourceLocation name;
    private final Map<Object, Message<?>> byTypeOrIndex = new HashMap<>();

    public SimpleChannel(ResourceLocation name) { this.name = name; }

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        byTypeOrIndex.put(index, new Message<>(index, encoder, decoder, handler));
        byTypeOrIndex.put(type, byTypeOrIndex.get(index));
    }

    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        var sent = (Message<M>) byTypeOrIndex.get(message.getClass());
        if (sent == null) throw new IllegalArgumentException("Unregistered message " + message.getClass() + " on " + name);
        var buffer = new FriendlyByteBuf(Unpooled.buffer());
        sent.encoder().accept(message, buffer.m_130130_(sent.index()));
        // Unlike Forge, players not on the client get nothing, and the client's message is handled
        // in-process.
        if (!target.player().onClient()) return;
        var received = (Message<Object>) byTypeOrIndex.get(buffer.m_130242_());
        var context = new NetworkEvent.Context();
        // Runs on the sender's thread, not Forge's network thread.
        received.handler().accept(received.decoder().apply(buffer), () -> context);
    }
}
