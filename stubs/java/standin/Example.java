// Stand-in (stubs/): the example. It loads the mod, opens a chest of the table in args[0] (default
// gachaaddiction:chests/example), runs each stdin line as the player's command, and prints chat and screen after each
// step and again after 20 and 600 ticks if changed.
package standin;

import java.io.*;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import peldetra.gachaaddiction.GachaAddiction;

public final class Example {
    public static void main(String[] args) throws Exception {
        var table = new ResourceLocation(args.length > 0 ? args[0] : "gachaaddiction:chests/example");
        Forge.load(GachaAddiction.class);
        var server = new MinecraftServer();
        var player = new ServerPlayer(server, "Dev");
        var client = new Minecraft(player);
        var chest = new ChestBlockEntity();
        chest.setLevel(server.overworld);
        chest.setLootTable(table, 0L);
        System.out.println("> open the chest holding " + table);
        player.openMenu(chest);
        show(client);
        var input = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = input.readLine()) != null; ) {
            if (line.isBlank()) continue;
            System.out.println("> " + line);
            server.getCommands().performPrefixedCommand(player.createCommandSourceStack(), line);
            show(client);
        }
    }

    private static void show(Minecraft client) {
        client.chat.forEach(line -> System.out.println("[chat] " + line));
        client.chat.clear();
        var frame = client.render(0, 0).toString();
        System.out.println(frame);
        for (int ticks = 1; ticks <= 600; ticks++) {
            client.tick();
            var next = ticks == 20 || ticks == 600 ? client.render(0, 0).toString() : frame;
            if (!next.equals(frame)) System.out.println("-- after " + ticks + " ticks:\n" + (frame = next));
        }
    }
}
