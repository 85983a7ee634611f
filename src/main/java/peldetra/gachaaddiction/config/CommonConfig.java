package peldetra.gachaaddiction.config;

import net.minecraftforge.common.ForgeConfigSpec;

@SuppressWarnings({"unused", "UnusedReturnValue"})
public class CommonConfig extends BasicConfig {

    // Adds no options of its own; every entry comes from BasicConfig.
    public CommonConfig(final ForgeConfigSpec.Builder builder) {
        super(builder);
    }
}
