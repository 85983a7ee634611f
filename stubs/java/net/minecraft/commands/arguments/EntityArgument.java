// Stand-in (stubs/) of Minecraft 1.20.1: a player selector: @a, @s, a name, or @p (here the first player, not the nearest).
package net.minecraft.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.*;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;

public class EntityArgument implements ArgumentType<String> {
    public static EntityArgument m_91470_() { return new EntityArgument(); }

    public static Collection<ServerPlayer> m_91477_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        var selector = context.getArgument(name, String.class);
        var players = context.getSource().m_81372_().m_7654_().players;
        List<ServerPlayer> found = switch (selector) {
            case "@a" -> players;
            case "@s" -> context.getSource().getEntity() instanceof ServerPlayer self ? List.of(self) : List.of();
            case "@p" -> players.stream().limit(1).toList();
            default -> players.stream().filter(p -> p.name.equals(selector)).toList();
        };
        if (found.isEmpty()) throw new CommandSyntaxException("No player was found");
        return found;
    }

    public String parse(StringReader reader) throws CommandSyntaxException {
        var text = reader.readUnquotedString();
        // Only @a, @p, @s and plain names of one to sixteen letters, digits or underscores parse;
        // the game's selector also reads @r, @e, bracketed options and UUIDs.
        if (text.matches("@[aps]|[A-Za-z0-9_]{1,16}")) return text;
        throw new CommandSyntaxException("Invalid entity selector: " + text);
    }
}
