// Stand-in (stubs/) of Forge 1.20.1: a packet's context; the client shares the server's thread, so work runs at once.
package net.minecraftforge.network;

import java.util.concurrent.CompletableFuture;

public final class NetworkEvent {
    public static class Context {
        public CompletableFuture<Void> enqueueWork(Runnable work) { return CompletableFuture.runAsync(work, Runnable::run); }
        public void setPacketHandled(boolean packetHandled) {}
    }
}
