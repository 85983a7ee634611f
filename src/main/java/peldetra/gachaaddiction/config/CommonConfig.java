/*
 * Hands its ConfigSpec unchanged to BasicConfig and declares no settings of its own.
 */
package peldetra.gachaaddiction.config;

@SuppressWarnings({"unused", "UnusedReturnValue"})
public class CommonConfig extends BasicConfig {

    public CommonConfig(final ConfigSpec spec) {
        super(spec);
    }
}
