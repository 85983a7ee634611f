package peldetra.gachaaddiction.client.gui.screen;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ItemStack;

import peldetra.gachaaddiction.GachaAddictionConfig;
import peldetra.gachaaddiction.api.ItemStackEntry;
import peldetra.gachaaddiction.config.ClientConfig;
import peldetra.gachaaddiction.config.ConfigValue;

/**
 * The slot machine: the rewards come in rounds of slot_size reels spinning side by side, each reel stopping on its
 * reward; after a round's exit the next round spins, and after the last the rewards are shown.
 */
public class SlotMachineGachaScreen extends BasicGachaScreen {
    private final Random random = new Random();
    private final List<Reel> reels = new ArrayList<>();
    /** Index of the current round's first reward. */
    private int round;
    /** Progress of the stopped round's exit, from 0 to 1; negative while the reels spin. */
    private double exit = -1;

    public SlotMachineGachaScreen(Screen parent, List<ResourceLocation> lootTables, List<ItemStackEntry> entries) {
        super(Component.m_237115_("gachaaddiction.screen.slot_machine"), parent, lootTables, entries);
    }

    private static ClientConfig.SlotMachineConfig options() {
        return GachaAddictionConfig.CLIENT.slotMachineConfig;
    }

    private double vary(ConfigValue.DoubleValue min, ConfigValue.DoubleValue max) {
        return min.get() + random.nextDouble() * (max.get() - min.get());
    }

    /** One reel: items drawn by weight from the table's entries, with its reward where it stops. */
    private final class Reel {
        final List<ItemStack> strip = new ArrayList<>();
        final int target;
        /** Speeds in items a tick; the deceleration zone in items before the stop. */
        final double startSpeed;
        final double minSpeed;
        final double decelZone;
        double position;

        Reel(ItemStack reward) {
            var options = options();
            startSpeed = options.itemsPerSecond.get() * vary(options.speedVarianceMin, options.speedVarianceMax) / 20;
            minSpeed = startSpeed * options.decelZoneMinSpeed.get() * vary(options.minSpeedVarianceMin, options.minSpeedVarianceMax);
            decelZone = options.decelZone.get() * vary(options.decelZoneVarianceMin, options.decelZoneVarianceMax);
            int visible = options.itemVisibleCount.get();
            // a full reel at speed, then the deceleration zone
            target = visible + (int) Math.ceil(decelZone);
            for (int i = 0; i <= target + visible / 2; i++) strip.add(i == target ? reward : randomEntry(reward));
        }

        boolean stopped() {
            return position >= target;
        }

        /** Moves one tick and gives how many items passed the centre. */
        int tick() {
            if (stopped()) return 0;
            double left = target - position;
            // even braking through the zone, from the start speed to the minimum speed at the stop
            double speed = left < decelZone ? Math.sqrt(minSpeed * minSpeed + (startSpeed * startSpeed - minSpeed * minSpeed) * left / decelZone) : startSpeed;
            int before = (int) position;
            position = Math.min(target, position + speed);
            return (int) position - before;
        }
    }

    private ItemStack randomEntry(ItemStack fallback) {
        int total = entries.stream().mapToInt(ItemStackEntry::weight).sum();
        if (total <= 0) return fallback;
        int pick = random.nextInt(total);
        for (var entry : entries) {
            pick -= entry.weight();
            if (pick < 0) return entry.stack();
        }
        return fallback;
    }

    @Override
    protected void start() {
        round = 0;
        startRound();
    }

    private void startRound() {
        reels.clear();
        exit = -1;
        if (round >= rewards.size()) {
            showRewards();
            return;
        }
        for (var reward : rewards.subList(round, Math.min(rewards.size(), round + options().itemSlotSize.get()))) reels.add(new Reel(reward));
    }

    @Override
    public void m_86600_() {
        if (reels.isEmpty()) return;
        var options = options();
        if (exit < 0) {
            int passed = 0;
            for (var reel : reels) passed += reel.tick();
            if (options.passSoundEffects.get()) {
                int sounds = options.passSoundEffectsOptimize.get() ? Math.min(1, passed) : passed;
                for (int i = 0; i < sounds; i++) this.f_96541_.f_91074_.m_5496_(SoundEvents.f_12019_, 0.3F, 1.6F);
            }
            if (reels.stream().allMatch(Reel::stopped)) exit = 0;
        } else if ((exit += options.exitSpeed.get()) >= 1) {
            round += reels.size();
            startRound();
        }
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        var options = options();
        double spacing = options.itemSpacing.get();
        double half = options.itemVisibleCount.get() / 2.0;
        double minAlpha = options.itemMinAlpha.get();
        double maxAlpha = options.itemMaxAlpha.get();
        for (int r = 0; r < reels.size(); r++) {
            var reel = reels.get(r);
            float x = (float) (this.f_96543_ / 2 + (r - (reels.size() - 1) / 2.0) * spacing);
            for (int i = 0; i < reel.strip.size(); i++) {
                double offset = i - reel.position;
                if (Math.abs(offset) > half) continue;
                // the stopped item grows or shrinks to exit_max_scale through the exit
                float scale = i == reel.target && exit >= 0 ? (float) (1 + (options.exitMaxScale.get() - 1) * Math.min(1, exit)) : 1;
                graphics.m_280246_(1, 1, 1, (float) (maxAlpha - (maxAlpha - minAlpha) * Math.abs(offset) / half));
                var pose = graphics.m_280168_();
                pose.m_85836_();
                pose.m_252880_(x, (float) (this.f_96544_ / 2 + offset * spacing), 0);
                pose.m_85841_(scale, scale, 1);
                graphics.m_280480_(reel.strip.get(i), -8, -8);
                pose.m_85849_();
            }
        }
        graphics.m_280246_(1, 1, 1, 1);
    }
}
