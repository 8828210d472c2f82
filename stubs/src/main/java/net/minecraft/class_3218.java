// Stand-in for ServerWorld: tick() ticks all but players, then END_WORLD_TICK.
package net.minecraft;

import java.util.*;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;

public class class_3218 extends class_1937 {
    public final Set<Long> forcedChunks = new HashSet<>();
    final class_5138 structures = new class_5138();

    public class_3218(class_5321<class_1937> key) { super(key); }

    public List<class_3222> method_18456() { return entities.stream().filter(class_3222.class::isInstance).map(class_3222.class::cast).toList(); }
    public Iterable<class_1297> method_27909() { return List.copyOf(entities); }
    public class_5138 method_27056() { return structures; }
    public boolean method_17988(int x, int z, boolean forced) {
        long chunk = class_1923.method_8331(x, z);
        return forced ? forcedChunks.add(chunk) : forcedChunks.remove(chunk);
    }
    /**
     * Returns count, not the number of players Minecraft sends the particles to.
     */
    public <T extends class_2394> int method_14199(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { return count; }

    public void tick() {
        time++;
        for (class_1297 e : List.copyOf(entities)) if (!(e instanceof class_1657) && !e.removed) e.method_5773();
        ServerTickEvents.END_WORLD_TICK.handlers.forEach(h -> h.onEndTick(this));
    }
}
