// Stand-in (stubs/) of Minecraft 1.20.1: an entity: level, position, id, saved data.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;

public abstract class Entity {
    protected final Level level;
    public double x, y, z;
    private final UUID uuid = UUID.randomUUID();
    private final RandomSource random = new RandomSource();

    protected Entity(Level level) { this.level = level; }
    public Level m_9236_() { return level; }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public RandomSource m_217043_() { return random; }
    public UUID m_20148_() { return uuid; }
    /**
     * Plays even when the entity is silent, unlike the game.
     */
    public void m_5496_(SoundEvent sound, float volume, float pitch) { level.m_6263_(null, x, y, z, sound, SoundSource.NEUTRAL, volume, pitch); }
    /**
     * Writes only subclass data; the game also saves position, motion and UUID.
     */
    public CompoundTag saveWithoutId(CompoundTag tag) { addAdditionalSaveData(tag); return tag; }
    public void load(CompoundTag tag) { readAdditionalSaveData(tag); }
    protected void readAdditionalSaveData(CompoundTag tag) {}
    protected void addAdditionalSaveData(CompoundTag tag) {}
}
