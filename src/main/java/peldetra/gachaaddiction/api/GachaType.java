package peldetra.gachaaddiction.api;

import net.minecraft.resources.ResourceLocation;

import peldetra.gachaaddiction.init.GachaTypes;

/**
 * A way of revealing rewards, known by its id; the empty type reveals nothing.
 */
public final class GachaType {
    private final ResourceLocation id;

    public GachaType(ResourceLocation id) {
        this.id = id;
    }

    public ResourceLocation getId() {
        return id;
    }

    public boolean isEmpty() {
        return this == GachaTypes.EMPTY;
    }

    @Override
    public String toString() {
        return id.toString();
    }
}
