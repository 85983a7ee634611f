// Stand-in (stubs/) of Minecraft 1.20.1: a component with siblings; a translated one fills the lang entry's %s places, or
// shows the key when there is no entry.
package net.minecraft.network.chat;

import java.util.*;
import java.util.stream.Collectors;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String text, key;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();

    MutableComponent(String text, String key, Object... args) { this.text = text; this.key = key; this.args = args; }
    public MutableComponent m_130946_(String text) { return m_7220_(Component.m_237113_(text)); }
    public MutableComponent m_7220_(Component sibling) { siblings.add(sibling); return this; }
    public String toString() { return getString(); }

    public String getString() {
        var values = Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray();
        return (key == null ? text : String.format(Locale.ROOT, Language.getInstance().getOrDefault(key), values)) + siblings.stream().map(Component::getString).collect(Collectors.joining());
    }
}
