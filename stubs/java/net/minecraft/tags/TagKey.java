// Stand-in (stubs/) of Minecraft 1.20.1: a tag; its values come from data/<ns>/tags/<kind>/<path>.json.
package net.minecraft.tags;

import com.google.gson.JsonParser;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(String kind, ResourceLocation location) {
    /** The ids the tag's file lists ("values"); none when there is no such file. */
    public Set<String> values() {
        var values = new HashSet<String>();
        var in = TagKey.class.getClassLoader().getResourceAsStream("data/" + location.namespace() + "/tags/" + kind + "/" + location.path() + ".json");
        if (in == null) return values;
        try (var reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("values").forEach(v -> values.add(v.getAsString()));
        } catch (IOException e) { throw new UncheckedIOException(e); }
        return values;
    }
}
