/*
 * Base of every game test, holding the server, player and client as shared fields that are rebuilt
 * before each test, so no world, inventory or screen state carries over. standin.Forge loads the
 * mod once per JVM in the static block. Helpers look up items by id, build chests with a loot
 * table, run commands as the player named Dev, and render or tick the client until the rewards
 * show.
 */
package peldetra.gachaaddiction;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeEach;

import standin.Forge;

/** A fresh integrated server and client with one player, the mod loaded once as Forge would. */
abstract class InGame {
    static {
        try {
            Forge.load(GachaAddiction.class);
        } catch (ReflectiveOperationException e) {
            // A failed load aborts class initialisation, so every subclass fails instead of
            // running without the mod.
            throw new ExceptionInInitializerError(e);
        }
    }

    MinecraftServer server;
    ServerPlayer player;
    Minecraft client;

    @BeforeEach
    void startGame() {
        server = new MinecraftServer();
        player = new ServerPlayer(server, "Dev");
        client = new Minecraft(player);
    }

    static ItemStack stack(String id, int count) {
        return new ItemStack(item(id), count);
    }

    static Item item(String id) {
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
    }

    ChestBlockEntity chest(String table) {
        var chest = new ChestBlockEntity();
        chest.setLevel(server.overworld);
        chest.setLootTable(new ResourceLocation(table), 0L);
        return chest;
    }

    /**
     * Returns the command's result. The error checks in CommandTest read failure messages from the
     * client's chat rather than catching exceptions.
     */
    int command(String line) {
        return server.getCommands().performPrefixedCommand(player.createCommandSourceStack(), line);
    }

    /**
     * Renders at mouse position (0, 0) and returns the draw calls that were recorded.
     */
    List<GuiGraphics.Drawn> draw() {
        return client.render(0, 0).drawn;
    }

    /** Ticks the client until its screen shows the rewards; what is drawn then, items as "id xcount". */
    List<String> revealed() {
        // Ticks at most 5000 times and renders before each tick to look for the Rewards heading.
        for (int tick = 0; tick < 5000 && draw().stream().noneMatch(d -> d.text().equals("Rewards")); tick++) client.tick();
        var drawn = draw();
        var items = new java.util.ArrayList<String>();
        for (int i = 0; i < drawn.size(); i++) {
            if (!drawn.get(i).kind().equals("item")) continue;
            // An item draw followed directly by a count draw takes that count; otherwise the count
            // is 1.
            boolean counted = i + 1 < drawn.size() && drawn.get(i + 1).kind().equals("count");
            items.add(drawn.get(i).text() + " x" + (counted ? drawn.get(i + 1).text() : "1"));
        }
        // Returns null, not an empty list, when Rewards never appeared within the tick limit, so
        // an equality check fails clearly.
        return drawn.stream().anyMatch(d -> d.text().equals("Rewards")) ? items : null;
    }
}
