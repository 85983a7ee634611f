package peldetra.gachaaddiction.config;

import net.minecraftforge.common.ForgeConfigSpec;

@SuppressWarnings({"unused", "UnusedReturnValue"})
public class ServerConfig extends BasicConfig {

    // Adds no options of its own; every entry comes from BasicConfig.
    public ServerConfig(final ForgeConfigSpec.Builder builder) {
        super(builder);
    }
}
