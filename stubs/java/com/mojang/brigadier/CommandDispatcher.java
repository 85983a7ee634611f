// Stand-in of Mojang's Brigadier (stubs/), written for this project.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.*;
import java.util.*;

public class CommandDispatcher<S> {
    private final List<ArgumentBuilder<S, ?>> roots = new ArrayList<>();

    public void register(LiteralArgumentBuilder<S> command) { roots.add(command); }

    public int execute(String input, S source) throws CommandSyntaxException {
        var r = new StringReader(input);
        var c = new CommandContext<>(source);
        var node = step(roots, r, c);
        while (!r.getRemaining().isBlank()) node = step(node.getArguments(), r, c);
        if (node.getCommand() == null) throw unknown();
        return node.getCommand().run(c);
    }

    @SuppressWarnings("unchecked")
    public List<String> getCompletionSuggestions(String input, S source) {
        int end = input.length();
        while (end > 0 && !Character.isWhitespace(input.charAt(end - 1))) end--;
        var r = new StringReader(input);
        var c = new CommandContext<>(source);
        var nodes = roots;
        var out = new ArrayList<String>();
        try {
            for (r.skipWhitespace(); r.getCursor() < end; r.skipWhitespace()) nodes = step(nodes, r, c).getArguments();
        } catch (CommandSyntaxException e) {
            return out;
        }
        for (var node : nodes) {
            if (!node.getRequirement().test(source)) continue;
            if (node instanceof LiteralArgumentBuilder<?> l && l.getLiteral().startsWith(r.getRemaining())) out.add(l.getLiteral());
            if (node instanceof RequiredArgumentBuilder<?, ?> a && a.getSuggestionsProvider() != null) {
                try {
                    out.addAll(((SuggestionProvider<S>) a.getSuggestionsProvider()).getSuggestions(c, new SuggestionsBuilder(input, r.getCursor())).join().getList());
                } catch (CommandSyntaxException e) {
                }
            }
        }
        return out;
    }

    /**
     * The first node that parses, in registration order, wins. Brigadier instead prefers a literal
     * matching the next word and keeps the best of several parses.
     */
    private ArgumentBuilder<S, ?> step(List<ArgumentBuilder<S, ?>> nodes, StringReader r, CommandContext<S> c) throws CommandSyntaxException {
        r.skipWhitespace();
        int start = r.getCursor();
        var error = unknown();
        for (var node : nodes) {
            if (!node.getRequirement().test(c.getSource())) continue;
            r.setCursor(start);
            if (node instanceof LiteralArgumentBuilder<?> l && r.readUnquotedString().equals(l.getLiteral())) return node;
            if (node instanceof RequiredArgumentBuilder<?, ?> a) {
                try {
                    var value = a.getType().parse(r);
                    if (!r.canRead() || Character.isWhitespace(r.peek())) {
                        c.putArgument(a.getName(), value);
                        return node;
                    }
                } catch (CommandSyntaxException e) {
                    error = e;
                }
            }
        }
        r.setCursor(start);
        throw error;
    }

    private static CommandSyntaxException unknown() { return new CommandSyntaxException("Unknown or incomplete command"); }
}
