/*
 * Passes its ConfigSpec straight to BasicConfig and adds no settings of its own.
 */
package peldetra.gachaaddiction.config;

@SuppressWarnings({"unused", "UnusedReturnValue"})
public class ServerConfig extends BasicConfig {

    public ServerConfig(final ConfigSpec spec) {
        super(spec);
    }
}
