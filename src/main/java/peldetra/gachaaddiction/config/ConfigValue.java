/*
 * A typed config entry that holds its key path, its default, an optional comment and a current
 * value, and adds itself to the spec when constructed so that load and save include it. The base
 * class handles strings and string lists. The nested subclasses override toJson and fromJson to
 * handle booleans and range-clamped doubles and ints, and add a validator pass. fromJson changes
 * the value only when the JSON element has the expected shape, and otherwise the previous value
 * stays.
 */
package peldetra.gachaaddiction.config;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class ConfigValue<T> {

   private final List<String> path;
   private final T defaultValue;
   private final String comment;
   private T value;

   ConfigValue(ConfigSpec spec, List<String> path, T defaultValue, String comment) {
      // A copy is taken because the spec hands out its live path stack, which later push and pop
      // calls will keep changing.
      this.path = List.copyOf(path);
      this.defaultValue = defaultValue;
      this.comment = comment;
      this.value = defaultValue;
      // Registration runs before any subclass constructor sets its own fields, such as min and
      // max.
      spec.register(this);
   }

   public T get() {
      return this.value;
   }

   public void set(T value) {
      this.value = value;
   }

   public T getDefault() {
      return this.defaultValue;
   }

   public List<String> getPath() {
      return this.path;
   }

   public String getComment() {
      return this.comment;
   }

   JsonElement toJson() {
      return this.toJson(this.value);
   }

   protected JsonElement toJson(T value) {
      // Each list entry is written through String.valueOf, so non-string entries are saved as
      // text; any other value is cast to String, so a non-string T needs an override like the
      // subclasses below.
      if (value instanceof List<?> list) {
         JsonArray array = new JsonArray();
         list.forEach(entry -> array.add(String.valueOf(entry)));
         return array;
      }

      return new JsonPrimitive((String)value);
   }

   protected void fromJson(JsonElement element) {
      // The shape is decided by the default rather than the current value: a list default accepts
      // only arrays, and anything else accepts only primitives read as text, so 5 is stored as
      // "5".
      if (this.defaultValue instanceof List) {
         if (!element.isJsonArray()) {
            return;
         }

         // A new mutable ArrayList replaces the value, which is what lets Validated remove entries
         // from it in place.
         List<String> list = new ArrayList<>();
         element.getAsJsonArray().forEach(entry -> list.add(entry.getAsString()));
         this.value = (T)list;
      } else if (element.isJsonPrimitive()) {
         this.value = (T)element.getAsString();
      }
   }

   public static class BooleanValue extends ConfigValue<Boolean> {

      BooleanValue(ConfigSpec spec, List<String> path, boolean defaultValue, String comment) {
         super(spec, path, defaultValue, comment);
      }

      @Override
      protected JsonElement toJson(Boolean value) {
         return new JsonPrimitive(value);
      }

      @Override
      protected void fromJson(JsonElement element) {
         if (element.isJsonPrimitive()) {
            // Gson reads a non-boolean primitive as text, so a stored "yes" loads as false.
            this.set(element.getAsBoolean());
         }
      }
   }

   public static class DoubleValue extends ConfigValue<Double> {

      private final double min;
      private final double max;

      DoubleValue(ConfigSpec spec, List<String> path, double defaultValue, double min, double max, String comment) {
         super(spec, path, defaultValue, comment);
         this.min = min;
         this.max = max;
      }

      @Override
      protected JsonElement toJson(Double value) {
         return new JsonPrimitive(value);
      }

      @Override
      protected void fromJson(JsonElement element) {
         if (element.isJsonPrimitive()) {
            // Clamps the stored number into [min, max]; with min 0 and max 1, a stored 1.5 loads
            // as 1.0 and -2 as 0.0, while non-numeric text throws and load keeps the old value.
            this.set(Math.max(this.min, Math.min(this.max, element.getAsDouble())));
         }
      }
   }

   public static class IntValue extends ConfigValue<Integer> {

      private final int min;
      private final int max;

      IntValue(ConfigSpec spec, List<String> path, int defaultValue, int min, int max, String comment) {
         super(spec, path, defaultValue, comment);
         this.min = min;
         this.max = max;
      }

      @Override
      protected JsonElement toJson(Integer value) {
         return new JsonPrimitive(value);
      }

      @Override
      protected void fromJson(JsonElement element) {
         if (element.isJsonPrimitive()) {
            // Clamps the same way as DoubleValue, using int bounds; with min 1 and max 10, a
            // stored 0 loads as 1 and 99 as 10.
            this.set(Math.max(this.min, Math.min(this.max, element.getAsInt())));
         }
      }
   }

   public static class Validated<T> extends ConfigValue<T> {

      /**
       * The validator takes Object so that one predicate can check both single values and
       * individual list entries.
       */
      private final Predicate<Object> validator;

      Validated(ConfigSpec spec, List<String> path, T defaultValue, String comment, Predicate<Object> validator) {
         super(spec, path, defaultValue, comment);
         this.validator = validator;
      }

      @Override
      protected void fromJson(JsonElement element) {
         super.fromJson(element);
         T current = this.get();
         // lists drop invalid entries; single values fall back to the default
         if (current instanceof List<?> list) {
            // Entries are removed from the held list in place, keeping only those the validator
            // accepts.
            list.removeIf(entry -> !this.validator.test(entry));
         } else if (!this.validator.test(current)) {
            // This check also runs when super.fromJson ignored the element, so an invalid current
            // value is reset to the default then as well.
            this.set(this.getDefault());
         }
      }
   }
}
