/*
 * Client-side redirect inside the Lootr chest renderer's getMaterial that replaces the isOpened()
 * call with a method returning false, so the opened state of a LootrChestBlockEntity never reaches
 * material selection.
 */
package peldetra.gachaaddiction.mixin.client;

import noobanidus.mods.lootr.block.entities.LootrChestBlockEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(targets = "noobanidus.mods.lootr.client.block.LootrChestBlockRenderer")
public abstract class LootrVisualMixin {
    /**
     * 宝箱始终以未打开的材质渲染。
     */
    @SuppressWarnings("ConstantValue")
    @Redirect(method = "getMaterial", at = @At(value = "INVOKE",
            target = "Lnoobanidus/mods/lootr/block/entities/LootrChestBlockEntity;isOpened()Z"))
    private boolean gachaaddiction$usePlayerVisualState(LootrChestBlockEntity instance) {
        return false;
    }
}
