package peldetra.gachaaddiction.init;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

import peldetra.gachaaddiction.GachaAddiction;
import peldetra.gachaaddiction.api.GachaType;

/**
 * The known gacha types, in registration order.
 */
public final class GachaTypes {
    private static final Map<ResourceLocation, GachaType> TYPES = new LinkedHashMap<>();
    public static final GachaType EMPTY = register("empty");
    public static final GachaType SLOT_MACHINE = register("slot_machine");

    private static GachaType register(String name) {
        var type = new GachaType(new ResourceLocation(GachaAddiction.MOD_ID, name));
        TYPES.put(type.getId(), type);
        return type;
    }

    /** Null when no type has that id. */
    public static GachaType get(ResourceLocation id) {
        return TYPES.get(id);
    }

    /** The empty type when no type has that id. */
    public static GachaType getDefault(ResourceLocation id) {
        return TYPES.getOrDefault(id, EMPTY);
    }

    public static Collection<GachaType> getList() {
        return TYPES.values();
    }

    private GachaTypes() {
    }
}
