// Stand-in (stubs/) of the Lootr mod's chest: never unpacked; each player gets an own inventory, rolled on first
// open. isOpened() is the client's lid state.
package noobanidus.mods.lootr.block.entities;

import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.level.block.entity.ChestBlockEntity;

public class LootrChestBlockEntity extends ChestBlockEntity {
    private final UUID tileId = UUID.randomUUID();
    private final Map<UUID, SimpleContainer> inventories = new HashMap<>();
    private boolean opened;

    public LootrChestBlockEntity(ServerLevel level, ResourceLocation table) { setLevel(level); f_59605_ = table; }
    public ResourceLocation getTable() { return f_59605_; }
    public UUID getTileId() { return tileId; }
    public boolean isOpened() { return opened; }
    public void setOpened(boolean opened) { this.opened = opened; }

    public AbstractContainerMenu createMenu(int containerId, Inventory inventory, Player player) {
        // Each player's rolled inventory lives only in this map and is lost with the object, while
        // Lootr keeps them in saved world data.
        var own = inventories.computeIfAbsent(player.m_20148_(), id -> level.fillWithLoot(f_59605_, new SimpleContainer(27)));
        setOpened(true);
        return new ChestMenu(containerId, inventory, own);
    }
}
