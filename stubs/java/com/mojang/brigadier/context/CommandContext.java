// Stand-in of Mojang's Brigadier (stubs/), written for this project.
package com.mojang.brigadier.context;

import java.lang.invoke.MethodType;
import java.util.*;

public class CommandContext<S> {
    private final S source;
    private final Map<String, Object> arguments = new HashMap<>();

    public CommandContext(S source) { this.source = source; }
    public S getSource() { return source; }
    public void putArgument(String name, Object value) { arguments.put(name, value); }

    @SuppressWarnings("unchecked")
    public <V> V getArgument(String name, Class<V> clazz) {
        if (!arguments.containsKey(name)) throw new IllegalArgumentException("No such argument '" + name + "' exists on this command");
        // A value of the wrong type throws ClassCastException here; Brigadier throws
        // IllegalArgumentException.
        return (V) MethodType.methodType(clazz).wrap().returnType().cast(arguments.get(name));
    }
}
