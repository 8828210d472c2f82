// Stand-in for DataTracker.
package net.minecraft;

import java.util.*;

public class class_2945 {
    final Map<class_2940<?>, Object> values = new HashMap<>();
    /**
     * The class is ignored and no id is assigned, so each call gives a new key.
     */
    public static <T> class_2940<T> method_12791(Class<?> entityClass, class_2941<T> handler) { return new class_2940<>(); }
    public <T> T method_12789(class_2940<T> key) { return (T) values.get(key); }
    public <T> void method_12778(class_2940<T> key, T value) { values.put(key, value); }

    public static class class_9222 {
        final class_2945 tracker = new class_2945();
        public <T> class_9222 method_56912(class_2940<T> key, T value) { tracker.values.put(key, value); return this; }
    }
}
