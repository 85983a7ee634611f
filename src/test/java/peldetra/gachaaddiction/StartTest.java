/*
 * Checks what loading the mod sets up: the three JSON config files under config, the mixin that
 * makes a plain ChestBlockEntity an IRandomizableContainerBlockEntity, the client for the slot
 * machine type, the config screen extension and the type suggestions of /gacha.
 */
package peldetra.gachaaddiction;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.fml.ModLoadingContext;

import org.junit.jupiter.api.Test;

import peldetra.gachaaddiction.init.GachaTypes;
import peldetra.gachaaddiction.init.client.GachaTypeClients;
import peldetra.gachaaddiction.mixed.IRandomizableContainerBlockEntity;

class StartTest extends InGame {
    @Test
    void modLoadsItsConfigsMixinsCommandClientSetupAndConfigScreen() {
        for (var side : List.of("client", "common", "server")) assertTrue(Files.exists(Path.of("config", "gachaaddiction-" + side + ".json")));
        assertInstanceOf(IRandomizableContainerBlockEntity.class, new ChestBlockEntity());
        assertNotNull(GachaTypeClients.get(GachaTypes.SLOT_MACHINE));
        assertTrue(ModLoadingContext.get().getCustomExtension(ConfigScreenHandler.ConfigScreenFactory.class).isPresent());
        // the empty type is not suggested
        assertEquals(List.of("gachaaddiction:slot_machine"), server.getCommands().getDispatcher().getCompletionSuggestions("gacha @s ", player.createCommandSourceStack()));
    }
}
