// Stand-in (stubs/) of Forge's loader for one mod: constructs its @Mod class once, posts the client setup.
package standin;

import java.util.*;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public final class Forge {
    private static final Map<Class<?>, Object> MODS = new HashMap<>();

    public static synchronized Object load(Class<?> modClass) throws ReflectiveOperationException {
        if (MODS.containsKey(modClass)) return MODS.get(modClass);
        System.out.println("[Forge] constructing mod " + modClass.getAnnotation(Mod.class).value());
        MODS.put(modClass, modClass.getConstructor().newInstance());
        FMLJavaModLoadingContext.get().getModEventBus().post(new FMLClientSetupEvent());
        return MODS.get(modClass);
    }
}
