// Stand-in (stubs/) of Minecraft 1.20.1: a count of an item; tags are read from the class path.
package net.minecraft.world.item;

import net.minecraft.tags.TagKey;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(Items.AIR, 0);
    private final Item item;
    private int count;

    public ItemStack(Item item) { this(item, 1); }
    public ItemStack(Item item, int count) { this.item = item; this.count = count; }
    public boolean m_41619_() { return this == f_41583_ || item == Items.AIR || count <= 0; }
    /**
     * Copies only item and count; the game's copy also carries the stack's NBT.
     */
    public ItemStack m_41777_() { return m_41619_() ? f_41583_ : new ItemStack(item, count); }
    public Item m_41720_() { return m_41619_() ? Items.AIR : item; }
    public int m_41613_() { return m_41619_() ? 0 : count; }
    public void m_41769_(int amount) { count += amount; }
    public void m_41774_(int amount) { count -= amount; }
    public int m_41741_() { return item.maxStackSize(); }
    public Rarity m_41791_() { return item.rarity(); }
    public boolean m_204117_(TagKey<Item> tag) { return tag.values().contains(item.toString()); }
    public static boolean m_150942_(ItemStack a, ItemStack b) { return a.m_41720_() == b.m_41720_(); }
    public String toString() { return m_41613_() + " " + m_41720_(); }
}
