// Stand-in (stubs/) of the Lootr mod's chest renderer: the opened or unopened texture.
package noobanidus.mods.lootr.client.block;

import net.minecraft.resources.ResourceLocation;
import noobanidus.mods.lootr.block.entities.LootrChestBlockEntity;

public class LootrChestBlockRenderer {
    public static final ResourceLocation OPENED = new ResourceLocation("lootr", "chest_opened"), UNOPENED = new ResourceLocation("lootr", "chest");

    public ResourceLocation getMaterial(LootrChestBlockEntity tile) { return tile.isOpened() ? OPENED : UNOPENED; }
}
