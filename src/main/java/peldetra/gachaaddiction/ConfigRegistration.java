package peldetra.gachaaddiction;

public final class ConfigRegistration {

    /**
     * Loads every file, creating missing ones with defaults; each load rewrites its file with bad
     * values corrected.
     */
    public static void register() {
        GachaAddictionConfig.CLIENT_SPEC.load();
        GachaAddictionConfig.COMMON_SPEC.load();
        GachaAddictionConfig.SERVER_SPEC.load();
    }

    // Only the client file is edited in game, by the config screen.
    public static void save() {
        GachaAddictionConfig.CLIENT_SPEC.save();
    }

    private ConfigRegistration() {
    }
}
