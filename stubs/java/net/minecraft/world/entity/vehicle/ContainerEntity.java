// Stand-in (stubs/) of Minecraft 1.20.1: an entity with a container and maybe a loot table.
package net.minecraft.world.entity.vehicle;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.*;

public interface ContainerEntity extends Container, MenuProvider { ResourceLocation m_214142_(); }
