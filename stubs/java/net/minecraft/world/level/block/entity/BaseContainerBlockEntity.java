// Stand-in (stubs/) of Minecraft 1.20.1: a block entity with a container that players open, saved to NBT.
package net.minecraft.world.level.block.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.*;

public abstract class BaseContainerBlockEntity implements Container, MenuProvider {
    protected ServerLevel level;

    public void setLevel(ServerLevel level) { this.level = level; }
    public void load(CompoundTag tag) {}
    protected void saveAdditional(CompoundTag tag) {}
    public CompoundTag saveWithoutMetadata() { var tag = new CompoundTag(); saveAdditional(tag); return tag; }
    public Component getDisplayName() { return Component.m_237113_("Chest"); }
}
