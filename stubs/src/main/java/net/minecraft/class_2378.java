// Stand-in for Registry.
package net.minecraft;

import java.util.*;

public interface class_2378<T> {
    Map<class_2378<?>, Map<class_2960, Object>> ENTRIES = new HashMap<>();

    default T method_10223(class_2960 id) { return (T) ENTRIES.getOrDefault(this, Map.of()).get(id); }
    /**
     * Registering an id again overwrites it here, where Minecraft throws.
     */
    static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        ENTRIES.computeIfAbsent(registry, r -> new HashMap<>()).put(id, entry);
        return entry;
    }
}
