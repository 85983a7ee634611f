/*
 * Sends server-to-client packets for the gacha screens over two Fabric channels. sendOpen writes
 * an optional preferred type id, then table ids, entries and reward stacks; sendSync writes a
 * container id and a GachaaData. registerClientReceivers reads each buffer back in exactly the
 * order it was written, then passes plain values to the client thread through execute. There, open
 * builds a screen and fills in its rewards, while sync attaches the data to the matching open
 * container screen and may replace that screen with a gacha screen.
 */
package peldetra.gachaaddiction.network;

import java.util.List;
import java.util.Optional;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1799;
import net.minecraft.class_2371;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3936;
import net.minecraft.class_437;

import peldetra.gachaaddiction.GachaAddictionConfig;
import peldetra.gachaaddiction.api.GachaType;
import peldetra.gachaaddiction.api.GachaaData;
import peldetra.gachaaddiction.api.ItemStackEntry;
import peldetra.gachaaddiction.client.gui.screen.BasicGachaScreen;
import peldetra.gachaaddiction.init.GachaTypes;
import peldetra.gachaaddiction.init.client.GachaTypeClients;
import peldetra.gachaaddiction.mixed.IAbstractContainerMenu;
import peldetra.gachaaddiction.util.client.ModClientUtil;

public final class Networking {

   /**
    * The client receivers are registered under these same ids, so the sender and the receiver must
    * both use the same constant.
    */
   public static final class_2960 OPEN = new class_2960("gachaaddiction", "open_gacha_screen");
   public static final class_2960 SYNC = new class_2960("gachaaddiction", "sync_gachaa_data");

   public static void sendOpen(class_3222 player, Optional<GachaType> preferredType, List<class_2960> tables, List<ItemStackEntry> entries, List<class_1799> rewards) {
      class_2540 buffer = PacketByteBufs.create();
      // A presence flag is written before the id so that the reader knows whether an id follows;
      // the OPEN receiver must read the fields in exactly this order.
      buffer.writeBoolean(preferredType.isPresent());
      preferredType.ifPresent(type -> buffer.method_10812(type.getId()));
      PacketCodecs.writeResourceList(buffer, tables);
      PacketCodecs.writeEntries(buffer, entries);
      PacketCodecs.writeItems(buffer, rewards);
      ServerPlayNetworking.send(player, OPEN, buffer);
   }

   public static void sendSync(class_3222 player, int containerId, GachaaData data) {
      class_2540 buffer = PacketByteBufs.create();
      // The container id is written first and is read back first in the SYNC receiver, using
      // method_10816.
      buffer.method_10804(containerId);
      PacketCodecs.writeGachaaData(buffer, data);
      ServerPlayNetworking.send(player, SYNC, buffer);
   }

   public static void registerClientReceivers() {
      ClientPlayNetworking.registerGlobalReceiver(OPEN, (client, handler, buffer, response) -> {
         // Every field is read inside the handler before execute is called, so the deferred task
         // captures only plain values and never the buffer itself.
         Optional<GachaType> type = buffer.readBoolean() ? Optional.of(GachaTypes.getDefault(buffer.method_10810())) : Optional.empty();
         List<class_2960> tables = PacketCodecs.readResourceList(buffer);
         List<ItemStackEntry> entries = PacketCodecs.readEntries(buffer);
         List<class_1799> rewards = PacketCodecs.readItems(buffer);
         client.execute(() -> open(type, tables, entries, rewards));
      });
      ClientPlayNetworking.registerGlobalReceiver(SYNC, (client, handler, buffer, response) -> {
         int containerId = buffer.method_10816();
         GachaaData data = PacketCodecs.readGachaaData(buffer);
         client.execute(() -> sync(containerId, data));
      });
   }

   private static void open(Optional<GachaType> requestedType, List<class_2960> tables, List<ItemStackEntry> entries, List<class_1799> rewards) {
      // When the packet carries no preferred type, the client's configured default type is used
      // instead; an empty type, or one with no client registration, means no screen is opened.
      GachaType type = requestedType.orElseGet(GachaAddictionConfig.CLIENT::getDefaultGachaaType);
      if (type.isEmpty() || GachaTypeClients.get(type) == null) {
         return;
      }
      BasicGachaScreen screen = GachaTypeClients.get(type).open(tables, entries);
      // The received reward stacks are handed to the newly opened screen straight after open
      // returns it.
      screen.updateRewards(
            class_2371.method_10212(
               class_1799.field_8037,
               rewards.toArray(class_1799[]::new)
            )
      );
   }

   private static void sync(int containerId, GachaaData data) {
      class_310 minecraft = class_310.method_1551();
      class_437 screen = minecraft.field_1755;
      // The packet is dropped unless the current screen is a class_3936 whose menu's field_7763
      // equals containerId, so data sent for a container that has been closed or replaced is
      // ignored.
      if (!(screen instanceof class_3936<?>screenHandled) || screenHandled.method_17577().field_7763 != containerId) {
         return;
      }
      // The data is stored on the menu before the isOpenGachaaUi check, so it is kept even when no
      // gacha screen takes the place of the current one.
      IAbstractContainerMenu.of(screenHandled.method_17577()).gachaaddiction$setGachaaData(data);
      if (!data.isOpenGachaaUi()) {
         return;
      }
      GachaType type = data.getGachaType();
      if (type.isEmpty() || GachaTypeClients.get(type) == null) {
         return;
      }
      // The gacha screen is built with the current screen passed in, shown through method_1507,
      // and then given the rewards from that same menu, with false as the last argument.
      BasicGachaScreen gacha = GachaTypeClients.get(type).create(screen, data);
      minecraft.method_1507(gacha);
      ModClientUtil.applyContainerRewards(gacha, screenHandled.method_17577(), false);
   }

   private Networking() {
   }
}
