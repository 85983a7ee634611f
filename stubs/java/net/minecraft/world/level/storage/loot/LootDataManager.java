// Stand-in (stubs/) of Minecraft 1.20.1: loot tables from data/<ns>/loot_tables/<path>.json ("rolls"; item entries
// with "name", "weight", set_count); an unknown id gives the empty table.
package net.minecraft.world.level.storage.loot;

import com.google.gson.*;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.entries.*;
import net.minecraftforge.registries.ForgeRegistries;

public class LootDataManager {
    private final Map<ResourceLocation, LootTable> tables = new HashMap<>();

    public LootTable m_278676_(ResourceLocation id) { return tables.computeIfAbsent(id, LootDataManager::read); }

    private static LootTable read(ResourceLocation id) {
        var in = LootDataManager.class.getClassLoader().getResourceAsStream("data/" + id.namespace() + "/loot_tables/" + id.path() + ".json");
        if (in == null) return LootTable.f_79105_;
        var pools = new ArrayList<LootPool>();
        try (var reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            for (var poolJson : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("pools")) {
                var pool = poolJson.getAsJsonObject();
                var entries = new ArrayList<LootPoolEntryContainer>();
                for (var entryJson : pool.getAsJsonArray("entries")) {
                    var entry = entryJson.getAsJsonObject();
                    // Only item entries are kept; the game also rolls other types, such as empty
                    // entries, whose weight here drops out and raises the items' odds.
                    if (!entry.get("type").getAsString().equals("minecraft:item")) continue;
                    JsonElement count = new JsonPrimitive(1);
                    // Only set_count is read; other functions and all conditions are ignored,
                    // unlike the game.
                    for (var function : entry.has("functions") ? entry.getAsJsonArray("functions") : new JsonArray())
                        if (function.getAsJsonObject().get("function").getAsString().equals("minecraft:set_count")) count = function.getAsJsonObject().get("count");
                    var item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(entry.get("name").getAsString()));
                    entries.add(new LootItem(item, entry.has("weight") ? entry.get("weight").getAsInt() : 1, bound(count, "min"), bound(count, "max")));
                }
                pools.add(new LootPool(entries.toArray(LootPoolEntryContainer[]::new), bound(pool.get("rolls"), "min"), bound(pool.get("rolls"), "max")));
            }
        } catch (IOException e) { throw new UncheckedIOException(e); }
        return new LootTable(pools);
    }

    private static int bound(JsonElement value, String key) { return (value.isJsonObject() ? value.getAsJsonObject().get(key) : value).getAsInt(); }
}
