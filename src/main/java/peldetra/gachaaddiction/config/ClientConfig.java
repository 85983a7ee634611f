/*
 * Declares the client file's entries on top of the general ones: four reward-screen switches, then
 * the slot machine's tuning in nested sections. Each value takes its key path from the spec's
 * section stack when it is built, so pushes and pops must stay in step or later values land in the
 * wrong section.
 */
package peldetra.gachaaddiction.config;

/**
 * The config screen's options, grouped as its sections are. Defaults and ranges must match
 * GachaConfigScreen.defaultValue and rangeFor, which are kept by hand.
 */
public class ClientConfig extends BasicConfig {

    public final ConfigValue.BooleanValue mergeItem, raritySorting, rewardSoundEffects, rewardSoundEffectsOptimize;
    public final SlotMachineConfig slotMachineConfig;

    public ClientConfig(final ConfigSpec spec) {
        super(spec);
        spec.push("gachaa_screen");
        this.mergeItem = bool(spec, "merge_item", true);
        this.raritySorting = bool(spec, "rarity_sorting", true);
        this.rewardSoundEffects = bool(spec, "reward_sound_effects", true);
        this.rewardSoundEffectsOptimize = bool(spec, "reward_sound_effects_optimize", true);
        // Back at the top level, so SlotMachineConfig's own push starts a new top-level section
        // rather than one inside gachaa_screen.
        spec.pop(1);
        this.slotMachineConfig = new SlotMachineConfig(spec);
    }

    private static ConfigValue.BooleanValue bool(ConfigSpec spec, String key, boolean defaultValue) {
        return new ConfigValue.BooleanValue(spec, path(spec, key), defaultValue, null);
    }

    private static ConfigValue.DoubleValue number(ConfigSpec spec, String key, double defaultValue, double min, double max) {
        return new ConfigValue.DoubleValue(spec, path(spec, key), defaultValue, min, max, null);
    }

    public static class SlotMachineConfig {

        public final ConfigValue.BooleanValue passSoundEffects, passSoundEffectsOptimize;
        public final ConfigValue.DoubleValue itemsPerSecond, itemSpacing;
        public final ConfigValue.IntValue itemVisibleCount, itemSlotSize;
        public final ConfigValue.DoubleValue itemMinAlpha, itemMaxAlpha;
        public final ConfigValue.DoubleValue decelZone, decelZoneMinSpeed, decelZoneVarianceMin, decelZoneVarianceMax;
        public final ConfigValue.DoubleValue speedVarianceMin, speedVarianceMax, minSpeedVarianceMin, minSpeedVarianceMax;
        public final ConfigValue.DoubleValue exitSpeed, exitMaxScale;

        SlotMachineConfig(final ConfigSpec spec) {
            // Two levels at once: the sound values get paths like
            // slot_machine.sound.pass_sound_effects, and pop(1) below leaves slot_machine open for
            // the later sections.
            spec.push("slot_machine", "sound");
            this.passSoundEffects = bool(spec, "pass_sound_effects", true);
            this.passSoundEffectsOptimize = bool(spec, "pass_sound_effects_optimize", false);
            spec.pop(1);

            spec.push("item");
            // The screen divides this by 20 ticks a second: the default 5 gives 0.25 items a tick,
            // then scaled by a factor drawn between the speed variances, so 0.125 to 0.375.
            this.itemsPerSecond = number(spec, "items_per_second", 5.0, 0.1, 10.0);
            this.itemSpacing = number(spec, "item_spacing", 18.0, 18.0, 100.0);
            // Also sets where a reel stops: its target index is visible_count plus the rounded-up
            // deceleration zone, so 5 and a drawn zone of 3.2 stop at index 9.
            this.itemVisibleCount = new ConfigValue.IntValue(spec, path(spec, "visible_count"), 5, 1, 20, null);
            // Reels spinning in one round; 12 rewards with slot_size 5 play as rounds of 5, 5 and
            // 2.
            this.itemSlotSize = new ConfigValue.IntValue(spec, path(spec, "slot_size"), 5, 1, 10, null);
            this.itemMinAlpha = number(spec, "min_alpha", 0.0, 0.0, 1.0);
            this.itemMaxAlpha = number(spec, "max_alpha", 1.0, 0.0, 1.0);
            spec.pop(1);

            spec.push("deceleration_zone");
            this.decelZone = number(spec, "decel_zone", 4.0, 0.0, 100.0);
            this.decelZoneMinSpeed = number(spec, "min_speed", 0.05, 0.0, 1.0);
            this.decelZoneVarianceMin = number(spec, "decel_zone_variance_min", 0.5, 0.0, 10.0);
            this.decelZoneVarianceMax = number(spec, "decel_zone_variance_max", 1.5, 0.0, 10.0);
            spec.pop(1);

            spec.push("speed");
            this.speedVarianceMin = number(spec, "speed_variance_min", 0.5, 0.0, 10.0);
            this.speedVarianceMax = number(spec, "speed_variance_max", 1.5, 0.0, 10.0);
            this.minSpeedVarianceMin = number(spec, "min_speed_variance_min", 0.5, 0.0, 10.0);
            this.minSpeedVarianceMax = number(spec, "min_speed_variance_max", 1.5, 0.0, 10.0);
            spec.pop(1);

            spec.push("exit");
            // Added to the exit progress every tick until it reaches 1, so 0.1 takes ten ticks.
            this.exitSpeed = number(spec, "exit_speed", 0.1, 0.0, 1.0);
            this.exitMaxScale = number(spec, "exit_max_scale", 0.6, 0.0, 5.0);
            // Pops both exit and slot_machine, leaving the stack as the constructor found it.
            spec.pop(2);
        }
    }
}
