/*
 * Persists a list of registered config values to a JSON file named after fileName in the config
 * directory, with each value stored under its own key path. The push and pop methods maintain a
 * path stack, and currentPath exposes it so nested keys can be built. load walks each value's path
 * through the parsed tree and lets the value parse its leaf. It then calls save, which rebuilds
 * the whole tree from the current values, so the file always ends up matching what is held in
 * memory.
 */
package peldetra.gachaaddiction.config;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.fml.loading.FMLPaths;

import peldetra.gachaaddiction.GachaAddiction;

public final class ConfigSpec {

   private final String fileName;
   private final List<ConfigValue<?>> values = new ArrayList<>();
   /**
    * currentPath returns this same list rather than a copy, so the List.copyOf in ConfigValue's
    * constructor is what stops later push or pop calls from changing an existing value's path.
    */
   private final List<String> path = new ArrayList<>();

   public ConfigSpec(String fileName) {
      this.fileName = fileName;
   }

   void register(ConfigValue<?> cfg) {
      values.add(cfg);
   }

   List<String> currentPath() {
      return this.path;
   }

   void push(String... keys) {
      this.path.addAll(List.of(keys));
   }

   /**
    * Removes up to n trailing keys, and stops once the stack is empty instead of throwing, so
    * popping more keys than were pushed is harmless.
    */
   void pop(int n) {
      for (int i = 0; i < n && !this.path.isEmpty(); i++) {
         this.path.remove(this.path.size() - 1);
      }
   }

   private Path file() {
      // The path is resolved on every call, so a fileName of "gachaaddiction" always maps to
      // "gachaaddiction.json" in the config directory as it stands at that moment.
      return FMLPaths.CONFIGDIR.get().resolve(this.fileName + ".json");
   }

   public void load() {
      Path file = this.file();
      // A missing file is created from the current values, which are the defaults unless something
      // has already changed them.
      if (!Files.exists(file)) {
         this.save();
         return;
      }

      try (BufferedReader reader = Files.newBufferedReader(file)) {
         // If the top level is not a JSON object this line throws, and the catch below then keeps
         // every current value and skips the save, so a broken file is left untouched.
         JsonObject root = JsonParser.parseReader(reader).getAsJsonObject();

         for (ConfigValue<?> value : values) {
            JsonElement element = resolve(root, value.getPath());
            // Keys absent from the file, or unreadable, leave that value as it was.
            if (element != null) {
               try {
                  value.fromJson(element);
               } catch (RuntimeException ignored) {
               }
            }
         }
      } catch (Exception e) {
         GachaAddiction.LOGGER.warn("无法读取配置文件 {}，将使用默认值: {}", file, e.getMessage());
         return;
      }

      // Rewrites a readable file, so missing keys and comments are added back and clamped or
      // rejected values are stored corrected.
      this.save();
   }

   public void save() {
      JsonObject root = new JsonObject();

      for (ConfigValue<?> value : this.values) {
         List<String> path = value.getPath();
         JsonObject obj = root;

         // Creates or walks one object for every key except the last, replacing any non-object it
         // finds on the way; for example, the path [gacha, pity] creates root.gacha and then puts
         // pity inside it.
         for (int i = 0; i < path.size() - 1; i++) {
            String key = path.get(i);
            if (!obj.has(key) || !obj.get(key).isJsonObject()) {
               obj.add(key, new JsonObject());
            }

            obj = obj.getAsJsonObject(key);
         }

         String leafKey = path.get(path.size() - 1);
         String comment = value.getComment();
         // JSON has no comments, so the comment is stored as a sibling "//key" entry
         if (comment != null && !comment.isEmpty()) {
            // The comment entry is added before its value, and Gson's JsonObject keeps insertion
            // order, so "//key" appears just above the key in the output.
            obj.addProperty("//" + leafKey, comment);
         }

         obj.add(leafKey, value.toJson());
      }

      Path file = this.file();

      try {
         // Any failure here is logged rather than thrown, so callers such as load carry on even
         // when the file cannot be written.
         Files.createDirectories(file.getParent());

         try (BufferedWriter writer = Files.newBufferedWriter(file)) {
            new GsonBuilder().setPrettyPrinting().create().toJson(root, writer);
         }
      } catch (Exception e) {
         GachaAddiction.LOGGER.error("无法写入配置文件 {}: {}", file, e.getMessage());
      }
   }

   /**
    * Returns null when a key is missing or a step along the path is not an object; for example,
    * path [a, b] on {"a":5} gives null.
    */
   private static JsonElement resolve(JsonObject root, List<String> path) {
      JsonElement current = root;

      for (String key : path) {
         if (current == null || !current.isJsonObject()) {
            return null;
         }

         current = current.getAsJsonObject().get(key);
      }

      return current;
   }
}
