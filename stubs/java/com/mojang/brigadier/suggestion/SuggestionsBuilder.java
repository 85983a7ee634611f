// Stand-in of Mojang's Brigadier (stubs/), written for this project.
package com.mojang.brigadier.suggestion;

import java.util.*;
import java.util.concurrent.CompletableFuture;

public class SuggestionsBuilder {
    private final String remaining;
    private final List<String> texts = new ArrayList<>();

    public SuggestionsBuilder(String input, int start) { remaining = input.substring(start); }
    public String getRemaining() { return remaining; }
    /**
     * Adds even text equal to getRemaining(), which Brigadier skips.
     */
    public SuggestionsBuilder suggest(String text) { texts.add(text); return this; }
    public CompletableFuture<Suggestions> buildFuture() { return CompletableFuture.completedFuture(new Suggestions(texts)); }
}
