// Stand-in (stubs/) of Minecraft 1.20.1: who receives a command's messages.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;

public interface CommandSource { void sendSystemMessage(Component message); }
