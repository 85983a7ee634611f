// Stand-in (stubs/) of Minecraft 1.20.1: an id as a command argument.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.resources.ResourceLocation;

public class ResourceLocationArgument implements ArgumentType<ResourceLocation> {
    public static ResourceLocationArgument m_106984_() { return new ResourceLocationArgument(); }
    public static ResourceLocation m_107011_(CommandContext<CommandSourceStack> context, String name) { return context.getArgument(name, ResourceLocation.class); }

    public ResourceLocation parse(StringReader reader) throws CommandSyntaxException {
        // Reads only characters that Brigadier allows unquoted, so it stops at ':' or '/', unlike
        // the game, which reads a whole id.
        var text = reader.readUnquotedString();
        try {
            return new ResourceLocation(text);
        } catch (IllegalArgumentException e) {
            throw new CommandSyntaxException("Invalid ID: " + text);
        }
    }
}
