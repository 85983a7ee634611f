package peldetra.gachaaddiction.config;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

import peldetra.gachaaddiction.api.GachaType;
import peldetra.gachaaddiction.init.GachaTypes;
import peldetra.gachaaddiction.util.GachaaPatterns;

/**
 * The entries every spec holds, under "general": the default gacha type and the reward filter.
 */
public class BasicConfig {

    public final ConfigValue.Validated<String> defaultGachaaType;
    public final ConfigValue.Validated<List<String>> rewardFilter;

    public BasicConfig(final ConfigSpec spec) {
        spec.push("general");
        // A value that is not a namespaced id falls back to the default.
        this.defaultGachaaType = new ConfigValue.Validated<>(spec, path(spec, "default_gachaa_type"), "gachaaddiction:slot_machine",
                "Gacha type used when none is given", v -> v instanceof String s && GachaaPatterns.ID_PATTERN.matcher(s).matches());
        // A mutable default, since Validated removes bad entries from the list in place.
        this.rewardFilter = new ConfigValue.Validated<>(spec, path(spec, "reward_filter"), new ArrayList<>(),
                "Rewards shown: #namespace:tag, namespace:item or a rarity, 0 (common) to 3 (epic), after an optional comparison; empty shows all",
                v -> v instanceof String s && (GachaaPatterns.TAG_PATTERN.matcher(s).matches() || GachaaPatterns.ID_PATTERN.matcher(s).matches() || GachaaPatterns.OPERATOR_RARITY_PATTERN.matcher(s).matches()));
        spec.pop(1);
    }

    /**
     * The spec's current key stack plus the value's own key, e.g. ["general", "reward_filter"].
     */
    static List<String> path(ConfigSpec spec, String key) {
        List<String> path = new ArrayList<>(spec.currentPath());
        path.add(key);
        return path;
    }

    // An id with no registered type gives the empty type.
    public GachaType getDefaultGachaaType() {
        return GachaTypes.getDefault(new ResourceLocation(this.defaultGachaaType.get()));
    }

    /**
     * True when the filter is empty or any entry matches the stack.
     */
    public boolean filter(ItemStack stack) {
        List<String> entries = this.rewardFilter.get();
        return entries.isEmpty() || entries.stream().anyMatch(entry -> matches(entry, stack));
    }

    private static boolean matches(String entry, ItemStack stack) {
        if (GachaaPatterns.TAG_PATTERN.matcher(entry).matches()) {
            return stack.m_204117_(ItemTags.create(new ResourceLocation(entry.substring(1))));
        }
        if (GachaaPatterns.ID_PATTERN.matcher(entry).matches()) {
            return entry.equals(String.valueOf(ForgeRegistries.ITEMS.getKey(stack.m_41720_())));
        }
        Matcher m = GachaaPatterns.OPERATOR_RARITY_PATTERN.matcher(entry);
        if (!m.matches()) {
            return false;
        }
        int rarity = stack.m_41791_().ordinal();
        // Parsed as a double so an overlong number still compares instead of throwing.
        double n = Double.parseDouble(m.group(2));
        // no operator means equality
        String op = m.group(1) == null ? "" : m.group(1);
        return switch (op) {
            case ">=" -> rarity >= n;
            case "<=" -> rarity <= n;
            case ">" -> rarity > n;
            case "<" -> rarity < n;
            default -> rarity == n;
        };
    }
}
