// Stand-in (stubs/) of Minecraft 1.20.1: en_us translations from each assets/<ns>/lang/en_us.json in class path folders.
package net.minecraft.locale;

import com.google.gson.JsonParser;
import java.nio.file.*;
import java.util.*;

public final class Language {
    private static Language instance;
    private final Map<String, String> entries = new HashMap<>();

    private Language() throws Exception {
        for (var url : Collections.list(Language.class.getClassLoader().getResources("assets"))) {
            if (!url.getProtocol().equals("file")) continue;
            try (var namespaces = Files.list(Path.of(url.toURI()))) {
                for (var file : namespaces.map(ns -> ns.resolve("lang/en_us.json")).filter(Files::exists).toList())
                    JsonParser.parseString(Files.readString(file)).getAsJsonObject().entrySet().forEach(e -> entries.put(e.getKey(), e.getValue().getAsString()));
            }
        }
    }

    public static synchronized Language getInstance() {
        try {
            // The game's getInstance just returns the set instance; this one loads on first call
            // and throws IllegalStateException if reading fails.
            return instance = instance == null ? new Language() : instance;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public String getOrDefault(String key) { return entries.getOrDefault(key, key); }
}
