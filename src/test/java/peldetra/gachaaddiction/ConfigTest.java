/*
 * Exercises the client config in three ways: loading a hand-written JSON file full of wrong
 * values, the reward filter's matching rules, and the config screen opened from the mod list,
 * which edits, resets and saves options. Values are read back both from
 * GachaAddictionConfig.CLIENT and from config/gachaaddiction-client.json, so the tests see memory
 * and disk agree. The config is static and shared across tests, so restoreDefaults empties the
 * file and puts the changed options back after each test.
 */
package peldetra.gachaaddiction;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.ContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.fml.ModLoadingContext;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ConfigTest extends InGame {
    static final Path CLIENT_FILE = Path.of("config", "gachaaddiction-client.json");

    @AfterEach
    void restoreDefaults() throws Exception {
        // The file is emptied first and then the options are set and saved, so the next load reads
        // exactly these values.
        Files.writeString(CLIENT_FILE, "{}");
        var c = GachaAddictionConfig.CLIENT;
        c.rewardFilter.set(new ArrayList<>());
        c.mergeItem.set(true);
        c.slotMachineConfig.itemsPerSecond.set(5.0);
        GachaAddictionConfig.CLIENT_SPEC.save();
    }

    static JsonObject clientFile() throws Exception {
        return JsonParser.parseString(Files.readString(CLIENT_FILE)).getAsJsonObject();
    }

    @Test
    void wrongValuesAreClampedDroppedOrResetAndTheFileRewritten() throws Exception {
        // Each value breaks a different rule. The id is not a valid resource location, "not an
        // entry" is neither a tag, an id nor a rarity, 50 items per second is over the range,
        // item_spacing "x" is not a number, and a visible count of 0 is under the range.
        Files.writeString(CLIENT_FILE, "{\"general\": {\"default_gachaa_type\": \"Not An Id\", \"reward_filter\": [\"#gachatest:gems\", \"not an entry\", \">=2\"]},"
                + " \"slot_machine\": {\"item\": {\"items_per_second\": 50, \"item_spacing\": \"x\", \"visible_count\": 0}}}");
        GachaAddictionConfig.CLIENT_SPEC.load();
        var c = GachaAddictionConfig.CLIENT;
        // An invalid id falls back to the slot machine type, the bad filter entry is dropped, 50
        // is clamped to 10.0 and 0 is raised to 1.
        assertEquals("gachaaddiction:slot_machine", c.defaultGachaaType.get());
        assertEquals(List.of("#gachatest:gems", ">=2"), c.rewardFilter.get());
        assertEquals(10.0, c.slotMachineConfig.itemsPerSecond.get());
        assertEquals(1, c.slotMachineConfig.itemVisibleCount.get());
        // After loading, the file is rewritten with the corrected values, and the gachaa_screen
        // section, which the file lacked, is written with merge_item true.
        var file = clientFile();
        assertEquals(10.0, file.getAsJsonObject("slot_machine").getAsJsonObject("item").get("items_per_second").getAsDouble());
        assertEquals(2, file.getAsJsonObject("general").getAsJsonArray("reward_filter").size());
        assertTrue(file.getAsJsonObject("gachaa_screen").get("merge_item").getAsBoolean());
        // A file that is not valid JSON is left as it is rather than overwritten.
        Files.writeString(CLIENT_FILE, "{");
        GachaAddictionConfig.CLIENT_SPEC.load();
        assertEquals("{", Files.readString(CLIENT_FILE));
        // itemVisibleCount is put back to 5 here because restoreDefaults does not reset it.
        c.slotMachineConfig.itemVisibleCount.set(5);
    }

    @Test
    void filterMatchesTagsIdsAndRarities() {
        var c = GachaAddictionConfig.CLIENT;
        // With no filter entries, any stack such as bread passes.
        assertTrue(c.filter(stack("minecraft:bread", 1)));
        record Case(String entry, String passes, String fails) {}
        // An entry starting with # matches an item tag, a plain id matches that item, and a number
        // compares the rarity, optionally after >=, <=, > or <. For example, the golden apple sits
        // at 2, so it passes >=2 and fails >2, while the nether star sits at 1 and fails >=2.
        for (var test : List.of(new Case("#gachatest:gems", "minecraft:emerald", "minecraft:bread"), new Case("minecraft:bread", "minecraft:bread", "minecraft:apple"),
                new Case(">=2", "minecraft:golden_apple", "minecraft:nether_star"), new Case("<=1", "minecraft:nether_star", "minecraft:golden_apple"),
                new Case(">2", "minecraft:enchanted_golden_apple", "minecraft:golden_apple"), new Case("<1", "minecraft:bread", "minecraft:nether_star"),
                new Case("1", "minecraft:nether_star", "minecraft:bread"))) {
            c.rewardFilter.set(List.of(test.entry()));
            assertTrue(c.filter(stack(test.passes(), 1)), test.entry());
            assertFalse(c.filter(stack(test.fails(), 1)), test.entry());
        }
        // A stack passes if any entry matches: the enchanted golden apple is not an apple, but it
        // meets rarity 3.
        c.rewardFilter.set(List.of("minecraft:apple", "3"));
        assertTrue(c.filter(stack("minecraft:enchanted_golden_apple", 1)));
    }

    /**
     * Returns the first child of the current screen whose label starts with the text and throws if
     * there is none. Calling it alone therefore asserts that a label exists.
     */
    private AbstractWidget widget(String message) {
        return client.f_91080_.children().stream().filter(w -> w.getMessage().getString().startsWith(message)).findFirst().orElseThrow();
    }

    /**
     * Clicks 1 pixel inside the widget's top-left corner with button 0, through the screen's
     * mouseClicked, so the screen's own routing decides which widget receives the click.
     */
    private void click(AbstractWidget widget) {
        client.f_91080_.mouseClicked(widget.x + 1, widget.y + 1, 0);
    }

    @Test
    void configScreenFromTheModListChangesAndSavesTheOptions() throws Exception {
        // The parent only serves to check that Done returns to it.
        var parent = new ContainerScreen(null, Component.m_237113_("Mods"));
        var factory = ModLoadingContext.get().getCustomExtension(ConfigScreenHandler.ConfigScreenFactory.class).orElseThrow();
        // Opens the screen built by the factory that the mod registered as its config screen
        // extension.
        client.m_91152_(factory.screenFunction().apply(client, parent));
        var c = GachaAddictionConfig.CLIENT;

        // Toggling the option saves it to the file at once, and the button's label flips to OFF.
        click(widget("Merge items: ON"));
        assertFalse(c.mergeItem.get());
        assertFalse(clientFile().getAsJsonObject("gachaa_screen").get("merge_item").getAsBoolean());
        widget("Merge items: OFF");

        var box = (EditBox) widget("Items per second");
        click(box);
        // Three backspaces clear the shown 5.0, and typing "7.5x" still ends in 7.5 once applied,
        // despite the trailing x.
        for (int i = 0; i < 3; i++) client.f_91080_.backspace();
        "7.5x".chars().forEach(ch -> client.f_91080_.charTyped((char) ch));
        var children = client.f_91080_.children();
        // The widget directly after the edit box applies the typed value and saves it.
        click(children.get(children.indexOf(box) + 1));
        assertEquals(7.5, c.slotMachineConfig.itemsPerSecond.get());
        assertEquals(7.5, clientFile().getAsJsonObject("slot_machine").getAsJsonObject("item").get("items_per_second").getAsDouble());
        children = client.f_91080_.children();
        // The widget two places after the box resets this option to 5.0.
        click(children.get(children.indexOf(widget("Items per second")) + 2));
        assertEquals(5.0, c.slotMachineConfig.itemsPerSecond.get());

        click(widget("Reset All"));
        assertTrue(c.mergeItem.get());
        assertTrue(clientFile().getAsJsonObject("gachaa_screen").get("merge_item").getAsBoolean());

        // Hovering at (200, 55) shows a tooltip that names the option's key.
        assertTrue(client.render(200, 55).drawn.stream().anyMatch(d -> d.kind().equals("tooltip") && d.text().contains("Key: merge_item")));
        assertTrue(draw().stream().anyMatch(d -> d.text().equals("Gachaa Screen")));
        // The scale control is not among the children until the list is scrolled.
        assertFalse(client.f_91080_.children().stream().anyMatch(w -> w.getMessage().getString().equals("Exit maximum scale")));
        // Scrolling by -100 brings the "Exit maximum scale" control into the screen's children.
        client.f_91080_.m_6050_(0, 0, -100);
        widget("Exit maximum scale");

        click(widget("Done"));
        assertSame(parent, client.f_91080_);
    }
}
