// Stand-in (stubs/) of Minecraft 1.20.1: who runs a command and gets its messages.
package net.minecraft.commands;

import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public record CommandSourceStack(CommandSource source, ServerLevel level, int permissionLevel, Entity entity) {
    public boolean m_6761_(int level) { return permissionLevel >= level; }
    public void m_81352_(Component message) { source.sendSystemMessage(message); }
    /**
     * allowLogging is ignored; the game can also broadcast to operators.
     */
    public void m_288197_(Supplier<Component> message, boolean allowLogging) { source.sendSystemMessage(message.get()); }
    public ServerLevel m_81372_() { return level; }
    public Entity getEntity() { return entity; }
}
