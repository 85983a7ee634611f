package peldetra.gachaaddiction.client.gui.screen;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ItemStack;

import peldetra.gachaaddiction.GachaAddictionConfig;
import peldetra.gachaaddiction.api.ItemStackEntry;

/**
 * A gacha screen over its parent (the container's screen, or whatever was open). It reveals the rewards, then
 * shows them merged and sorted as the client options say; closing returns to the parent.
 */
public class BasicGachaScreen extends Screen {
    protected final Screen parent;
    protected final List<ResourceLocation> lootTables;
    protected final List<ItemStackEntry> entries;
    /** The rewards in the order they are revealed. */
    protected List<ItemStack> rewards = List.of();
    /** The rewards as shown once revealed; null until then. */
    protected List<ItemStack> shown;

    public BasicGachaScreen(Component title, Screen parent, List<ResourceLocation> lootTables, List<ItemStackEntry> entries) {
        super(title);
        this.parent = parent;
        this.lootTables = lootTables;
        this.entries = entries;
    }

    public void updateRewards(NonNullList<ItemStack> rewards) {
        this.rewards = rewards.stream().filter(stack -> !stack.m_41619_()).map(ItemStack::m_41777_).toList();
        this.shown = null;
        start();
    }

    /** Begins revealing the rewards; this screen shows them at once. */
    protected void start() {
        showRewards();
    }

    protected void showRewards() {
        var config = GachaAddictionConfig.CLIENT;
        var list = new ArrayList<ItemStack>();
        for (var reward : rewards) {
            var same = config.mergeItem.get() ? list.stream().filter(stack -> ItemStack.m_150942_(stack, reward)).findFirst().orElse(null) : null;
            if (same != null) same.m_41769_(reward.m_41613_());
            else list.add(reward.m_41777_());
        }
        // rarest first; equal rarities keep their order
        if (config.raritySorting.get()) list.sort(Comparator.comparingInt((ItemStack stack) -> stack.m_41791_().ordinal()).reversed());
        shown = list;
        if (config.rewardSoundEffects.get()) {
            int sounds = config.rewardSoundEffectsOptimize.get() ? Math.min(1, list.size()) : list.size();
            for (int i = 0; i < sounds; i++) f_96541_.f_91074_.m_5496_(SoundEvents.f_12275_, 1.0F, 1.0F);
        }
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(graphics);
        graphics.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, 12, 0xFFFFFF);
        if (shown != null) {
            graphics.m_280653_(this.f_96547_, Component.m_237115_("gachaaddiction.screen.rewards"), this.f_96543_ / 2, 30, 0xFFD060);
            int columns = Math.min(9, Math.max(1, shown.size()));
            for (int i = 0; i < shown.size(); i++) {
                int x = this.f_96543_ / 2 - columns * 9 + i % columns * 18;
                int y = 46 + i / columns * 18;
                graphics.m_280480_(shown.get(i), x, y);
                graphics.m_280370_(this.f_96547_, shown.get(i), x, y);
            }
        }
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    @Override
    public void m_7379_() {
        this.f_96541_.m_91152_(this.parent);
    }

    @Override
    public boolean m_7043_() {
        return false;
    }
}
