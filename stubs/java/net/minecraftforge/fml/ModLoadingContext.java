// Stand-in (stubs/) of Forge 1.20.1: the mod's extension points (the mod list reads them).
package net.minecraftforge.fml;

import java.util.*;
import java.util.function.Supplier;

public final class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    private final Map<Class<?>, Supplier<?>> extensions = new HashMap<>();

    public static ModLoadingContext get() { return INSTANCE; }
    /**
     * One global map here; Forge keeps extension points per mod container.
     */
    public <T extends Record & IExtensionPoint<T>> void registerExtensionPoint(Class<? extends IExtensionPoint<T>> point, Supplier<T> extension) { extensions.put(point, extension); }
    @SuppressWarnings("unchecked")
    public <T extends Record> Optional<T> getCustomExtension(Class<? extends IExtensionPoint<T>> point) { return Optional.ofNullable((Supplier<T>) extensions.get(point)).map(Supplier::get); }
}
