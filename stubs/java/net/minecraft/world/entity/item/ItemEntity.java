// Stand-in (stubs/) of Minecraft 1.20.1: a dropped stack and its pickup rules.
package net.minecraft.world.entity.item;

import java.util.UUID;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    public final ItemStack item;
    public int pickupDelay = 40;
    public UUID target;

    /**
     * Unlike the game, the drop gets no random starting velocity.
     */
    public ItemEntity(Level level, double x, double y, double z, ItemStack item) { super(level); this.x = x; this.y = y; this.z = z; this.item = item; }
    public void m_32065_() { pickupDelay = Short.MAX_VALUE; }
    public void m_32061_() { pickupDelay = 0; }
    public void m_266426_(UUID target) { this.target = target; }
}
