/*
 * Adds the gacha UI flag and the pre-replacement loot table to every container block entity, and
 * implements the IRandomizableContainerBlockEntity accessors over them.
 * RandomizableContainerBlockEntityMixin writes these fields through that interface. The load and
 * saveAdditional hooks persist only the flag, so the old table lives in memory only.
 */
package peldetra.gachaaddiction.mixin;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import peldetra.gachaaddiction.mixed.IRandomizableContainerBlockEntity;

@Mixin(BaseContainerBlockEntity.class)
public abstract class BaseContainerBlockEntityMixin implements IRandomizableContainerBlockEntity {
    @Unique
    @Nullable
    private ResourceLocation gachaaddiction$oldLootTable; // 被替换前的战利品表
    @Unique
    private boolean gachaaddiction$open; // 是否打开抽卡界面

    @Override
    public boolean gachaaddiction$isOpenGachaaUi() {
        // Unlike the minecart version, this returns just the stored flag and does not consult a
        // pending loot table.
        return this.gachaaddiction$open;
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

    @Override
    public void gachaaddiction$setOldLootTable(@Nullable ResourceLocation oldLootTable) {
        this.gachaaddiction$oldLootTable = oldLootTable;
    }

    /**
     * At RETURN of load the flag is replaced by the value read from the tag, so a value from
     * before the reload is dropped.
     */
    @Inject(method = "load(Lnet/minecraft/nbt/CompoundTag;)V", at = @At(value = "RETURN"))
    private void gachaaddiction$readMyTagsOnload(CompoundTag pTag, CallbackInfo ci) {
        this.gachaaddiction$open = pTag.m_128471_("GachaAddiction:openGachaaUi");
    }

    @Inject(method = "saveAdditional(Lnet/minecraft/nbt/CompoundTag;)V", at = @At(value = "RETURN"))
    private void gachaaddiction$writeMyTagsOnSave(CompoundTag pTag, CallbackInfo ci) {
        // The key is written only when the flag is true.
        if (this.gachaaddiction$open) {
            pTag.m_128379_("GachaAddiction:openGachaaUi", true);
        }
    }
}
