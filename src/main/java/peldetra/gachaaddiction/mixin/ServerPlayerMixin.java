package peldetra.gachaaddiction.mixin;

import java.util.ArrayList;
import java.util.Optional;
import java.util.OptionalInt;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraftforge.network.PacketDistributor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import peldetra.gachaaddiction.GachaAddiction;
import peldetra.gachaaddiction.api.GachaaData;
import peldetra.gachaaddiction.api.ItemStackEntry;
import peldetra.gachaaddiction.api.MenuProviderData;
import peldetra.gachaaddiction.compat.LootrCompat;
import peldetra.gachaaddiction.network.SyncGachaaDataPacket;

/**
 * Once a menu is open, tells the client whether its container's gacha should play, with the container's loot
 * tables and their entries; the client's default type is used. A played gacha is marked so it plays once.
 */
@Mixin(ServerPlayer.class)
public abstract class ServerPlayerMixin {
    @Inject(method = "openMenu", at = @At("RETURN"))
    private void gachaaddiction$syncGachaaData(MenuProvider provider, CallbackInfoReturnable<OptionalInt> cir) {
        var player = (ServerPlayer) (Object) this;
        // Lootr keeps its opened state per player, so it must know who opens before the data is made.
        LootrCompat.setPlayer(player);
        if (cir.getReturnValue().isEmpty() || !MenuProviderData.supports(provider)) return;
        var data = MenuProviderData.create(provider);
        var lootData = player.m_284548_().m_7654_().m_278653_();
        var entries = new ArrayList<ItemStackEntry>();
        for (var table : data.lootTables()) entries.addAll(ItemStackEntry.extract(lootData.m_278676_(table)));
        GachaAddiction.CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new SyncGachaaDataPacket(player.f_36096_.f_38840_,
                new GachaaData(data.openAnimation(), Optional.empty(), Optional.of(data.lootTables()), Optional.of(entries))));
        if (data.openAnimation()) MenuProviderData.markOpened(provider);
    }
}
