// Stand-in (stubs/) of Minecraft 1.20.1: a random source.
package net.minecraft.util;

public class RandomSource extends java.util.Random {
    public float m_188501_() { return nextFloat(); }
}
