// Stand-in (stubs/) of Minecraft 1.20.1: the game's list type (no null checks here).
package net.minecraft.core;

import java.util.*;

public class NonNullList<E> extends ArrayList<E> {
    public NonNullList(Collection<E> items) { super(items); }
    public static <E> NonNullList<E> m_122783_(E defaultValue, E... elements) { return new NonNullList<>(Arrays.asList(elements)); }
    public static <E> NonNullList<E> withSize(int size, E defaultValue) { return new NonNullList<>(Collections.nCopies(size, defaultValue)); }
}
