/*
 * Drives the slot machine screen directly, without a command or a chest. spin opens the screen
 * over a parent with a fixed two-entry list and hands it the rewards. The tests check the reveal
 * order, merging, sound counts and closing back to the parent. Options a test changes are put back
 * to their defaults after each test, since the config is shared.
 */
package peldetra.gachaaddiction;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.client.gui.screens.inventory.ContainerScreen;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import peldetra.gachaaddiction.api.ItemStackEntry;
import peldetra.gachaaddiction.config.ConfigValue;
import peldetra.gachaaddiction.init.GachaTypes;
import peldetra.gachaaddiction.init.client.GachaTypeClients;

class GachaScreenTest extends InGame {
    final ContainerScreen parent = new ContainerScreen(null, Component.m_237113_("Parent"));

    @AfterEach
    void restoreOptions() {
        var c = GachaAddictionConfig.CLIENT;
        var s = c.slotMachineConfig;
        // Every option changed in this class is listed here, so none of them leaks into later
        // tests.
        for (ConfigValue<?> value : List.of(c.mergeItem, c.raritySorting, c.rewardSoundEffectsOptimize, s.passSoundEffectsOptimize, s.speedVarianceMin, s.speedVarianceMax, s.decelZone)) restore(value);
    }

    private static <T> void restore(ConfigValue<T> value) {
        value.set(value.getDefault());
    }

    /**
     * Shows the parent first so that closing the gacha returns to it. The entries are what the
     * reels show, and the given rewards become the list passed to updateRewards.
     */
    private void spin(ItemStack... rewards) {
        client.m_91152_(parent);
        var entries = List.of(new ItemStackEntry(stack("minecraft:diamond", 1), 5), new ItemStackEntry(stack("minecraft:golden_apple", 1), 1));
        GachaTypeClients.get(GachaTypes.SLOT_MACHINE).open(List.of(new ResourceLocation("gachatest:diamonds")), entries)
                .updateRewards(NonNullList.m_122783_(ItemStack.f_41583_, rewards));
    }

    private void spinThree() {
        // Two diamond stacks, of 1 and 2, and one golden apple, so merging gives diamond x3.
        spin(stack("minecraft:diamond", 1), stack("minecraft:golden_apple", 1), stack("minecraft:diamond", 2));
    }

    private long sounds(SoundEvent sound) {
        return server.overworld.sounds.stream().filter(sound::equals).count();
    }

    @Test
    void spinsThenShowsTheRewardsMergedRarestFirstAndClosesToItsParent() {
        spinThree();
        // While spinning, the Rewards heading is not drawn yet and some item is drawn faded.
        assertFalse(draw().stream().anyMatch(d -> d.text().equals("Rewards")));
        assertTrue(draw().stream().anyMatch(d -> d.kind().equals("item") && d.alpha() < 1));
        // Merged and rarest first: the single golden apple comes before diamond x3, which is 1 +
        // 2.
        assertEquals(List.of("minecraft:golden_apple x1", "minecraft:diamond x3"), revealed());
        // With rewardSoundEffectsOptimize at its default, the reward sound plays once for the
        // whole reveal.
        assertEquals(1, sounds(SoundEvents.f_12275_));
        client.f_91080_.m_7379_();
        assertSame(parent, client.f_91080_);
    }

    @Test
    void withoutMergingAndSortingTheRewardsShowAsGiven() {
        var c = GachaAddictionConfig.CLIENT;
        c.mergeItem.set(false);
        c.raritySorting.set(false);
        c.rewardSoundEffectsOptimize.set(false);
        spinThree();
        // Unmerged and unsorted, the rewards keep their given order and counts, and the reward
        // sound plays once per reward, 3 in all.
        assertEquals(List.of("minecraft:diamond x1", "minecraft:golden_apple x1", "minecraft:diamond x2"), revealed());
        assertEquals(3, sounds(SoundEvents.f_12275_));
    }

    @Test
    void passSoundPlaysForEachItemPassingTheCentreOrOnceATickWhenOptimized() {
        var s = GachaAddictionConfig.CLIENT.slotMachineConfig;
        // Fixing both speed variance bounds at 1 and decelZone at 0 keeps the three reels in step,
        // so their passes fall on the same ticks.
        s.speedVarianceMin.set(1.0);
        s.speedVarianceMax.set(1.0);
        s.decelZone.set(0.0);
        // three reels, each passing visible_count (5) items, side by side at the same speed
        spinThree();
        revealed();
        // 3 reels times 5 items each gives 15 pass sounds.
        assertEquals(15, sounds(SoundEvents.f_12019_));
        server.overworld.sounds.clear();
        s.passSoundEffectsOptimize.set(true);
        spinThree();
        revealed();
        // When optimized, at most one pass sound plays per tick; the reels pass together, so 5
        // remain.
        assertEquals(5, sounds(SoundEvents.f_12019_));
    }
}
