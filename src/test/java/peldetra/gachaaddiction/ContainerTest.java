/*
 * Checks that opening a loot container plays the gacha only once. The first open of a chest,
 * double chest, chest minecart or Lootr chest with a loot table shows the slot machine over it and
 * reveals the rolled items, and later opens go straight to the container screen. It also covers a
 * roll that nobody has seen surviving save and load, and per-player tracking for Lootr chests in a
 * text file under config.
 */
package peldetra.gachaaddiction;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.ContainerScreen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.vehicle.MinecartChest;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.entity.ChestBlockEntity;

import noobanidus.mods.lootr.block.entities.LootrChestBlockEntity;
import noobanidus.mods.lootr.client.block.LootrChestBlockRenderer;

import org.junit.jupiter.api.Test;

class ContainerTest extends InGame {
    @Test
    void lootChestPlaysTheGachaOverItsScreenOnce() {
        var chest = chest("gachatest:diamonds");
        player.openMenu(chest);
        // the reels show the table's entries, among them an emerald the table never rolls
        assertTrue(draw().stream().anyMatch(d -> d.text().equals("minecraft:emerald")));
        // One open of the diamonds table reveals 3 diamonds.
        assertEquals(List.of("minecraft:diamond x3"), revealed());
        // Closing the gacha screen leaves a ContainerScreen on the same menu object that the
        // player holds.
        client.f_91080_.m_7379_();
        var chestScreen = assertInstanceOf(ContainerScreen.class, client.f_91080_);
        assertSame(player.f_36096_, chestScreen.m_6262_());
        // The second open shows the container screen directly, so the first open was recorded as
        // seen.
        player.openMenu(chest);
        assertInstanceOf(ContainerScreen.class, client.f_91080_);
    }

    @Test
    void doubleChestPlaysOnceForBothHalves() {
        var first = chest("gachatest:golden");
        var second = chest("gachatest:diamonds");
        // A double chest reveals both halves' tables in one spin, and reopening it skips the gacha
        // for both halves.
        player.openMenu(ChestBlock.MENU_PROVIDER_COMBINER.apply(first, second));
        assertTrue(draw().stream().anyMatch(d -> d.text().equals("minecraft:emerald")));
        assertEquals(List.of("minecraft:golden_apple x1", "minecraft:diamond x3"), revealed());
        player.openMenu(ChestBlock.MENU_PROVIDER_COMBINER.apply(first, second));
        assertInstanceOf(ContainerScreen.class, client.f_91080_);
    }

    @Test
    void chestMinecartPlaysOnce() {
        var cart = new MinecartChest(server.overworld);
        // Minecarts get the same one-time gacha as block chests.
        cart.setLootTable(new ResourceLocation("gachatest:golden"), 0L);
        player.openMenu(cart);
        assertEquals(List.of("minecraft:golden_apple x1"), revealed());
        player.openMenu(cart);
        assertInstanceOf(ContainerScreen.class, client.f_91080_);
    }

    @Test
    void unseenGachaSurvivesSaveAndLoad() {
        var chest = chest("gachatest:diamonds");
        // Unpacking rolls the loot into the chest before any player has seen it. The pending gacha
        // has to be in the saved data for the reloaded copy to reveal it.
        chest.unpackLootTable(null);
        var loaded = new ChestBlockEntity();
        loaded.setLevel(server.overworld);
        loaded.load(chest.saveWithoutMetadata());
        player.openMenu(loaded);
        assertEquals(List.of("minecraft:diamond x3"), revealed());

        var cart = new MinecartChest(server.overworld);
        cart.setLootTable(new ResourceLocation("gachatest:golden"), 0L);
        // Creating a menu without showing it leaves the cart's gacha unseen. After saveWithoutId
        // and load, the copy still reveals it.
        cart.createMenu(1, player.m_150109_(), player);
        var loadedCart = new MinecartChest(server.overworld);
        loadedCart.load(cart.saveWithoutId(new CompoundTag()));
        player.openMenu(loadedCart);
        assertEquals(List.of("minecraft:golden_apple x1"), revealed());
    }

    @Test
    void lootrChestPlaysOncePerPlayerAndLooksUnopened() throws Exception {
        var chest = new LootrChestBlockEntity(server.overworld, new ResourceLocation("gachatest:diamonds"));
        player.openMenu(chest);
        assertEquals(List.of("minecraft:diamond x3"), revealed());
        // A seen Lootr chest is stored as a line of the player's m_20148_ value, a colon and the
        // tile id, in config/gachaaddiction_lootr_seen.txt.
        assertTrue(Files.readAllLines(Path.of("config", "gachaaddiction_lootr_seen.txt")).contains(player.m_20148_() + ":" + chest.getTileId()));
        player.openMenu(chest);
        assertInstanceOf(ContainerScreen.class, client.f_91080_);

        var other = new ServerPlayer(server, "Alex");
        // A second player with their own client still gets the reveal for the same chest, because
        // seen state is kept per player.
        client = new Minecraft(other);
        other.openMenu(chest);
        assertEquals(List.of("minecraft:diamond x3"), revealed());
        assertTrue(chest.isOpened());
        // Although the chest reports itself opened, the renderer still picks the unopened
        // material.
        assertEquals(LootrChestBlockRenderer.UNOPENED, new LootrChestBlockRenderer().getMaterial(chest));
    }
}
