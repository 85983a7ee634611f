/*
 * On randomizable container block entities, records the f_59605_ value that is about to be
 * replaced and sets the gacha UI flag when that value is cleared. Both hooks store into the fields
 * added by BaseContainerBlockEntityMixin through IRandomizableContainerBlockEntity.
 * gachaaddiction$getCurrentLootTable supplies the interface's remaining method by reading the
 * shadowed field.
 */
package peldetra.gachaaddiction.mixin;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import peldetra.gachaaddiction.mixed.IRandomizableContainerBlockEntity;

@Mixin(RandomizableContainerBlockEntity.class)
public abstract class RandomizableContainerBlockEntityMixin {
    /**
     * Shadow of the target's own field, read directly by both hooks and the getter.
     */
    @Shadow
    @Nullable
    protected ResourceLocation f_59605_;

    @Inject(method = "tryLoadLootTable(Lnet/minecraft/nbt/CompoundTag;)Z",
            at = @At(value = "RETURN"))
    private void gachaaddiction$capturePreTableConversion(CompoundTag pTag, CallbackInfoReturnable<Boolean> cir) {
        // When tryLoadLootTable returns true with f_59605_ set, that id is copied as the old
        // table, so entities loaded from NBT already have it recorded.
        if (cir.getReturnValueZ() && f_59605_ != null) {
            IRandomizableContainerBlockEntity.of((RandomizableContainerBlockEntity) (Object) this).gachaaddiction$setOldLootTable(f_59605_);
        }
    }

    /**
     * Injected at HEAD, so f_59605_ still holds the table being replaced when it is read.
     */
    @Inject(method = "setLootTable(Lnet/minecraft/resources/ResourceLocation;J)V",
            at = @At(value = "HEAD"))
    private void gachaaddiction$capturePreTableConversion(@Nullable ResourceLocation pLootTable, long pLootTableSeed, CallbackInfo ci) {
        var instance = IRandomizableContainerBlockEntity.of((RandomizableContainerBlockEntity) (Object) this);
        var current = f_59605_;
        // A null table set over an existing one turns the flag on, while a null-over-null call
        // changes nothing.
        if (pLootTable == null && current != null) {
            instance.gachaaddiction$setOpenGachaaUi(true);
        }
        // Only a non-null previous value is recorded, so an earlier saved table is never
        // overwritten with null.
        if (current != null) {
            instance.gachaaddiction$setOldLootTable(current);
        }
    }


    // 只是一些getter喵

    public ResourceLocation gachaaddiction$getCurrentLootTable() {
        return f_59605_;
    }
}
