/*
 * Sets up the client side of the mod: on client start it runs gacha type client setup, registers
 * the client network receivers, then adds a resource reload listener. The listener keeps no state
 * and passes every reload call, with its arguments unchanged, to the shared
 * GachaaAdictionConfigData instance.
 */
package peldetra.gachaaddiction;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.resource.IdentifiableResourceReloadListener;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.minecraft.class_2960;
import net.minecraft.class_3264;
import net.minecraft.class_3300;
import net.minecraft.class_3302;
import net.minecraft.class_3695;

import peldetra.gachaaddiction.init.client.GachaTypeClients;
import peldetra.gachaaddiction.network.Networking;
import peldetra.gachaaddiction.registry.GachaaAdictionConfigData;

public final class GachaAddictionClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        GachaTypeClients.init();
        Networking.registerClientReceivers();
        ResourceManagerHelper.get(class_3264.field_14188).registerReloadListener(new ConfigDataReloadListener());
    }

    // Forwards resource reloads to the shared config data instance.
    private static final class ConfigDataReloadListener implements IdentifiableResourceReloadListener {
        /**
         * Built once and returned by getFabricId on every call, so the listener always reports the
         * same id.
         */
        private static final class_2960 ID = new class_2960("gachaaddiction", "config_data");
        @Override
        public class_2960 getFabricId() {
            return ID;
        }

        @Override
        public CompletableFuture<Void> method_25931(class_3302.class_4045 synchronizer, class_3300 resourceManager, class_3695 profiler, class_3695 profiler2,
                                                    Executor executor, Executor executor2) {
            // Hands back the config instance's own future, so this listener's reload finishes, or
            // fails, exactly when that instance's reload does.
            return GachaaAdictionConfigData.INSTANCE.method_25931(synchronizer, resourceManager, profiler, profiler2, executor, executor2);
        }
    }
}
