// Stand-in (stubs/) of Minecraft 1.20.1: an NBT compound.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    /**
     * Only a stored Boolean is true; the game reads any nonzero number as true.
     */
    public boolean m_128471_(String key) { return values.get(key) instanceof Boolean b && b; }
    public void m_128379_(String key, boolean value) { values.put(key, value); }
    public void putString(String key, String value) { values.put(key, value); }
    public String getString(String key) { return values.get(key) instanceof String s ? s : ""; }
    public void putLong(String key, long value) { values.put(key, value); }
    public long getLong(String key) { return values.get(key) instanceof Long l ? l : 0L; }
    public boolean contains(String key) { return values.containsKey(key); }
    public String toString() { return values.toString(); }
}
