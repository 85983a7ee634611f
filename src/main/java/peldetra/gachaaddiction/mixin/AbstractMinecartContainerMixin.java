/*
 * Gives minecart containers the same gacha state that container block entities receive: a UI flag
 * and the table that m_214142_ returned before the last setLootTable call. The setLootTable hook
 * fills both before the call runs. The save and load hooks persist only the flag, under the
 * "GachaAddiction:openGachaaUi" key, so the old table is held in memory only.
 */
package peldetra.gachaaddiction.mixin;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.vehicle.AbstractMinecartContainer;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import peldetra.gachaaddiction.mixed.IAbstractMinecartContainer;

@Mixin(AbstractMinecartContainer.class)
// 矿车箱不继承方块实体，但它们确实有战利品表，因此也需要单独处理。
public abstract class AbstractMinecartContainerMixin implements IAbstractMinecartContainer {
    /**
     * Stays null until a setLootTable call arrives while m_214142_ returns a non-null id.
     */
    @Unique
    @Nullable
    private ResourceLocation gachaaddiction$oldLootTable;
    @Unique
    private boolean gachaaddiction$open;

    @Override
    public boolean gachaaddiction$isOpenGachaaUi() {
        return this.gachaaddiction$open || // also counts while a loot table is still pending
                (((AbstractMinecartContainer) (Object) this).m_214142_() != null);
    }

    @Override
    public void gachaaddiction$setOpenGachaaUi(boolean isOpenGachaaUi) {
        this.gachaaddiction$open = isOpenGachaaUi;
    }

    @Override
    @Nullable
    public ResourceLocation gachaaddiction$getOldLootTable() {
        return this.gachaaddiction$oldLootTable;
    }

    /**
     * Injected at HEAD, so m_214142_ still reports the table that is about to be replaced.
     */
    @Inject(method = "setLootTable(Lnet/minecraft/resources/ResourceLocation;J)V",
            at = @At(value = "HEAD"))
    private void gachaaddiction$capturePreTableConversion(@Nullable ResourceLocation pLootTable, long pLootTableSeed, CallbackInfo ci) {
        ResourceLocation current = ((AbstractMinecartContainer) (Object) this).m_214142_();
        // Replacing an existing table with null turns the flag on; a non-null replacement only
        // records the old id below.
        if (pLootTable == null && current != null) {
            this.gachaaddiction$open = true;
        }
        // The old id is stored only when one existed, so a later call with no current table keeps
        // the earlier record.
        if (current != null) {
            this.gachaaddiction$oldLootTable = current;
        }
    }

    @Inject(method = "readAdditionalSaveData(Lnet/minecraft/nbt/CompoundTag;)V", at = @At(value = "RETURN"))
    private void gachaaddiction$readMyTagsOnload(CompoundTag pCompound, CallbackInfo ci) {
        // Runs at RETURN, after the entity's own reading, and overwrites whatever flag value was
        // in memory.
        this.gachaaddiction$open = pCompound.m_128471_("GachaAddiction:openGachaaUi");
    }

    @Inject(method = "addAdditionalSaveData(Lnet/minecraft/nbt/CompoundTag;)V", at = @At(value = "RETURN"))
    private void gachaaddiction$writeMyTagsOnSave(CompoundTag pCompound, CallbackInfo ci) {
        // Only a true flag is written; false is represented by leaving the key out of the tag.
        if (this.gachaaddiction$open)
            pCompound.m_128379_("GachaAddiction:openGachaaUi", true);
    }
}
