package peldetra.gachaaddiction;

import peldetra.gachaaddiction.config.ClientConfig;
import peldetra.gachaaddiction.config.CommonConfig;
import peldetra.gachaaddiction.config.ConfigSpec;
import peldetra.gachaaddiction.config.ServerConfig;

/**
 * One spec per file in the config folder; the specs are declared first so they exist when the
 * configs register their values on them.
 */
public final class GachaAddictionConfig {
    public static final ConfigSpec CLIENT_SPEC = new ConfigSpec("gachaaddiction-client");
    public static final ConfigSpec COMMON_SPEC = new ConfigSpec("gachaaddiction-common");
    public static final ConfigSpec SERVER_SPEC = new ConfigSpec("gachaaddiction-server");

    public static final ClientConfig CLIENT = new ClientConfig(CLIENT_SPEC);
    public static final CommonConfig COMMON = new CommonConfig(COMMON_SPEC);
    public static final ServerConfig SERVER = new ServerConfig(SERVER_SPEC);

    private GachaAddictionConfig() {
    }
}
