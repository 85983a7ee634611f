// Stand-in (stubs/) of Forge's mixin loader: a Java agent applying the mod's mixins at class load.
package standin.agent;

import java.lang.instrument.*;
import java.security.ProtectionDomain;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.MixinEnvironment.*;
import org.spongepowered.asm.service.MixinService;

public final class MixinAgent {
    public static void premain(String args, Instrumentation inst) {
        MixinBootstrap.init();
        Mixins.addConfiguration(args == null || args.isBlank() ? "gachaaddiction.mixins.json" : args);
        // Always the client side, where Forge picks the side the game runs as.
        MixinEnvironment.getDefaultEnvironment().setSide(Side.CLIENT);
        var service = (AgentMixinService) MixinService.getService();
        service.phases.accept(Phase.INIT);
        service.phases.accept(Phase.DEFAULT);
        var transformer = service.transformer();
        inst.addTransformer(new ClassFileTransformer() {
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (loader == null || redefined != null || name == null) return null;
                try {
                    return transformer.transformClass(MixinEnvironment.getCurrentEnvironment(), name.replace('/', '.'), bytes);
                } catch (Throwable t) {
                    t.printStackTrace();
                    return null;
                }
            }
        });
    }
}
