/*
 * Tracks, per player, which containers from two recognized package prefixes have been opened,
 * reaching those classes only through reflection. setPlayer (or setLevel) has to run first,
 * because key builds a player-scoped string from that shared static state. Without a player,
 * markOpened records nothing and isOpened reports false. Keys live in the OPENED set and in a text
 * file that load reads once and persist appends to, while getTable resolves a container's loot
 * table through a chain of reflective fallbacks.
 */
package peldetra.gachaaddiction.compat;

import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class LootrCompat {
    /**
     * level and player each hold a single current value for the whole process; every setPlayer
     * call replaces player and, when an accessor works, level too.
     */
    private static Object level;
    private static Object player;
    /**
     * A concurrent set, since it is read and added to outside the synchronized load and persist.
     */
    private static final Set<String> OPENED = ConcurrentHashMap.newKeySet();
    // one "player:container" key per line
    private static final Path STORE = Paths.get("config", "gachaaddiction_lootr_seen.txt");
    /**
     * volatile so the early return in load sees a flag set by another thread.
     */
    private static volatile boolean loaded;

    private LootrCompat() {
    }

    public static void setLevel(Object level) {
        LootrCompat.level = level;
    }

    public static void setPlayer(Object player) {
        LootrCompat.player = player;
        // try the server level accessor first, then the generic level accessor
        for (var name : new String[] { "method_51469", "m_284548_" }) {
            try {
                level = player.getClass().getMethod(name).invoke(player);
                return;
            } catch (ReflectiveOperationException ignored) {
            }
        }
        for (var name : new String[] { "method_37908", "m_9236_" }) {
            try {
                level = player.getClass().getMethod(name).invoke(player);
                return;
            } catch (ReflectiveOperationException ignored) {
            }
        }
    }

    public static boolean isLootr(Object container) {
        if (container == null) return false;
        var name = container.getClass().getName();
        // Only classes under these two package prefixes qualify, and anything else is rejected
        // before any method lookup.
        if (!name.startsWith("noobanidus.mods.lootr.") && !name.startsWith("net.zestyblaze.lootr.")) return false;
        try {
            // getMethod throws NoSuchMethodException when any of the three methods is missing,
            // which sends control to the looser check in the catch.
            container.getClass().getMethod("getTable");
            container.getClass().getMethod("isOpened");
            container.getClass().getMethod("setOpened", boolean.class);
            return true;
        } catch (ReflectiveOperationException ignored) {
            // The looser check accepts a one-argument getTile or a no-argument getTileId or
            // getPos.
            for (var method : container.getClass().getMethods()) {
                if ((method.getName().equals("getTile") && method.getParameterCount() == 1) || ((method.getName().equals("getTileId") || method.getName().equals("getPos")) && method.getParameterCount() == 0))
                    return true;
            }
            return false;
        }
    }

    public static Object getTable(Object container) {
        if (!isLootr(container)) return null;
        try {
            // The direct route comes first; every fallback below needs level to have been set.
            return container.getClass().getMethod("getTable").invoke(container);
        } catch (ReflectiveOperationException ignored) {
            if (level == null) return null;
            try {
                // If no one-argument getTile exists, the loop ends and null is returned at the
                // end; the position lookup runs only when the getTile route throws.
                for (var method : container.getClass().getMethods()) {
                    if (method.getName().equals("getTile") && method.getParameterCount() == 1) {
                        var object = method.invoke(container, level);
                        return object == null ? null : object.getClass().getMethod("getTable").invoke(object);
                    }
                }
            } catch (ReflectiveOperationException ignored2) {
                // fall back to looking up the block entity at the container's position
                try {
                    var pos = container.getClass().getMethod("getPos").invoke(container);
                    if (pos == null) return null;
                    for (var method : level.getClass().getMethods()) {
                        // Takes the first one-argument method with either name, passes it the
                        // position, and reads getTable from the result.
                        if ((method.getName().equals("getBlockEntity") || method.getName().equals("method_8321")) && method.getParameterCount() == 1) {
                            var object = method.invoke(level, pos);
                            return object == null ? null : object.getClass().getMethod("getTable").invoke(object);
                        }
                    }
                } catch (ReflectiveOperationException ignored3) {
                    return null;
                }
            }
            return null;
        }
    }

    public static void markOpened(Object container) {
        if (!isLootr(container)) return;
        var key = key(container);
        // Logs on every call, including when key is null.
        System.out.println("[GachaAddiction] Lootr marker key=" + key + " provider=" + container.getClass().getName());
        if (key == null) return;
        load();
        // load runs first so that keys from the file are already in OPENED; add then returns false
        // for them, so each key is appended to the file at most once.
        if (OPENED.add(key)) persist(key);
    }

    public static boolean isOpened(Object container) {
        // Containers outside the recognized prefixes count as already opened, while a null key
        // counts as not opened.
        if (!isLootr(container)) return true;
        var key = key(container);
        return key != null && loadAndContains(key);
    }

    private static boolean loadAndContains(String key) {
        load();
        // On a miss the whole file is read again, so lines appended after the first load are still
        // found, and a hit is cached in OPENED.
        if (OPENED.contains(key)) return true;
        try {
            if (!Files.exists(STORE)) return false;
            for (var line : Files.readAllLines(STORE)) {
                if (key.equals(line.trim())) {
                    OPENED.add(key);
                    return true;
                }
            }
        } catch (IOException ignored) {
        }
        return false;
    }

    private static synchronized void load() {
        if (loaded) return;
        // The flag is set before reading, so an IOException leaves the set partly filled and the
        // read is never retried.
        loaded = true;
        try {
            if (!Files.exists(STORE)) return;
            // Lines are trimmed and blank lines skipped, which matches the trimmed comparison in
            // loadAndContains.
            for (var line : Files.readAllLines(STORE)) if (!line.isBlank()) OPENED.add(line.trim());
        } catch (IOException ignored) {
        }
    }

    private static synchronized void persist(String key) {
        try {
            Files.createDirectories(STORE.getParent());
            // Appends one key plus the platform line separator, creating the file, and its parent
            // directory above, when absent.
            Files.writeString(STORE, key + System.lineSeparator(), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (IOException ignored) {
        }
    }

    // builds a per-player key for the container from its tile id, tile or position
    private static String key(Object container) {
        // Three names are tried for the player id, and the first non-null result wins.
        if (player == null) return null;
        var playerId = call(player, "getUUID");
        if (playerId == null) playerId = call(player, "m_20148_");
        if (playerId == null) playerId = call(player, "method_5667");
        var tileId = call(container, "getTileId");
        if (tileId == null) tileId = call(container, "getUUID");
        // A UUID tile id gives the key at once: player id P and tile id T give "P:T". Any other
        // non-null tileId is reused as tile below.
        if (tileId instanceof UUID) return playerId + ":" + tileId;
        var tile = tileId;
        // getTile is tried only when neither id method returned a value and a level is known.
        if (tile == null && level != null) {
            for (var method : container.getClass().getMethods()) {
                if (method.getName().equals("getTile") && method.getParameterCount() == 1) {
                    try {
                        tile = method.invoke(container, level);
                        break;
                    } catch (ReflectiveOperationException ignored) {
                    }
                }
            }
        }
        if (tile != null) {
            var value = call(tile, "getTileId");
            if (value == null) value = call(tile, "getBlockPos");
            // An id or position read from the tile takes precedence over the tile's own string
            // form used further down.
            if (value != null) return playerId + ":" + value;
        }
        var position = call(container, "getPos");
        if (position == null) position = call(container, "getPosition");
        System.out.println("[GachaAddiction] Lootr key parts player=" + playerId + " tile=" + tile + " pos=" + position);
        // From here on a missing player id yields null; otherwise the tile is preferred over the
        // position in the key.
        if (playerId == null) return null;
        if (tile != null) return playerId + ":" + tile;
        if (position != null) return playerId + ":" + position;
        return null;
    }

    // invokes a no-arg method, falling back to non-public declared methods up the hierarchy
    private static Object call(Object target, String name) {
        if (target == null) return null;
        // Public no-argument methods are tried first, and a failing invoke moves on to the next
        // match instead of stopping.
        for (var method : target.getClass().getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == 0) {
                try {
                    return method.invoke(target);
                } catch (ReflectiveOperationException ignored) {
                }
            }
        }
        // Next, each class up the superclass chain is searched for a declared no-argument method
        // with that name, which is made accessible and invoked; the first success returns.
        for (var type = target.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Method declaredMethod = type.getDeclaredMethod(name);
                declaredMethod.setAccessible(true);
                return declaredMethod.invoke(target);
            } catch (ReflectiveOperationException ignored) {
            }
        }
        // A null result covers both a missing method and a method that returned null, and callers
        // cannot tell the two apart.
        return null;
    }
}
